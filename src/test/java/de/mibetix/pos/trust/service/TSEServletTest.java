/*
 * Runs TSEServlet.main against a StandInTse and reads the challenge it prints to standard error.
 * Two runs must print different challenges.
 */
package de.mibetix.pos.trust.service;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.tse.StandInTse;

/** The command-line check of the TSE, pointed at the stand-in TSE on 127.0.0.1. */
class TSEServletTest {

    /**
     * Swaps System.err for a buffer while main runs and puts it back in finally, so later output
     * reaches the console even if main throws.
     */
    private static String check() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            TSEServlet.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        // Only a line starting with "? " that shows an EXECUTION_OK GetChallenge answer counts;
        // group 1 is the challenge up to the next closing bracket.
        Matcher m = Pattern.compile("(?m)^\\? TseGetChallengeResponse=\\[TseResponse=\\[result=EXECUTION_OK,function=GetChallenge\\], output=.*challenge=([^\\]]+)\\]\\]$")
                .matcher(printed.toString());
        // On no match, the whole captured text becomes the failure message.
        assertTrue(m.find(), printed.toString());
        return m.group(1);
    }

    @Test
    void mainPrintsANewChallengeEachRun() throws Exception {
        try (StandInTse tse = new StandInTse(0)) {
            // Set before each run; StandInTse(0) has taken a free port, which getPort reads back.
            System.setProperty("tse.host", "127.0.0.1");
            System.setProperty("tse.port", Integer.toString(tse.getPort()));
            assertNotEquals(check(), check());
        }
    }
}
