/*
 * Response wrapping one TseGetStartedTransactionListOutput alongside the base TseResponse fields.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetStartedTransactionListResponse extends TseResponse {
	
	/**
	 * Null until setOutput is called.
	 */
	private TseGetStartedTransactionListOutput output;

	/**
	 * @return the output
	 */
	public TseGetStartedTransactionListOutput getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(TseGetStartedTransactionListOutput output) {
		this.output = output;
	}

	/**
	 * Appends super.toString() and then the output, which is concatenated, so null prints as
	 * output=null instead of throwing.
	 */
	@Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    ret.append("TseGetChallengeResponse=["); //$NON-NLS-1$
    ret.append(super.toString() + ", "); //$NON-NLS-1$
    ret.append("output=" + output); //$NON-NLS-1$
    ret.append("]"); //$NON-NLS-1$
    return ret.toString();
  }

}
