/*
 * Holds a user id, a PUK and a new PIN as a TseInput, all set by the constructor and replaceable
 * through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUnblockUserForAdminInput extends TseInput {
    private String userId;
    /**
     * Stored as given; nothing here checks it or compares it with newPin.
     */
    private String puk;
    private String newPin;

    public TseUnblockUserForAdminInput(String userId, String puk, String newPin) {
        this.userId = userId;
        this.puk = puk;
        this.newPin = newPin;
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

    public String getNewPin() {
        return newPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

}

