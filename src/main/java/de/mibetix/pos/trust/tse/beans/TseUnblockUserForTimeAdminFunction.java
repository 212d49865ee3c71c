/*
 * Binds the UnblockUserForTimeAdmin command name and its input to the plain TseResponse result
 * type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUnblockUserForTimeAdminFunction extends TseFunction {

    public TseUnblockUserForTimeAdminFunction(TseUnblockUserForTimeAdminInput input) {
        super("UnblockUserForTimeAdmin", input, TseResponse.class.getName());
    }
}
