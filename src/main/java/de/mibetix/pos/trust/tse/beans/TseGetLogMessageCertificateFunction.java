package de.mibetix.pos.trust.tse.beans;

/**
 * Request bean for the "GetLogMessageCertificate" call.
 */
public class TseGetLogMessageCertificateFunction extends TseFunction {

	/**
	 * Konstrukor
	 * @param tseInput
	 */
	public TseGetLogMessageCertificateFunction(TseInput tseInput) {
		// The response class named here carries a TseGetLogMessageCertificateOutput.
		super("GetLogMessageCertificate", tseInput, TseGetLogMessageCertificateResponse.class.getName());
	}
		
}
