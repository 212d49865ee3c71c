/*
 * Binds LogOutForAdmin to any TseInput, including TseLogOutForAdminInput, answered by a plain
 * TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseLogOutForAdminFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseLogOutForAdminFunction(TseInput tseInput) {
		super("LogOutForAdmin", tseInput, TseResponse.class.getName());
	}
	
}
