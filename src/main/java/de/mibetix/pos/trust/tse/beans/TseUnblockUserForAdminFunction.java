/*
 * Binds the UnblockUserForAdmin command name and its input to the plain TseResponse result type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUnblockUserForAdminFunction extends TseFunction {

    public TseUnblockUserForAdminFunction(TseUnblockUserForAdminInput input) {
        super("UnblockUserForAdmin", input, TseResponse.class.getName());
    }
}
