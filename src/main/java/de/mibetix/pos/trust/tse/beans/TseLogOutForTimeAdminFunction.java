/*
 * Binds LogOutForTimeAdmin to a TseLogOutForTimeAdminInput, which the constructor requires, and
 * expects a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseLogOutForTimeAdminFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseLogOutForTimeAdminFunction(TseLogOutForTimeAdminInput tseInput) {
		super("LogOutForTimeAdmin", tseInput, TseResponse.class.getName());
	}
	
}
