package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean for an export. It holds both the data and a status as text; neither is decoded here.
 */
public class TseGetExportDataOutput {

	private String exportData;
	private String exportStatus;
	
	/**
	 * @return the exportData
	 */
	public String getExportData() {
		return exportData;
	}
	/**
	 * @param exportData the exportData to set
	 */
	public void setExportData(String exportData) {
		this.exportData = exportData;
	}
	/**
	 * @return the exportStatus
	 */
	public String getExportStatus() {
		return exportStatus;
	}
	/**
	 * @param exportStatus the exportStatus to set
	 */
	public void setExportStatus(String exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	@Override
	 public String toString() {
	   // The whole exportData string goes into the text, so the result grows with the size of the
	   // export.
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
	   ret.append("exportData=" + exportData); //$NON-NLS-1$
	   ret.append(",exportStatus=" + exportStatus); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}

}
