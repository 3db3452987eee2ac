/*
 * Answers OkHttp authentication challenges by refreshing the bearer token once and re-signing the
 * retried request. authenticate first checks needsRefresh. If that passes, refreshToken extracts
 * the current token and asks the init-data repository for a new one. It sets the new token as a
 * Bearer Authorization header and runs signRequest again with the stored signature flag. Returning
 * null from any step tells OkHttp to stop retrying and deliver the failing response.
 */
package app.net2

import app.auth.AuthorizationBuilder
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import logging.Logger

class TokenAuthenticator(
    private val lazyInitDataRepo: Lazy<InitDataRepository>,
    private val signatureProvider: AuthorizationBuilder,
    private val sdRepository: Lazy<ServiceDirectoryRepository>
) : Authenticator {

    /**
     * Synchronized on this authenticator, so concurrent challenges refresh one at a time. Any
     * exception, including an empty refreshed token, is logged and turns into null.
     */
    @Synchronized
    private fun refreshToken(response: Response): Request? {
        var request: Request? = null
        try {
            Logger.i("-----> Detected auth problem: ${response.code} -> Proceeding to retrieve or refresh token")
            val currentToken = extractToken(response.request)
            var freshToken = lazyInitDataRepo.get()?.refreshAccessToken(currentToken)
            if (freshToken.isNullOrEmpty()) {
                throw RuntimeException("Refreshed token is null or empty")
            }
            freshToken = "Bearer $freshToken"
            request = retryWithToken(response.request, freshToken)
        } catch (ex: Exception) {
            Logger.d(ex)
        }
        return request
    }

    // The token sits after "Bearer=" in OPPlus headers, after "Bearer " otherwise, up to the first comma
    private fun extractToken(request: Request): String {
        val authorization: String? = request.header("Authorization")
        val bearerPrefix: String = if ((authorization ?: "").startsWith("OPPlus ", false))
            "Bearer="
        else "Bearer "
        // substringAfter returns the whole string when the prefix is absent. For example, "Bearer
        // abc" yields "abc", and a signed header ending "Bearer=abc, Signature=s" also yields
        // "abc". An empty result throws.
        val bearerToken: String? = (authorization ?: "").substringAfter(bearerPrefix).substringBefore(
            ","
        ).let {
            if (it.isNotEmpty()) it else null
        }
        return bearerToken ?: throw RuntimeException("No token present in the request!!")
    }

    private fun retryWithToken(request: Request, token: String): Request {
        Logger.i("-----> Recall with the new token/signature")
        val newRequest = request.newBuilder()
            .header("Authorization", token)
            .build()
        val signature =
            sdRepository.get()?.getStoredContext()?.signature
        return signRequest(newRequest, signatureProvider, signature)
    }

    private fun needsRefresh(response: Response): Boolean {
        var result = false
        try {
            val keepAlive = response.request.header("keepAlive").toBoolean()
            val initData = response.request.header("CMP_InitData").toBoolean()
            // STB_command only has to be present, while keepAlive and CMP_InitData must equal
            // true, ignoring case.
            val stbCmd = response.request.header("STB_command") != null
            val auth = response.request.header("Authorization")
            var token = false
            auth?.let {
                token = it.contains("Bearer ".trim(), true)
            }

            // The response to the retried request carries the first response as priorResponse, so
            // the count is 1 and no second refresh is attempted; this stops endless retry loops.
            result = !initData && !stbCmd && !keepAlive && token
                    && priorResponseCount(response) < 1

        } catch (ex: Exception) {
            Logger.d(ex)
        }
        return result
    }

    private fun priorResponseCount(response: Response): Int {
        var result = 0
        var resp = response.priorResponse
        while (resp != null) {
            result++
            resp = resp.priorResponse
        }
        return result
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return if (needsRefresh(response)) refreshToken(response) else null
    }
}
