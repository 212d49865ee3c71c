/*
 * Binds the UpdateTimeForFirst command name and its input to the plain TseResponse result type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTimeForFirstFunction extends TseFunction {

    public TseUpdateTimeForFirstFunction(TseUpdateTimeForFirstInput input) {
        super("UpdateTimeForFirst", input, TseResponse.class.getName());
    }
}
