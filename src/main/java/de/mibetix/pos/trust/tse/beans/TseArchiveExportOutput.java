/*
 * Holds the tarSize of an ArchiveExport reply as a string, and toString wraps it in brackets for
 * logging.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseArchiveExportOutput {
    private String tarSize;

    public String getTarSize() {
        return tarSize;
    }

    public void setTarSize(String tarSize) {
        this.tarSize = tarSize;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetChallengeOutput=[");
        builder.append("tarSize=").append(tarSize);
        builder.append("]");

        return builder.toString();
    }
}
