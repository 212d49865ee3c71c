/*
 * Holds the remainingRetries value of an admin authentication reply as a string. toString wraps it
 * in brackets for logging.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateUserForAdminOutput {
    private String remainingRetries;

    public String getRemainingRetries() {
        return remainingRetries;
    }

    public void setRemainingRetries(String remainingRetries) {
        this.remainingRetries = remainingRetries;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetChallengeOutput=[");
        builder.append("remainingRetries=").append(remainingRetries);
        builder.append("]");

        return builder.toString();
    }

}
