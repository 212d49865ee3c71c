/*
 * Binds the ExportFilteredByTransactionNumber function name to a
 * TseExportFilteredByTransactionNumberInput and expects a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseExportFilteredByTransactionNumberFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseExportFilteredByTransactionNumberFunction(TseExportFilteredByTransactionNumberInput tseInput) {
		// Storage ("TSE", "TSE1") and the uncompressed setting keep the TseFunction defaults
		// unless a setter changes them later.
		super("ExportFilteredByTransactionNumber", tseInput, TseResponse.class.getName());
	}
		
}
