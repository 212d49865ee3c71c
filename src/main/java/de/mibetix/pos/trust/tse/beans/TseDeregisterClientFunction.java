/*
 * Describes the DeregisterClient call, whose reply is read as a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseDeregisterClientFunction extends TseFunction {

    public TseDeregisterClientFunction(TseDeregisterClientInput tseInput) {
        super("DeregisterClient", tseInput, TseResponse.class.getName());
    }

}
