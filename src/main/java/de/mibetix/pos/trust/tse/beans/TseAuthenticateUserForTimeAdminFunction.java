/*
 * Describes the AuthenticateUserForTimeAdmin call, whose reply is read as
 * TseAuthenticateUserForTimeAdminResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateUserForTimeAdminFunction extends TseFunction {

    public TseAuthenticateUserForTimeAdminFunction(TseAuthenticateUserForTimeAdminInput tseInput) {
        super("AuthenticateUserForTimeAdmin", tseInput, TseAuthenticateUserForTimeAdminResponse.class.getName());
    }

}
