/*
 * Drives cmd=tse-transact with JSON calls against a StandInTse shared by all tests, with the web
 * app started without the card reader. Each call sends a function name and an optional input
 * object, and the servlet answers the TSE response as JSON with result, function and output. Any
 * failure answers the fixed text { code: -1 }, and calls work again once a TSE listens on the same
 * port, with no restart of the web app.
 */
package de.mibetix.pos.trust.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.tse.StandInTse;

/** cmd=tse-transact, through web.xml, against the stand-in TSE on 127.0.0.1. */
class TrustServletTseTest {
    private static StandInTse tse;
    private static WebApp webApp;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 makes StandInTse take a free port; host and port are set before the web app
        // starts.
        tse = new StandInTse(0);
        System.setProperty("tse.host", "127.0.0.1");
        System.setProperty("tse.port", Integer.toString(tse.getPort()));
        webApp = new WebApp(false);
    }

    @AfterAll
    static void stop() throws Exception {
        // The web app stops first, then whichever TSE the field holds, which the failure test
        // replaces with a new one.
        webApp.close();
        tse.close();
    }

    private static JsonObject transact(String call) throws Exception {
        // A failure answer such as { code: -1 } does not parse as a JSON object with a result, so
        // this throws, and a wrong result fails with the call as the message.
        JsonObject response = JsonParser.parseString(webApp.call("tse-transact", call)).getAsJsonObject();
        assertEquals("EXECUTION_OK", response.get("result").getAsString(), call);
        return response;
    }

    @Test
    void tseTransactAnswersTheTseResponse() throws Exception {
        assertFalse(transact("{\"function\":\"GetChallenge\",\"input\":{\"userId\":\"POS\"}}").getAsJsonObject("output").get("challenge").getAsString().isEmpty());
        // The client is registered before StartTransaction names it.
        transact("{\"function\":\"RegisterClient\",\"input\":{\"newClientId\":\"POS\"}}");
        String trxNo = transact("{\"function\":\"StartTransaction\",\"input\":{\"clientId\":\"POS\",\"processData\":\"a\",\"processType\":\"Kassenbeleg-V1\"}}")
                .getAsJsonObject("output").get("trxNo").getAsString();
        // The trxNo from the start answer goes into the finish call as text.
        JsonObject finish = transact("{\"function\":\"FinishTransaction\",\"input\":{\"clientId\":\"POS\",\"trxNo\":\"" + trxNo + "\",\"processData\":\"b\"}}");
        assertEquals("FinishTransaction", finish.get("function").getAsString());
        assertFalse(finish.getAsJsonObject("output").get("signature").getAsString().isEmpty());
        // A call without an input object is accepted as well.
        transact("{\"function\":\"GetStorageInfo\"}");
    }

    @Test
    void failuresAnswerCodeMinusOneUntilTheTseIsBack() throws Exception {
        String getChallenge = "{\"function\":\"GetChallenge\",\"input\":{\"userId\":\"POS\"}}";
        transact(getChallenge);
        // An unknown function and cut-off JSON both answer the failure text, not an error status.
        assertEquals("{ code: -1 }", webApp.call("tse-transact", "{\"function\":\"NoSuchCall\"}"));
        assertEquals("{ code: -1 }", webApp.call("tse-transact", "{\"function\":"));
        // With the TSE closed, the same good call fails too.
        tse.close();
        assertEquals("{ code: -1 }", webApp.call("tse-transact", getChallenge));
        // A new TSE on the saved port serves the next call.
        tse = new StandInTse(tse.getPort());
        transact(getChallenge);
    }
}
