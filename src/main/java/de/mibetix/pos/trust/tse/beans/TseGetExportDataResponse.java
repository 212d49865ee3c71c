package de.mibetix.pos.trust.tse.beans;

/**
 * Response for GetExportData; it adds a typed output bean to the base response.
 */
public class TseGetExportDataResponse extends TseResponse {
	
	private TseGetExportDataOutput output;

	/**
	 * @return the output
	 */
	public TseGetExportDataOutput getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(TseGetExportDataOutput output) {
		this.output = output;
	}

	@Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    ret.append("TseGetChallengeResponse=["); //$NON-NLS-1$
    // The base response text is placed before the output text.
    ret.append(super.toString() + ", "); //$NON-NLS-1$
    ret.append("output=" + output); //$NON-NLS-1$
    ret.append("]"); //$NON-NLS-1$
    return ret.toString();
  }

}
