/*
 * Binds the SetTimeOutInterval command name and its input to the plain TseResponse result type.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseSetTimeOutIntervalFunction extends TseFunction {

    public TseSetTimeOutIntervalFunction(TseSetTimeOutIntervalInput input) {
        super("SetTimeOutInterval", input, TseResponse.class.getName());
    }
}
