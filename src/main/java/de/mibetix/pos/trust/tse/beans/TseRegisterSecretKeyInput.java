/*
 * Holds the replacement secret key supplied as input for a register-secret-key call; the
 * constructor stores the value exactly as given, with no checks.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseRegisterSecretKeyInput extends TseInput {

    private String newSecretKey;

    public TseRegisterSecretKeyInput(String newSecretKey) {
        super();
        this.newSecretKey = newSecretKey;
    }

    public String getNewSecretKey() {
        return newSecretKey;
    }

    public void setNewSecretKey(String v) {
        this.newSecretKey = v;
    }

}
