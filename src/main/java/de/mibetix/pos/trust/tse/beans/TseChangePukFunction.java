/*
 * Describes the ChangePuk call, whose reply is read as TseChangePukResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePukFunction extends TseFunction {

    public TseChangePukFunction(TseChangePukInput tseInput) {
        super("ChangePuk", tseInput, TseChangePukResponse.class.getName());
    }

}
