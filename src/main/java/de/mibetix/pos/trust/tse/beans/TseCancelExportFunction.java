/*
 * Describes the CancelExport call, which takes any TseInput and returns a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseCancelExportFunction extends TseFunction {

    public TseCancelExportFunction(TseInput tseInput) {
        super("CancelExport", tseInput, TseResponse.class.getName());
    }

}
