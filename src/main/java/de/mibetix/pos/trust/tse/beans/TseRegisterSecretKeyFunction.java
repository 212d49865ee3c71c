/*
 * Binds RegisterSecretKey to a TseRegisterSecretKeyInput and expects a plain TseResponse in reply.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseRegisterSecretKeyFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseRegisterSecretKeyFunction(TseRegisterSecretKeyInput tseInput) {
		super("RegisterSecretKey", tseInput, TseResponse.class.getName());
	}
	
}
