/*
 * Holds a user id and a start and end time as a TseInput, all kept as plain strings set by the
 * constructor and replaceable through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseExportFilteredByPeriodOfTimeInput extends TseInput {
    private String userId;
    /**
     * Kept as text, so no parsing happens here and nothing checks that it lies before endDateTime;
     * a start after the end is stored unchanged.
     */
    private String startDateTime;
    private String endDateTime;

    public TseExportFilteredByPeriodOfTimeInput(String userId, String startDateTime, String endDateTime) {
        this.userId = userId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

}

