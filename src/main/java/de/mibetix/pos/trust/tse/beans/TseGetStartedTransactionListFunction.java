/*
 * Binds GetStartedTransactionList to a TseGetStartedTransactionListInput and names the response
 * class whose output holds one started-transaction list string.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetStartedTransactionListFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetStartedTransactionListFunction(TseGetStartedTransactionListInput tseInput) {
		super("GetStartedTransactionList", tseInput, TseGetStartedTransactionListResponse.class.getName());
	}
		
}
