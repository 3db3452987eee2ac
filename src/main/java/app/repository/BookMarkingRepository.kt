/*
 * Keeps per-profile bookmark viewings (content id, playback offset, seen flag) in a local DAO in
 * step with a remote bookmark service. Fetching clears all local viewings first, then downloads
 * the list, stamps each viewing with the stored account and profile, inserts them and emits the
 * model. Registering posts a form and, on success, inserts a viewing built from the request.
 * Deleting calls the service only when a local viewing with a family exists, and removes that
 * viewing locally after success. Every remote path reads stored user data first and stops or fails
 * when it is missing.
 */
package app.repository

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import app.util.EmitterExtensions
import app.util.EndpointValidator
import app.util.UrlCreator
import app.api2.BookmarkApi
import app.catalog.CatalogRequests
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.auth.resolveAuthHint
import app.database.BookMarkDao
import app.database.TagDao
import app.database.SdDao
import app.database.SessionStore
import app.mapping.BookmarkMappers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingRegisterModel
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.dto.BookmarkDto
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.Executor

class BookMarkingRepository(
    private val webservice : BookmarkApi,
    private val sdDao        : SdDao,
    private val bookMarkDao  : BookMarkDao,
    private val loginDao     : SessionStore,
    private val executor     : Executor,
    private val downloadsDao : TagDao,
    private val profileRepository : ProfileRepository,
    private val recordingRepository: RecordingRepository
) {

    /**
     * Second key for the endpoint lookup in fetchAllBookmarks, paired with a fixed section name.
     */
    private val listName = "bookmarks_list"

// ****************** Delete all bookmark data **********************************************
    private val bookmarkCompletable: Completable
        get() = bookMarkDao.deleteAll()

//********************* Delete Bookmarking **************************************************/

    fun deleteBookmark(objectId: Int,link: Link?): Completable {
        // The work runs on the subscribing thread when subscribed, and doDeleteBookmark calls
        // execute on the network call, so subscribing on the main thread would block it.
        return Completable.create { emitter: CompletableEmitter -> doDeleteBookmark(link,objectId, emitter) }
    }

    /**
     * Each path ends the emitter. It errors on missing user data, link or call, on a failed
     * response, or on any thrown exception. It completes when no local viewing exists or the
     * server accepts the delete.
     */
    private fun doDeleteBookmark(link: Link?,objectId: Int, emitter: CompletableEmitter?) {
        try {

            val userData = loginDao.userData
            if (userData == null || userData.initDataModel == null || userData.commonValuesModel == null) {
                Timber.d("deleteBookmark:no user data stored")
                EmitterExtensions.tryError(emitter!!, IllegalStateException("No user data stored"))
                return
            }

            if (link == null) {
                Timber.d("deleteBookmark:no link delete bookmark")
                EmitterExtensions.tryError(emitter!!, IllegalStateException("No delete bookmark link"))
                return
            }

            val pathValues = HashMap<String, String>()
            // The {profileid} placeholder in the link href is filled by UrlCreator with the
            // selected profile id.
            pathValues["{profileid}"] = profileRepository.getSelectedProfileId().toString()
            //calcular la lista de params
            val queryParams = HashMap<String, String>()
            // The recording state of this object id is sent as a query parameter in its string
            // form.
            queryParams["isRecording"] = recordingRepository.isContentRecording(objectId).toString()

            val urlCreator = UrlCreator(link.href!!, userData)
            val url = urlCreator.buildUrl(pathValues, queryParams, null)

            // Looked up by account number, the profile id from commonValuesModel and the content
            // id.
            val viewing =
                requestViewing(
                    userData.initDataModel.accountNumber,
                    userData.commonValuesModel.selectedProfileId,
                    objectId
                )

            // A missing local viewing, or one without a family, counts as nothing to delete: the
            // Completable completes without any request to the server.
            if (viewing == null || TextUtils.isEmpty(viewing.family)) {
                Timber.d("deleteBookmark:No viewing stored with contentId")
                EmitterExtensions.tryComplete(emitter!!)
                return
            }

            Timber.i("RMS:deleteBookmarking url = $url")

            val call = getDeleteBookmarkCall(
                link,
                url,
                userData.initDataModel
            )

            if (call == null) {
                Timber.d("deleteBookmark:No Service Call available")
                EmitterExtensions.tryError(emitter!!, IllegalStateException("No service call available"))
                return
            }
            // Synchronous request, so the emitter is ended on this same thread before the method
            // returns.
            val response = call.execute()

            Timber.d("RMS:deleteIndividualBookmark Response code = " + response.code())

            // The local viewing is removed only in this branch, so when response.isSuccessful() is false it
            // stays stored.
            if (response.isSuccessful()) {
                bookMarkDao.deleteViewing(viewing)
                EmitterExtensions.tryComplete(emitter!!)
            } else {
                Timber.d("deleteBookmark:response unsucessful")
                EmitterExtensions.tryError(emitter!!, IllegalStateException("Delete bookmark failed with code " + response.code()))
            }
        } catch (e: Exception) {
            Timber.e(e)
            EmitterExtensions.tryError(emitter!!, e)
        }
    }



//****************** Fetch Bookmark data **********************************************
    /**
     * Fetches from service the bookmarks saved by a user
     */
    fun fetchBookmarks(): Single<BookMarkingModel> {
        return Single.create { emitter: SingleEmitter<BookMarkingModel> -> fetchAllBookmarks(emitter) }
    }

    private fun fetchAllBookmarks(emitter: SingleEmitter<BookMarkingModel>) {
        // Resolves the list endpoint from stored service data; without an address there is nothing
        // to call.
        val endpoint = sdDao.findEndpoint("movistarplus/cuenta", listName)
        // These early returns end the Single with an error signal.
        if (endpoint == null || endpoint.address == null) {
            emitter.onError(Throwable())
            return
        }

        val userData = loginDao.userData
        if (userData == null || userData.initDataModel == null) {
            emitter.onError(Throwable())
            return
        }

        // Runs on the endpoint and user data before the URL is built and before getBookmarkCall
        // reads the endpoint token.
        EndpointValidator.validateHzToken(endpoint, userData)

        val pathValues = HashMap<String, String>()
        pathValues["{profileid}"] = profileRepository.getSelectedProfileId().toString()

        val urlCreator = UrlCreator(endpoint.address, userData)
        val finalUrl = urlCreator.buildUrl(pathValues, null, null)

        Timber.d("RMS: fecthBookmarking finalUrl =$finalUrl")

        // An empty URL stops the fetch before any local data is cleared.
        if (TextUtils.isEmpty(finalUrl)) {
            emitter.onError(Throwable())
            return
        }
        // Clears every stored viewing before downloading. Both completion and error go on to
        // handleBookmarkList, so the remote request is made whether or not the clear succeeded.
        bookmarkCompletable.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    Timber.d("Delete All bookmark completed")
                    handleBookmarkList(emitter, userData, endpoint, finalUrl)
                }

                override fun onError(e: Throwable) {
                    Timber.w("Error Delete All bookmark")
                    handleBookmarkList(emitter, userData, endpoint, finalUrl)
                }
            })
    }

    /**
     * The authorization header is built from the endpoint token and init data, and a second
     * argument tells the service whether that token is an access token key.
     */
    private fun getBookmarkCall(
        endPoint :Endpoint,
        url : String,
        initDataModel: InitDataModel
    ): Call<List<BookmarkDto>> {
        return webservice.getBookmarks(
            getAuthorizationHeader(endPoint.token,initDataModel),
            isAccessTokenKey(endPoint.token),
            url)
    }

    private fun getDeleteBookmarkCall(
        link: Link,
        url : String,
        initDataModel: InitDataModel
    ): Call<ResponseBody> {
        // resolveAuthHint returns a pair whose second value fills the first parameter and whose
        // first value fills the second; doRegisterBookmark passes the pair in the same order.
        val authHint = resolveAuthHint(link, initDataModel)
        return webservice.deleteBookmark(authHint.second,authHint.first,url)

    }

    /**
     * Returns a livedata with the viewing for a contentID or null if it doesn't exists
     */
    fun observeViewing(contentId: Int): LiveData<Viewing> {
        // Starts empty and gains its DAO source only after the async user data read delivers a
        // non-null model; if that read yields null or fails, the LiveData never receives a value.
        // Each call builds a new mediator, and distinctUntilChanged keeps equal viewings from
        // being posted again.
        val viewingLiveData = MediatorLiveData<Viewing>()
        loginDao.userDataAsync
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userData: UserDataModel?, throwable: Throwable? ->
                if (userData != null) {
                    val accountNumber = CatalogRequests.accountNumberOf(userData)
                    val profileId     = CatalogRequests.selectedProfileIdOf(userData)
                    val viewingLiveDataPart = bookMarkDao.observeViewing(
                            accountNumber,
                            profileId,
                            contentId
                        ).distinctUntilChanged()
                    viewingLiveData.addSource(
                        viewingLiveDataPart
                    ) { viewing: Viewing? -> viewingLiveData.postValue(viewing) }
                }
            }
        return viewingLiveData
    }

    /**
     * Returns the stored playback offset for the content, or 0 when there is no viewing or the
     * lookup throws.
     */
    suspend fun getBookmark(contentId: Int): Int {
        return try {
            val userData = loginDao.userData
            val viewing = bookMarkDao.findOffsetSuspend(
                userData.initDataModel.accountNumber,
                userData.commonValuesModel.selectedProfileId.toString(),
                contentId
            )
            viewing?.offset ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Blocking DAO read; the profile id is converted to a string to match the DAO parameter, as in
     * getBookmark.
     */
    fun requestViewing(
        accountNumber: String,
        selectedProfileId: Int,
        contentId: Int
    ): Viewing? {
        Timber.d(" ---> requestViewing()")
        return bookMarkDao.findViewing(
            accountNumber,
            selectedProfileId.toString(),
            contentId
        )
    }


    fun registerBookmark(bookMarkingRegisterModel: BookMarkingRegisterModel) {
        Timber.d(" ---> RMS:registerBookMarking()")
        // Fire and forget: the caller gets no result or error, and failures are only logged.
        executor.execute { doRegisterBookmark(bookMarkingRegisterModel) }
    }

    /**
     * Missing user data, link or form ends the method after a log line; nothing is sent and
     * nothing is stored.
     */
    private fun doRegisterBookmark(bookMarkingRegisterModel: BookMarkingRegisterModel) {
        val userData = loginDao.userData

        if (userData == null || userData.commonValuesModel == null || userData.initDataModel == null) {
            Timber.d(" ---> registerBookMarking() No user data stored")
            return
        }

        val link = bookMarkingRegisterModel.addBookmarkLink
        if (link == null) {
            Timber.d(" ---> registerBookMarking() No link registro bookmarking")
            return
        }

        val pathValues = HashMap<String, String>()
        pathValues["{profileid}"] = profileRepository.getSelectedProfileId().toString()

        val urlCreator = UrlCreator(link.href!!, userData)
        val finalURL = urlCreator.buildUrl(pathValues, null,null)

        val initDataModel = userData.initDataModel
        val pair = resolveAuthHint(link, initDataModel)
        val singleParam = pair.first
        val paramName = pair.second

        Timber.i("RMS registerBookmarking finalURL : %s", finalURL)
        Timber.i("RMS registerBookmarking onGoing: %s",bookMarkingRegisterModel.onGoing)
        Timber.i("RMS registerBookmarking timeElapsed : %s",bookMarkingRegisterModel.timeElapsed)
        Timber.i("RMS registerBookmarking isRecording : %s", recordingRepository.isContentRecording(bookMarkingRegisterModel.objectID.toInt()))

        // The link's form becomes the request body. timeElapsed is always set, while isRecording
        // is overwritten only when the form already has that key, so forms without it are sent
        // without it.
        val form = link.form
        if (form == null) {
            Timber.d(" ---> RMS:registerBookMarking() form null")
            return
        } else {
            form.addProperty("timeElapsed", bookMarkingRegisterModel.timeElapsed)
            if (form.get("isRecording") != null) {
                form.addProperty("isRecording", recordingRepository.isContentRecording(bookMarkingRegisterModel.objectID.toInt()))
            }
            Timber.i("RMS registerBookmarking form : %s ", form)
        }

        // The body is the form serialized to a JSON string.
        val call: Call<BookmarkDto> = webservice.postBookmark(paramName,singleParam,finalURL,
            (form.toString())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

        // Asynchronous. The local viewing is stored only on a successful response and is built
        // from the request model, not from the response body. The DAO insert is moved onto the
        // executor instead of running on the callback thread.
        call.enqueue(object : Callback<BookmarkDto> {
            override fun onResponse(
                call: Call<BookmarkDto>,
                response: Response<BookmarkDto>
            ) {
                Timber.i("RMS:registerBookMarking code = " + response.code())
                if (response.isSuccessful()) {
                    val viewing = createViewing(bookMarkingRegisterModel, userData)
                    executor.execute {
                        bookMarkDao.insertViewing(viewing)
                    }
                } else {
                    Timber.w("!!!RMS:Server error request bookmarking")
                }
            }

            override fun onFailure(call: Call<BookmarkDto>, t: Throwable) {
                Timber.w("!!! Error registerBookMarking t:%s", t.message)
            }
        })
    }

    /**
     * Maps the registered bookmark to a local row. id and contentId both take the object id, or 0
     * if it is null. seen is true only when onGoing equals 0. offset keeps a positive timeElapsed
     * and becomes 0 otherwise, so 120 stays 120 and -5 becomes 0.
     */
    private fun createViewing(
        bookMarkingRegisterModel: BookMarkingRegisterModel,
        userData: UserDataModel
    ): Viewing {
        val viewing = Viewing()
        val selectedProfileId = CatalogRequests.selectedProfileIdOf(userData)
        val accountNumber = CatalogRequests.accountNumberOf(userData)
        val objectId      = if (bookMarkingRegisterModel.objectID != null) bookMarkingRegisterModel.objectID.toInt() else 0

        viewing.contentId = objectId
        viewing.id        = objectId
        viewing.accountNumber = accountNumber
        viewing.profileIDSelected = selectedProfileId
        viewing.family = bookMarkingRegisterModel.family
        val onGoing = bookMarkingRegisterModel.onGoing
        viewing.seen = (onGoing != null && onGoing == 0)
        val timeElapsed = bookMarkingRegisterModel.timeElapsed

        viewing.offset = if (timeElapsed.toInt() > 0) timeElapsed.toInt() else 0

        return viewing
    }

    /**
     * Updates the download tag on the executor instead of calling the bookmark service.
     */
    fun registerBookmarkForDownload(bookMarkingRegisterModel: BookMarkingRegisterModel) {
        Timber.d(" ---> registerBookMarkingForDownload()")
        executor.execute { doRegisterBookmarkForDownload(bookMarkingRegisterModel) }
    }

    private fun doRegisterBookmarkForDownload(bookMarkingRegisterModel: BookMarkingRegisterModel) {
        val timeElapsed = bookMarkingRegisterModel.timeElapsed
        // A zero or negative elapsed time is stored as 0, matching createViewing.
        val timeElapsedValue: Int = if (timeElapsed.toInt() > 0) bookMarkingRegisterModel.timeElapsed.toInt() else 0
        downloadsDao.updateTag(timeElapsedValue, bookMarkingRegisterModel.objectID)
    }

    /**
     * Called after the local clear in fetchAllBookmarks. Every outcome ends the Single: success
     * after the insert, or an error for a non-success response, a transport failure or a null
     * model.
     */
    private fun handleBookmarkList(        emitter  : SingleEmitter<BookMarkingModel>,
                                           userData : UserDataModel,
                                           endPoint : Endpoint,
                                           url      : String) {

        val call = getBookmarkCall(endPoint, url,userData.initDataModel)

        if (call == null) {
            Timber.w("RMS:ResultInitDataForBookmark !!!call is null ")
            emitter.onError(Throwable())
            return
        }

        Timber.d("RMS: resultInitDataBookmark ProfileIDSelected: %s", userData.commonValuesModel?.selectedProfileId)
        call.enqueue(object : Callback<List<BookmarkDto>> {
            override fun onResponse(call: Call<List<BookmarkDto>>, response: Response<List<BookmarkDto>>) {
                Timber.d("RMS:Get BookMarks response.code " + response.code())
                if (response.isSuccessful()) {
                    Timber.d("RMS:Get BookMarks is Successful")
                    // A null body is mapped as an empty list, so a success with no body still
                    // yields a model.
                    val model = BookmarkMappers.toBookmarkingModel(response.body() ?: emptyList())
                    executor.execute { handleResult(model, userData) }
                } else {
                    Timber.d("RMS:Get BookMarks error")
                    // A non-success response carries no cause; the Single fails with a bare
                    // Throwable.
                    emitter.onError(Throwable())
                }
            }

            // Runs on the executor. Each viewing gets the stored account number and the selected
            // profile id as a string, the same key form that requestViewing and getBookmark query
            // by. The list is then inserted and the model emitted, even when the list is empty.
            private fun handleResult(model: BookMarkingModel?, userData: UserDataModel) {
                if (model != null) {
                    if (model.viewings != null && model.viewings.size > 0) {
                        // If stamping throws partway, the error is only logged and the viewings
                        // are still inserted.
                        try {
                            for (viewing in model.viewings) {
                                viewing.accountNumber = userData.initDataModel.accountNumber
                                viewing.profileIDSelected = userData.commonValuesModel.selectedProfileId.toString()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        bookMarkDao.insertViewings(model.viewings)
                    } else {
                        Timber.w("!!! Viewing list is empty")
                    }
                    emitter.onSuccess(model)
                } else {
                    emitter.onError(Throwable())
                }
            }

            override fun onFailure(call: Call<List<BookmarkDto>>, t: Throwable) {
                Timber.e(t)
                emitter.onError(t)
            }
        })
    }

}
