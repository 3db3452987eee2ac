/*
 * Decides what happens when a user opens catalog content from an external partner, and publishes
 * the outcome as PartnerState through a LiveData. isInternalContent starts the flow: the partner
 * list from InitDataRepository is searched for the partner's status. That status picks one of
 * three paths: posting only the partner name, fetching an endpoint address together with web-view
 * parameters, or resolving a stored value for the partner before opening its first link.
 * Background work subscribes on the io scheduler and results are observed on the main thread.
 * sendPixel, reached directly or through the two track methods, builds a tracking event with
 * pixelBuilder, which must be assigned before any tracking call.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.initDataModel.Partner
import com.callarix.android.models.database.entities.sDModel.PartnerInfoSd
import com.callarix.android.models.domain.WebViewParam
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import timber.log.Timber

class PartnerLinksViewModel(
    initDataRepo : InitDataRepository,
    sdRepo: ServiceDirectoryRepository
) : ViewModel() {

    private val initDataRepository : InitDataRepository = initDataRepo
    private val sdRepository: ServiceDirectoryRepository = sdRepo
    /**
     * Assigned from outside; reading it in sendPixel before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder

    /**
     * Starts as Idle; the flows post new states and resetState sets it back to Idle.
     */
    private val mutableState = MutableLiveData<PartnerState>(PartnerState.Idle)
    val state: LiveData<PartnerState> = mutableState

    /* ------------------------------- Public API ------------------------------- */

    fun isInternalContent(content: Contenido): Boolean {
        // A null origen or a null isExternal counts as internal, so only an explicit true starts
        // the partner lookup.
        val isExternalSource = content.origen?.isExternal == true
        val internal = !isExternalSource
        // The lookup runs asynchronously; the boolean is returned right away and does not wait for
        // the state the lookup posts later.
        if (!internal){
            checkPartnerStatus(content)
        }
        return internal
    }

    /* ------------------------------- Flows ------------------------------- */

    // Looks up the partner's status and continues with the flow that matches it
    private fun checkPartnerStatus(contenido: Contenido) {
        initDataRepository.partnersSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<List<Partner>>() {
                override fun onSuccess(partners: List<Partner>) {
                    // Matches on id360; when no partner matches, status is null.
                    val status =
                        partners.firstOrNull { it.id360 == contenido.origen?.partner?.id360 }?.status

                    // A null status posts the partner name; any status other than subscribed or
                    // activated posts nothing.
                    if (status == null) {
                        emitPartnerName(contenido)
                    }

                    if (status == "subscribed") {
                        loadEndpointUrl(contenido)
                    }

                    if (status == "activated") {
                        openPartnerLinks(contenido)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d(e)
                    // A failed partner lookup falls back to the same name-only state as an unknown
                    // status.
                    emitPartnerName(contenido)
                }
            })
    }

    private fun emitPartnerName(contenido: Contenido){
        val clicker = contenido.origen?.partner?.name

        // postValue hands the value to the main thread later, so it can be called from any thread.
        mutableState.postValue(PartnerState.PartnerNameState(partnerName = clicker))
    }

    private fun openPartnerLinks(contenido : Contenido) {
        // Content without a links list ends the flow without posting a state.
        val links = contenido.origen?.partner?.links
            ?: return

        // The value stored for the partner becomes the packageName that LinkObserver receives.
        getPartnerValue(
            contenido.origen?.partner?.id360
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LinkObserver(links)
            )
    }

    fun trackPixelWithoutPageUrl(content: Contenido,
                                 featureManagerCode: String?,
                                 pageName: String?,
                                 pageGroup: String?,
                                 catalogOrigin: String?
    ){
        // Each argument goes to the sendPixel parameter named beside it: featureManagerCode
        // becomes pageName, pageName becomes pageGroup, pageGroup becomes genre, and pageUrl is
        // always null here.
        sendPixel(
            content = content,
            pageName = featureManagerCode,
            pageGroup = pageName,
            genre = pageGroup,
            pageUrl = null,
            catalogOrigin = catalogOrigin,
        )
    }

    fun trackPixel(content: Contenido,
                   featureManagerCode: String?,
                   pageName: String?,
                   pageGroup: String?,
                   genre: String?,
                   catalogOrigin: String?
    ){
        // Same forwarding as trackPixelWithoutPageUrl, except that genre becomes pageUrl.
        sendPixel(
            content = content,
            pageName = featureManagerCode,
            pageGroup = pageName,
            genre = pageGroup,
            pageUrl = genre,
            catalogOrigin = catalogOrigin,
        )
    }
    fun sendPixel(
        content : Contenido,
        pageName: String?,
        pageGroup: String?,
        genre: String?,
        pageUrl: String?,
        catalogOrigin: String?
    ) {
        // Key and value lists start as null and are replaced below only when at least one pair was
        // collected.
        val builder = pixelBuilder
            .setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.CK_PRODUCT_EVENT)
            .setTab(pageUrl)
            .setFeatureName(pageName)
            .setSourceName(pageGroup)
            .setProductName(genre)
            .setKeyList(null)
            .setValueList(null)
            .setChannelName(
                content.id.toString()
            )

        // Both lists are filled in step, so index i of keys pairs with index i of values.
        val keys = ArrayList<String>()
        val values = ArrayList<String?>()

        // Example: a set catalogOrigin plus a first link with an href gives three keys (module
        // type, partner and deeplink action) with the values catalogOrigin, id360 and href.
        if (!catalogOrigin.isNullOrEmpty()) {
            keys.add(PixelConstants.MODULE_TYPE_KEY)
            values.add(catalogOrigin)
        }

        content.origen
            ?.partner
            ?.let { partner ->
                // Partner keys and values are added only when the first link has an href.
                partner.links?.firstOrNull()?.href?.let { href ->
                    keys.add(PixelConstants.PARTNER_KEY)
                    keys.add(PixelConstants.DEEPLINK_ACTION)
                    // id360 may be null, which is why values holds nullable strings.
                    values.add(partner.id360)
                    values.add(href)
                }
            }

        // Because pairs are always added together, both lists are either empty or non-empty; when
        // empty, the null lists set above remain.
        if (keys.isNotEmpty() && values.isNotEmpty()) {
            builder.setKeyList(keys.toTypedArray())
            builder.setValueList(values.toTypedArray())
        }

        builder.build()
    }

    private fun loadEndpointUrl(contenido : Contenido) {
        // Without a partner id there is no endpoint name to look up, so nothing is posted.
        val partnerId = contenido.origen?.partner?.id360
            ?: return

        // zipWith emits only once both the endpoint lookup and getWebViewParams succeed, pairing
        // the endpoint address with the parameter list; an error in either one reaches onError.
        sdRepository.observeEndpoint(
            serviceName = "movistarplus/enlaces",
            endPointName = partnerId
        )
            .subscribeOn(Schedulers.io())
            .zipWith(
                getWebViewParams(),
                { endpoint, params ->
                    Pair(endpoint.address, params)
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Pair<String?, List<WebViewParam>>>() {
                override fun onSuccess(pair: Pair<String?, List<WebViewParam>>) {

                    val (url, params) = pair

                    // A null address posts no state and triggers no fallback.
                    if (url != null) {
                        mutableState.postValue(PartnerState.OpenUrl(url, params))
                    }

                    if (!isDisposed) {
                        dispose()
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d(e)
                    emitPartnerName(contenido)
                    if (!isDisposed) {
                        dispose()
                    }
                }
            })
    }

    fun resetState() {
        // Uses setValue, so it must be called on the main thread, and observers see Idle
        // synchronously.
        mutableState.value = PartnerState.Idle
    }

    /* ------------------------------ Observers ------------------------------ */

    inner class LinkObserver(
        private val links: List<Link>
    ) : DisposableSingleObserver<String>() {
        /**
         * packageName comes from getPartnerValue, whose empty result is mapped to a null
         * partnerName.
         */
        override fun onSuccess(packageName : String) {

            // links was checked non-null in openPartnerLinks but may still be empty, in which case
            // nothing is posted.
            if (links.isNotEmpty()) {
                mutableState.postValue(
                    PartnerState.OpenLink(
                        link = links[0],
                        partnerName = if (packageName.isNotEmpty()) packageName else null
                    )
                )
            }
        }

        override fun onError(e: Throwable) {
            // On failure the first link still opens, only without a partner name.
            if (links.isNotEmpty()) {
                mutableState.postValue(PartnerState.OpenLink(links[0], null))
            }
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /* ------------------------------ Utilities ------------------------------ */

    fun getPartnerValue(partnerIdTag: String?): Single<String> {
        // Never fails for a missing partner: a null tag, no stored context or no matching id all
        // emit an empty string.
        return Single.create {
            if (partnerIdTag == null) {
                it.onSuccess("")
            } else {

                val partners: MutableList<PartnerInfoSd> =
                    arrayListOf()
                // Flattens the nested partner groups of the stored context into one list before
                // searching.
                sdRepository
                    .getStoredContext()
                    ?.partners
                    ?.map { c -> c.partners }
                    ?.forEach { p -> partners.addAll(p) }

                // Example: groups [[A],[B,C]] with a tag equal to B's id emit B's value; if B's
                // value is null, the empty string is emitted instead.
                partners
                    .firstOrNull() {
                        it.id == partnerIdTag
                    }?.value?.let { value ->
                        it.onSuccess(value)
                    } ?: it.onSuccess("")
            }
        }
    }

    fun getWebViewParams(): Single<List<WebViewParam>> {
        // The list is built fresh on each subscription, so it reflects the repository values at
        // that moment.
        return Single.create { emitter ->
            val paramList: MutableList<WebViewParam> = mutableListOf()

            // Each value is read in its own try block, so one failure drops only that parameter;
            // the list may end up empty, but the Single still succeeds.
            try {
                val accessToken = initDataRepository.storedAccessToken
                if (accessToken != null) {
                    paramList.add(
                        WebViewParam(paramName = "mplust", paramValue = accessToken)
                    )
                }
            }catch (e : Exception){
                Timber.d(e)
            }

            try {
                val sspToken = initDataRepository.localSspToken
                if (sspToken != null) {
                    paramList.add(
                        WebViewParam(paramName = "hz", paramValue = sspToken)
                    )
                }
            }catch (e : Exception){
                Timber.d(e)
            }

            try {
                val codUsuario = initDataRepository.localCodUsuario
                if (codUsuario != null) {
                    paramList.add(
                        WebViewParam(paramName = "profile", paramValue = codUsuario)
                    )
                }
            }catch (e : Exception){
                Timber.d(e)
            }

            try {
                val accountNumber = initDataRepository.localAccountNumber
                if (accountNumber != null) {
                    paramList.add(
                        WebViewParam(paramName = "ef", paramValue = accountNumber)
                    )
                }
            }catch (e : Exception){
                Timber.d(e)
            }

            emitter.onSuccess(paramList)
        }
    }
}
