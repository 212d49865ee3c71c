/*
 * Carries three string values, labelled admin, time admin and export, for a SetTimeOutInterval
 * call; the constructor fills all three, and the setters can replace each one later.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseSetTimeOutIntervalInput extends TseInput {

    private String admin;
    private String timeAdmin;
    private String export;

    /**
     * No value is validated or defaulted here, so null or empty arguments are kept exactly as
     * passed.
     */
    public TseSetTimeOutIntervalInput(String admin, String timeAdmin, String export) {
        super();
        this.admin = admin;
        this.timeAdmin = timeAdmin;
        this.export = export;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String v) {
        this.admin = v;
    }

    public String getTimeAdmin() {
        return timeAdmin;
    }

    public void setTimeAdmin(String v) {
        this.timeAdmin = v;
    }

    public String getExport() {
        return export;
    }

    public void setExport(String v) {
        this.export = v;
    }

}
