package com.dorsafen.nxg.quickmarkview;

/**
 * Checked exception that carries only a detail message; callers must catch or declare it.
 */
public class ForbiddenMethodException extends Exception {
	/**
	 * Constructs a ForbiddenMethodException with the specified detail message.
	 * @param msg
	 *            the detail message.
	 */
	public ForbiddenMethodException(String msg) {
		super(msg);
	}
}
