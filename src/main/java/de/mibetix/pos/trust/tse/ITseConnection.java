/*
 * Defines what a TSE connection offers: managing the connection's lifecycle, sending any
 * TseFunction generically through transact, switching device access on and off, and dedicated
 * calls for challenges, admin and time-admin login and logout, and host authentication. The
 * servlets follow a fixed order: connectTSE, then enableTseAccess, then transact or getChallenge
 * only when enabling returned true, and disableTseAccess in a finally block.
 */
package de.mibetix.pos.trust.tse;

import de.mibetix.pos.trust.tse.beans.TseAuthenticateHostInput;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForAdminInput;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForTimeAdminInput;
import de.mibetix.pos.trust.tse.beans.TseDeauthenticateHostInput;
import de.mibetix.pos.trust.tse.beans.TseFunction;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeInput;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeResponse;
import de.mibetix.pos.trust.tse.beans.TseLogOutForAdminInput;
import de.mibetix.pos.trust.tse.beans.TseLogOutForTimeAdminInput;
import de.mibetix.pos.trust.tse.beans.TseResponse;

import java.io.IOException;

public interface ITseConnection {
    public void close();

    public void connect() throws IOException;

    public void testConnection() throws IOException;

    public boolean isConnected();

    /**
     * Accepts any TseFunction subclass; the servlet serializes the returned object with Gson as
     * the tse-transact reply.
     */
    public TseResponse transact(TseFunction tseFunction) throws IOException;

    public void flush();

    public boolean enableTseAccess() throws IOException;

    public void disableTseAccess() throws IOException;

    public TseGetChallengeResponse getChallenge(TseGetChallengeInput tseInput) throws IOException;

    //
    // Authentifizierung von Super- und Timeadmin
    //
    public TseResponse authenticateUserForAdmin(TseAuthenticateUserForAdminInput tseInput) throws IOException;

    public TseResponse authenticateUserForTimeAdmin(TseAuthenticateUserForTimeAdminInput tseInput) throws IOException;

    public TseResponse authenticateHost(TseAuthenticateHostInput tseInput) throws IOException;

    //
    // LogOut des Super- und Timeadmin
    //
    public TseResponse logOutUserForAdmin(TseLogOutForAdminInput tseInput) throws IOException;

    public TseResponse logOutUserForTimeAdmin(TseLogOutForTimeAdminInput tseInput) throws IOException;

    public TseResponse deauthenticateHost(TseDeauthenticateHostInput tseInput) throws IOException;

}
