/*
 * Describes the DeauthenticateHost call, whose reply is read as a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseDeauthenticateHostFunction extends TseFunction {

    public TseDeauthenticateHostFunction(TseDeauthenticateHostInput tseInput) {
        super("DeauthenticateHost", tseInput, TseResponse.class.getName());
    }

}
