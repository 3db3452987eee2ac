/*
 * OkHttp authenticator that, when a response qualifies, takes the token from the failed request's
 * Authorization header, asks the init-data repository to refresh it, and rebuilds the request with
 * the new bearer value. shouldReauthenticate decides whether to retry at all: requests marked as
 * init data, STB commands or ignoreReAuthentication are skipped, and so are non-bearer requests
 * and responses that already have a prior response. This means each request is retried at most
 * once. Returning null lets OkHttp hand the failed response back to the caller.
 */
package app.util3

import app.auth.AuthorizationBuilder
import app.repository.AnonymousRepository
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AppAuthenticator
    (
    private val lazyInitDataRepo: n8.a_2<InitDataRepository>,
    private val signatureProvider: AuthorizationBuilder,
    private val sdRepository: n8.a_2<ServiceDirectoryRepository>,
    private val anonymousRepository: n8.a_2<AnonymousRepository>,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return if (shouldReauthenticate(response)) {
            this.retryWithFreshToken(response)
        } else {
            null
        }
    }

    /**
     * Retries a failed request with a fresh token.
     */
    @Synchronized
    private fun retryWithFreshToken(response: Response): Request? {
        // Any exception, including the ones thrown for a missing header token or an empty
        // refreshed token, is logged and ends in a null return.
        try {
            ua.a_2.a.j("-----> Detected auth problem: " + response.code() + " -> Proceeding to retrieve or refresh token")
            val currentToken = extractToken(response.request())
            val freshToken = lazyInitDataRepo.get()?.refreshAccessToken(currentToken)
            if (freshToken.isNullOrEmpty()) throw RuntimeException("Refreshed token is null or empty")
            return recreate(response.request(), "Bearer $freshToken")
        } catch (e: Exception) {
            ua.a_2.a.d(e)
        }
        return null
    }

    /**
     * Extracts the token from the Authorization header of a request.
     * The request should contain an "Authorization" header with a bearer token.
     */
    private fun extractToken(request: Request): String {
        val authText = request.header("Authorization") ?: ""
        // "OPPlus Bearer=abc,sig=x" yields "abc" and "Bearer abc" yields "abc". When the delimiter
        // is absent, substringAfter returns the whole header text.
        val token = authText
            .substringAfter(if (authText.startsWith("OPPlus ")) "Bearer=" else "Bearer ")
            .substringBefore(",")
            .ifEmpty { null } ?: throw RuntimeException("No token present in the request!!")

        return token
    }

    /**
     * Counts the number of prior responses for a given response.
     */
    private fun countPriorResponses(response: Response): Int {
        var result = 0
        var priorResponse = response.priorResponse()
        // A first retry's response has one prior response, so its count is 1.
        while (priorResponse != null) {
            result++
            priorResponse = priorResponse.priorResponse()
        }
        return result
    }

    /**
     * Recreates a request with a fresh token.
     */
    private fun recreate(request: Request, freshToken: String): Request {
        ua.a_2.a.j("-----> Recall with the new token/signature")
        lateinit var newRequest: Request
        // runBlocking holds the calling thread until the block finishes, so newRequest is assigned
        // before it is returned.
        runBlocking {

            newRequest = request.newBuilder()
                .header("Authorization", freshToken)
                .build()
                .run {
                    val sdRepo = sdRepository.get()
                    manageSignatureIfNecessary(
                        this,
                        signatureProvider,
                        sdRepo?.getStoredContext()?.signature,
                        anonymousRepository.get()
                    )
                }
        }
        return newRequest
    }


    /**
     * Determines whether a failed request should be reauthenticated.
     */
    private fun shouldReauthenticate(response: Response): Boolean {
        try {
            // String?.toBoolean() is true only for a case-insensitive "true", so a missing header
            // counts as false.
            val ignoreReAuthentication = response.request().header("ignoreReAuthentication").toBoolean()
            val isInitData = response.request().header("CMP_InitData").toBoolean()
            val isSTBCommand = response.request().header("STB_command") != null
            // Get the token from the request header
            val token = response.request().header("Authorization")
            // Matching anywhere in the header also accepts the "OPPlus ... Bearer=" form that
            // extractToken handles.
            val isBearer = token?.contains("Bearer", ignoreCase = true) == true

            return !isInitData
                    && !isSTBCommand
                    && !ignoreReAuthentication
                    && isBearer
                    && countPriorResponses(response) < 1
            // limit the number of retries to 1
        } catch (e: Exception) {
            ua.a_2.a.d(e)
        }
        return false
    }
}
