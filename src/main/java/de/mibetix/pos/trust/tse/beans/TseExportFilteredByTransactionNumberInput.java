/*
 * Holds a user id and a transaction number as a TseInput, both set by the constructor.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseExportFilteredByTransactionNumberInput extends TseInput {
    private String userId;
    /**
     * Text, like the trxNo the tests read back from a started transaction.
     */
    private String trxNo;

    public TseExportFilteredByTransactionNumberInput(String userId, String trxNo) {
        this.userId = userId;
        this.trxNo = trxNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

}

