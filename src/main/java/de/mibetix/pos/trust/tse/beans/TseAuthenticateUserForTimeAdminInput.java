/*
 * Holds a client id, a PIN and a hash as a TseInput; the constructor sets all three and nothing
 * checks them for null or empty text.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateUserForTimeAdminInput extends TseInput {
    private String clientId;
    private String pin;
    /**
     * Empty in the tests, where a login with the right PIN still succeeds and a wrong one lowers
     * the retry count.
     */
    private String hash;

    public TseAuthenticateUserForTimeAdminInput(String clientId, String pin, String hash) {
        this.clientId = clientId;
        this.pin = pin;
        this.hash = hash;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

