/*
 * Holds the log time, signature counter and signature for a transaction update, all as strings; it
 * has the same fields as the start output minus the transaction and serial numbers.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTransactionOutput {

    private String logTime;
    private String signatureCtr;
    private String signature;

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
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
     * Prints the three fields in a bracketed list, showing any unset field as "null".
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TseGetChallengeOutput=[");
        b.append("logTime=" + this.logTime);
        b.append(",signatureCtr=" + this.signatureCtr);
        b.append(",signature=" + this.signature);
        b.append("]");
        return b.toString();
    }
}
