/*
 * Input subtype with no fields of its own, adding nothing to TseInput.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseLogOutForAdminInput extends TseInput {

	public TseLogOutForAdminInput() {
		super();
	}
	
}
