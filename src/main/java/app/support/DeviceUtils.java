/*
 * Turns a string into a lowercase hex digest with javax.crypto.Mac, unless the stored avoid-cypher
 * setting is on, in which case the input comes back unchanged. computeHmac does the keyed hashing
 * and passes the raw bytes to toHexString to encode them.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DeviceUtils {

    public static String toHexString(byte[] bytes)
    {
        char[] hexDigits = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[2 * bytes.length];
        int i = 0;
        while (i < bytes.length)
        {
            // Masking removes sign extension. Byte 0xFA is -6 as an int, and -6 >>> 4 would index
            // far outside the table, while 250 yields 'f' and 'a'.
            int value = 0xFF & bytes[i];
            hexChars[(i * 2)] = hexDigits[(value >>> 4)];
            hexChars[(1 + i * 2)] = hexDigits[(value & 0xF)];
            i++;
        }
        return new String(hexChars);
    }

	public static String computeHmac(Context mContext, String key, String secretKey, String value) {
	    String before = "";
        try {
            if(!Preferences.isAvoidCypher(mContext)) {
                // The key parameter is used as the algorithm name for both the Mac and the key
                // spec. With HmacSHA256, doFinal gives 32 bytes, which become 64 hex characters.
                Mac sha256_HMAC = Mac.getInstance(key);
                SecretKeySpec secret_key = new SecretKeySpec(secretKey.getBytes(), key);
                sha256_HMAC.init(secret_key);
                // A null value, or any exception thrown before the digest is assigned, leaves the
                // empty string as the result.
                if (value != null) {
                    byte[] array = sha256_HMAC.doFinal(value
                            .getBytes());
                    before = toHexString(array);
                }
            }
            else
                before = value;

            Log.d("[IND]DeviceUtils", before);
        } catch (Exception e) {
            Log.e("[IND]DeviceUtils", e.toString());
        }
        return before;
	}
}
