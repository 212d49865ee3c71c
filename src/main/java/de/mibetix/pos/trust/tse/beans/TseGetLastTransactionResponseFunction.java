/*
 * Binds GetLastTransactionResponse to its input and names a response class that wraps the
 * transaction number, log time and signature counter.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetLastTransactionResponseFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetLastTransactionResponseFunction(TseGetLastTransactionResponseInput tseInput) {
		super("GetLastTransactionResponse", tseInput, TseGetLastTransactionResponseResponse.class.getName());
	}
		
}
