/*
 * Holds the PUK, admin PIN and time-admin PIN for a Setup call, all as plain strings set in the
 * constructor.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseSetupInput extends TseInput {

    private String puk;
    private String admPin;
    private String timeAdmPin;

    /**
     * Values are stored unchanged, with no length, format or null checks, so any validation has to
     * happen in the caller.
     */
    public TseSetupInput(String puk, String admPin, String timeAdmPin) {
        super();
        this.puk = puk;
        this.admPin = admPin;
        this.timeAdmPin = timeAdmPin;
    }

    public String getPuk() {
        return puk;
    }

    public void setPuk(String v) {
        this.puk = v;
    }

    public String getAdmPin() {
        return admPin;
    }

    public void setAdmPin(String v) {
        this.admPin = v;
    }

    public String getTimeAdmPin() {
        return timeAdmPin;
    }

    public void setTimeAdmPin(String v) {
        this.timeAdmPin = v;
    }

}
