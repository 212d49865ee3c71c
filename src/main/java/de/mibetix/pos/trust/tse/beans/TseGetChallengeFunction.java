/*
 * Binds GetChallenge to a TseGetChallengeInput and names TseGetChallengeResponse as its response
 * class.
 */
package de.mibetix.pos.trust.tse.beans;

public class TseGetChallengeFunction extends TseFunction {

  /**
   * Konstrukor
   * @param tseInput
   */
  public TseGetChallengeFunction(TseGetChallengeInput tseInput) {
    super("GetChallenge", tseInput, TseGetChallengeResponse.class.getName());
  }
	
}
