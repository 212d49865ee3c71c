/*
 * Holds only the user id as a TseInput; the tests pass the same id they authenticated the host
 * with.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseDeauthenticateHostInput extends TseInput {
    private String userId;

    public TseDeauthenticateHostInput(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

