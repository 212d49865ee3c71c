package de.mibetix.pos.trust.tse.impl;

import de.mibetix.pos.trust.tse.ITseConnection;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateHostFunction;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateHostInput;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForAdminFunction;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForAdminInput;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForTimeAdminFunction;
import de.mibetix.pos.trust.tse.beans.TseAuthenticateUserForTimeAdminInput;
import de.mibetix.pos.trust.tse.beans.TseDeauthenticateHostFunction;
import de.mibetix.pos.trust.tse.beans.TseDeauthenticateHostInput;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeFunction;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeInput;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeResponse;
import de.mibetix.pos.trust.tse.beans.TseLogOutForAdminFunction;
import de.mibetix.pos.trust.tse.beans.TseLogOutForAdminInput;
import de.mibetix.pos.trust.tse.beans.TseLogOutForTimeAdminFunction;
import de.mibetix.pos.trust.tse.beans.TseLogOutForTimeAdminInput;
import de.mibetix.pos.trust.tse.beans.TseResponse;

import java.io.IOException;

/**
 * Base class for Epson TSE connections.
 * 
 */
public abstract class EpsonTseConnection implements ITseConnection {

    /**
     * Challenge anfordern<br>
     * 
     * @param tseInput options for this challenge
     * @return the challenge.
     * @throws IOException when the challenge could not be retrieved. 
     */
    @Override
    public TseGetChallengeResponse getChallenge(TseGetChallengeInput tseInput) throws IOException {
        // Blocks until the subclass's transact returns a response or fails.
        TseResponse r = this.transact(new TseGetChallengeFunction(tseInput));
        // A null response passes through and is returned as null; only a non-null response of
        // another type is rejected.
        if (null != r && !(r instanceof TseGetChallengeResponse)) {
            throw new IOException("unexpected response " + r);
        } else {
            return (TseGetChallengeResponse) r;
        }
    }

    /**
     * Serialisiertes Passwort fuer die Admin-Rolle an die Tse uebergeben.<br>
     * 
     * @param tseInput options and any data to be transported to the TSE.
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed.
     */
    @Override
    public TseResponse authenticateUserForAdmin(TseAuthenticateUserForAdminInput tseInput) throws IOException {
        // The response is returned without a type check, so callers get whatever class the
        // function names as its response type.
        return this.transact(new TseAuthenticateUserForAdminFunction(tseInput));
    }

    /**
     * Serialisiertes Passwort fuer die TimeAdmin-Rolle an die Tse uebergeben.<br>
     * 
     * @param tseInput options and any data to be transported to the TSE.
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed. 
     */
    @Override
    public TseResponse authenticateUserForTimeAdmin(TseAuthenticateUserForTimeAdminInput tseInput) throws IOException {
        // Blocks until transact returns or fails; the response type is not checked here.
        return this.transact(new TseAuthenticateUserForTimeAdminFunction(tseInput));
    }

    /**
     * Authenticates the host at the Tse. <br>
     * 
     * @param tseInput options and any data to be transported to the TSE.
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed. 
     */
    @Override
    public TseResponse authenticateHost(TseAuthenticateHostInput tseInput) throws IOException {
        // Blocks until transact returns or fails; the response type is not checked here.
        return this.transact(new TseAuthenticateHostFunction(tseInput));
    }

    /**
     * Logs the user out of the Admin role at the Tse. <br>
     * 
     * @param tseInput options and any data to be transported to the TSE.
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed. 
     */
    @Override
    public TseResponse logOutUserForAdmin(TseLogOutForAdminInput tseInput) throws IOException {
        // Blocks until transact returns or fails; the response type is not checked here.
        return this.transact(new TseLogOutForAdminFunction(tseInput));
    }

    /**
     * Logs the user out of the TimeAdmin role at the Tse. <br>
     * 
     * @param tseInput options and any data to be transported to the TSE.
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed. 
     */
    @Override
    public TseResponse logOutUserForTimeAdmin(TseLogOutForTimeAdminInput tseInput) throws IOException {
        // Blocks until transact returns or fails; the response type is not checked here.
        return this.transact(new TseLogOutForTimeAdminFunction(tseInput));
    }

    /**
     * Logs a host out from the Tse. 
     * 
     * @param tseInput data for that call
     * @return a result object with success/return code and to transferred parameters on success.
     * @throws IOException when the communication failed. 
     */
    @Override
    public TseResponse deauthenticateHost(TseDeauthenticateHostInput tseInput) throws IOException {
        // Blocks until transact returns or fails; the response type is not checked here.
        return this.transact(new TseDeauthenticateHostFunction(tseInput));
    }
}
