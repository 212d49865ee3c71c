package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean filled through setters. It has no constructor arguments, so every field starts as
 * null.
 */
public class TseFinishTransactionOutput {

	private String logTime;
	/**
	 * The signature counter is kept as text, not as a number.
	 */
	private String signatureCtr;
	private String signature;
	
	/**
	 * @return the logTime
	 */
	public String getLogTime() {
		return logTime;
	}
	/**
	 * @param logTime the logTime to set
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}
	/**
	 * @return the signatureCtr
	 */
	public String getSignatureCtr() {
		return signatureCtr;
	}
	/**
	 * @param signatureCtr the signatureCtr to set
	 */
	public void setSignatureCtr(String signatureCtr) {
		this.signatureCtr = signatureCtr;
	}
	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}
	/**
	 * @param signature the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	@Override
	 public String toString() {
	   // Null fields show up as the text "null", because StringBuilder.append prints null that
	   // way.
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=[");
	   ret.append("logTime=" + logTime); //$NON-NLS-1$
	   ret.append(",signatureCtr=" + signatureCtr); //$NON-NLS-1$
	   ret.append(",signature=" + signature); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}
	
}
