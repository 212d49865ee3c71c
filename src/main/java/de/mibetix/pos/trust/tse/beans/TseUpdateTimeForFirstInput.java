/*
 * Holds the client id, new time and time-sync flag for an UpdateTimeForFirst call; its fields
 * match those of TseUpdateTimeInput one for one.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTimeForFirstInput extends TseInput {

    private String clientId;
    private String newTime;
    private String useTimeSync;

    /**
     * The time and the sync flag are both strings, so no date format or boolean value is checked,
     * and whatever the caller passes is stored.
     */
    public TseUpdateTimeForFirstInput(String clientId, String newTime, String useTimeSync) {
        super();
        this.clientId = clientId;
        this.newTime = newTime;
        this.useTimeSync=useTimeSync;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String v) {
        this.clientId = v;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String v) {
        this.newTime = v;
    }

    public String getUseTimeSync() {
        return useTimeSync;
    }

    public void setUseTimeSync(String v) {
        this.useTimeSync = v;
    }

}
