/*
 * Binds GetExportData to any TseInput and names TseGetExportDataResponse, whose output holds
 * export data and status.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetExportDataFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetExportDataFunction(TseInput tseInput) {
		super("GetExportData", tseInput, TseGetExportDataResponse.class.getName());
	}
		
}
