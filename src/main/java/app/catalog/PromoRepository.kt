/*
 * Fetches promotional carousels, resolves each promotion's content URL, stores the carousels and
 * saves one configured node carousel as a module for the current profile. getPromos wraps the work
 * in a Single: on the executor it reads stored carousels, loads user data and passes it, or null
 * on failure, to requestPromos. requestPromos records profile state and then either replays the
 * stored carousels or enqueues a service call; both paths end in postResult. The mutable fields
 * carrusels, profileId and profile are shared by these methods and by refresh, and are written
 * from executor and callback threads. updateProfileFromUser must run before saveCarrusel reaches a
 * node carousel, because profile is lateinit.
 */
package app.catalog

import android.net.Uri
import android.text.TextUtils
import app.api2.ChannelApi
import app.database.CarouselDao
import app.database.SdDao
import app.database.SessionStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.query.RequestPromoData
import app.util.AppUtils
import app.util.EmitterExtensions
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
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import logging.Logger

/**
 * getPromos needs config with a non-null endpoint and category; requestPromoData selects the cache
 * mode and the carousel saved as a module.
 */
class PromoRepository(
    private val config: GenericRequestModel?,
    private val requestPromoData: RequestPromoData,
    private val contentDao: CarouselDao,
    private val loginDao: SessionStore,
    private val sdDao: SdDao,
    private val webService: ChannelApi,
    private val executor: Executor
) {
    /**
     * Last carousel list read from contentDao; the cache path and saveCarrusel both read it, so
     * each entry point reloads it first.
     */
    private var carrusels: List<CarruselModel>? = null
    private var profileId: Int? = null
    /**
     * Set only by updateProfileFromUser; saveCarrusel reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: String
    private var urlBuilder = PromoUrlBuilder()

    /**
     * A null config, endpoint or category fails the Single at once with IllegalArgumentException;
     * otherwise the result is emitted later from requestPromos or postResult.
     */
    fun getPromos(): Single<PromoModel> {
        return Single.create { result ->
            config?.let { config ->
                val endpoint = config.endpoint
                // Category is only null-checked here; the request itself is built from endpoint
                // and config.
                val category = config.category
                if (endpoint != null && category != null) {
                    executor.execute {
                        // Loaded before the request so the cache branch in requestPromos can use
                        // it.
                        carrusels = contentDao.getCarousels()
                        Logger.instance.log("data: ${carrusels?.size}")
                        // Request the promos with the user data, or anonymously if it cannot be loaded
                        loginDao.getUserDataAsync()
                            .subscribeOn(Schedulers.io())
                            .doOnSuccess { model: UserDataModel ->
                                requestPromos(result, model, endpoint, config)
                            }
                            .doOnError { e: Throwable ->
                                requestPromos(result, null, endpoint, config)
                            }
                            .subscribe({ }, { })
                    }
                } else {
                    result.onError(IllegalArgumentException())
                }
            } ?: result.onError(IllegalArgumentException())
        }
    }

    private fun requestPromos(
        result: SingleEmitter<PromoModel>, model: UserDataModel?,
        endpoint: Endpoint, config: GenericRequestModel?
    ) {
        // Runs first so profileId and profile are set before postResult calls saveCarrusel.
        val initDataModel = updateProfileFromUser(model)
        // A URL that cannot be built ends the request with IllegalArgumentException before any
        // call is made.
        val url = CatalogRequests.buildUrl(endpoint.address, config?.parameters, model, null, null)
            ?: run { EmitterExtensions.tryError(result, IllegalArgumentException()); return }
        // The token call is used only when endpoint.t is exactly "true" and user data carries an
        // InitDataModel; an anonymous user on such an endpoint gets the plain call.
        val call: Call<PromoResponse> = when {
            "true" == endpoint.t && initDataModel != null -> {
                Logger.instance.log("Request with AccessToken.")
                webService.getPromoWithAuth("7000", "7000", "7000", "Bearer " + initDataModel.accessToken, url)
            }
            else -> webService.getPromo("7000", "7000", "7000", url)
        }

        // Serve the stored carousels instead of calling the service when cached data is requested
        if (requestPromoData.useCacheData && !carrusels.isNullOrEmpty()) {
            // The call built above is never enqueued on this path; the !! relies on the
            // isNullOrEmpty check.
            postResult(result, PromoModel(Portada(carrusels!!)))
            return
        }

        Logger.instance.log("callPromos")
        call.enqueue(object : Callback<PromoResponse> {
            override fun onResponse(call: Call<PromoResponse>, response: Response<PromoResponse>) {
                if (response.isSuccessful()) {
                    val promoResponse = PromoResponse.mapToPromoModel(response.body())
                    postResult(result, promoResponse)
                } else {
                    val logger = Logger.instance
                    logger.logFormat("!!! Error Code: %d", response.code())
                    // The error body is parsed only for logging; a parse failure is logged and
                    // does not change the error that is emitted.
                    try {
                        val gson = Gson()
                        val responseModel = gson.fromJson(response.errorBody()?.charStream(), CatalogModel::class.java)
                        responseModel?.let {
                            logger.logFormat("!!! resultcode: %d", it.resultCode)
                        }
                    } catch (e: Exception) {
                        logger.logError(e)
                    }
                    // A 404, for example, emits RuntimeException(" error code: 404").
                    EmitterExtensions.tryError(result, RuntimeException(" error code: " + response.code()))
                }
            }

            override fun onFailure(call: Call<PromoResponse>, t: Throwable) {
                EmitterExtensions.tryError(result, RuntimeException(t.message))
                Logger.instance.logFormat("!!! Error request Promos t: %s", t.message)
            }
        })
    }


    /**
     * Returns the user's InitDataModel or null; a null model leaves profileId 0 and profile
     * "anonimo".
     */
    fun updateProfileFromUser(model: UserDataModel?): InitDataModel? {
        return model?.initDataModel.also {
            profileId = model?.commonValuesModel?.selectedProfileId ?: 0
            profile = it?.idPerfil ?: "anonimo"
        }
    }


    /**
     * Performs the profile and module-saving steps of a request without calling the service.
     */
    suspend fun refresh() {
        carrusels = contentDao.getCarousels()
        updateProfileFromUser(loginDao.getUserData())
        saveCarrusel()
    }

    /**
     * resolveUrls inserts the carousels before they are read back, so saveCarrusel sees the
     * resolved data; success is emitted only after the save.
     */
    fun postResult(result: SingleEmitter<PromoModel>, promoModel: PromoModel) {
        executor.execute {
            val promoModelResolved = resolveUrls(promoModel)
            carrusels = contentDao.getCarousels()
            saveCarrusel()
            EmitterExtensions.trySuccess(result, promoModelResolved)
        }
    }

    // Resolves the real content URL of every promotion and stores the carousels
    private fun resolveUrls(model: PromoModel): PromoModel {
        // Without carousels, nothing is resolved or stored and the model is returned as is.
        if (model.portada?.carrusel == null) {
            return model;
        }
        for (carousel in model.portada!!.carrusel!!) {
            carousel?.promocion?.let {
                for (promotion in it) {
                    // Each promotion has its own try, so one failed lookup is logged and the rest
                    // are still resolved.
                    try {
                        val endpoint = sdDao.findEndpoint(promotion.serviceRef, promotion.endpointRef)
                        val realUrl: String? = urlBuilder.getRealUrlContent(promotion, endpoint?.address, loginDao.getUserData())
                        // A null result keeps the promotion's existing urlContenido.
                        realUrl?.let { promotion.urlContenido = it }
                        appendVersionToUrl(promotion)
                    } catch (e: java.lang.Exception) {
                        Logger.instance.logError(e)
                    }

                }
            }
        }
        if (model.portada?.carrusel != null) {
            // Inserted after the loop so the stored carousels carry the resolved URLs.
            contentDao.insertCarousels(model.portada!!.carrusel!!)
        }
        return model
    }


    /**
     * Empty URLs are left untouched.
     */
    private fun appendVersionToUrl(promotion: Promocion) {
        if (TextUtils.isEmpty(promotion.urlContenido)) {
            return
        }

        val builder = Uri.parse(promotion.urlContenido).buildUpon()
        // v wins over version: v "true" adds v=8.2; v "false" with version "TRUE" adds
        // version=8.2; toBoolean is true only for "true", ignoring case.
        if (promotion.v != null && promotion.v.toBoolean()) {
            builder.appendQueryParameter("v", "8.2")
        } else if (promotion.version != null && promotion.version.toBoolean()) {
            builder.appendQueryParameter("version", "8.2")
        }
        val url = builder.toString()
        if (url.isNotEmpty()) {
            promotion.urlContenido = url
        }
    }


    // Stores the requested node carousel as a module for the current profile
    private fun saveCarrusel() {
        // Only the carousel whose id equals module.idCarrusel is saved; no match saves nothing.
        val model = this.carrusels.orEmpty().firstOrNull { requestPromoData.module.idCarrusel == it.id }
        model?.let {
            when (it.tipo) {
                "carrusel_nodos", "carrusel_nodos_vertical" -> {
                    // On tablets the type is changed on the cached model itself before it is
                    // mapped.
                    if (AppUtils.isTablet()) model.tipo = "carrusel_nodos_vertical";
                    // For example, category "home" and indexModule 2 give "home_2".
                    val moduleId = requestPromoData.category + "_" + requestPromoData.indexModule
                    val module = PromoResponse.mapToModule(
                        model,
                        moduleId,
                        profileId ?: 0,
                        profile,
                        requestPromoData.category,
                        requestPromoData.indexModule
                    )
                    // The old module for this carousel id is deleted first so the insert replaces
                    // it; the insert is subscribed without result or error handlers.
                    contentDao.deleteModule(model.id)
                    contentDao.insertModule(module).subscribe()
                }
                "carrusel_promociones" -> {
                    // Billboard carousels are only logged, not stored as modules.
                    Logger.instance.log("Carrusel Billboard")
                }
            }
        }
    }

    companion object

}
