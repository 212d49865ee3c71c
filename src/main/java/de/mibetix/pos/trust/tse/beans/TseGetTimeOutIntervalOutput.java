package de.mibetix.pos.trust.tse.beans;

/**
 * Result bean with three interval values kept as strings. No unit or range is checked here.
 */
public class TseGetTimeOutIntervalOutput {

	private String admin;
	private String timeAdmin;
	private String export;
	
	/**
	 * @return the admin
	 */
	public String getAdmin() {
		return admin;
	}
	/**
	 * @param admin the admin to set
	 */
	public void setAdmin(String admin) {
		this.admin = admin;
	}
	/**
	 * @return the timeAdmin
	 */
	public String getTimeAdmin() {
		return timeAdmin;
	}
	/**
	 * @param timeAdmin the timeAdmin to set
	 */
	public void setTimeAdmin(String timeAdmin) {
		this.timeAdmin = timeAdmin;
	}
	/**
	 * @return the export
	 */
	public String getExport() {
		return export;
	}
	/**
	 * @param export the export to set
	 */
	public void setExport(String export) {
		this.export = export;
	}
	
	@Override
	 public String toString() {
	   StringBuilder ret = new StringBuilder();
	   ret.append("TseGetChallengeOutput=["); //$NON-NLS-1$
	   ret.append("admin=" + admin); //$NON-NLS-1$
	   ret.append(",timeAdmin=" + timeAdmin); //$NON-NLS-1$
	   ret.append(",export=" + export); //$NON-NLS-1$
	   ret.append("]"); //$NON-NLS-1$
	   return ret.toString();
	}
	
}
