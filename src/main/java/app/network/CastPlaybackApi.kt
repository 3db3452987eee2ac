/*
 * Declares Call-based endpoints that each POST a caller-built RequestBody to a caller-supplied URL
 * and parse the reply into a specific response model. Nothing is sent until the caller runs
 * execute() or enqueue() on the returned Call. No headers are declared here, so anything beyond
 * the body and URL must come from the client they run on.
 */
package app.network

import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.BoBMedia.models.WatchingNowResponse.WatchingNowResponse
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CastPlaybackApi {
    @POST
    fun fetchCommonParams(
        @Url url: String,
        @Body body: RequestBody
    ): Call<CommonParamsResponse>

    @POST
    fun sendKey(
        @Url url: String,
        @Body body: RequestBody
    ): Call<SendKeyResponse>

    @POST
    fun fetchWatchingNow(
        @Url url: String,
        @Body body: RequestBody
    ): Call<WatchingNowResponse>

    /**
     * This has the same request shape and response type as fetchCommonParams, so only the URL
     * passed in decides which server resource is reached.
     */
    @POST
    fun fetchCommonParamsSecondary(
        @Url url: String,
        @Body body: RequestBody
    ): Call<CommonParamsResponse>

    /**
     * Returns the unparsed ResponseBody, which the caller must read or close to free the
     * connection.
     */
    @POST
    fun postResponseBody(
        @Url url: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @POST
    fun playTo(
        @Url url: String,
        @Body body: RequestBody
    ): Call<PlayToResponse>

    @POST
    fun fetchParams(
        @Url url: String,
        @Body body: RequestBody
    ): Call<ParamsResponse>

    @POST
    fun zapTo(
        @Url url: String,
        @Body body: RequestBody
    ): Call<ZapToResponse>
}
