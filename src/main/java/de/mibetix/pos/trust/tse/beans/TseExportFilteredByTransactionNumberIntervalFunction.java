/*
 * Pairs the ExportFilteredByTransactionNumberInterval function name with an interval input holding
 * a user ID and start and end numbers.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseExportFilteredByTransactionNumberIntervalFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseExportFilteredByTransactionNumberIntervalFunction(TseExportFilteredByTransactionNumberIntervalInput tseInput) {
		// Only the plain TseResponse class name is passed, as a string.
		super("ExportFilteredByTransactionNumberInterval", tseInput, TseResponse.class.getName());
	}
		
}
