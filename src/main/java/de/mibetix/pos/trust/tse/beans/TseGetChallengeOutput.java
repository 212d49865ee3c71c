/*
 * Holds the challenge text of a challenge answer and prints it in bracketed form.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetChallengeOutput {
    private String challenge;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    @Override
    public String toString() {
        // The TSEServletTest pattern reads the challenge from this text up to the first closing
        // bracket.
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetChallengeOutput=[");
        builder.append("challenge=" + challenge);
        builder.append("]");
        return builder.toString();
    }
}

