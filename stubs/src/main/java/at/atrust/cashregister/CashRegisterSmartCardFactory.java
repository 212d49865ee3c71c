// Replacement of the A-Trust cash-register library, which no registry serves: only the members
// that TrustServlet calls. See README.md.
package at.atrust.cashregister;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * Makes an {@link ICashRegisterSmartCard} for a connected card. All talk to the card goes
 * through APDUs on its basic channel; a status word other than 90 00 is a CardException.
 */
public class CashRegisterSmartCardFactory {

    /** File id of the signature certificate. */
    static final byte[] CERTIFICATE_FILE = { (byte) 0xC0, 0x00 };

    public static ICashRegisterSmartCard createInstance(Card card) {
        return new SmartCard(card.getBasicChannel());
    }

    private static class SmartCard implements ICashRegisterSmartCard {
        private final CardChannel channel;

        SmartCard(CardChannel channel) {
            this.channel = channel;
        }

        private byte[] transmit(CommandAPDU command) throws CardException {
            ResponseAPDU response = channel.transmit(command);
            if (response.getSW() != 0x9000) {
                throw new CardException(String.format("card answered %04X to INS %02X", response.getSW(), command.getINS()));
            }
            return response.getData();
        }

        @Override
        public byte[] doSignatur(byte[] hash, String pin) throws CardException {
            // VERIFY, then PERFORM SECURITY OPERATION: COMPUTE DIGITAL SIGNATURE
            transmit(new CommandAPDU(0x00, 0x20, 0x00, 0x81, pin.getBytes(StandardCharsets.US_ASCII)));
            return transmit(new CommandAPDU(0x00, 0x2A, 0x9E, 0x9A, hash, 256));
        }

        @Override
        public X509CertificateHolder getCertificate() throws CardException, IOException {
            // SELECT the certificate file, then READ BINARY until the DER length is read
            transmit(new CommandAPDU(0x00, 0xA4, 0x02, 0x0C, CERTIFICATE_FILE));
            ByteArrayOutputStream der = new ByteArrayOutputStream();
            int total = 256;
            while (der.size() < total) {
                int offset = der.size();
                byte[] part = transmit(new CommandAPDU(0x00, 0xB0, offset >> 8, offset & 0xff, Math.min(256, total - offset)));
                if (part.length == 0) {
                    throw new CardException("certificate file ends early");
                }
                der.write(part, 0, part.length);
                if (offset == 0) {
                    total = derLength(part);
                }
            }
            return new X509CertificateHolder(der.toByteArray());
        }

        /** Length of a DER element, header included, from its first bytes. */
        private static int derLength(byte[] head) {
            int first = head[1] & 0xff;
            if (first < 0x80) {
                return 2 + first;
            }
            int n = first & 0x7f;
            int length = 0;
            for (int i = 0; i < n; i++) {
                length = (length << 8) | (head[2 + i] & 0xff);
            }
            return 2 + n + length;
        }

        @Override
        public String getCertificateSerialHex() throws CardException, IOException {
            return getCertificate().getSerialNumber().toString(16);
        }
    }
}
