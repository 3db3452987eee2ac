/*
 * Keeps the local profile and avatar tables in step with the remote account service and exposes
 * them to the UI. Each remote call finds an endpoint by section and name through sdDao, builds the
 * address with UrlCreator, and adds an authorization header derived from the endpoint token and
 * init data before calling WebService. The requestProfiles and requestAvatars paths block on the
 * injected executor and log request failures, while the suspend paths throw ProfileResultException
 * carrying the server's parsed result fields. getProfiles fetches avatars before profiles because
 * the stored avatar ids decide whether a profile's imageID is kept or reset to 0.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.api2.WebService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.database.CommonValuesDao
import app.database.CommonValuesQueryDao
import app.database.InitDataDao
import app.database.ProfileDao
import app.database.SdDao
import app.database.SessionStore
import app.mapping.ProfileMappers
import app.util.UrlCreator
import com.google.gson.Gson
import com.callarix.android.models.database.entities.profilesModel.PinBodyRequest
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar
import com.callarix.android.models.database.entities.profilesModel.ProfileBodyRequest
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar
import com.callarix.android.models.database.entities.profilesModel.ProfilesError
import com.callarix.android.models.database.entities.profilesModel.RemoteAvatar
import com.callarix.android.models.database.entities.profilesModel.RemoteSeriesAvatar
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar
import com.callarix.android.models.dto.ProfilesDto
import com.callarix.android.models.exceptions.ProfileResultException
import io.reactivex.Completable
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * All storage and network access is injected. The executor runs only the blocking refreshes, so
 * requestProfiles and requestAvatars return to their callers at once.
 */
class ProfileRepository(
    private val webservice: WebService,
    private val profileDao: ProfileDao,
    private val commonValuesDao: CommonValuesDao,
    private val commonValuesQueryDao: CommonValuesQueryDao,
    private val initDataDao: InitDataDao,
    private val sdDao: SdDao,
    private val loginDao: SessionStore,
    private val executor: Executor
) {

    /**
     * Builds request bodies and parses error bodies, creating a new Gson instance for each call.
     * The object is private, so only this repository uses it.
     */
    private companion object ProfileJsonMapper {

        /**
         * Field names differ on the wire: imageID is sent as avatarId and typeID as ageRating.
         * isForKids is true only when kidProfile equals 1, so 0 or any other value sends false.
         */
        fun toProfileJson(p: Profile): String {
            val body = ProfileBodyRequest(
                name = p.name,
                avatarId = p.imageID,
                ageRating = p.typeID,
                isForKids = p.kidProfile == 1
            )
            return Gson().toJson(body)
        }

        /**
         * Wraps the pin in PinBodyRequest so it is sent as a JSON object rather than a bare
         * string.
         */
        fun toPinJson(pin: String): String {
            return Gson().toJson(PinBodyRequest(pin))
        }

        /**
         * If Gson throws on the error body, for example on an HTML error page, a default
         * ProfilesError is returned whose only set field is resultCode, holding the HTTP code. A
         * 502 page therefore yields resultCode 502.
         */
        fun parseProfilesError(
            error: ResponseBody,
            code: Int
        ): ProfilesError {
            val type = object : com.google.gson.reflect.TypeToken<ProfilesError>() {}.type
            return try {
                Gson().fromJson<ProfilesError>(error.charStream(), type)
            } catch (e: Exception) {
                ProfilesError().apply {
                    resultCode = code
                }
            }
        }
    }

    val userLiveData: LiveData<String> = commonValuesDao.observeStringValue()
    /**
     * Passed through unchanged from profileDao.countProfiles().
     */
    val selectedProfileIdLive = profileDao.countProfiles()

    /**
     * Each time the profile table emits, switchMap starts a new liveData block that looks up every
     * profile's avatar by imageID. The previous source is detached, so a slower earlier lookup
     * cannot emit after a newer list.
     */
    val profilesLive = profileDao.observeAllProfiles().switchMap { profiles ->
        liveData {
            val profilesAvatarsNonNull = profiles.map {
                val profileAvatar: ProfileAvatar? = getProfileAvatar(it.imageID)
                // The third link's href is used. If the avatar is absent or has fewer than three
                // links, avatarLink becomes null. The Profile objects from the DAO are changed in
                // place and then emitted.
                it.avatarLink = profileAvatar?.links?.getOrNull(2)?.href
                it
            }
            emit(profilesAvatarsNonNull)
        }
    }

    /**
     * Fire-and-forget refresh: the network call and the database write both happen on the executor
     * thread.
     */
    fun requestProfiles() {
        timber.log.Timber.d("requestProfiles")
        executor.execute {
            requestProfilesSync()
        }
    }

    /**
     * Stored avatars are read before the request so that the ids of incoming profiles can be
     * checked against them. Every exception in the try, including endpoint lookup, network errors,
     * non-2xx codes and an unmapped list, is logged as a warning and not rethrown.
     */
    private fun requestProfilesSync() {
        try {
            // stored avatars
            val lastAvatars = profileDao.getAllProfileAvatars()

            // get webservice endpoint
            val endpoint = sdDao.findEndpoint("movistarplus/cuenta", "listaperfiles")
            // No replacement values are passed here, unlike the edit and delete calls, which fill
            // {profileid}.
            val url = UrlCreator(endpoint.address).buildUrl(null, null, null)
            timber.log.Timber.d("RMS: Profiles getProfiles  :%s", url)

            // execute request
            val response = webservice.getProfilesCall(
                token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
                auth = isAccessTokenKey(endpoint.token),
                url = url,
            ).execute()

            if (response.isSuccessful) {
                val body = response.body()
                val profilesDto = body
                // A successful response with a null body writes nothing and raises nothing,
                // because saveProfilesOrThrow runs only on a non-null DTO.
                profilesDto?.saveProfilesOrThrow(lastAvatars)
            } else {
                response.errorBody()
                // A non-2xx status is turned into an exception so that the catch below logs it
                // with the status code.
                throw RuntimeException("Response not successful ${response.code()}")
            }
        } catch (e: java.lang.Exception) {
            val message = "RequestProfiles: ${e.localizedMessage}"
            timber.log.Timber.w(message)
        }
    }

    /**
     * Used by getProfiles. It returns the mapped profiles without touching the database. On
     * failure it throws ProfileResultException, with resultCode 0 and an empty resultText when
     * there is no error body to parse.
     */
    private suspend fun requestProfilesSuspended(): List<Profile> {
        // get webservice endpoint
        val endpoint = sdDao.findEndpoint("movistarplus/cuenta", "listaperfiles")
        val url = UrlCreator(endpoint.address).buildUrl(null, null, null)

        // execute request
        val response = webservice.getProfiles(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
        )

        if (response.isSuccessful) {
            val body = response.body()
            // Both a null body and a null result from ProfileMappers.toProfiles fall through to
            // the elvis branch and throw.
            val profile = body?.run {
                ProfileMappers.toProfiles(profiles)
            } ?: run {
                throw ProfileResultException("RequestProfilesSuspended body or list null.")
            }
            return profile
        } else {
            val profilesError = response.errorBody()?.let {
                ProfileJsonMapper.parseProfilesError(it, response.code())
            }
            throw ProfileResultException(
                "RequestProfilesSuspended response not successful ${response.code()}",
                profilesError?.resultCode ?: 0,
                profilesError?.resultText ?: "",
                profilesError?.resultDetail
            )
        }
    }

    /**
     * Any imageID that is not among the stored avatar ids is replaced with 0 before the insert.
     * Example: with stored avatar ids [3, 7], profiles with imageIDs 7 and 12 are saved as 7 and
     * 0. With an empty avatar table, every profile is saved with 0.
     */
    private fun ProfilesDto.saveProfilesOrThrow(lastAvatars: List<ProfileAvatar>) {
        val newProfiles = ProfileMappers.toProfiles(profiles)
        if (newProfiles == null) {
            throw RuntimeException("Profiles list null or empty")
        }

        // Check image id. If not contained in avatars, set default id to 0.
        val avatarsIds = lastAvatars.map { it.id }
        newProfiles.forEach {
            if (it.imageID !in avatarsIds) {
                it.imageID = 0
            }
        }

        profileDao.insertProfiles(newProfiles)
    }

    /**
     * Null id and state become 0, and null links become an empty list. A null input list gives an
     * empty list, never null.
     */
    private fun toProfileAvatars(avatars: List<RemoteAvatar>?):List<ProfileAvatar> {
        return avatars?.map { remoteAvatar ->
            ProfileAvatar(
                id = remoteAvatar.id ?: 0,
                state = remoteAvatar.state ?: 0,
                links = remoteAvatar.links ?: listOf()
            )
        } ?: listOf()
    }

    /**
     * Missing name and type become empty strings, and missing flags become false. Nested avatars
     * get the same defaults through toProfileAvatars.
     */
    private fun toProfileSerieAvatars(avatars: List<RemoteSeriesAvatar>?):List<ProfileSerieAvatar> {
        return avatars?.map { remoteSerieAvatar ->
            ProfileSerieAvatar(
                name = remoteSerieAvatar.name ?: "",
                type = remoteSerieAvatar.type ?: "",
                visible = remoteSerieAvatar.visible ?: false,
                avatars = toProfileAvatars(remoteSerieAvatar.avatars),
                kidAvatars = remoteSerieAvatar.kidAvatars ?: false
            )
        } ?: listOf()
    }

    /**
     * Returns at once. The request and the writes to both avatar tables run on the executor.
     */
    fun requestAvatars() {
        timber.log.Timber.d("requestAvatars")
        executor.execute {
            requestAvatarsSync()
        }
    }

    /**
     * The endpoint lookup and URL build sit outside the try, so an exception thrown there is not
     * caught and logged the way request failures are.
     */
    private fun requestAvatarsSync() {
        val endpoint = sdDao.findEndpoint("movistarplus/consultas", "avatares")
        val url = UrlCreator(endpoint.address).buildUrl(null, null, null)

        try {
            //Using execute() to force sync response
            val response = webservice.getAvatarsCall(
                token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
                auth = isAccessTokenKey(endpoint.token),
                url = url,
            ).execute()

            if (response.isSuccessful) {
                val body = response.body()
                val avatarsForProfile = body?.run {
                    toProfileSerieAvatars(body)
                }
                // A null result covers both an empty series list and series that carry no avatars.
                // In the second case the series rows have already been written before this
                // exception is thrown.
                if (avatarsForProfile != null) {
                    avatarsForProfile.saveAvatars()
                } else {
                    throw RuntimeException("AvatarSeriesList list null or empty")
                }
            } else {
                throw RuntimeException("Response not successful ${response.code()}")
            }
        } catch (e: java.lang.Exception) {
            val message = "RequestAvatars: ${e.localizedMessage}"
            timber.log.Timber.w(message)
        }
    }

    /**
     * Returns the flattened avatars it stored so that getProfiles can check image ids against
     * them. A null body, an empty series list or series without avatars all end in
     * ProfileResultException. No server error body is parsed on this path.
     */
    private suspend fun requestAvatarsSuspended(): List<ProfileAvatar> {
        val endpoint = sdDao.findEndpoint("movistarplus/consultas", "avatares")
        val url = UrlCreator(endpoint.address).buildUrl(null, null, null)

        val response = webservice.getAvatars(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
        )

        if (response.isSuccessful) {
            val body = response.body()
            val serieAvatarsForProfile = body?.run {
                toProfileSerieAvatars(this)
            }
            val avatarsList = serieAvatarsForProfile?.run {
                saveAvatars()
            }
            return avatarsList ?: run {
                throw ProfileResultException("RequestAvatarsSuspended body or list null.")
            }

        } else {
            throw ProfileResultException("RequestAvatarsSuspended response not successful ${response.code()}")
        }
    }

    // Returns the saved avatars, or null when there was nothing to save.
    private fun List<ProfileSerieAvatar>.saveAvatars(): MutableList<ProfileAvatar>? {
        if (this.isEmpty()) {
            return null
        }
        // Series rows are written before the second empty check. Avatars from every series are
        // then joined in series order, so two series holding 2 and 3 avatars give one list of 5,
        // inserted in a single call.
        profileDao.insertProfileSerieAvatars(this)

        var avatarsForDao = mutableListOf<ProfileAvatar>()
        this.forEach {
            avatarsForDao.addAll(it.avatars)
        }
        if (avatarsForDao.isEmpty()) {
            return null
        }
        profileDao.insertProfileAvatars(avatarsForDao)
        return avatarsForDao
    }

    /**
     * The profile id fills the {profileid} placeholder in the address. The local table is not
     * updated here. A non-2xx response throws with the server's parsed result fields, or 0 and an
     * empty text when there is no error body.
     */
    suspend fun requestEditProfile(profile: Profile) {

        val endpoint = sdDao.findEndpoint("movistarplus/cuenta", "editarperfil")
        val values = HashMap<String, String>()
        values["{profileid}"] = profile.id
        val url = UrlCreator(endpoint.address).buildUrl(values, null, null)

        val response = webservice.editProfile(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
            profile = ProfileJsonMapper.toProfileJson(profile).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        if (response.isSuccessful) {
            //Do nothing
        } else {
            val profilesError = response.errorBody()?.let {
                ProfileJsonMapper.parseProfilesError(it, response.code())
            }
            throw ProfileResultException(
                "RequestEditProfile response not successful ${response.code()}",
                profilesError?.resultCode ?: 0,
                profilesError?.resultText ?: "",
                profilesError?.resultDetail
            )
        }
    }

    /**
     * Runs on the IO dispatcher. The stored user data is passed to UrlCreator together with the
     * address, and the pin is sent as a JSON object. A non-2xx response throws an Exception with
     * no message or status code.
     */
    suspend fun requestValidateIPTV(pin: String) = withContext(Dispatchers.IO) {
        val endpoint = sdDao.findEndpoint("movistarplus/autenticacion", "validar_iptv")
        val values = loginDao.userData
        val url = UrlCreator(endpoint.address, values).buildUrl(null, null, null)

        val response = webservice.validateIptv(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
            pin = ProfileJsonMapper.toPinJson(pin).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        if(response.isSuccessful){
            //Do nothing.
        } else {
            throw Exception()
        }
    }

    fun updateSelectedIsKid(id: String, isKid: Boolean): Completable {
        // toInt is called eagerly, so a non-numeric id throws NumberFormatException before any
        // Completable is returned.
        return commonValuesDao.updateValues(id.toInt(), isKid)
    }

    suspend fun getSerieAvatars(): List<ProfileSerieAvatar> {
        return profileDao.getAllProfileSeriesAvatars()
    }

    fun getProfileAvatarLive(id: Int): LiveData<ProfileAvatar?> {
        return profileDao.getProfileAvatarLive(id)
    }

    fun getProfileLive(id: String): LiveData<Profile?> {
        return profileDao.getProfileLive(id)
    }

    suspend fun getProfileAvatar(id: Int): ProfileAvatar? {
        return profileDao.getProfileAvatarById(id)
    }

    /**
     * Synchronous read from commonValuesDao. The suspend variant below reads through the query DAO
     * instead.
     */
    fun getSelectedProfileId(): Int = commonValuesDao.intValue

    suspend fun getSelectedProfileIdSuspended() = commonValuesQueryDao.getSelectedProfileId()

    suspend fun getSerieAvatar(serieName: String): ProfileSerieAvatar? {
        return profileDao.getProfileSerieAvatarByType(serieName)
    }

    /**
     * Read on every access, so it reflects the current init data rather than a value captured at
     * construction.
     */
    val profileIdentifier: String
        get() = initDataDao.initData.idPerfil

    fun getSelectedProfileAvatarLive(): LiveData<SelectedProfileAvatar?> {
        return profileDao.observeSelectedProfileAvatar()
    }

    /**
     * Everything runs on the IO dispatcher. The avatar request also stores the avatars. Any
     * ProfileResultException from either request ends the call before the profile table is
     * changed. When the lists are equal, only image ids are rechecked. Otherwise, profiles that
     * disappeared remotely are deleted and remote-only profiles are inserted.
     */
    suspend fun getProfiles() {
        withContext(Dispatchers.IO) {
            // Request avatar list for check
            val lastAvatars: List<ProfileAvatar> = requestAvatarsSuspended()

            // Get last stored profiles
            val lastProfilesCopy: List<Profile> = profileDao.getAllProfiles()

            // Request current profiles from webservice
            val newProfilesCopy = requestProfilesSuspended()

            // Verify if there are changes in lastProfiles and newProfiles
            val areProfilesEquals = lastProfilesCopy == newProfilesCopy

            // The equality check relies on Profile equality and on list order, so the same
            // profiles returned in a different order count as a change.
            if (areProfilesEquals) {
                // Check image id. If not contained in avatars, set default id to 0.
                val avatarsIds = lastAvatars.map { it.id }
                var imageIdChanged = false
                // The stored copies are changed in place and written back only if at least one id
                // was reset. For example, with avatar ids [1, 2], a profile with imageID 5 becomes
                // 0 and the whole list is reinserted.
                lastProfilesCopy.forEach {
                    if (it.imageID !in avatarsIds) {
                        imageIdChanged = true
                        it.imageID = 0
                    }
                }
                if (imageIdChanged) {
                    profileDao.insertProfiles(lastProfilesCopy)
                }
            } else {
                // if profiles request is not equals than last we need save a new profiles in the database

                // Profiles no longer returned by the webservice are deleted
                val deletedProfiles = (lastProfilesCopy subtract newProfilesCopy).toList()
                if (deletedProfiles.isNotEmpty()) {
                    profileDao.deleteProfilesByIds(deletedProfiles.map { it.id })
                }

                // this profiles not in the list are new and we need add it in the DAO
                val newAdditions = (newProfilesCopy subtract lastProfilesCopy).toList()
                if (newAdditions.isNotEmpty()) {
                    // Check image id. If not contained in avatars, set default id to 0.
                    val avatarsIds = lastAvatars.map { it.id }
                    newAdditions.forEach {
                        if (it.imageID !in avatarsIds) {
                            it.imageID = 0
                        }
                    }
                    profileDao.insertProfiles(newAdditions)
                }
            }
        }
    }

    /**
     * Blocking read. The suspend variant below treats a null flag as false.
     */
    fun hasCommonFlag(): Boolean = commonValuesQueryDao.isKid()
    suspend fun hasCommonFlagSuspended(): Boolean = commonValuesQueryDao.getKidFlag() ?: false

    /**
     * Returns the id the server assigned, read from the mapped response body. When the parsed
     * resultCode is 0 or there is no error body, the HTTP status is used instead. Error JSON with
     * resultCode 0 on a 409 reports 409, while resultCode 12 stays 12.
     */
    suspend fun requestCreateProfile(profile: Profile): String {
        // get webservice endpoint
        val endpoint = sdDao.findEndpoint("movistarplus/cuenta", "altaperfil")
        val url = UrlCreator(endpoint.address).buildUrl(null, null, null)
        val response = webservice.createProfile(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
            profile = ProfileJsonMapper.toProfileJson(profile)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        if (response.isSuccessful) {
            val body = response.body()
            val newProfile = ProfileMappers.toProfile(body) ?: run {
                throw ProfileResultException("RequestCreateProfile can't recover profile from body.")
            }
            return newProfile.id
        } else {
            val profilesError = response.errorBody()?.let {
                ProfileJsonMapper.parseProfilesError(it, response.code())
            }
            val resultCode = (profilesError?.resultCode ?: 0).takeIf { it != 0 } ?: response.code()
            throw ProfileResultException(
                "RequestCreateProfile response not successful ${response.code()}",
                resultCode,
                profilesError?.resultText ?: "",
                profilesError?.resultDetail
            )
        }
    }

    /**
     * Deletes on the server only. The local row stays until a getProfiles run finds the id missing
     * from the remote list.
     */
    suspend fun requestDeleteProfile(profileId: String) {
        val endpoint = sdDao.findEndpoint("movistarplus/cuenta", "borrarperfil")
        val values = HashMap<String, String>()
        values["{profileid}"] = profileId
        val url = UrlCreator(endpoint.address).buildUrl(values, null, null)
        val response = webservice.deleteProfile(
            token = getAuthorizationHeader(endpoint.token, initDataDao.initData),
            auth = isAccessTokenKey(endpoint.token),
            url = url,
        )
        if (response.isSuccessful) {
            //Do nothing.
        } else {
            val profilesError = response.errorBody()?.let {
                ProfileJsonMapper.parseProfilesError(it, response.code())
            }
            throw ProfileResultException(
                "RequestDeleteProfile response not successful ${response.code()}",
                profilesError?.resultCode ?: 0,
                profilesError?.resultText ?: "",
                profilesError?.resultDetail
            )
        }
    }

    /**
     * A missing or empty user name throws instead of returning an empty string, so callers always
     * get a non-empty value.
     */
    suspend fun getUserName(): String {
        val userName = commonValuesQueryDao.getUser() ?: ""
        return when {
            userName.isEmpty() ->
                throw RuntimeException("User not available")
            else ->
                userName
        }
    }
}
