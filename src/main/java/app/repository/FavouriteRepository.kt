/*
 * Keeps a local FavouriteDao table of the selected profile's favourites in step with a remote
 * favourites service. updateFavourite toggles one piece of content: if any of the given ids is
 * already stored, it calls the delete link and removes them locally; otherwise it calls the add
 * link for the first id and inserts it. The Single emits true after an add and false after a
 * delete. HTTP calls use execute() and so block the thread they run on. syncFavourites replaces
 * the whole local table with the server's list, and only once that list has arrived.
 */
package app.repository

import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.auth.resolveAuthHint
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.favouriteModel.Favourite
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.dto.FavouriteDto
import app.database.FavouriteDao
import app.database.SdDao
import app.database.SessionStore
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import logging.Logger
import app.mapping.FavouriteMappers
import retrofit2.Call
import okhttp3.ResponseBody
import app.api2.FavouriteService
import app.util.EndpointValidator
import app.util.UrlCreator
import app.util.tryError
import app.util.trySuccess
import java.util.concurrent.Executor

/**
 * Repository for managing the favourites of the selected profile.
 */
class FavouriteRepository(
    private val favouriteService: FavouriteService,
    private val profileRepository: ProfileRepository,
    private val recordingRepository: RecordingRepository,
    private val favouritesDao: FavouriteDao,
    private val sdDao: SdDao,
    private val loginDao: SessionStore,
    private val executor: Executor
) {

    private val favouritesListPath = "favoritos_list"

    /**
     * Never throws: any failure, including a non-2xx status, is logged and reported as false. The
     * local row is inserted only after the server accepts the request.
     */
    private fun addFavourite(link: Link, model: UserDataModel, isRecording: Boolean, contentId: Int): Boolean {
        return try {
            val urlVars = hashMapOf(Pair("{profileid}", model.commonValuesModel.selectedProfileId.toString()))
            val urlParams = hashMapOf(Pair("isRecording", isRecording.toString()))
            val url: String = model.let { dataModel -> UrlCreator(link.href ?: "", dataModel).buildUrl(urlVars, urlParams, null) }
            // A positive contentId makes requestFavouriteCall choose the add call.
            val response = requestFavouriteCall(url, link, model.initDataModel as InitDataModel, contentId).execute()
            if (!response.isSuccessful) throw RuntimeException("Server error: ${response.message()}")
            val model = Favourite(contentId, "", model.commonValuesModel.user, model.commonValuesModel.selectedProfileId)
            favouritesDao.insertFavourite(model)
            Logger.debug("Favourite added: %s", contentId)
            true
        } catch (e: Exception) { Logger.error(e); false }
    }

    /**
     * Passing -1 as the content id makes requestFavouriteCall choose the remove call. The stored
     * ids are deleted locally only after a 2xx response.
     */
    private fun deleteFavourites(link: Link, model: UserDataModel, recording: Boolean, favourites: List<Favourite>): Boolean {
        return try {
            val urlVars = hashMapOf(Pair("{profileid}", model.commonValuesModel.selectedProfileId.toString()))
            val urlParams = hashMapOf(Pair("isRecording", recording.toString()))
            val url: String = model.let { userDataModel -> UrlCreator(link.href ?: "", userDataModel).buildUrl(urlVars, urlParams, null) }
            val response = requestFavouriteCall(url, link, model.initDataModel as InitDataModel, -1).execute()
            if (!response.isSuccessful) throw RuntimeException("Server error: ${response.message()}")
            favouritesDao.deleteFavouritesForProfile(favourites.map { it.contentId.toString() }, model.commonValuesModel.selectedProfileId)
            true
        } catch (e: Exception) { Logger.error(e); false }
    }

    private fun isTrue(value: Boolean?) = value == true

    /**
     * Emits whether any of the ids is stored for the selected profile, using the user data loaded
     * asynchronously.
     */
    fun isFavourite(contentIds: List<String>): Single<Boolean> = loginDao.getUserDataAsync().flatMap { userDataModel -> queryFavouritesByIds(this, contentIds, userDataModel)
    }.map { isTrue(it) }

    private fun queryFavouritesByIds(
        repository: FavouriteRepository,
        contentIds: List<String>,
        userDataModel: UserDataModel
    ): SingleSource<Boolean> { return repository.favouritesDao.hasFavouritesForProfile(contentIds, userDataModel.commonValuesModel.selectedProfileId) }

    /**
     * Checks whether the given content id is found in favourite list or not and updates it accordingly.
     * If found, the content is delete by repository as favourite. Otherwise, it is added as favourite.
     */
    fun updateFavourite(contentIds: List<String>?, id: Int, addRemoveUrl: Link?, deleteAllUrl: Link?): Single<Boolean> { return Single.create({ emitter -> updateFavouritesInto(contentIds, this, id, deleteAllUrl, addRemoveUrl, emitter) }) }

    /**
     * Validation failures, server failures and number-format errors are all logged and delivered
     * through tryError.
     */
    private fun updateFavouritesInto(contentIds: List<String>?, repository: FavouriteRepository, id: Int, deleteAllUrl: Link?, addRemoveUrl: Link?, emitter: SingleEmitter<Boolean>) {
        try {
            if (contentIds.isNullOrEmpty()) throw RuntimeException("No ids for favourites available")
            val model = repository.loginDao.getUserData()
            if (model?.commonValuesModel == null || model.initDataModel == null) throw RuntimeException("No user data stored")
            val storedFavs= repository.favouritesDao.getFavouritesForProfile(contentIds, model.commonValuesModel.selectedProfileId)
            // With ids ["10","11"] and only "11" stored, this is true. The delete-all link is then
            // called, the "11" row is removed, and the Single emits false.
            val isDelete = storedFavs?.isNotEmpty() ?: false
            // The recording flag does not change add or delete; it is only sent as the isRecording
            // query parameter.
            val isRecording = repository.recordingRepository.isContentRecording(id)
            val result = when {
                isDelete -> {
                    if (deleteAllUrl == null) throw RuntimeException("No delete favorite endpoint found")
                    deleteFavourites(deleteAllUrl, model, isRecording, storedFavs!!)
                }
                else -> {
                    if (addRemoveUrl == null) throw RuntimeException("No add favorite endpoint found")
                    // Only the first id is added, so a non-numeric first id throws
                    // NumberFormatException here.
                    addFavourite(addRemoveUrl, model, isRecording, contentIds[0].toInt())
                }
            }
            if (!result) throw RuntimeException("Something occurred updating favourites")
            emitter.trySuccess(!isDelete)
        } catch (e: Exception) { Logger.error(e); emitter.tryError(e) }
    }

    /**
     * Fetches and synchronizes favourites.
     */
    fun syncFavourites() {
        try {
            // Each missing prerequisite, or a non-2xx response, returns silently and keeps the
            // local table as it is.
            val endpoint = sdDao.findEndpoint("movistarplus/cuenta", favouritesListPath) ?: return
            val address = endpoint.address ?: return
            val model = loginDao.getUserData() ?: return
            if (model.initDataModel == null) return
            EndpointValidator.validateHzToken(endpoint, model)
            // The profile id comes from profileRepository, while the stored rows below are stamped
            // with the profile id from the user data.
            val vars = hashMapOf(Pair("{profileid}", profileRepository.getSelectedProfileId().toString()))
            val url = UrlCreator(address, model).buildUrl(vars, null, null)
            if (url.isNullOrEmpty()) return
            val response = requestFavouritesList(url, endpoint, model.initDataModel)?.execute() ?: return
            if (!response.isSuccessful) return
            // The table is cleared only once the server's list has come, so every early return
            // above keeps the local favourites.
            favouritesDao.deleteAllFavourites()
            val favouriteDtos = response.body() ?: emptyList()
            // Null mapped entries are dropped before each favourite is stamped with the user and
            // profile.
            val favourites = FavouriteMappers.toFavourites(favouriteDtos)?.filterNotNull()
            favourites?.let {
                if (it.isNotEmpty()) {
                    val user = model.commonValuesModel.user
                    val profileId = model.commonValuesModel.selectedProfileId
                    it.forEach { favourite ->
                        favourite.userId = user
                        favourite.selectedProfileId = profileId
                    }
                    favouritesDao.insertAllFavourites(it)
                }
                Logger.debug("--> Favourites stored: %s", it.size)
            }
        } catch (e: Exception) { Logger.error(e) }
    }

    /**
     * The auth pair is passed with its second element first; a contentId of zero or below selects
     * removal.
     */
    private fun requestFavouriteCall(url: String, link: Link, model: InitDataModel, contentId: Int): Call<ResponseBody> {
        val authHint = resolveAuthHint(link, model)
        return when {
            contentId > 0 -> favouriteService.addFavourite(authHint.second, authHint.first, url)
            else -> favouriteService.removeFavourites(authHint.second, authHint.first, url)
        }
    }

    private fun requestFavouritesList(url: String, endpoint: Endpoint, model: InitDataModel): Call<List<FavouriteDto>>? {
        // The endpoint timeout is sent converted to milliseconds, or null when it is missing or
        // not a number.
        return favouriteService.getFavourites(endpoint.timeout?.toMillis(), getAuthorizationHeader(endpoint.token, model), isAccessTokenKey(endpoint.token), url)
    }

    /**
     * Converts seconds to milliseconds as text, so "30" becomes "30000" and a non-numeric value
     * gives null. Values above 2147483 seconds wrap around in Int arithmetic.
     */
    private fun String.toMillis() = try {
        (toInt() * 1000).toString()
    } catch (e: NumberFormatException) { null }

}
