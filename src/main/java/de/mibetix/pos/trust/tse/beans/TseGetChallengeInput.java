/*
 * Holds the single user id a challenge is asked for, as a TseInput.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetChallengeInput extends TseInput {
    private String userId;

    public TseGetChallengeInput(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

