package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean; the started transaction list is one string and is not parsed here.
 */
public class TseGetStartedTransactionListOutput {

	private String startedTrList;

	/**
	 * @return the startedTrList
	 */
	public String getStartedTrList() {
		return startedTrList;
	}

	/**
	 * @param startedTrList the startedTrList to set
	 */
	public void setStartedTrList(String startedTrList) {
		this.startedTrList = startedTrList;
	}
	
	@Override
	 public String toString() {
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
	   ret.append("startedTrList=" + startedTrList); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}

}
