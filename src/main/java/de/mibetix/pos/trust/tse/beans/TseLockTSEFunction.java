/*
 * Binds LockTSE to any TseInput and expects only a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseLockTSEFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseLockTSEFunction(TseInput tseInput) {
		super("LockTSE", tseInput, TseResponse.class.getName());
	}
		
}
