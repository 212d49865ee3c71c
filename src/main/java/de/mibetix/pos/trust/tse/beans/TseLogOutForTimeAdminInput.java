/*
 * Holds only the client id to log out, as a TseInput.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseLogOutForTimeAdminInput extends TseInput {
    private String clientId;

    public TseLogOutForTimeAdminInput(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}

