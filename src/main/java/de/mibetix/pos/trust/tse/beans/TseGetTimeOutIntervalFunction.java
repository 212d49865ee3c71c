/*
 * Binds GetTimeOutInterval to any TseInput, and its response output reports admin, timeAdmin and
 * export values.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetTimeOutIntervalFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetTimeOutIntervalFunction(TseInput tseInput) {
		super("GetTimeOutInterval", tseInput, TseGetTimeOutIntervalResponse.class.getName());
	}
		
}
