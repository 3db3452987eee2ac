/*
 * Checked base exception holding an integer code and a float delay; each subclass in this package
 * passes both through and adds its own device or channel context.
 */
package com.callarix.android.cast.stbMedia.exceptions;

public class STBBaseException extends Exception {
    private final int code;
    private final float delay;

    /**
     * No message or cause is given to Exception, so getMessage() returns null unless a subclass
     * overrides it.
     */
    public STBBaseException(int code, float delay) {
        this.code = code;
        this.delay = delay;
    }
    public int getCode() {
        return code;
    }

    public float getDelay() {
        return delay;
    }
}
