/*
 * Signs each outgoing request with signRequest, using the signature flag from the service
 * directory's stored context. It then logs the response headers and body metadata and passes the
 * response on unchanged.
 */
package app.net2

import app.auth.AuthorizationBuilder
import app.repository.ServiceDirectoryRepository
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response
import logging.Logger

class SignatureInterceptor(
    private val signAuthProvider: AuthorizationBuilder,
    private val sdRepository: Lazy<ServiceDirectoryRepository>
) : Interceptor {

    private fun logResponse(response: Response) {
        // peekBody copies the body without consuming it, so the caller can still read it; with
        // Long.MAX_VALUE the whole body is buffered in memory.
        val body = response.peekBody(Long.MAX_VALUE)
        for (header in response.headers) {
            Logger.i("SignatureInterceptor headerName:${header.first} / headerValue:${header.second}")
        }
        Logger.i("SignatureInterceptor ::  result body :: contentType ${body.contentType()}")
        Logger.i("SignatureInterceptor ::  result body :: contentLength ${body.contentLength()}")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signature =
            sdRepository.get()?.getStoredContext()?.signature
        val signedRequest =
            signRequest(request, signAuthProvider, signature)
        val response = chain.proceed(signedRequest)
        logResponse(response)
        return response
    }
}
