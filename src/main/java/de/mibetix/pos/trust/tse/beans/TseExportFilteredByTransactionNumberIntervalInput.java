package de.mibetix.pos.trust.tse.beans;

/**
 * Input for the interval export: a user id and two transaction number bounds.
 */
public class TseExportFilteredByTransactionNumberIntervalInput extends TseInput {

	private String userId;
	private String startTrxNo;
	private String endTrxNo;

	/**
	 * All three values are kept as strings. They are neither parsed nor compared, so the order of
	 * start and end is not enforced here.
	 */
	public TseExportFilteredByTransactionNumberIntervalInput(String userId, String startTrxNo, String endTrxNo) {
		super();
		// Values are stored as given. Null is accepted for any of them.
		this.userId = userId;
		this.startTrxNo = startTrxNo;
		this.endTrxNo = endTrxNo;
	}
	
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		// Setters overwrite without any checks, so the bounds can change after the function bean
		// was built around this input.
		this.userId = userId;
	}
	/**
	 * @return the startTrxNo
	 */
	public String getStartTrxNo() {
		return startTrxNo;
	}
	/**
	 * @param startTrxNo the startTrxNo to set
	 */
	public void setStartTrxNo(String startTrxNo) {
		this.startTrxNo = startTrxNo;
	}
	/**
	 * @return the endTrxNo
	 */
	public String getEndTrxNo() {
		return endTrxNo;
	}
	/**
	 * @param endTrxNo the endTrxNo to set
	 */
	public void setEndTrxNo(String endTrxNo) {
		this.endTrxNo = endTrxNo;
	}
}
