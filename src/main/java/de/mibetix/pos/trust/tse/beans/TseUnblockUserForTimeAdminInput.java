/*
 * Holds a user id, a PUK and a PIN as a TseInput, all set by the constructor and replaceable
 * through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUnblockUserForTimeAdminInput extends TseInput {
    private String userId;
    private String puk;
    /**
     * Named pin here; the admin variant calls the same kind of value newPin.
     */
    private String pin;

    public TseUnblockUserForTimeAdminInput(String userId, String puk, String pin) {
        this.userId = userId;
        this.puk = puk;
        this.pin = pin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPuk() {
        return puk;
    }

    public void setPuk(String puk) {
        this.puk = puk;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}

