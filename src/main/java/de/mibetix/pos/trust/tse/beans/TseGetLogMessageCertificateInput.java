package de.mibetix.pos.trust.tse.beans;

/**
 * Input holding a single certificate string, passed on unchanged.
 */
public class TseGetLogMessageCertificateInput extends TseInput {

	private String logMsgCertificate;

	public TseGetLogMessageCertificateInput(String logMsgCertificate) {
		super();
		this.logMsgCertificate = logMsgCertificate;
	}

	/**
	 * @return the logMsgCertificate
	 */
	public String getLogMsgCertificate() {
		return logMsgCertificate;
	}

	/**
	 * @param logMsgCertificate the logMsgCertificate to set
	 */
	public void setLogMsgCertificate(String logMsgCertificate) {
		this.logMsgCertificate = logMsgCertificate;
	}

}
