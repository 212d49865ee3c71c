/*
 * Describes the DisableSecureElement call, which takes any TseInput and returns a plain
 * TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseDisableSecureElementFunction extends TseFunction {

    public TseDisableSecureElementFunction(TseInput tseInput) {
        super("DisableSecureElement", tseInput, TseResponse.class.getName());
    }

}
