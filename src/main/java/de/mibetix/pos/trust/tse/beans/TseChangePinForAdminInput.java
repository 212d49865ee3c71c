/*
 * Holds a user id with an old and a new PIN as a TseInput, all set by the constructor and
 * replaceable through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForAdminInput extends TseInput {
    private String userId;
    /**
     * Both PINs are stored as given; nothing here compares them with each other or checks their
     * length or format.
     */
    private String oldPin;
    private String newPin;

    public TseChangePinForAdminInput(String userId, String oldPin, String newPin) {
        this.userId = userId;
        this.oldPin = oldPin;
        this.newPin = newPin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPin() {
        return oldPin;
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public String getNewPin() {
        return newPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

}

