/*
 * Pairs a type and a vendor string, both set by the constructor and replaceable one at a time
 * through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

/**
 * Names the storage a call is meant for, by type and vendor, stored as given.
 */
public class TseStorage {

	private String type;
	/**
	 * Not checked against type; any pair of strings, null included, is accepted.
	 */
	private String vendor;

	public TseStorage(String type, String vendor) {
		super();
		this.type = type;
		this.vendor = vendor;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

}
