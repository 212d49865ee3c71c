package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean whose storage information is one unparsed string.
 */
public class TseGetStorageInfoOutput {

	private String tseInfo;

	/**
	 * @return the tseInfo
	 */
	public String getTseInfo() {
		return tseInfo;
	}

	/**
	 * @param tseInfo the tseInfo to set
	 */
	public void setTseInfo(String tseInfo) {
		this.tseInfo = tseInfo;
	}
	
	@Override
	 public String toString() {
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
	   ret.append("tseInfo=" + tseInfo); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}
	
}
