/*
 * Declares one GET with no auth headers that parses a WatermarkModel from watermarkUrl, which may
 * be absolute or relative to the client's base URL.
 */
package app.network

import com.callarix.android.models.database.entities.watermark.WatermarkModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface WatermarkApi {
    @GET
    fun fetchWatermark(
        @Url watermarkUrl: String
    ): Call<WatermarkModel>
}
