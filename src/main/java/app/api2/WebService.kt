package app.api2

import com.callarix.android.models.database.entities.profilesModel.RemoteSeriesAvatar
import com.callarix.android.models.dto.ProfileDto
import com.callarix.android.models.dto.ProfilesDto
import com.callarix.android.models.dto.TrackingSeriesDto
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

/**
 * Followed series (seguimiento, primerepisodio) and profiles. Callers pass the arguments by name.
 */
interface WebService {

    @GET
    fun getFirstEpisode(
        @Header("Authorization") authorizationHeader: String,
        @Header("x-signature") isAccessToken: Boolean,
        @Url url: String
    ): Call<TrackingSeriesDto>

    @GET
    fun getTrackingSeries(
        @Header("Authorization") authorizationHeader: String,
        @Header("x-signature") isAccessToken: Boolean,
        @Url url: String
    ): Call<List<TrackingSeriesDto>>

    @GET
    fun getSeguimiento(
        @Header("Authorization") authorizationHeader: String,
        @Header("x-signature") isAccessToken: Boolean,
        @Url url: String
    ): Call<TrackingSeriesDto>

    @DELETE
    fun stopTracking(
        @Header("Authorization") authorizationHeader: String,
        @Header("x-signature") isAccessToken: Boolean,
        @Url url: String
    ): Call<ResponseBody?>

    @GET
    fun getProfilesCall(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String
    ): Call<ProfilesDto>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun getProfiles(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String
    ): Response<ProfilesDto>

    @GET
    fun getAvatarsCall(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String
    ): Call<List<RemoteSeriesAvatar>>

    @GET
    suspend fun getAvatars(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String
    ): Response<List<RemoteSeriesAvatar>>

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun editProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String,
        @Body profile: RequestBody
    ): Response<ProfileDto>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun validateIptv(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String,
        @Body pin: RequestBody
    ): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun createProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String,
        @Body profile: RequestBody
    ): Response<ProfileDto>

    @DELETE
    suspend fun deleteProfile(
        @Header("Authorization") token: String,
        @Header("x-signature") auth: Boolean,
        @Url url: String
    ): Response<ResponseBody?>
}
