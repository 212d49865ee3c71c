package de.mibetix.pos.trust.tse.beans;

/**
 * Request bean for the "GetLogMessageCertificate" call.
 */
public class TseGetLogMessageCertificateFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetLogMessageCertificateFunction(TseGetLogMessageCertificateInput tseInput) {
		// Uses the base TseResponse as response type.
		super("GetLogMessageCertificate", tseInput, TseResponse.class.getName());
	}
		
}
