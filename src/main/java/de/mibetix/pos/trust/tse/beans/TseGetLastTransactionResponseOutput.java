package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean with the last transaction number, log time and signature counter, all kept as
 * strings.
 */
public class TseGetLastTransactionResponseOutput {

	private String trxNo;
	private String logTime;
	private String signatureCtr;
	
	/**
	 * @return the trxNo
	 */
	public String getTrxNo() {
		return trxNo;
	}
	/**
	 * @param trxNo the trxNo to set
	 */
	public void setTrxNo(String trxNo) {
		this.trxNo = trxNo;
	}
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
	
	@Override
	 public String toString() {
	   // Null fields print as "null".
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
	   ret.append("trxNo=" + trxNo); //$NON-NLS-1$
	   ret.append(",logTime=" + logTime); //$NON-NLS-1$
	   ret.append(",signatureCtr=" + signatureCtr); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}
	
}
