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
		// Uses the base TseResponse as response type.
		super("GetAuthenticatedUserList", tseInput, TseResponse.class.getName());
	}
		
}
