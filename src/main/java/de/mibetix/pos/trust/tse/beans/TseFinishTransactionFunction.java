/*
 * Binds FinishTransaction to its input and names TseFinishTransactionResponse, which carries the
 * log time, signature counter and signature.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseFinishTransactionFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseFinishTransactionFunction(TseFinishTransactionInput tseInput) {
		super("FinishTransaction", tseInput, TseFinishTransactionResponse.class.getName());
	}
}
