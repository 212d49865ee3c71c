/*
 * Output bean holding the registered client list as one string, with a bracketed toString.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetRegisteredClientListOutput {

	/**
	 * Kept as a single String exactly as set, and nothing here parses it.
	 */
	private String registeredClientList;

	/**
	 * @return the registeredClientList
	 */
	public String getRegisteredClientList() {
		return registeredClientList;
	}

	/**
	 * @param registeredClientList the registeredClientList to set
	 */
	public void setRegisteredClientList(String registeredClientList) {
		this.registeredClientList = registeredClientList;
	}
	

	@Override
	public String toString() {
		// For a list value of A,B, the result ends in registeredClientList=A,B].
		StringBuilder ret = new StringBuilder();
		ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
		ret.append("registeredClientList=" + registeredClientList); //$NON-NLS-1$
		ret.append("]"); //$NON-NLS-1$
		return ret.toString();
  }

}
