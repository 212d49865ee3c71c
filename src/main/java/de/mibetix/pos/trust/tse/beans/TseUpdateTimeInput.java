/*
 * Holds the client id, new time and time-sync flag for an UpdateTime call, each one set by the
 * constructor and replaceable through its setter.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTimeInput extends TseInput {

    private String clientId;
    private String newTime;
    private String useTimeSync;

    /**
     * The time and the sync flag are taken as strings, so their format is not checked here and
     * nulls are stored unchanged.
     */
    public TseUpdateTimeInput(String clientId, String newTime, String useTimeSync) {
        super();
        this.clientId = clientId;
        this.newTime = newTime;
        this.useTimeSync = useTimeSync;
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
