package de.mibetix.pos.trust.tse.beans;

/**
 * Request bean for the "GetAuthenticatedUserList" call.
 */
public class TseGetAuthenticatedUserListFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetAuthenticatedUserListFunction(TseGetAuthenticatedUserListInput tseInput) {
		// The response class named here carries a TseGetAuthenticatedUserListOutput.
		super("GetAuthenticatedUserList", tseInput, TseGetAuthenticatedUserListResponse.class.getName());
	}
		
}
