package app.auth;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request signature as SignatureRequestBuilder composes it from app/auth: the base string of
 * method, address and sorted parameters, signed with HMAC-SHA1.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignatureTest {

    @Test
    public void signatureIsTheHmacOfMethodAddressAndSortedParameters() throws Exception {
        SignatureHTTPData httpData = SignatureAuthKtKt.withAuthorization(
                new SignatureHTTPData("post", "api.example.test/vod/list b",
                        Arrays.asList(new Pair<>("q", "1 2"), new Pair<>("a", "2"), new Pair<>("a1", "on!")),
                        java.util.Collections.emptyMap()),
                "Bearer tok123", AuthType.BEARER);
        List<Pair<String, String>> signaturePairs =
                Arrays.asList(new Pair<>("nonce", "abc"), new Pair<>("ts", "1700000000"));

        String base = AuthUtils.buildSignatureBase(httpData, AuthUtils.buildSignatureParams(httpData, signaturePairs));
        String signature = HmacSigner.hmacSha1Base64(base, "secret-key");

        // Whole "key=value" strings sorted ("a1=on!" before "a=2"), the bearer token without its
        // prefix, separators encoded, spaces as %20 and '!' kept in the parameters; the address
        // keeps the form encoding of its space.
        String expectedBase = "POST&api.example.test%2Fvod%2Flist+b&"
                + "Bearer%3Dtok123%26a1%3Don!%26a%3D2%26nonce%3Dabc%26q%3D1%202%26ts%3D1700000000";
        assertEquals(expectedBase, base);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret-key".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(expectedBase.getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, signature);
    }
}
