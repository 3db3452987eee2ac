/*
 * Returns the localized message of an image decode exception through one static helper.
 */
package app.device2;

import android.graphics.ImageDecoder;

public final class DecodeExceptions {

    public static String localizedMessageOf(ImageDecoder.DecodeException e) {
        return e.getLocalizedMessage();
    }
}
