/*
 * Holds a client id with an old and a new PIN as a TseInput, all set by the constructor and
 * replaceable through the setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForTimeAdminInput extends TseInput {
    private String clientId;
    private String oldPin;
    /**
     * Stored as given; nothing here checks that it differs from newPin or has any format.
     */
    private String newPin;

    public TseChangePinForTimeAdminInput(String clientId, String oldPin, String newPin) {
        this.clientId = clientId;
        this.oldPin = oldPin;
        this.newPin = newPin;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

