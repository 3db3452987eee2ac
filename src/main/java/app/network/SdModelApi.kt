/*
 * Declares one GET without an Authorization parameter that parses an SDModel and tags the request
 * with the fixed header Request_Type:SD.
 */
package app.network

import com.callarix.android.models.database.entities.sDModel.SDModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface SdModelApi {
    @GET
    @Headers("Request_Type:SD")
    fun fetchSdModel(
        @Url url: String
    ): Call<SDModel>
}
