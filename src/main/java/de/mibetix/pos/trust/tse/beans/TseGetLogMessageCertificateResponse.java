/*
 * Adds the typed output of the log-message-certificate call to the base response fields, for
 * callers that cast the TseResponse they get back.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetLogMessageCertificateResponse extends TseResponse {
    private TseGetLogMessageCertificateOutput output;

    public TseGetLogMessageCertificateOutput getOutput() {
        return output;
    }

    public void setOutput(TseGetLogMessageCertificateOutput output) {
        this.output = output;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetLogMessageCertificateResponse=[");
        // The base text goes first, then a comma and space, then output, which prints as
        // output=null when unset.
        builder.append(super.toString() + ", ");
        builder.append("output=" + output);
        builder.append("]");
        return builder.toString();
    }
}

