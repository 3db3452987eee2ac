/*
 * Declares Call-based endpoints that list tracked series, fetch a single entry and delete one.
 * Each is addressed by a caller-supplied URL and carries the Authorization token and the
 * x-signature flag. Nothing is sent until the caller executes or enqueues the Call.
 */
package app.network

import com.callarix.android.models.dto.TrackingSeriesDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface TrackingSeriesApi {
    @GET
    fun fetchTrackingSeriesList(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<List<TrackingSeriesDto>>

    @GET
    fun fetchTrackingSeries(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<TrackingSeriesDto>

    /**
     * This shares its request and result types with fetchTrackingSeries, so only the URL passed in
     * tells the two apart.
     */
    @GET
    fun fetchTrackingSeriesItem(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<TrackingSeriesDto>

    /**
     * Returns an optional raw body, so a successful delete with no content gives a null body that
     * callers must allow for.
     */
    @DELETE
    fun deleteTrackingSeries(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<ResponseBody?>
}
