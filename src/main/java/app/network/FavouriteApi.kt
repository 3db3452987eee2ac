/*
 * Declares Call-based endpoints that list, add and remove favourites at caller-supplied URLs, each
 * carrying the Authorization token and the x-signature flag. Add and remove return an optional raw
 * body, which the caller must close if present.
 */
package app.network

import com.callarix.android.models.dto.FavouriteDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface FavouriteApi {
    /**
     * connectTimeout is non-null here, so the CONNECT_TIMEOUT header goes out with every request
     * from this method.
     */
    @GET
    fun fetchFavourites(
        @Header("CONNECT_TIMEOUT") connectTimeout: String,
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<List<FavouriteDto>>

    @POST
    fun addFavourite(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<ResponseBody?>

    @DELETE
    fun removeFavourite(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<ResponseBody?>
}
