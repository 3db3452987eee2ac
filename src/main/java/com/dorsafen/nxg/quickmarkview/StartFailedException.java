package com.dorsafen.nxg.quickmarkview;

/**
 * Checked exception that carries only a detail message, with no cause or code.
 */
public class StartFailedException extends Exception {
	/**
	 * Constructs a StartFailedException with the specified detail message.
	 * @param msg
	 *            the detail message.
	 */
	public StartFailedException(String msg) {
		super(msg);
	}
}
