/*
 * Binds UpdateTransaction to its input and names TseUpdateTransactionResponse as the result class,
 * whose output field carries the signature data.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseUpdateTransactionFunction extends TseFunction {

    public TseUpdateTransactionFunction(TseUpdateTransactionInput input) {
        super("UpdateTransaction", input, TseUpdateTransactionResponse.class.getName());
    }
}
