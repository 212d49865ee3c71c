/*
 * Holds what starting a transaction takes as a TseInput: client id, process data and type, and
 * additional data, all strings set by the constructor.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseStartTransactionInput extends TseInput {
    /**
     * The tests register this client before starting a transaction for it.
     */
    private String clientId;
    private String processData;
    /**
     * The tests use the same process type text when starting and when updating or finishing the
     * same transaction.
     */
    private String processType;
    /**
     * An empty string in the tests when there is nothing to add; stored as given, null included.
     */
    private String additionalData;

    public TseStartTransactionInput(String clientId, String processData, String processType, String additionalData) {
        this.clientId = clientId;
        this.processData = processData;
        this.processType = processType;
        this.additionalData = additionalData;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProcessData() {
        return processData;
    }

    public void setProcessData(String processData) {
        this.processData = processData;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

}

