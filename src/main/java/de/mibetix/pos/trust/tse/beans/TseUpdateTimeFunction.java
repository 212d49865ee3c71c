/*
 * Binds the UpdateTime command name and its input to the plain TseResponse result type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTimeFunction extends TseFunction {

    public TseUpdateTimeFunction(TseUpdateTimeInput input) {
        super("UpdateTime", input, TseResponse.class.getName());
    }
}
