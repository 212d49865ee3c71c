/*
 * Holds only the client id whose last transaction answer is asked for, as a TseInput.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetLastTransactionResponseInput extends TseInput {
    private String clientId;

    public TseGetLastTransactionResponseInput(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}

