/*
 * Decides how a piece of partner content is opened and publishes the outcome as a NavigationAction
 * through state. handleContent is the entry point: external content goes to checkPartnerStatus,
 * which looks up the partner's status in the init-data partner list and branches into the
 * subscribed, activated or default flow. Each of those flows may send a pixel through trackPixel.
 * The subscribed flow pairs a service-directory endpoint with web-view parameters, while the
 * activated flow pairs the first partner link with a stored partner value. pixelBuilder must be
 * assigned before any path reaches trackPixel, and resetState puts NoAction back.
 */
package app.home

import androidx.lifecycle.E_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.initDataModel.Partner
import com.callarix.android.models.database.entities.sDModel.PartnerInfoSd
import com.callarix.android.models.domain.WebViewParam
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.c_2
import io.reactivex.schedulers.Schedulers
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import app.device3.Constants
import app.pixel.PixelTracker
import timber.log.Timber

class PartnerViewModel(
    private val initDataRepo: InitDataRepository,
    private val sdRepo: ServiceDirectoryRepository
) : ViewModel() {

    /**
     * Must be set by the owner before handleContent or any flow calls trackPixel; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder
    
    /**
     * Starts at NoAction; besides this class only its nested observers write to it, through
     * viewModel.uiState.
     */
    private val uiState = E_2<NavigationAction>(NavigationAction.NoAction)
    private val uiStateLiveData: LiveData<NavigationAction> = uiState

    val state: LiveData<NavigationAction> get() = uiStateLiveData

    // Returns true when the content is not external and the caller handles it itself
    fun handleContent(content: Contenido, pixelInfo: PartnerPixelInfo?): Boolean {
        // A null origen or a null isExternal both count as not external, so such content is
        // handled by the caller and only its pixel is tracked here.
        val isExternal = content.origen?.isExternal == true
        if (isExternal) {
            checkPartnerStatus(content, pixelInfo)
        } else if (pixelInfo != null) {
            trackPixel(pixelInfo)
        }
        // Returning false for external content means the caller must wait for state, because the
        // navigation arrives asynchronously from checkPartnerStatus.
        return !isExternal
    }

    fun trackPixel(
        info: PartnerPixelInfo,
        deeplink: String? = null
    ) {
        // Key and value lists are set to null first, so a pixel with no collected parameters is
        // built without either list.
        val builder = pixelBuilder
            .setTypeCode(13)
            .setPageTitle(Constants.markedKey)
            .setPixelHost(Constants.ckProduct)
            .setTab(info.tab)
            .setFeatureName(info.mne)
            .setSourceName(info.pg)
            .setProductName(info.sec)
            .setKeyList(null)
            .setValueList(null)
            .setChannelName(info.content.id.toString())

        // Parallel lists: the key at index i names the value at index i, so every add must happen
        // in pairs.
        val paramKeys = ArrayList<String>()
        val paramList = ArrayList<String?>()

        val moduleType = info.moduleType
        // An empty module type is treated like a missing one and is not sent.
        if (moduleType != null && moduleType.isNotEmpty()) {
            paramKeys.add(Constants.moduleTypeKey)
            paramList.add(info.moduleType)
        }

        val partner = info.content.origen?.partner
        if (partner != null) {
            paramKeys.add(Constants.partnerKey)
            paramList.add(partner.id360)
            // An explicit deeplink, which is the web-view URL from PartnerPairObserver, wins over
            // the partner's own links; for example, with no deeplink and links [A, B], A's href is
            // sent, and with neither no deeplink key is added.
            if (deeplink != null) {
                paramKeys.add(Constants.deeplinkKey)
                paramList.add(deeplink)
            } else {
                val link = partner.links?.firstOrNull()
                val href = link?.href
                if (href != null) {
                    paramKeys.add(Constants.deeplinkKey)
                    paramList.add(href)
                }
            }
        }

        // Both lists always grow together, so this is true exactly when at least one parameter was
        // collected.
        if (paramKeys.isNotEmpty() && paramList.isNotEmpty()) {
            builder.setKeyList(paramKeys.toTypedArray())
            builder.setValueList(paramList.toTypedArray())
        }

        builder.build()
    }

    private fun launchActivatedFlow(content: Contenido, pixelInfo: PartnerPixelInfo?) {
        if (pixelInfo != null) {
            trackPixel(pixelInfo)
        }
        
        // With null links an activated partner opens nothing and the state stays as it was.
        val partnerLinks = content.origen?.partner?.links
        if (partnerLinks != null) {
            val doorId = content.origen?.partner?.id360
            // getPartnerValue yields the package name, which PartnerLinkObserver pairs with the
            // first link.
            getPartnerValue(doorId)
                .t(Schedulers.b())
                .n(AndroidSchedulers.mainThread())
                .subscribe(PartnerLinkObserver(partnerLinks, this))
        }
    }

    private fun launchSubscribedFlow(content: Contenido, pixelInfo: PartnerPixelInfo?) {
        // Without a partner id360 the subscribed flow ends silently: no pixel and no state change.
        val partnerId = content.origen?.partner?.id360 ?: return
        
        val endpointSingle = sdRepo.observeEndpoint("movistarplus/enlaces", partnerId)
            .t(Schedulers.b())
        
        // webViewParams is a Single.create, so its block runs again on each subscription and reads
        // the repository values fresh. The two results are zipped into (endpoint address, params),
        // and if either side fails, doOnError runs the default flow before the error reaches
        // PartnerPairObserver.
        val paramsSingle = getWebViewParams()
        
        // Zip
        endpointSingle.zipWith(paramsSingle) { endpoint, params ->
            Pair<String?, List<WebViewParam>>(endpoint.address, params)
        }
        .t(Schedulers.b())
        .n(AndroidSchedulers.mainThread())
        .doOnError { launchDefaultFlow(content, pixelInfo) }
        .subscribe(PartnerPairObserver(pixelInfo, this))
    }

    /**
     * Tracks the pixel and then asks for the generic partner screen; the partner name may be null.
     */
    private fun launchDefaultFlow(content: Contenido, pixelInfo: PartnerPixelInfo?) {
        if (pixelInfo != null) {
            trackPixel(pixelInfo)
        }
        
        // Update state to navigate
        uiState.m(NavigationAction.OpenScreen(content.origen?.partner?.name))
    }

    private fun checkPartnerStatus(content: Contenido, pixelInfo: PartnerPixelInfo?) {
        initDataRepo.partners2
            .t(Schedulers.b())
            .n(AndroidSchedulers.mainThread())
            .subscribe(object : c_2<List<Partner>>() {
                override fun onSuccess(partners: List<Partner>) {
                    // Find the partner with the same id360 as the content
                    val partner = partners.firstOrNull { it.id360 == content.origen?.partner?.id360 }
                    // Only "subscribed" and "activated" are acted on, and any other non-null
                    // status produces no navigation at all. A missing partner or a null status
                    // falls through to the default flow.
                    val status = partner?.status
                    
                    if (status != null) {
                        if (status == "subscribed") {
                            launchSubscribedFlow(content, pixelInfo)
                        } else if (status == "activated") {
                            launchActivatedFlow(content, pixelInfo)
                        }
                    } else {
                        launchDefaultFlow(content, pixelInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    a_2.a.d(e)
                    // A failed partner lookup still ends in the default flow, so the user is not
                    // left without a navigation.
                    launchDefaultFlow(content, pixelInfo)
                }
            })
    }

    fun resetState() {
        uiState.p(NavigationAction.NoAction)
    }

    // Helpers
    
    private val webViewParams = Single.create<List<WebViewParam>> { emitter ->
        val paramsList = ArrayList<WebViewParam>()
        // Each value is read in its own try, so a failing read drops only its own parameter. Null
        // values are skipped as well, so the list holds zero to four entries and the Single always
        // succeeds.
        try {
            initDataRepo.accessToken?.let { paramsList.add(WebViewParam("mplust", it)) }
        } catch (e: Exception) { a_2.a.d(e) }
        
        try {
            initDataRepo.sessionId?.let { paramsList.add(WebViewParam("hz", it)) }
        } catch (e: Exception) { a_2.a.d(e) }
        
        try {
            initDataRepo.cachedAccount?.let { paramsList.add(WebViewParam("profile", it)) }
        } catch (e: Exception) { a_2.a.d(e) }
        
        try {
            initDataRepo.storedToken?.let { paramsList.add(WebViewParam("ef", it)) }
        } catch (e: Exception) { a_2.a.d(e) }
        
        emitter.onSuccess(paramsList)
    }
    
    fun getWebViewParams() = webViewParams

    /**
     * Flattens the partners of every group in the stored service-directory context and takes the
     * first one whose id matches. A null id, a missing context or no match all emit an empty
     * string, which PartnerLinkObserver turns into a null package.
     */
    fun getPartnerValue(id360: String?) = Single.create<String> { emitter ->
        if (id360 == null) {
            emitter.onSuccess("")
            return@create
        }

        val partnersData = ArrayList<PartnerInfoSd>()
        sdRepo.getStoredContext()?.partners?.let { list ->
            list.forEach { partner -> 
                partnersData.addAll(partner.partners)
            }
        }

        val match = partnersData.firstOrNull { it.id == id360 }
        val value = match?.value
        if (value != null) {
            emitter.onSuccess(value)
        } else {
            emitter.onSuccess("")
        }
    }
    /**
     * Opens only the first link; an empty link list leaves the state untouched on both success and
     * error.
     */
    class PartnerLinkObserver(private val links: List<Link>, private val viewModel: PartnerViewModel) : c_2<String>() {
        override fun onSuccess(pkgName: String) {
            if (links.isNotEmpty()) {
                viewModel.uiState.m(
                    NavigationAction.OpenLink(
                        links[0], 
                        if (pkgName.isEmpty()) null else pkgName
                    )
                )
            }
        }

        /**
         * A failed value lookup still opens the first link, just without a package name.
         */
        override fun onError(e: Throwable) {
            if (links.isNotEmpty()) {
                viewModel.uiState.m(NavigationAction.OpenLink(links[0], null))
            }
            if (!b()) dispose()
        }
    }

    /**
     * Navigates only when the endpoint address is non-null, and first tracks the pixel with that
     * URL as the deeplink; a null address ends the flow with no navigation.
     */
    class PartnerPairObserver(private val pixelInfo: PartnerPixelInfo?, private val viewModel: PartnerViewModel) : c_2<Pair<String?, List<WebViewParam>>>() {
        override fun onSuccess(pair: Pair<String?, List<WebViewParam>>) {
            val url = pair.first
            if (url != null) {
                if (pixelInfo != null) {
                    viewModel.trackPixel(pixelInfo, url)
                }
                viewModel.uiState.m(NavigationAction.OpenWebView(url, pair.second))
            }
            if (!b()) dispose()
        }

        override fun onError(e: Throwable) {
            a_2.a.d(e)
            if (!b()) dispose()
        }
    }
}
