/*
 * Helpers for request authorization and signing. They cover Base64 and URL encoding, random
 * nonces, choosing a token type and an Authorization header from a link's first auth requirement
 * and the init data, and building the METHOD&url&params signature base string.
 * buildSignedParameters collects query, custom and signature pairs as key=value strings.
 * buildSignatureBaseString expects that list already sorted, and buildSignedParameters does not
 * sort it.
 */
package app.auth

import android.util.Base64
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import java.net.URLEncoder
import java.security.SecureRandom

internal fun String.decodeBase64(): String {
    // The decoded bytes become text in the platform's default charset.
    return String(Base64.decode(this, Base64.DEFAULT))
}

internal fun String.encodeBase64(): String {
    // NO_WRAP keeps the output on a single line.
    return Base64.encodeToString(toByteArray(), Base64.NO_WRAP)
}

/**
 * A null receiver gives false.
 */
internal fun String?.equalsIgnoreCase(value: String) = this.equals(value, ignoreCase = true)

private val ALPHANUMERIC_CHARS = ('a'..'z') + ('A'..'Z') + ('0'..'9')

// Random alphanumeric string of NONCE_LENGTH characters
fun generateNonce() = (1..NONCE_LENGTH)
    .map { random.nextInt(ALPHANUMERIC_CHARS.size) }
    .map { ALPHANUMERIC_CHARS[it] }
    .joinToString("")
private val random = SecureRandom()
private val NONCE_LENGTH = 9

/**
 * Only these two literal names pick a token, and either one throws if its token is null or empty.
 * Any other name, null included, gives "".
 */
internal fun String?.getTokenValue(initData: InitDataModel): String {
    return when (this) {
        "accessToken" -> initData.accessToken.takeUnless { it.isNullOrEmpty() }
            ?: throw RuntimeException("Token not available")
        "legacyAccessToken" -> initData.legacyAccessToken.takeUnless { it.isNullOrEmpty() }
            ?: throw RuntimeException("Token not available")
        else -> ""
    }
}

internal fun String?.getAuthorizationHeader(initData: InitDataModel?): String {
    initData ?: return ""
    // An empty token gives "" rather than a bare "Bearer ". For example, "accessToken" with token
    // abc gives "Bearer abc".
    return this.getTokenValue(initData).takeIf { it.isNotEmpty() }?.let { "Bearer $it" } ?: ""
}

/**
 * Only the first auth requirement counts. Its scheme prefixes the access token whatever the realm,
 * so scheme Bearer, token t and realms containing fau give (true, "Bearer t").
 */
internal fun Link.getAuthorization(initData: InitDataModel?): Pair<Boolean, String> {
    var authorizationHeader = ""
    var isFauRealm = false

    this.hints?.authReq?.takeIf { it.isNotEmpty() }?.let { authRequest ->
        val header = initData?.accessToken?.let { token -> "${authRequest[0].scheme} $token" } ?: ""
        authorizationHeader = header
        isFauRealm = authRequest[0].realms?.contains("fau") == true
    }

    return isFauRealm to authorizationHeader
}

internal fun Link?.getTokenType(): String {
    // Gives "" when there are no requirements or the first one has null or empty realms.
    return this?.hints?.authReq?.takeIf { it.isNotEmpty() }?.let { authRequest ->
        authRequest[0].realms?.takeIf { it.isNotEmpty() }?.let { realms ->
            if (realms.contains("fau")) "accessToken" else "legacyAccessToken"
        }
    } ?: ""
}

fun Link?.hasFauRealm(): Boolean = this?.hints?.authReq?.let {
    it.takeIf { it.isNotEmpty() }?.let { authRequest ->
        authRequest[0].realms?.contains("fau")
    }
} ?: false

internal fun Pair<*, *>.pairToString(separator: String): String {
    // Null halves print as "null".
    return "$first" + separator + "$second"
}

internal fun buildSignedParameters(
    httpData: PlayerDataMapper,
    signaturePairs: List<Pair<String, String>>
): List<String> {
    val queryParamPairs = httpData.queryParameters.toList().map { it.pairToString("=") }
    val customParameterPairs = httpData.customParameters.map { it.pairToString("=") }
    return (queryParamPairs + customParameterPairs + signaturePairs.map { it.pairToString("=") }).toList()
}

// METHOD&encoded-url&encoded-parameters
internal fun buildSignatureBaseString(httpData: PlayerDataMapper, sortedParameters: List<String>): String {
    return listOf(
        httpData.method.uppercase(),
        urlEncode(httpData.url),
        urlEncode(sortedParameters.joinToString("&")).replace("%21", "!", true).replace("+", "%20", false),
    ).joinToString("&")
}

internal fun formatAuthParam(token: String, type: AuthType): String {
    val prefix = type.value
    // Both forms give the same result: with prefix Bearer, "Bearer xyz" and "xyz" each become
    // "Bearer=xyz".
    return if (token.startsWith(prefix, ignoreCase = true)) {
        "${prefix}=${token.substringAfter("$prefix ")}"
    } else {
        "${prefix}=$token"
    }
}

internal fun joinKeyValuePairs(list: List<Pair<String, String>>): String {
    return list.joinToString(separator = ",") { it.pairToString("=") }
}

internal fun urlEncode(s: String): String = URLEncoder.encode(s, "utf-8")

/**
 * A null token gives false.
 */
fun isAccessToken(token: String?) = token?.run {
    this == "accessToken"
} ?: false
