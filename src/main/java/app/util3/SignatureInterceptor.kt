/*
 * Intercepts each OkHttp request and rebuilds it through manageSignatureIfNecessary, passing the
 * stored context signature and the anonymous repository. After proceeding, it logs the response
 * headers and body metadata. Both repositories are read through get() on every request. A null
 * service-directory repository or context gives a null signature.
 */
package app.util3

import app.auth.AuthorizationBuilder
import logging.Logger
import app.repository.AnonymousRepository
import app.repository.ServiceDirectoryRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class SignatureInterceptor(
    private val signAuthProvider: AuthorizationBuilder,
    private val sdRepository: n8.a_2<ServiceDirectoryRepository?>,
    private val anonymousRepository: n8.a_2<AnonymousRepository>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
    lateinit var response: Response
        // runBlocking holds the calling thread until its block finishes, so response is assigned
        // before logResponse reads it.
        runBlocking {
            val initialRequest = chain.request()
                    
            val signature = sdRepository.get()?.getStoredContext()?.signature
            val newRequest =
                    manageSignatureIfNecessary(initialRequest, signAuthProvider, signature, anonymousRepository.get())

            response = chain.proceed(newRequest)
        }
        logResponse(response)

        return response
    }

    private fun logResponse(response: Response) {
        // peekBody buffers a copy of the body, leaving the original stream unread for the caller.
        val resultBodyCopy: ResponseBody = response.peekBody(Long.MAX_VALUE)

        for (name in response.headers) {
            Logger.instance.log("SignatureInterceptor headerName:" +  name.first + " / headerValue:" +  name.second)
        }
        Logger.instance.log("SignatureInterceptor ::  result body :: contentType " +  resultBodyCopy.contentType())
        Logger.instance.log("SignatureInterceptor ::  result body :: contentLength " +  resultBodyCopy.contentLength())
    }
}
