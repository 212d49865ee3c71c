package de.mibetix.pos.trust.tse.beans;

/**
 * Common carrier for one TSE call: the function name, its input, storage, compression settings and
 * the response class name.
 */
public class TseFunction {

  /**
   * Each instance gets its own default storage and compression objects. Field initialisers run
   * before the constructor body, so these defaults are present even though the constructor does
   * not touch them.
   */
  private TseStorage storage = new TseStorage("TSE", "TSE1");
	private String function = null;
	private TseInput input = null;
	private TseCompress compress = new TseCompress(false, "");
  private String responseClassName = null;

  /**
	 * Konstrukor
	 * 
	 * @param function
	 * @param tseInput
	 */
	public TseFunction(String function, TseInput tseInput, String responseClassName) {
		// No argument is checked. A null name, input or class name is stored as is.
		this.function = function;
		this.input = tseInput;
		this.responseClassName = responseClassName;
	}

	/**
	 * @return the storage
	 */
	public TseStorage getStorage() {
		// Returns the held object itself, not a copy, so changes made through it affect this
		// function.
		return storage;
	}

	/**
	 * @param storage the storage to set
	 */
	public void setStorage(TseStorage storage) {
		// Replaces the default. Null is accepted.
		this.storage = storage;
	}
	
	/**
	 * @return the function
	 */
	public String getFunction() {
		return function;
	}

	/**
	 * @param function the function to set
	 */
	public void setFunction(String function) {
		this.function = function;
	}

	/**
	 * @return the input
	 */
	public TseInput getInput() {
		return input;
	}

	/**
	 * @param input the input to set
	 */
	public void setInput(TseInput input) {
		this.input = input;
	}

	/**
	 * @return the compress
	 */
	public TseCompress getCompress() {
		return compress;
	}

	/**
	 * @param compress the compress to set
	 */
	public void setCompress(TseCompress compress) {
		this.compress = compress;
	}
	
  /**
   * The response type is held as a class name string. For example, TseResponse.class.getName()
   * gives "de.mibetix.pos.trust.tse.beans.TseResponse".
   */
  public String getResponseClassName() {
    return responseClassName;
  }

  public void setResponseClass(String responseClassName) {
    // Stores the name as given. Nothing checks that it names an existing class.
    this.responseClassName = responseClassName;
  }

}
