/*
 * Carries the user id together with the old and new PUK for the ChangePuk call. The only
 * constructor takes all three values, and the setters let a caller change them afterwards. When a
 * request reaches the servlet, Gson fills these fields from the JSON input object by their field
 * names.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePukInput extends TseInput {
    private String userId;

    private String oldPuk;

    private String newPuk;

    public TseChangePukInput(String userId, String oldPuk, String newPuk) {
        super();
        this.userId = userId;
        this.oldPuk = oldPuk;
        this.newPuk = newPuk;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPuk() {
        return oldPuk;
    }

    public void setOldPuk(String oldPuk) {
        this.oldPuk = oldPuk;
    }

    public String getNewPuk() {
        return newPuk;
    }

    public void setNewPuk(String newPuk) {
        this.newPuk = newPuk;
    }

}
