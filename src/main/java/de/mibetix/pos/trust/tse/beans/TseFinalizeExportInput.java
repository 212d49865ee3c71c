package de.mibetix.pos.trust.tse.beans;

public class TseFinalizeExportInput extends TseInput {

	/**
	 * deleteData is a String, not a boolean. Whatever text the caller gives is passed on
	 * unchanged.
	 */
	private String deleteData;

	public TseFinalizeExportInput(String deleteData) {
		super();
		this.deleteData = deleteData;
	}

	/**
	 * @return the deleteData
	 */
	public String getDeleteData() {
		return deleteData;
	}

	/**
	 * @param deleteData the deleteData to set
	 */
	public void setDeleteData(String deleteData) {
		this.deleteData = deleteData;
	}
	
}
