/*
 * Builds an RxJava Single that fetches the channel list for one catalog module with Retrofit,
 * stores it, and then emits it. channels() defers the work to subscription time. emitChannels
 * picks the user data, and loadChannels builds the URL and the call, then enqueues it. On a usable
 * response, the executor runs saveChannels, which inserts a ModuleModel; ChannelListObserver emits
 * the list only after that insert completes. Empty lists and error responses remove the cached
 * carousel stored under the module key and end the Single with an error.
 */
package app.catalog

import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.CarouselDao
import app.database.dao.SessionStore
import app.network.WebService
import app.request.CatalogRequest
import app.util3.ReactiveEmissionUtils
import app.util3.ResultWrapper
import com.google.gson.Gson
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.repositories.contentHelper.exception.ModuleException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Date
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Holds one fixed CatalogRequest; every subscription to channels() repeats the whole request and
 * store cycle for it.
 */
class ChannelListLoader(
    private val request: CatalogRequest,
    private val contentDao: CarouselDao,
    private val loginDao: SessionStore,
    private val webService: WebService,
    private val isUserLogged: Boolean,
    private val executor: Executor,
) {
    fun channels(): Single<List<ChannelModel>> {
        // Single.create runs its body once per subscriber, so two subscribers cause two network
        // calls and two inserts.
        return Single.create { emitChannels(it) }
    }

    /**
     * Stored user data is read only for logged users; any exception thrown synchronously here,
     * including while building the URL or the call, is logged and becomes the Single's error.
     */
    private fun emitChannels(emitter: SingleEmitter<List<ChannelModel>>) {
        try{
            if (isUserLogged) {
                loadChannels(emitter, loginDao.userData, request)
            } else {
                loadChannels(emitter, null, request)
            }
        }catch (e:Exception){
            Timber.e(e)
            ReactiveEmissionUtils.emitSingleError(emitter, e)
        }
    }

    private fun loadChannels(
        emitter: SingleEmitter<List<ChannelModel>>,
        userDataModel: UserDataModel?,
        request: CatalogRequest
    ) {
        // Key used both as the stored module's primary key and for deletion; for example, category
        // "home" and indexModule 2 give "home_2".
        val moduleKey = "${request.category}_${request.indexModule}"
        val endpoint = request.endpoint
        val parametro = request.module.parametro
        val category = request.category
        val indexModule = request.indexModule
        val initDataModel = userDataModel?.initDataModel
        // Without user data or a selected profile the profile id is the string "0", and the
        // profile below falls back to "anonimo".
        val profileIdSelected = userDataModel?.commonValuesModel?.selectedProfileId?.toString() ?: "0"
        val profileId = initDataModel?.idPerfil ?: "anonimo"

        // A null URL from buildQuery ends the Single before any request is made.
        val url = buildQuery(endpoint.address, parametro, userDataModel, null, null)
            ?: run {
                ReactiveEmissionUtils.emitSingleError(
                    emitter,
                    IllegalStateException("Url channel request is null")
                )
                return
            }

        Timber.d("tag_module: %s , url : %s", moduleKey, url)

        // A null call likewise ends the Single with an IllegalStateException and sends nothing.
        val call = requestChannels(endpoint, url, initDataModel, webService)
            ?: run {
                ReactiveEmissionUtils.emitSingleError(
                    emitter,
                    IllegalStateException("Call channel request is null")
                )
                return
            }

        call.enqueue(object : Callback<List<ChannelModel>> {
            override fun onFailure(call: Call<List<ChannelModel>>, t: Throwable) {
                Timber.e(t)
                // Network failures reach subscribers wrapped in RuntimeException, with the
                // original throwable as the cause.
                ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException(t))
            }

            override fun onResponse(
                call: Call<List<ChannelModel>>,
                response: Response<List<ChannelModel>>
            ) {
                // Both a success code and a non-null body are required; a success code with no
                // body takes the error path with that code.
                if (response.isSuccessful && response.body() != null) {
                    // Storing is moved onto the executor so the DAO work does not run on the
                    // thread Retrofit delivers callbacks on.
                    executor.execute { deliverChannels(response) }
                } else {
                    Timber.w("!!! Error  tag_module:%s error code: %d", moduleKey, response.code())
                    handleResponseError(response)
                }
            }

            private fun deliverChannels(response: Response<List<ChannelModel>>) {
                // The cast relies on onResponse having checked that the body is non-null.
                saveChannels(response.body() as List<ChannelModel>)
            }

            private fun handleResponseError(response: Response<List<ChannelModel>>) {
                // The stale module is deleted asynchronously; the error below is emitted without
                // waiting for the deletion.
                executor.execute { contentDao.deleteCarouselByKey(moduleKey) }

                val model = CatalogModel()
                model.errorCode = response.code()

                // Only a 401 response has its error body parsed. A parsed CatalogModel keeps its
                // server message and result code inside the ModuleException. A null parse result
                // falls back to a model that carries only the code. A parse exception, or a
                // missing error body hit by !!, is passed to onError unwrapped.
                if (response.code() == 401) {
                    try {
                        val gson = Gson()
                        val model1 = gson.fromJson(
                            response.errorBody()!!.charStream(),
                            CatalogModel::class.java
                        )
                        if (model1 != null) {
                            Timber.w("!!! Message: %s", model1.message)
                            Timber.w("!!! resultcode: %d", model1.resultCode)
                            ReactiveEmissionUtils.emitSingleError(
                                emitter, ModuleException(ResultWrapper<CatalogModel>().setError(
                                    model1,
                                    indexModule
                                )
                                )
                            )
                        } else {
                            model.errorCode = response.code()
                            ReactiveEmissionUtils.emitSingleError(
                                emitter,
                                ModuleException(
                                    ResultWrapper<CatalogModel>().setError(
                                        model,
                                        indexModule
                                    )
                                )
                            )
                        }
                    } catch (e1: Exception) {
                        Timber.e(e1)
                        emitter.onError(e1)
                    }
                } else {
                    // Every other failing code yields a ModuleException whose CatalogModel carries
                    // only errorCode, together with indexModule.
                    Timber.w("ResultCode: %d", response.code())
                    model.errorCode = response.code()
                    ReactiveEmissionUtils.emitSingleError(
                        emitter,ModuleException(
                            ResultWrapper<CatalogModel>().setError(model, indexModule)
                        )
                    )
                }
            }

            // Runs on the executor. For a non-empty list, emission is handed to
            // ChannelListObserver and waits for the insert. For an empty list, the cached module
            // is deleted on this thread and the Single fails.
            private fun saveChannels(channels: List<ChannelModel>) {
                if (channels.isNotEmpty()) {
                    val model1 = ModuleModel()
                    fillModule(model1, channels)
                    contentDao.insertModule(model1)
                        .subscribe(ChannelListObserver(emitter, channels))
                } else {
                    Timber.w("Module %s is empty", moduleKey)
                    contentDao.deleteCarouselByKey(moduleKey)
                    ReactiveEmissionUtils.emitSingleError(
                        emitter,
                        IllegalStateException("Module %s ${moduleKey}is empty")
                    )
                }
            }

            // Fills the record stored under moduleKey; for example, 12 channels give totalCount
            // 12, and lastRefresh is the moment of storing.
            private fun fillModule(modulo: ModuleModel, channels: List<ChannelModel>) {
                modulo.totalCount = channels.size
                modulo.profile = profileId
                modulo.channels = channels
                modulo.primaryKey = moduleKey
                modulo.category = category
                modulo.indexModule = indexModule
                modulo.lastRefresh = Date()
                modulo.profileIDSelected = profileIdSelected
            }
        })
    }

    private fun requestChannels(
        endpoint: Endpoint,
        url: String,
        initDataModel: InitDataModel?,
        webService: WebService
    ): Call<List<ChannelModel>>? {
        // There is no authorization header when init data is absent, so anonymous users always
        // take the request without a token.
        val authorization =
            if (initDataModel != null) getAuthorizationHeader(endpoint.token, initDataModel) else ""
        // The isAccessToken result is passed to both request variants, whichever one is chosen
        // below.
        val r = isAccessToken(endpoint.token)
        // Without an authorization header the unauthenticated request is used
        return if (authorization.isEmpty()) {
            webService.fetchChannels("no-cache:", "7000", "7000", "7000", r, url)
        } else {
            webService.fetchChannelsWithToken(
                "no-cache:", "7000", "7000",
                "7000", authorization, r, url
            )
        }
    }

    companion object
}
