/*
 * Static helpers with no shared state: lowercase hex MD5 and HMAC-MD5 digests, integer parsing
 * that falls back to -1, a device id read from a user data model, a display name built from the
 * Build manufacturer and model fields, and the current time as text. The two digest methods turn
 * each byte into two hex digits in the same way, and hmacMd5Hex decodes its hex key through
 * hexToBytes first.
 */
package app.cast;

import android.os.Build;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

public class CryptoUtils
{

    /**
     * Hashes message.getBytes(), which uses the platform default charset. Returns null when
     * message is null or when any exception is thrown, and logs the exception in that case.
     */
    public static String md5Hex (String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (message != null) {
                byte[] b = md.digest(message.getBytes());

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < b.length; i++) {
                    // Masking with 0xff reads the byte as unsigned, 0 to 255. Values below 0x10
                    // need a leading zero: 0x05 gives "5" from toHexString, so "05" is written.
                    // This keeps the 16-byte digest at exactly 32 hex characters.
                    if(( b[i] & 0xff ) < 0x10)
                    {
                        sb.append("0");
                        sb.append(Integer.toHexString(b[i] & 0xFF));
                    } else {
                        sb.append(Integer.toHexString(b[i] & 0xFF));
                    }
                }

                return sb.toString();
            }
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }

        return null;
    }

    /**
     * Returns "" for null or empty input. Only the first character changes: "abc" becomes "Abc",
     * and "Abc" comes back as it is.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns -1 for null or unparsable text, such as "12a" or "". Because a real "-1" also gives
     * -1, callers cannot tell that value from a failure.
     */
    public static int parseIntOrDefault(String value)
    {
        if (value == null)
        {
            return -1;
        }

        try
        {
            return Integer.parseInt(value);
        }
        catch (Exception ex)
        {
            return -1;
        }
    }

    /**
     * context must be non-null. The result is null whenever the model holds no device id model.
     */
    public static String getDeviceId(UserDataModel context)
    {
        String deviceid = null;


        if (context.getDeviceIdModel() != null){
            return context.getDeviceIdModel().getDeviceId();
        }
        else
            return deviceid;
    }

    public static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String buildModel = Build.MODEL;

        // With manufacturer "Acme" and model "Acme X1", the model already carries the brand and
        // "Acme X1" is returned. With model "X1" the result is "Acme X1", built as
        // capitalize(manufacturer) + " " + model.
        if (buildModel.startsWith(manufacturer)) {
            return capitalize(buildModel);
        } else {
            return capitalize(manufacturer) + " " + buildModel;
        }
    }

    public static String currentTimeString()
    {
        // Milliseconds since the Unix epoch, written in decimal.
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * Reads two hex characters per byte: "1f" gives (1 << 4) + 15 = 31. An odd-length string makes
     * charAt(i + 1) throw on its last pair.
     */
    private static byte[] hexToBytes (String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) +
                    Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * The key is hex-decoded into raw key bytes, and the message is encoded as US-ASCII before the
     * MAC is computed. Hex output is built as in md5Hex. Returns null for a null message or any
     * failure. Invalid-key and missing-algorithm failures are not logged; other exceptions are.
     */
    public static String hmacMd5Hex (String message, String key) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(hexToBytes(key), "HmacMD5");
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(signingKey);

            if (message != null) {
                byte[] b = mac.doFinal(message.getBytes(StandardCharsets.US_ASCII));

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < b.length; i++) {
                    if (( b[i] & 0xff ) < 0x10) {
                        sb.append("0");
                        sb.append(Integer.toHexString(b[i] & 0xFF));
                    } else {
                        sb.append(Integer.toHexString(b[i] & 0xFF));
                    }
                }

                return sb.toString();
            }
        } catch (InvalidKeyException | NoSuchAlgorithmException ignored) {
            // ignore it
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return null;
    }
}
