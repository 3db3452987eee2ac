/*
 * Declares profile endpoints for avatar lists, profile listing, and create, update, save and
 * delete. Suspend methods wrap results in Response, so the caller checks isSuccessful and body().
 * fetchRemoteAvatarsList and fetchProfileList return a Call for callers outside coroutines. Writes
 * send a caller-built RequestBody under a fixed JSON Content-Type, and every method carries the
 * Authorization token and the x-signature flag.
 */
package app.network

import com.callarix.android.models.database.entities.profilesModel.RemoteSeriesAvatar
import com.callarix.android.models.dto.ProfileDto
import com.callarix.android.models.dto.ProfilesDto
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ProfilesApi {

    @GET
    suspend fun fetchRemoteAvatars(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<List<RemoteSeriesAvatar>>

    /**
     * This is the same request as fetchRemoteAvatars, returned as a Call that the caller must
     * execute or enqueue.
     */
    @GET
    fun fetchRemoteAvatarsList(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<List<RemoteSeriesAvatar>>

    /**
     * The fixed JSON Content-Type replaces any media type set on body, so body must already hold
     * JSON text.
     */
    @Headers("Content-Type: application/json")
    @PUT
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<ProfileDto>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun createProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<ProfileDto>

    /**
     * A delete may return no content, hence the nullable ResponseBody, and a 204 reply gives a
     * successful Response whose body() is null.
     */
    @DELETE
    suspend fun deleteProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<ResponseBody?>

    /**
     * Cache-Control: no-cache makes OkHttp revalidate with the server instead of answering from a
     * cached copy, so the list reflects the server's current state.
     */
    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchProfiles(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<ProfilesDto>

    /**
     * This has the same shape as createProfile, but the reply is kept as raw bytes instead of
     * being parsed into ProfileDto, and the caller must close it.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun saveProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @GET
    fun fetchProfileList(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<ProfilesDto>
}
