/*
 * Adds one caller-supplied payload, of any type, to the code and version that CastBaseException
 * holds.
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.exceptions.CastBaseException;

public class PingException extends CastBaseException {
	/**
	 * Never checked, so it may be null.
	 */
	private final Object payload;

	public PingException(int code, float version, Object payload) {
		super(code, version);
		this.payload = payload;
	}

	public Object getPayload() {
		return this.payload;
	}

}
