/*
 * Binds UnlockTSE to TseResponse and accepts any TseInput rather than a command-specific input
 * class.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUnlockTSEFunction extends TseFunction {

    public TseUnlockTSEFunction(TseInput input) {
        super("UnlockTSE", input, TseResponse.class.getName());
    }
}
