/*
 * Binds the Setup command name and its input to the TseResponse result type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseSetupFunction extends TseFunction {

    public TseSetupFunction(TseSetupInput input) {
        super("Setup", input, TseResponse.class.getName());
    }
}
