/*
 * Holds only the client id whose open transactions are listed, as a TseInput.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetStartedTransactionListInput extends TseInput {
    private String clientId;

    public TseGetStartedTransactionListInput(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}

