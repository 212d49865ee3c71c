/*
 * Holds a user id and a hash as a TseInput; the tests fill the hash with the Base64 SHA-256 digest
 * of a fresh challenge followed directly by a key.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseAuthenticateHostInput extends TseInput {
    private String userId;
    private String hash;

    public TseAuthenticateHostInput(String userId, String hash) {
        this.userId = userId;
        this.hash = hash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

}

