/*
 * Binds GetRegisteredClientList to any TseInput subtype and names
 * TseGetRegisteredClientListResponse as its response class.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetRegisteredClientListFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetRegisteredClientListFunction(TseInput tseInput) {
		super("GetRegisteredClientList", tseInput, TseGetRegisteredClientListResponse.class.getName());
	}
		
}
