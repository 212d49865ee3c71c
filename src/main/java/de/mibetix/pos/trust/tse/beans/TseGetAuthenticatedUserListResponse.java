/*
 * Adds the typed output of the authenticated-user-list call to the base response fields, for
 * callers that cast the TseResponse they get back.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetAuthenticatedUserListResponse extends TseResponse {
    private TseGetAuthenticatedUserListOutput output;

    public TseGetAuthenticatedUserListOutput getOutput() {
        return output;
    }

    public void setOutput(TseGetAuthenticatedUserListOutput output) {
        this.output = output;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetAuthenticatedUserListResponse=[");
        // Nesting the base text gives e.g.
        // TseGetAuthenticatedUserListResponse=[TseResponse=[result=EXECUTION_OK,function=...],
        // output=TseGetAuthenticatedUserListOutput=[...]]; a null output prints output=null.
        builder.append(super.toString() + ", ");
        builder.append("output=" + output);
        builder.append("]");
        return builder.toString();
    }
}

