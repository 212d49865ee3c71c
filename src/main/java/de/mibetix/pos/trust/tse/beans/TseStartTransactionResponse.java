/*
 * Pairs the common data inherited from TseResponse with a start-transaction output object, which
 * stays null until setOutput is called.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseStartTransactionResponse extends TseResponse {

    private TseStartTransactionOutput output;

    public TseStartTransactionOutput getOutput() {
        return output;
    }

    public void setOutput(TseStartTransactionOutput output) {
        this.output = output;
    }

    /**
     * Joins the superclass text with the output's own toString; a missing output appears as
     * "output=null".
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TseGetChallengeResponse=[");
        b.append(super.toString() + ", ");
        b.append("output=" + this.output);
        b.append("]");
        return b.toString();
    }
}
