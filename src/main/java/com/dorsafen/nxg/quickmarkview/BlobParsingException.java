package com.dorsafen.nxg.quickmarkview;

/**
 * Checked exception that carries only a detail message, with no cause or code.
 */
public class BlobParsingException extends Exception {
	/**
	 * Constructs a BlobParsingException with the specified detail message.
	 * @param msg
	 *            the detail message.
	 */
	public BlobParsingException(String msg) {
		super(msg);
	}
}
