/*
 * Holds a user id, a PIN and a hash as a TseInput, all three set together by the constructor and
 * stored as given, with no check for null or empty text.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateUserForAdminInput extends TseInput {
    private String userId;
    private String pin;
    /**
     * The tests pass an empty string here and still log in when the PIN is right.
     */
    private String hash;

    public TseAuthenticateUserForAdminInput(String userId, String pin, String hash) {
        this.userId = userId;
        this.pin = pin;
        this.hash = hash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

}

