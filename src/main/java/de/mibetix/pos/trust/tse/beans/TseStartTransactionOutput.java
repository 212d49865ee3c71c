/*
 * Holds the data from a started transaction: transaction number, log time, serial number,
 * signature counter and signature, all kept as strings and filled through setters.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseStartTransactionOutput {

    /**
     * Numeric-looking values such as the transaction number and the signature counter are kept as
     * text, so no parsing or range limit applies to them here.
     */
    private String trxNo;
    private String logTime;
    private String serialNo;
    private String signatureCtr;
    private String signature;

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSignatureCtr() {
        return signatureCtr;
    }

    public void setSignatureCtr(String v) {
        this.signatureCtr = v;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String v) {
        this.signature = v;
    }

    /**
     * Lists all five fields in a bracketed, comma-separated form; an unset field prints as "null"
     * because string concatenation renders a null reference that way.
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TseGetChallengeOutput=[");
        b.append("trxNo=" + this.trxNo);
        b.append(",logTime=" + this.logTime);
        b.append(",serialNo=" + this.serialNo);
        b.append(",signatureCtr=" + this.signatureCtr);
        b.append(",signature=" + this.signature);
        b.append("]");
        return b.toString();
    }
}
