/*
 * Describes the ExportFilteredByPeriodOfTime call, whose reply is read as a plain TseResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseExportFilteredByPeriodOfTimeFunction extends TseFunction {

    public TseExportFilteredByPeriodOfTimeFunction(TseExportFilteredByPeriodOfTimeInput tseInput) {
        super("ExportFilteredByPeriodOfTime", tseInput, TseResponse.class.getName());
    }

}
