/*
 * Carries the client id, transaction number, process data and process type for an
 * UpdateTransaction call, all as strings.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTransactionInput extends TseInput {

    private String clientId;
    /**
     * Has the same name and String type as trxNo in TseStartTransactionOutput, so that value can
     * be passed in without any conversion.
     */
    private String trxNo;
    private String processData;
    private String processType;

    /**
     * Arguments come in the order client id, transaction number, process data, process type;
     * swapping two of them still compiles but stores the wrong values.
     */
    public TseUpdateTransactionInput(String clientId, String trxNo, String processData, String processType) {
        super();
        this.clientId = clientId;
        this.trxNo = trxNo;
        this.processData = processData;
        this.processType = processType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String v) {
        this.clientId = v;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getProcessData() {
        return processData;
    }

    public void setProcessData(String v) {
        this.processData = v;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String v) {
        this.processType = v;
    }

}
