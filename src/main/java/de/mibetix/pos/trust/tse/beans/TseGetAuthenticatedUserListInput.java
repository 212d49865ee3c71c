package de.mibetix.pos.trust.tse.beans;

/**
 * Input carrying a user role as a single string.
 */
public class TseGetAuthenticatedUserListInput extends TseInput {

	private String userRole;

	public TseGetAuthenticatedUserListInput(String userRole) {
		super();
		// The value is stored unchanged. Null is accepted.
		this.userRole = userRole;
	}
	
	/**
	 * @return the userRole
	 */
	public String getUserRole() {
		return userRole;
	}

	/**
	 * @param userRole the userRole to set
	 */
	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

}
