/*
 * Describes the ChangePinForTimeAdmin call, whose reply is read as
 * TseChangePinForTimeAdminResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseChangePinForTimeAdminFunction extends TseFunction {

    public TseChangePinForTimeAdminFunction(TseChangePinForTimeAdminInput tseInput) {
        super("ChangePinForTimeAdmin", tseInput, TseChangePinForTimeAdminResponse.class.getName());
    }

}
