// Stand-in for a cash-register smart card (a device): answers the APDUs that the cash-register
// library sends. See README.md.
package standin.card;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Date;

import javax.smartcardio.ATR;
import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * A card with an EC P-256 key pair and a self-signed certificate made when it starts, and PIN
 * 123456. It answers VERIFY, COMPUTE DIGITAL SIGNATURE (raw R||S over the given hash), SELECT of
 * the certificate file C000 and READ BINARY.
 */
public class StandInCard extends Card {

    static final byte[] PIN = "123456".getBytes(StandardCharsets.US_ASCII);

    private final KeyPair keyPair;
    private final byte[] certificate;
    private final CardChannel channel = new BasicChannel();
    private boolean pinVerified;
    private boolean certificateSelected;

    public StandInCard() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Stand-in cash register card");
        long now = System.currentTimeMillis();
        BigInteger serial = new BigInteger(63, new SecureRandom()).add(BigInteger.ONE);
        certificate = new JcaX509v3CertificateBuilder(name, serial, new Date(now), new Date(now + 3650L * 86400000L), name, keyPair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.getPrivate())).getEncoded();
    }

    synchronized ResponseAPDU process(CommandAPDU command) {
        switch (command.getINS()) {
        case 0x20: // VERIFY
            pinVerified = Arrays.equals(PIN, command.getData());
            return status(pinVerified ? 0x9000 : 0x63C0);
        case 0x2A: // PERFORM SECURITY OPERATION
            if (command.getP1() != 0x9E || command.getP2() != 0x9A) {
                return status(0x6A86);
            }
            if (!pinVerified) {
                return status(0x6982);
            }
            try {
                Signature signer = Signature.getInstance("NONEwithECDSAinP1363Format");
                signer.initSign(keyPair.getPrivate());
                signer.update(command.getData());
                return answer(signer.sign());
            } catch (GeneralSecurityException e) {
                return status(0x6F00);
            }
        case 0xA4: // SELECT
            certificateSelected = Arrays.equals(new byte[] { (byte) 0xC0, 0x00 }, command.getData());
            return status(certificateSelected ? 0x9000 : 0x6A82);
        case 0xB0: // READ BINARY
            int offset = (command.getP1() << 8) | command.getP2();
            if (!certificateSelected) {
                return status(0x6986);
            }
            if (offset > certificate.length) {
                return status(0x6B00);
            }
            return answer(Arrays.copyOfRange(certificate, offset, Math.min(certificate.length, offset + command.getNe())));
        default:
            return status(0x6D00);
        }
    }

    private static ResponseAPDU status(int sw) {
        return new ResponseAPDU(new byte[] { (byte) (sw >> 8), (byte) sw });
    }

    private static ResponseAPDU answer(byte[] data) {
        byte[] apdu = Arrays.copyOf(data, data.length + 2);
        apdu[data.length] = (byte) 0x90;
        return new ResponseAPDU(apdu);
    }

    @Override
    public ATR getATR() {
        return new ATR(new byte[] { 0x3B, 0x00 });
    }

    @Override
    public String getProtocol() {
        return "T=1";
    }

    @Override
    public CardChannel getBasicChannel() {
        return channel;
    }

    @Override
    public CardChannel openLogicalChannel() throws CardException {
        throw new CardException("no logical channels");
    }

    /**
     * beginExclusive and endExclusive do nothing here. On a javax.smartcardio card they take and
     * release exclusive access. Here only the synchronized process keeps single APDUs apart, not a
     * VERIFY followed by its signature.
     */
    @Override
    public void beginExclusive() {
    }

    @Override
    public void endExclusive() {
    }

    @Override
    public byte[] transmitControlCommand(int controlCode, byte[] command) throws CardException {
        throw new CardException("no control commands");
    }

    /**
     * disconnect does nothing here. In javax.smartcardio, calls on a disconnected card or its
     * channels throw IllegalStateException. This card keeps answering and keeps pinVerified and
     * certificateSelected as they were.
     */
    @Override
    public void disconnect(boolean reset) {
    }

    private class BasicChannel extends CardChannel {
        @Override
        public Card getCard() {
            return StandInCard.this;
        }

        @Override
        public int getChannelNumber() {
            return 0;
        }

        @Override
        public ResponseAPDU transmit(CommandAPDU command) {
            return process(command);
        }

        @Override
        public int transmit(ByteBuffer command, ByteBuffer response) {
            byte[] answer = process(new CommandAPDU(command)).getBytes();
            response.put(answer);
            return answer.length;
        }

        @Override
        public void close() {
            throw new IllegalStateException("the basic channel cannot be closed");
        }
    }
}
