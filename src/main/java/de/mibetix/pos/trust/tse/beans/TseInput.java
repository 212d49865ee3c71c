/*
 * Empty base type that the function inputs extend, so TseFunction can hold any of them.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseInput {

	/**
	 * Konstrukor
	 */
	public TseInput() {
		super();
	}

}
