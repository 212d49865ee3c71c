package de.mibetix.pos.trust.tse.beans;

/**
 * Input carrying a user role and a user list, both as single strings.
 */
public class TseGetAuthenticatedUserListInput extends TseInput {

	private String userRole;
	private String authenticatedUserList;

	public TseGetAuthenticatedUserListInput(String userRole, String authenticatedUserList) {
		super();
		// Both values are stored unchanged. Null is accepted.
		this.userRole = userRole;
		this.authenticatedUserList = authenticatedUserList;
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

	/**
	 * @return the authenticatedUserList
	 */
	public String getAuthenticatedUserList() {
		return authenticatedUserList;
	}

	/**
	 * @param authenticatedUserList the authenticatedUserList to set
	 */
	public void setAuthenticatedUserList(String authenticatedUserList) {
		this.authenticatedUserList = authenticatedUserList;
	}

}
