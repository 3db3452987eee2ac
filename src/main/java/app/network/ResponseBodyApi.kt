/*
 * Declares two GETs with identical signatures and no Authorization parameter that return the raw
 * body for the caller to read and close.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ResponseBodyApi {
    @GET
    fun fetchResponseBody(
        @Url url: String
    ): Call<ResponseBody>

    @GET
    fun fetchResponseBodyRaw(
        @Url url: String
    ): Call<ResponseBody>
}
