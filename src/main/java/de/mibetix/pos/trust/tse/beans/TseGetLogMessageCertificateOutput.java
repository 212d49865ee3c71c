/*
 * Holds a log message certificate as one string and prints it in bracketed form for logs.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetLogMessageCertificateOutput {
    private String logMsgCertificate;

    public String getLogMsgCertificate() {
        return logMsgCertificate;
    }

    public void setLogMsgCertificate(String logMsgCertificate) {
        this.logMsgCertificate = logMsgCertificate;
    }

    @Override
    public String toString() {
        // Gives e.g. TseGetLogMessageCertificateOutput=[logMsgCertificate=...]; a null value
        // prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetLogMessageCertificateOutput=[");
        builder.append("logMsgCertificate=" + logMsgCertificate);
        builder.append("]");
        return builder.toString();
    }
}

