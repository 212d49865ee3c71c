/*
 * Holds only the client id as a TseInput, set by the constructor and replaceable through the
 * setter.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseDeregisterClientInput extends TseInput {
    private String clientId;

    public TseDeregisterClientInput(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}

