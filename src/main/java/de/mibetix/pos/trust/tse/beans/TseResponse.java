/*
 * Base response bean with result and function strings; its toString gives the TseResponse=[...]
 * text that every subclass embeds in its own.
 */
package de.mibetix.pos.trust.tse.beans;

/**
 * Common base of every TSE answer: the result word and the function it answers. Calls with
 * output data extend it with a typed output bean.
 */
public class TseResponse {

	/**
	 * The tests count a call as successful only when this equals EXECUTION_OK; every other value,
	 * null included, is a failure.
	 */
	private String result;
	private String function;

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(String result) {
		this.result = result;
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

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		ret.append("TseResponse=["); //$NON-NLS-1$
		// No space after the comma before function, unlike the subclasses' separator; the
		// TSEServletTest pattern matches this exact form.
		ret.append("result=" + result); //$NON-NLS-1$
		ret.append(",function=" + function); //$NON-NLS-1$
		ret.append("]"); //$NON-NLS-1$
		return ret.toString();
	}

}
