/*
 * Describes the ArchiveExport call, whose reply is read as TseArchiveExportResponse.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseArchiveExportFunction extends TseFunction {

    public TseArchiveExportFunction(TseInput tseInput) {
        super("ArchiveExport", tseInput, TseArchiveExportResponse.class.getName());
    }

}
