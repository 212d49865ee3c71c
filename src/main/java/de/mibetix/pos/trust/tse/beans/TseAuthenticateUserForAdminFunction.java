/*
 * Describes the AuthenticateUserForAdmin call, whose reply is read as
 * TseAuthenticateUserForAdminResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateUserForAdminFunction extends TseFunction {

    public TseAuthenticateUserForAdminFunction(TseAuthenticateUserForAdminInput tseInput) {
        super("AuthenticateUserForAdmin", tseInput, TseAuthenticateUserForAdminResponse.class.getName());
    }

}
