/*
 * Runs the card commands of the trust servlet against one shared WebApp with the card reader on,
 * started once before all tests and stopped after them. It reads the card certificate through
 * cmd=cert and verifies signatures from cmd=sign with its public key, then checks serial, the
 * no-card path, a wrong PIN setting and bad requests. Answers come back Base64 encoded: sign in
 * the URL-safe alphabet, cert, serial and no-card-sign in the standard one.
 */
package de.mibetix.pos.trust.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The card commands, through web.xml, with the stand-in card reader registered at start. */
class TrustServletTest {
    /**
     * Shared by all tests, so each must work whatever the others have already sent.
     */
    private static WebApp webApp;

    @BeforeAll
    static void start() throws Exception {
        webApp = new WebApp(true);
    }

    @AfterAll
    static void stop() throws Exception {
        webApp.close();
    }

    private static X509Certificate certificate() throws Exception {
        // cert answers the DER bytes in standard Base64; the empty value still goes out as value=.
        byte[] der = Base64.getDecoder().decode(webApp.call("cert", ""));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    @Test
    void signaturesVerifyAgainstTheCardCertificate() throws Exception {
        X509Certificate certificate = certificate();
        String first = null;
        for (String receipt : new String[] { "receipt 1", "receipt 2" }) {
            // The servlet is sent the hash, not the receipt text, and signs those 32 bytes as they
            // are.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(receipt.getBytes(StandardCharsets.UTF_8));
            String signature = webApp.call("sign", Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
            // NONE means the verifier hashes nothing itself, and P1363 format expects the plain r
            // and s pair rather than DER, which is what the card answers.
            Signature verifier = Signature.getInstance("NONEwithECDSAinP1363Format");
            verifier.initVerify(certificate.getPublicKey());
            verifier.update(hash);
            assertTrue(verifier.verify(Base64.getUrlDecoder().decode(signature)), receipt);
            // first starts as null, so the first round passes; after that the two signatures of
            // different hashes must differ.
            assertNotEquals(first, signature);
            first = signature;
        }
    }

    @Test
    void signSendsThePinOfTheSetting() throws Exception {
        // A second server with another PIN: sign then fails and answers the failure text, which
        // shows the setting reaches the card.
        try (WebApp otherPin = new WebApp(true, "654321")) {
            String answer = otherPin.call("sign", Base64.getUrlEncoder().withoutPadding().encodeToString(new byte[32]));
            assertEquals("Sicherheitseinrichtung ausgefallen", new String(Base64.getUrlDecoder().decode(answer), StandardCharsets.UTF_8));
        }
    }

    @Test
    void serialIsTheCertificateSerialInHex() throws Exception {
        String serial = new String(Base64.getDecoder().decode(webApp.call("serial", "")), StandardCharsets.UTF_8);
        // toString(16) gives lower-case hex without leading zeros, e.g. 255 as ff, and the answer
        // must match that form.
        assertEquals(certificate().getSerialNumber().toString(16), serial);
    }

    @Test
    void noCardSignAnswersTheFailureText() throws Exception {
        // no-card-sign answers the failure text in standard Base64, whatever the value.
        assertEquals("Sicherheitseinrichtung ausgefallen", new String(Base64.getDecoder().decode(webApp.call("no-card-sign", "x")), StandardCharsets.UTF_8));
    }

    @Test
    void missingValueOrUnknownCommandIsBadRequest() throws Exception {
        // Without a value, sign, tse-transact and no-card-sign all answer 400, as do an unknown
        // cmd and an empty query.
        assertEquals(400, webApp.get("cmd=sign").statusCode());
        assertEquals(400, webApp.get("cmd=tse-transact").statusCode());
        assertEquals(400, webApp.get("cmd=no-card-sign").statusCode());
        assertEquals(400, webApp.get("cmd=unknown&value=x").statusCode());
        assertEquals(400, webApp.get("").statusCode());
    }
}
