/*
 * Passes an error code and version unchanged to CastBaseException, adding no fields or behaviour
 * of its own.
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.exceptions.CastBaseException;

public class IPTVDeviceException extends CastBaseException{

	public IPTVDeviceException(int code, float version) {
		super(code, version);
	}
}
