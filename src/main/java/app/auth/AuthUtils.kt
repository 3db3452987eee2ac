@file:JvmName("AuthUtils")

package app.auth

import android.util.Base64
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Locale

/**
 * The pool has 62 characters, so a 9-character string has 62^9 possible values.
 */
private val ALPHANUMERIC_CHARS = ('a'..'z') + ('A'..'Z') + ('0'..'9')
private val secureRandom = SecureRandom()
private const val RANDOM_STRING_LENGTH = 9

/**
 * Generates a cryptographically secure random alphanumeric string of length [RANDOM_STRING_LENGTH].
 */
fun generateRandomString(): String =
    List(RANDOM_STRING_LENGTH) {
        // The nextInt bound is exclusive, so the index stays within 0..61.
        ALPHANUMERIC_CHARS[secureRandom.nextInt(ALPHANUMERIC_CHARS.size)]
    }.joinToString("")

/**
 * Creates the HTTP Authorization header value.
 *
 * Returns the token from [getToken] prefixed with "Bearer ", or the empty string when there is no token
 * or no init data.
 *
 * @param key            The identifier of the token to use (e.g., "accessToken", "legacyAccessToken").
 * @param initDataModel  Init data holding the tokens.
 * @return               The Authorization header value, e.g. "Bearer abc123".
 */
fun getAuthorizationHeader(
    key: String?,
    initDataModel: InitDataModel?
): String {
    initDataModel ?: return ""
    val token = getToken(key, initDataModel)
    // An unknown key yields "" here rather than a bare "Bearer " prefix.
    return if (token.isNotEmpty()) "Bearer $token" else token
}


/**
 * Retrieves the authentication token for the provided key.
 *
 * - For "accessToken": returns [InitDataModel.accessToken].
 * - For "legacyAccessToken": returns [InitDataModel.legacyAccessToken].
 * - For any other key: returns an empty string.
 *
 * @param key            The key representing which token to retrieve.
 * @param initDataModel  Init data holding the tokens.
 * @return The authentication token string.
 * @throws RuntimeException if the requested token is null or empty.
 */
fun getToken(
    key: String?,
    initDataModel: InitDataModel
): String = when (key) {
    // A null or empty token throws, so the trailing ?: "" only applies to the else branch.
    KEY_ACCESS_TOKEN -> initDataModel.accessToken.also {
        if (it.isNullOrEmpty()) {
            throw RuntimeException("Token not available")
        }
    }

    KEY_LEGACY_ACCESS_TOKEN -> initDataModel.legacyAccessToken.also {
        if (it.isNullOrEmpty()) {
            throw RuntimeException("Token not available")
        }
    }

    else -> ""
} ?: ""


/**
 * isAccessTokenKey repeats this literal and must stay in step with it.
 */
private const val KEY_ACCESS_TOKEN = "accessToken"
private const val KEY_LEGACY_ACCESS_TOKEN = "legacyAccessToken"

fun equalsIgnoreCase(this_: String?, value: String): Boolean = this_.equals(value, ignoreCase = true)

fun String?.startsWithIgnoreCase(prefix: String): Boolean = this?.startsWith(prefix, ignoreCase = true) ?: false


/**
 * Encodes this string to a Base64 string.
 *
 * @return The Base64 encoded string.
 */
fun String.encodeBase64(): String {
    // NO_WRAP leaves out line breaks, so the result fits in a single header value.
    return Base64.encodeToString(
        toByteArray(Charsets.UTF_8),
        Base64.NO_WRAP
    )
}

/**
 * Decodes this Base64 string to a regular string.
 *
 * @return The decoded string.
 */
fun String.decodeBase64(): String {
    // DEFAULT decoding accepts input that contains line breaks.
    return String(
        Base64.decode(this, Base64.DEFAULT),
        Charsets.UTF_8
    )
}

/**
 * Reads the first entry of the [Link]'s `hints.authReq` list and builds the authorization header token.
 *
 * The token is built from that entry's scheme and [InitDataModel.accessToken].
 *
 * @param link           The [Link] whose hints are inspected.
 * @param initDataModel  Init data containing the `accessToken`, used for building the header.
 * @return A [Pair] containing:
 *   - [Boolean]: `true` if the entry's realms contain `"fau"`, otherwise `false`.
 *   - [String]: The authorization header string, or an empty string if there is no entry.
 */
fun resolveAuthHint(
    link: Link,
    initDataModel: InitDataModel
): Pair<Boolean, String> {
    // Only the first authReq entry is read. For example, scheme "Bearer" gives "Bearer
    // <accessToken>".
    val realm = link.hints?.authReq?.firstOrNull()
    val shareAuthorizationToken = realm?.let { "${it.scheme} ${initDataModel.accessToken}" } ?: ""
    val isAuthorization =
        link.hints?.authReq?.firstOrNull()?.realms?.let { authReq ->
            authReq.isNotEmpty() && authReq.contains("fau")
        } ?: false

    return isAuthorization to shareAuthorizationToken
}

/**
 * For example, ("a" to "b") joinPair "=" gives "a=b".
 */
infix fun <T : Any, U : Any> Pair<T, U>.joinPair(separator: String): String = "$first$separator$second"
/**
 * Form encoding turns a space into "+", which buildSignatureBase rewrites to "%20".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")

fun buildSignatureParams(
    httpData: SignatureHTTPData,
    signaturePairs: List<Pair<String, String>>
): List<String> {
    // Keys and values are joined raw; encoding happens once over the whole joined list.
    val authParameters = httpData.authParameters.map { (key, value) -> key to value joinPair "=" }
    val requestParams = httpData.requestParams.map { it joinPair "=" }
    val allOtherParams = authParameters + requestParams // concatenate lists
    // Whole "key=value" strings are sorted, so "a1=1" comes before "a=2" because '1' is lower than
    // '='.
    return (allOtherParams + signaturePairs.map { it joinPair "=" }).sorted()
}

fun buildSignatureBase(
    httpData: SignatureHTTPData,
    sortedParameters: List<String>
): String {
    // Locale.ROOT keeps the method name's case mapping the same on every device locale.
    val httpMethod = httpData.httpMethod.uppercase(Locale.ROOT)
    val urlEncoded = httpData.url.urlEncode()
    // Separators are encoded too: ["a=1","b=2"] becomes "a%3D1%26b%3D2".
    val sortedParamsEncoded = sortedParameters.joinToString("&").urlEncode()
    return arrayOf(
        httpMethod,
        urlEncoded,
        sortedParamsEncoded.replace("%21", "!", true).replace("+", "%20")
    ).joinToString("&")
}

fun isAccessTokenKey(key: String?): Boolean = key == "accessToken"

fun isAccessToken(token: String?) = token?.run {
    this == "accessToken"
} ?: false

fun Link?.hasFauRealm(): Boolean = this?.hints?.authReq?.let {
    it.takeIf { it.isNotEmpty() }?.let { authRequest ->
        authRequest[0].realms?.contains("fau")
    }
} ?: false
/**
 * For example, "Bearer abc" becomes "Bearer=abc" and "abc" becomes "Bearer=abc".
 */
fun toBearerParam(token: String): String = "Bearer=${
    if (token.startsWith("Bearer ", ignoreCase = true)) {
        token.substring("Bearer ".length)
    } else {
        token
    }
}"

/**
 * For example, [("a","1"),("b","2")] gives "a=1,b=2".
 */
fun List<Pair<String, String>>.joinPairs(): String = joinToString(",") { it joinPair "=" }
