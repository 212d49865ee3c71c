/*
 * Combines the common TseResponse fields with the admin PIN change output. toString places the
 * superclass text before the output, so both appear in one log line.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForAdminResponse extends TseResponse {
    private TseChangePinForAdminOutput output;

    public TseChangePinForAdminOutput getOutput() {
        return output;
    }

    public void setOutput(TseChangePinForAdminOutput output) {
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
