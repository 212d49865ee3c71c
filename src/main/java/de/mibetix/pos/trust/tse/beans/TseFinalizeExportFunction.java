/*
 * Binds the FinalizeExport function name to a TseFinalizeExportInput and expects a plain
 * TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseFinalizeExportFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseFinalizeExportFunction(TseFinalizeExportInput tseInput) {
		super("FinalizeExport", tseInput, TseResponse.class.getName());
	}
		
}
