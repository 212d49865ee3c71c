/*
 * Binds GetStorageInfo to any TseInput and names TseGetStorageInfoResponse, carrying one tseInfo
 * string.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetStorageInfoFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetStorageInfoFunction(TseInput tseInput) {
		super("GetStorageInfo", tseInput, TseGetStorageInfoResponse.class.getName());
	}
		
}
