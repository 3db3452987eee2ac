/*
 * Declares Call-based endpoints that list recordings and scheduled items together, schedule a new
 * recording from a caller-built body, and delete one by URL. Delete and schedule return an
 * optional raw body, so a 204 reply counts as success with no content.
 */
package app.network

import com.callarix.android.models.dto.RecordingAndScheduledDto
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface RecordingApi {

    @DELETE
    fun deleteRecording(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<ResponseBody?>

    @GET
    fun fetchRecordings(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<RecordingAndScheduledDto>

    /**
     * programOrSeasonBody is sent with its own media type, because no Content-Type header is
     * declared for this method.
     */
    @POST
    fun scheduleRecording(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Body programOrSeasonBody: RequestBody
    ): Call<ResponseBody?>

}
