/*
 * Binds StartTransaction to its input and names TseStartTransactionResponse as the result class,
 * whose output field carries the transaction data.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseStartTransactionFunction extends TseFunction {

    public TseStartTransactionFunction(TseStartTransactionInput input) {
        super("StartTransaction", input, TseStartTransactionResponse.class.getName());
    }

}
