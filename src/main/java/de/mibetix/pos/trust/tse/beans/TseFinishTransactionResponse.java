package de.mibetix.pos.trust.tse.beans;

/**
 * Response for FinishTransaction; it adds a typed output bean to the base response.
 */
public class TseFinishTransactionResponse extends TseResponse {
	
	private TseFinishTransactionOutput output;

	/**
	 * @return the output
	 */
	public TseFinishTransactionOutput getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(TseFinishTransactionOutput output) {
		this.output = output;
	}

	@Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    ret.append("TseGetChallengeResponse=["); //$NON-NLS-1$
    // The base class text comes first, so the inherited fields appear before the output.
    ret.append(super.toString() + ", "); //$NON-NLS-1$
    // If no output was set this reads "output=null" rather than failing.
    ret.append("output=" + output); //$NON-NLS-1$
    ret.append("]"); //$NON-NLS-1$
    return ret.toString();
  }

}
