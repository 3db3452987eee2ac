/*
 * Produces a Single<PromoModel> for one promotion carousel request. promos() checks the request;
 * then, on the executor, it snapshots the stored carousels and reads the user data. callPromos
 * either reuses that snapshot or calls getPromo, and both paths go through emitPromo. emitPromo
 * makes savePromo resolve each promotion's content URL, store the carousels, re-read them and turn
 * the requested carousel into a module before emitting. The instance shares mutable state between
 * these steps: loadInitData sets profileId and profile, and carousels is replaced several times.
 * loadInitData must run before saveCarouselModule reads the lateinit profile.
 */
package app.catalog

import android.net.Uri
import android.text.TextUtils
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.CarouselDao
import app.database.dao.EndpointStore
import app.database.dao.SessionStore
import app.network.WebService
import app.request.RequestPromoData
import app.util.AppUtils
import app.util3.ReactiveEmissionUtils
import com.google.gson.Gson
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.promoModel.CarruselModel
import com.callarix.android.models.database.entities.promoModel.Portada
import com.callarix.android.models.database.entities.promoModel.PromoModel
import com.callarix.android.models.database.entities.promoModel.PromoResponse
import com.callarix.android.models.database.entities.promoModel.PromoUrlBuilder
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.repositories.AnonymousException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PromoLoader(
    private val request: GenericRequest?,
    private val promoRequest: RequestPromoData,
    private val contentDao: CarouselDao,
    private val loginDao: SessionStore,
    private val sdDao: EndpointStore,
    private val webService: WebService,
    private val executor: Executor,
) {
    /**
     * Set by loadInitData, falling back to 0 without a selected profile; saveCarouselModule also
     * treats null as 0.
     */
    private var profileId: Int? = null
    /**
     * Reading this before loadInitData has run throws UninitializedPropertyAccessException;
     * callPromos and refreshPromos both call loadInitData first.
     */
    private lateinit var profile: String
    /**
     * Latest snapshot of all stored carousels. It is replaced in loadCarousels, savePromo and
     * refreshPromos, and it decides whether the cached branch in callPromos is taken.
     */
    private var carousels: List<CarruselModel>? = null
    private val urlBuilder = PromoUrlBuilder()

    /**
     * Leaves empty or null URLs unchanged. The v flag takes precedence over version, and each
     * counts as set only when its text reads as true; for example, a query a=1 with v set becomes
     * a=1&v=10.
     */
    private fun addVersionParam(promo: Promocion) {
        if (TextUtils.isEmpty(promo.urlContenido)) return
        val builder = Uri.parse(promo.urlContenido).buildUpon()
        if (promo.v?.toBoolean() == true) {
            builder.appendQueryParameter("v", "10")
        } else if (promo.version?.toBoolean() == true) {
            builder.appendQueryParameter("version", "10")
        }
        val url = builder.toString()
        if (url.isNotEmpty()) {
            promo.urlContenido = url
        }
    }

    private fun callPromos(
        emitter: SingleEmitter<PromoModel>,
        userDataModel: UserDataModel?,
        endpoint: Endpoint,
        request: GenericRequest
    ) {
        // Called before the cache check, so profileId and profile are set on both branches.
        val model = loadInitData(userDataModel)
        val url = buildQuery(endpoint.address, request.parameters, userDataModel, null, null)
            ?: run {
                ReactiveEmissionUtils.emitSingleError(emitter, IllegalArgumentException())
                return
            }
        // The call is only created here; when the cached branch returns, it is never enqueued.
        val call = webService.getPromo(
            getAuthorizationHeader(endpoint.token, model),
            isAccessToken(endpoint.token),
            "7000", "7000", "7000", true, url
        )

        // Serve the stored carousels instead of calling the service when the cache may be used
        if (promoRequest.useCacheData && !carousels.isNullOrEmpty()) {
            // Cached carousels still go through emitPromo, so they are resolved, stored again and
            // mapped into a module, just like network results.
            emitPromo(emitter, PromoModel(Portada(carousels!!)))
            return
        }
        Timber.d("callPromos")

        call.enqueue(object : Callback<PromoResponse> {
            override fun onFailure(call: Call<PromoResponse>, e: Throwable) {
                // A root-cause AnonymousException reaches subscribers with its own type; any other
                // failure is replaced by a RuntimeException that keeps only the message.
                val t = AppUtils.getRootCause(e)
                if (t is AnonymousException) {
                    ReactiveEmissionUtils.emitSingleError(emitter, t)
                } else {
                    ReactiveEmissionUtils.emitSingleError(
                        emitter,
                        RuntimeException(e.message)
                    )
                }
                Timber.w("!!! Error request Promos t: %s", e.message)
            }

            override fun onResponse(
                call: Call<PromoResponse>,
                response: Response<PromoResponse>
            ) {
                if (response.isSuccessful) {
                    val model1 = PromoResponse.mapToPromoModel(response.body())
                    emitPromo(emitter, model1)
                } else {
                    Timber.w("!!! Error Code: %d", response.code())
                    // The error body is parsed only to log its result code, and parse errors are
                    // swallowed. Subscribers always get a RuntimeException with the code, for
                    // example " error code: 500".
                    try {
                        val gson = Gson()
                        val model =
                            gson.fromJson(response.errorBody()?.charStream(), CatalogModel::class.java)
                        if (model != null) {
                            Timber.w("!!! resultcode: %d", model.resultCode)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    ReactiveEmissionUtils.emitSingleError(
                        emitter,
                        RuntimeException(" error code: " + response.code())
                    )
                }
            }
        })
    }

    /**
     * A null request fails with IllegalArgumentException; a missing endpoint or category fails the
     * same way through emitter.onError.
     */
    private fun loadCarouselsAsync(emitter: SingleEmitter<PromoModel>) {
        val request = request ?: run {
            ReactiveEmissionUtils.emitSingleError(emitter, IllegalArgumentException())
            return
        }
        val endpoint = request.endpoint
        val category = request.category
        if (endpoint != null && category != null) {
            // DAO reads and the later user data lookup start from the executor rather than from
            // the subscribing thread.
            executor.execute { loadCarousels(emitter, endpoint) }
        } else {
            emitter.onError(IllegalArgumentException())
        }
    }

    /**
     * The user data Single runs on the io scheduler. Success requests promos with that user data;
     * failure still requests them with null. The subscribe error handler only logs, because
     * doOnError has already routed the error.
     */
    private fun loadCarousels(emitter: SingleEmitter<PromoModel>, endpoint: Endpoint) {
        // This snapshot feeds the cache check in callPromos.
        carousels = contentDao.getAllCarousels()
        Timber.d("data: ${carousels?.size}")
        val onUserData: (UserDataModel?) -> Unit = { model ->
            requestPromosFor(emitter, endpoint, model)
        }
        val onUserDataFailed: (Throwable) -> Unit = { e ->
            onUserDataError(emitter, endpoint, e)
        }
        loginDao.fetchUserData()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { value ->
                invokeUserData(onUserData, value)
            }
            .doOnError { value ->
                invokeError(onUserDataFailed, value)
            }
            .subscribe({ }, { Timber.w(it) })
    }

    private fun invokeUserData(callback: (UserDataModel?) -> Unit, value: UserDataModel) {
        callback(value)
    }

    private fun requestPromosFor(
        emitter: SingleEmitter<PromoModel>,
        endpoint: Endpoint,
        userDataModel: UserDataModel?
    ) {
        // Uses the class-level request, which loadCarouselsAsync checked for null before this path
        // was reached.
        callPromos(emitter, userDataModel, endpoint, request!!)
    }

    // Promos are still requested anonymously when the user data cannot be read
    private fun onUserDataError(
        emitter: SingleEmitter<PromoModel>,
        endpoint: Endpoint,
        e: Throwable?,
    ) {
        requestPromosFor(emitter, endpoint, null)
    }

    private fun invokeError(callback: (Throwable) -> Unit, value: Throwable) {
        callback(value)
    }

    /**
     * The order matters: carousels are stored first, then re-read, so saveCarouselModule sees the
     * freshly stored data before the emission.
     */
    private fun savePromo(promo: PromoModel?, emitter: SingleEmitter<PromoModel>) {
        val model1 = resolvePromoUrls(promo)
        carousels = contentDao.getAllCarousels()
        saveCarouselModule()
        ReactiveEmissionUtils.emitSingleSuccess(emitter, model1)
    }

    /**
     * For each promotion, its endpoint is looked up, a content URL is built from the endpoint
     * address and the current user data, and the old URL is kept when the builder returns null.
     * Any exception is logged and the loop continues. With no endpoint found, the !! throws after
     * the URL step, so that promotion gets no token type and no version parameter.
     */
    private fun resolvePromoUrls(promoModel: PromoModel?): PromoModel? {
        promoModel?.portada?.carrusel?.forEach { carousel ->
            carousel?.promocion?.forEach { promo ->
                try {
                    val endpoint = sdDao.getEndpoint(promo.serviceRef, promo.endpointRef)
                    val address = endpoint?.address
                    val realUrlContent =
                        urlBuilder.getRealUrlContent(promo, address, loginDao.userData)
                    if (realUrlContent != null) {
                        promo.urlContenido = realUrlContent
                    }
                    promo.tokenType = endpoint!!.token
                    addVersionParam(promo)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        // All carousels in the response are stored, including those whose promotions failed to
        // resolve.
        promoModel?.portada?.carrusel?.let { contentDao.insertCarousels(it) }
        return promoModel
    }

    /**
     * Returns silently when there is no snapshot, no carousel matches idCarrusel, or the type is
     * null. The promotions type is only logged, and unknown types do nothing.
     */
    private fun saveCarouselModule() {
        val data = carousels ?: return
        val carousel = data.firstOrNull { it.id == promoRequest.module.idCarrusel } ?: return
        val type = carousel.tipo ?: return
        when (type) {
            "carrusel_promociones" -> {
                Timber.d("Carrusel Billboard")
                return
            }
            "carrusel_nodos", "carrusel_nodos_vertical" -> {
                // Node carousels are forced to the vertical type on tablets before mapping.
                if (AppUtils.isTablet()) {
                    carousel.tipo = "carrusel_nodos_vertical"
                }
                val companion = PromoResponse.Companion
                // The module key follows the same pattern as in channel loading; for example,
                // category "home" and index 4 give "home_4".
                val s = promoRequest.category + "_" + promoRequest.indexModule
                val i = profileId ?: 0
                val profile1 = profile
                val moduleModel =
                    companion.mapToModule(
                        carousel, s, i,
                        profile1, promoRequest.category, promoRequest.indexModule
                    )
                // The stored entry is deleted by the carousel id, then the mapped module is
                // inserted without any result handler.
                contentDao.deleteCarouselByKey(carousel.id)
                contentDao.insertModule(moduleModel).subscribe()
            }
        }
    }

    fun promos(): Single<PromoModel> {
        return Single.create { emitter ->
            loadCarouselsAsync(emitter)
        }
    }

    /**
     * Updates the shared profile state as a side effect; with no user data it returns null and
     * leaves profileId 0 and profile "anonimo".
     */
    fun loadInitData(userDataModel: UserDataModel?): InitDataModel? {
        val initDataModel = userDataModel?.initDataModel
        profileId = userDataModel?.commonValuesModel?.selectedProfileId ?: 0
        profile = initDataModel?.idPerfil ?: "anonimo"
        return initDataModel
    }

    /**
     * Rebuilds the carousel module from storage and the current user data, without a network call
     * or an emission.
     */
    suspend fun refreshPromos() {
        carousels = contentDao.getAllCarousels()
        loadInitData(loginDao.userData)
        saveCarouselModule()
    }

    fun emitPromo(result: SingleEmitter<PromoModel>, promo: PromoModel?) {
        // All saving and the success emission happen on the executor, whichever thread delivered
        // the promo.
        executor.execute { savePromo(promo, result) }
    }

    companion object
}
