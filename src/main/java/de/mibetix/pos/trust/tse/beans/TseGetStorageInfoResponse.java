package de.mibetix.pos.trust.tse.beans;

/**
 * Response for GetStorageInfo; it adds a typed output bean to the base response.
 */
public class TseGetStorageInfoResponse extends TseResponse {
	
	private TseGetStorageInfoOutput output;

	/**
	 * @return the output
	 */
	public TseGetStorageInfoOutput getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(TseGetStorageInfoOutput output) {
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
