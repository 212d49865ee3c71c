/*
 * Lazily opens one TSE connection over a socket and reuses it, with host and port taken from the
 * tse.host and tse.port system properties. connectTSE creates the connection on first use and
 * reconnects whenever it reports itself disconnected, so every caller on one servlet object shares
 * a single instance. main is a manual check: it connects, enables access, requests a challenge and
 * prints it.
 */
package de.mibetix.pos.trust.service;

import de.mibetix.pos.trust.tse.ITseConnection;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeInput;
import de.mibetix.pos.trust.tse.impl.EpsonSocketTseConnection;

import java.io.IOException;

import javax.servlet.http.HttpServlet;

public class TSEServlet extends HttpServlet {
    private ITseConnection tseConnection = null;

    public ITseConnection connectTSE() throws IOException {
        if (tseConnection == null) tseConnection = new EpsonSocketTseConnection(System.getProperty("tse.host", "192.168.2.65"), Integer.getInteger("tse.port", 9100));
        if (!tseConnection.isConnected()) tseConnection.connect();
        return tseConnection;
    }

    public void disconnectTSE(ITseConnection tseConnection) {
        tseConnection.close();
    }

    public static void main(String[] args) {
        TSEServlet tse = new TSEServlet();
        try {
            ITseConnection c = tse.connectTSE();
            try {
                if (c.enableTseAccess()) {
                    TseGetChallengeInput getChallengeInput = new TseGetChallengeInput("Epson");
                    System.err.println("? " + c.getChallenge(getChallengeInput));
                }
            } finally {
                // Runs even when enableTseAccess returns false or getChallenge throws, so access
                // is never left enabled.
                c.disableTseAccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
