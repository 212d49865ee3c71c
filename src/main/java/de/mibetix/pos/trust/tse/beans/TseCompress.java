/*
 * Pairs a required flag with a type string; the constructor sets both and the accessors read or
 * replace them one at a time.
 */
package de.mibetix.pos.trust.tse.beans;

/**
 * Compression settings of a call: whether compression is required, and its type.
 */
public class TseCompress {

	private boolean required;
	/**
	 * Not tied to the flag, so it may be null or empty even when required is true.
	 */
	private String type;

	public TseCompress(boolean required, String type) {
		super();
		this.required = required;
		this.type = type;
	}

	/**
	 * @return the required
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * @param required the required to set
	 */
	public void setRequired(boolean required) {
		this.required = required;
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

}
