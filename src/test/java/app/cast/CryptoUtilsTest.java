package app.cast;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The signing of set-top-box requests: HMAC-MD5 keyed by the hex association code. */
public class CryptoUtilsTest {

    @Test
    public void signatureIsHmacMd5OfTheUrlKeyedByTheDecodedHexCode() throws Exception {
        String url = "http://127.0.0.1:8090/companionscreen/zapTo?serviceID=1234&token=0cc175b9c0f1b6a831c399e269772661&timestamp=1700000000000";
        byte[] key = {0x0a, (byte) 0xb1, 0x2c, (byte) 0xd3, 0x4e, (byte) 0xf5};
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key, "HmacMD5"));
        StringBuilder expected = new StringBuilder();
        for (byte b : mac.doFinal(url.getBytes(StandardCharsets.US_ASCII))) {
            expected.append(String.format("%02x", b & 0xff));
        }

        assertEquals(expected.toString(), CryptoUtils.hmacMd5Hex(url, "0ab12cd34ef5"));
    }

    @Test
    public void publishedHmacMd5VectorComesOutInLowercaseHex() {
        // RFC 2202, test case 2: key "Jefe".
        assertEquals("750c783e6ab0b503eaa86e310a5db738",
                CryptoUtils.hmacMd5Hex("what do ya want for nothing?", "4a656665"));
    }

    @Test
    public void tokenHashKeepsLeadingZeroOfEachByte() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", CryptoUtils.md5Hex("a"));
    }
}
