/*
 * Binds RegisterClient to a TseRegisterClientInput carrying the new client ID, and the reply is a
 * plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseRegisterClientFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseRegisterClientFunction(TseRegisterClientInput tseInput) {
		super("RegisterClient", tseInput, TseResponse.class.getName());
	}
	
}
