package de.mibetix.pos.trust.tse.beans;

/**
 * Input with the id of the client to register, stored as given.
 */
public class TseRegisterClientInput extends TseInput {

	private String newClientId;

	public TseRegisterClientInput(String newClientId) {
		super();
		this.newClientId = newClientId;
	}

	/**
	 * @return the newClientId
	 */
	public String getNewClientId() {
		return newClientId;
	}

	/**
	 * @param newClientId the newClientId to set
	 */
	public void setNewClientId(String newClientId) {
		this.newClientId = newClientId;
	}
	
}
