/*
 * Fetches one catalog module and delivers it as an RxJava Single. getModule defers all work to
 * subscription time: emitModule optionally loads the stored user data, callModule builds the URL
 * and Retrofit call through CatalogRequests and enqueues a ModuleCallback. On a non-empty
 * successful body the callback resolves each content's id and playback offset against locally
 * stored viewings, fills a ModuleModel, may store it, and emits it with the module index. On an
 * empty body, an HTTP error or a network failure it deletes the cached module under its
 * title_index key and emits an error. Database work after the response runs on the class's shared
 * coroutine scope.
 */
package app.catalog

import android.text.TextUtils
import app.api2.ChannelApi
import app.database.BookMarkDao
import app.database.CarouselDao
import app.database.SessionStore
import logging.Logger
import app.query.QueryItem
import app.util.CodedResource
import app.util.awaitCompletable
import app.util.EmitterExtensions.trySuccess
import app.util.EmitterExtensions.tryError
import com.google.gson.Gson
import com.callarix.android.models.database.entities.acommon.VodItem
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing
import com.callarix.android.models.database.entities.catalogModel.Bookmark
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.repositories.contentHelper.exception.ModuleException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance serves one QueryItem; authenticated decides whether stored user data shapes the
 * URL, the profile fields and the bookmark sync.
 */
class CatalogRequestSingle(
    private val request: QueryItem,
    private val contentDao: CarouselDao,
    private val loginDao: SessionStore,
    private val bookMarkDao: BookMarkDao,
    private val webService: ChannelApi,
    private val authenticated: Boolean
) {
    /**
     * Default dispatcher keeps DAO work off the Retrofit callback thread, and SupervisorJob stops
     * one failed delete or insert coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private fun callModule(
        emitter: SingleEmitter<CodedResource<ModuleModel>>,
        model: UserDataModel?,
        request: QueryItem
    ) {
        // Cache key for the module, e.g. title "Movies" and index 3 give "Movies_3"; the failure
        // paths delete the cached module by this key.
        val tag_module = request.title + "_" + request.index
        val endpoint: Endpoint = request.endpoint
        val parameters = request.consulta.parametro
        val max = request.consulta.max
        val category: String = request.title
        val index: Int = request.index
        val init = model?.initDataModel
        // Without user data, e.g. unauthenticated, the selected profile id falls back to "0".
        val profileIdSelected = model?.commonValuesModel?.selectedProfileId?.toString() ?: "0"
        // Without init data the profile stored on the module is "anonimo".
        val profile = init?.idPerfil ?: "anonimo"

        // A null model is passed for unauthenticated requests; a null result ends the Single with
        // an error before any network call.
        val url = CatalogRequests.buildUrl(endpoint.address, parameters, model, max, null)
        if (url == null) {
            tryError(emitter, IllegalArgumentException("url is null"))
            return
        }
        Logger.info("tag_module: %s , url : %s", tag_module, url)

        val call: Call<CatalogModel>? = CatalogRequests.createCatalogCall(
            endpoint,
            url,
            init,
            webService
        )
        // A null call likewise fails the Single without sending a request.
        if (call == null) {
            tryError(emitter, IllegalArgumentException("call is null"))
            return
        }

        // Asynchronous from here: the callback receives the emitter and is the only place the
        // Single is completed for this request.
        call.enqueue(
            ModuleCallback(
                tag_module,
                emitter,
                index,
                request,
                profile,
                category,
                profileIdSelected,
                init
            )
        )
    }

    private fun emitModule(
        emitter: SingleEmitter<CodedResource<ModuleModel>>
    ) {
        try {
            // User data is read synchronously on the subscribing thread, so subscribe off the main
            // thread when authenticated.
            if (authenticated) {
                val entity: UserDataModel? = loginDao.getUserData()
                callModule(emitter, entity, request)
            } else {
                callModule(emitter, null, request)
            }
        } catch (e: Exception) {
            // Exceptions thrown while reading user data or building the call reach the subscriber
            // through onError directly, not through tryError.
            Logger.error(e)
            emitter.onError(e)
        }
    }

    /**
     * Single.create is cold: each subscription repeats the user-data read and the network request.
     */
    fun getModule(): Single<CodedResource<ModuleModel>> {
        return Single.create { emitter: SingleEmitter<CodedResource<ModuleModel>> ->
            emitModule(emitter)
        }
    }

    /**
     * Inner class so it can use the outer scope and DAOs; it carries the per-request values
     * computed in callModule.
     */
    inner class ModuleCallback(
        private val primaryKey: String,
        private val emitter: SingleEmitter<CodedResource<ModuleModel>>,
        private val indexModule: Int,
        private val request: QueryItem,
        private val profile: String?,
        private val category: String?,
        private val profileIdSelected: String?,
        private val initDataModel: InitDataModel?
    ) : Callback<CatalogModel> {

        override fun onFailure(call: Call<CatalogModel>, t: Throwable) {
            Logger.warn("!!! Error request t: %s, primaryKey: %s ", t.message, primaryKey)
            // The delete is launched fire-and-forget; the error is emitted without waiting for it.
            scope.launch {
                contentDao.deleteModule(primaryKey)
            }
            tryError(emitter, RuntimeException(t.message))
        }

        override fun onResponse(
            call: Call<CatalogModel>, response: Response<CatalogModel>
        ) {
            if (response.isSuccessful) {
                // Successful bodies are processed in a coroutine because processContent calls
                // bookmark DAO methods.
                scope.launch {
                    insertEntities(response.body())
                }
            } else {
                Logger.warn("!!! Error  tag_module:%s error code: %d", primaryKey, response.code())
                handleErrorResponse(response)
            }
        }

        private suspend fun insertEntities(model: CatalogModel?) {
            // A null body or a count of zero takes the empty branch below.
            if (model != null && model.count.toInt() > 0) {
                // processContent mutates each Contenido in place before fillModule copies the same
                // list reference into the module.
                val modelModule = ModuleModel().apply {
                    for (content in model.contenidos) {
                        processContent(content)
                    }
                    fillModule(this, model)
                }

                runCatching {
                    // The module is written to the carousel DAO only when request.enabled is
                    // false; otherwise it is emitted without being stored.
                    if (!request.enabled) {
                        awaitCompletable(contentDao.insertModule(modelModule))
                    }
                }.onSuccess {
                    trySuccess(
                        emitter, CodedResource<ModuleModel>().markSuccess(modelModule, indexModule)
                    )
                }.onFailure { exception ->
                    tryError(emitter, RuntimeException(exception.message))
                }
            } else {
                // Empty module: the cached copy is removed and the error carries -1 codes, using a
                // fresh CatalogModel when the body was null.
                Logger.warn("Module %s is empty", primaryKey)
                contentDao.deleteModule(primaryKey)
                model?.errorCode = -1
                model?.resultCode = -1

                val errorModel = model ?: CatalogModel().apply {
                    errorCode = -1
                    resultCode = -1
                }
                tryError(
                    emitter,
                    ModuleException(CodedResource<CatalogModel>().markError(errorModel, indexModule))
                )
            }
        }

        /**
         * Picks the content id from the first vod item: format U7D or NPVR uses the item's own id
         * (e.g. 42), other formats use the editorial id; with no vod items it uses the first
         * pase's showId, else 0.
         */
        private fun getContentId(content: Contenido): Int {
            val vodItems = content.vodItems
            if (vodItems != null && vodItems.isNotEmpty()) {
                val vodItem: VodItem = vodItems[0]
                val (formato, _, idContent) = vodItem
                return if (formato == "U7D" || formato == "NPVR") {
                    idContent ?: 0
                } else {
                    content.datosEditoriales?.id ?: 0
                }
            }

            val pases = content.pases
            if (pases != null && pases.isNotEmpty()) {
                val pase = pases[0]
                return pase.showId?.toInt() ?: 0
            }

            return 0
        }

        private fun processContent(content: Contenido) {
            val contentId: Int = getContentId(content)
            var offset = 0
            val init = initDataModel

            // Bookmarks are synced only with init data and a selected profile; otherwise the
            // content keeps offset 0.
            if (init != null && profileIdSelected != null) {
                // A lookup failure is treated the same as having no stored viewing.
                val viewing: Viewing? = try {
                    bookMarkDao.findViewing(init.accountNumber, profileIdSelected, contentId)
                } catch (e: Exception) {
                    Logger.info("No viewing recovered from database for content %s", contentId)
                    null
                }

                try {
                    val bm: Bookmark? = content.bookmarkObject
                    // A server bookmark wins over the local viewing and overwrites or creates it;
                    // timeElapsed is preferred over offset, e.g. timeElapsed 120 and offset 30
                    // give 120.
                    if (bm != null && (bm.timeElapsed != null || bm.offset != null)) {
                        offset = bm.timeElapsed?.toInt() ?: bm.offset ?: 0
                        if (viewing != null) {
                            updateViewing(offset, viewing)
                        } else {
                            saveViewing(contentId, bm)
                        }
                    } else if (viewing != null) {
                        // Without a server bookmark the locally stored offset is used.
                        offset = viewing.offset.toInt()
                    }
                } catch (e: Exception) {
                    // Any failure here, including saveViewing's missing-account exception, is only
                    // logged; offset keeps whatever was assigned before the failure.
                    Logger.error(e, "Problem parsing bookmark object from content")
                }
            }

            // The resolved offset and id are written back onto the content, and audio and subtitle
            // ids are cleared.
            content.bookmark = offset
            content.id = contentId

            content.audiosID = null
            content.subtitleID = null
        }

        private fun updateViewing(i: Int, viewing: Viewing) {
            // Negative offsets are clamped to 0 before the update.
            viewing.offset = Math.max(i, 0)
            bookMarkDao.updateViewing(viewing)
        }

        private fun saveViewing(id: Int, bm: Bookmark?) {
            val viewing = Viewing()
            val init = initDataModel

            // Thrown when there is no account number; processContent catches and logs it.
            if (init == null || TextUtils.isEmpty(init.accountNumber)) {
                throw RuntimeException("Init data or account number are null")
            }

            // Same precedence as processContent: timeElapsed, then offset, then 0, clamped to 0
            // below.
            var offset =
                if (bm?.timeElapsed != null) bm.timeElapsed else if (bm?.offset != null) bm.offset else 0
            offset = Math.max(offset!!.toInt(), 0)

            viewing.contentId = id
            viewing.id = id
            viewing.accountNumber = init.accountNumber
            viewing.profileIDSelected = profileIdSelected
            // We replace the family with CatalogItemType if its present
            viewing.family = bm?.catalogItemType ?: bm?.family
            // completed is preferred over seen, mirroring the family rule above.
            viewing.seen = bm?.completed ?: bm?.seen
            viewing.offset = offset

            bookMarkDao.insertViewing(viewing)
        }

        private fun fillModule(module: ModuleModel, model: CatalogModel) {
            module.totalCount = model.totalCount
            module.profile = profile
            module.contenidos = model.contenidos
            module.primaryKey = primaryKey
            module.category = category
            module.indexModule = indexModule
            // lastRefresh records when this response was processed.
            module.lastRefresh = Date()
            module.profileIDSelected = profileIdSelected
            module.heading = model.heading
        }

        /**
         * Deletes the cached module, then reports the HTTP code; for 401 it tries to read the
         * server's own CatalogModel from the error body so its message and result code reach the
         * subscriber.
         */
        private fun handleErrorResponse(response: Response<CatalogModel>?) {
            // Create a coroutine in the appropriate scope
            scope.launch {
                contentDao.deleteModule(primaryKey)
            }

            val model = CatalogModel()
            model.errorCode = response?.code()

            if (response != null && response.code() == 401) {
                try {
                    val gson = Gson()
                    // A missing error body throws here and, like malformed JSON, is emitted as the
                    // raw exception.
                    val errorBody: ResponseBody = response.errorBody()!!
                    val errorModel: CatalogModel? =
                        gson.fromJson(errorBody.charStream(), CatalogModel::class.java)
                    // Gson returns null for an empty body, which falls back to a model holding
                    // only the HTTP code.
                    if (errorModel != null) {
                        Logger.warn("!!! Message: %s", errorModel.message)
                        Logger.warn("!!! resultcode: %d", errorModel.resultCode)
                        tryError(
                            emitter,
                            ModuleException(
                                CodedResource<CatalogModel>().markError(
                                    errorModel, indexModule
                                )
                            )
                        )
                    } else {
                        model.errorCode = response.code()
                        tryError(
                            emitter,
                            ModuleException(
                                CodedResource<CatalogModel>().markError(
                                    model, indexModule
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                    tryError(emitter, e)
                }
            } else {
                model.errorCode = response?.code()
                tryError(
                    emitter,
                    ModuleException(CodedResource<CatalogModel>().markError(model, indexModule))
                )
            }
        }
    }
}
