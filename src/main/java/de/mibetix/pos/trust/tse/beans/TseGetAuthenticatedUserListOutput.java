/*
 * Holds the list of logged-in users of one role as a single string and prints it for logs.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetAuthenticatedUserListOutput {
    /**
     * One string, not a collection; the tests read e.g. Admin for one user and an empty string
     * once all have logged out.
     */
    private String authenticatedUserList;

    public String getAuthenticatedUserList() {
        return authenticatedUserList;
    }

    public void setAuthenticatedUserList(String authenticatedUserList) {
        this.authenticatedUserList = authenticatedUserList;
    }

    @Override
    public String toString() {
        // Gives e.g. TseGetAuthenticatedUserListOutput=[authenticatedUserList=Admin]; a null list
        // prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("TseGetAuthenticatedUserListOutput=[");
        builder.append("authenticatedUserList=" + authenticatedUserList);
        builder.append("]");
        return builder.toString();
    }
}

