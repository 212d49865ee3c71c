/*
 * Combines the common TseResponse fields with the time-admin PIN change output. toString places
 * the superclass text first and the output after it, so both appear in one log line.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForTimeAdminResponse extends TseResponse {
    private TseChangePinForTimeAdminOutput output;

    public TseChangePinForTimeAdminOutput getOutput() {
        return output;
    }

    public void setOutput(TseChangePinForTimeAdminOutput output) {
        this.output = output;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetChallengeResponse=[");
        builder.append(super.toString()).append(", ");
        builder.append("output=").append(output);
        builder.append("]");

        return builder.toString();
    }

}
