/*
 * Starts the web app without annotation scanning, so no card reader is registered, and checks that
 * sign then answers the failure text.
 */
package de.mibetix.pos.trust.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/** Without a card reader, sign falls back to the failure text. */
class TrustServletNoCardTest {

    @Test
    void signWithoutCardAnswersTheFailureText() throws Exception {
        try (WebApp webApp = new WebApp(false)) {
            // 32 zero bytes, the size of a SHA-256 hash, in URL-safe Base64 with padding; the
            // answer is decoded with the same alphabet.
            String answer = webApp.call("sign", Base64.getUrlEncoder().encodeToString(new byte[32]));
            assertEquals("Sicherheitseinrichtung ausgefallen", new String(Base64.getUrlDecoder().decode(answer), StandardCharsets.UTF_8));
        }
    }
}
