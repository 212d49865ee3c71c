// Replacement of the A-Trust cash-register library, which no registry serves: only the members
// that TrustServlet calls. See README.md.
package at.atrust.cashregister;

import java.io.IOException;

import javax.smartcardio.CardException;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * A cash-register smart card, reached through ISO 7816 APDUs.
 */
public interface ICashRegisterSmartCard {

    /**
     * Verifies the PIN, then has the card sign the hash.
     *
     * @return the signature as the card gives it
     */
    byte[] doSignatur(byte[] hash, String pin) throws CardException;

    /** The serial number of the card's certificate, in hex. */
    String getCertificateSerialHex() throws CardException, IOException;

    /** The card's certificate, read from the card. */
    X509CertificateHolder getCertificate() throws CardException, IOException;
}
