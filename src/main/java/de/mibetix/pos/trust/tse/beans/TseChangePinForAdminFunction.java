/*
 * Describes the ChangePinForAdmin call, whose reply is read as TseChangePinForAdminResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForAdminFunction extends TseFunction {

    public TseChangePinForAdminFunction(TseChangePinForAdminInput tseInput) {
        super("ChangePinForAdmin", tseInput, TseChangePinForAdminResponse.class.getName());
    }

}
