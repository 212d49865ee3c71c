package de.mibetix.pos.trust.tse.beans;

/**
 * Response for GetTimeOutInterval; it adds a typed output bean to the base response.
 */
public class TseGetTimeOutIntervalResponse extends TseResponse {
	
	private TseGetTimeOutIntervalOutput output;

	/**
	 * @return the output
	 */
	public TseGetTimeOutIntervalOutput getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(TseGetTimeOutIntervalOutput output) {
		this.output = output;
	}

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
