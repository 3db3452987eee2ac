/*
 * Backs a catalog screen by passing module, menu, promotion, player and rights requests to
 * injected repositories and to a ContentUseCase, and by narrowing module lists by login state. The
 * use case, content filter and pixel tracker are public mutable fields that are assigned after
 * construction. Methods that reach them through safe calls do nothing or return null while they
 * are unset, but getModules asserts the use case is present. A flag records whether initialize has
 * run, so repeat calls do extra reload work. Arguments stored with setArgs are returned unchanged
 * by getArgs.
 */
package catalog.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.model2.AvailabilityState
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.player.media.PlayerUtils
import app.repository.SessionState
import app.repository.CfgMenuRepository
import app.repository.ContentListRepository
import app.repository.RightsEvaluator
import app.repository.SeasonRepository
import app.startup.ContentUseCase
import app.util.DetailHelper
import app.util.SingleEventLiveData
import com.callarix.android.App
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.RightsInfo
import es.belbefen.yomvi.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CatalogViewModel(
    private val cfgRepo: CfgMenuRepository,
    private val loginRepo: SessionState,
    private val rightsRepo: RightsEvaluator,
    private val detailRepository: SeasonRepository,
) : ViewModel() {

    /**
     * Every member that uses this, except getModules, skips its work or returns null while it is
     * null.
     */
    @JvmField
    var contentUseCase: ContentUseCase? = null

    /**
     * While this is null, isContentAllowed and isChannelAllowed both return false.
     */
    @JvmField
    var contentFilter: ContentListRepository? = null

    /**
     * configurePlayer only configures and builds this builder when it is non-null.
     */
    @JvmField
    var tracker: PixelTracker.PixelTrackerBuilder? = null

    private var args: Bundle? = null
    /**
     * Read by initialize before it is set, so it tells the first initialize call apart from later
     * ones.
     */
    private var initialized = false

    private fun stopPlayback() {
        contentUseCase?.reloadChannelModules()
        contentUseCase?.scheduleVodReload()
    }

    /**
     * Falls back to the editorial data's id only when the content's own id is 0. For example, id 0
     * with editorial id 57 gives 57. Id 0 with no editorial id stays 0, and buildContentBundle
     * treats that as unusable.
     */
    private fun getContentId(contenido: Contenido): Int {
        var id = contenido.id
        if (id == 0 && contenido.datosEditoriales != null && contenido.datosEditoriales?.getId() != null) {
            id = contenido.datosEditoriales?.getId() ?: 0
        }
        return id
    }

    // Logged-in users get the modules of a non-anonymous profile, anonymous users only the "anonimo" ones.
    private fun filterModulesByProfile(list: List<ModuleModel>?): List<ModuleModel> {
        val filteredList = ArrayList<ModuleModel>()
        // A null list gives an empty result, and modules whose profile is null are dropped in both
        // branches.
        list?.let {
            if (loginRepo.isLoggedIn()) {
                it.forEach { model ->
                    model.getProfile()?.let { _ ->
                        if (model.getProfile() != "anonimo") {
                            filteredList.add(model)
                        }
                    }
                }
            } else {
                it.forEach { model ->
                    model.getProfile()?.let { _ ->
                        if (model.getProfile() == "anonimo") {
                            filteredList.add(model)
                        }
                    }
                }
            }
        }
        return filteredList
    }

    private fun refreshData() {
        contentUseCase?.scheduleRefresh()
    }

    fun setArgs(args: Bundle?) {
        this.args = args
    }

    fun resumePlayer() {
        contentUseCase?.cancelRefresh()
    }

    /**
     * Returns false when contentFilter is null; otherwise returns the containsItems answer for the
     * items built from this content.
     */
    fun isContentAllowed(contenido: Contenido?): Boolean {
        val items = contentFilter?.let { filter ->
            val builtItems = filter.buildContentItems(contenido)
            filter.containsItems(builtItems)
        }
        return contentFilter != null && items ?: false
    }

    /**
     * Follows the same rule as isContentAllowed, with the items built from the channel instead.
     */
    fun isChannelAllowed(model: ChannelModel?): Boolean {
        val items = contentFilter?.let { filter ->
            val builtItems = filter.buildChannelItems(model)
            filter.containsItems(builtItems)
        }
        return contentFilter != null && items ?: false
    }

    fun stopLoading() {
        contentUseCase?.clearModules()
    }

    /**
     * Returns null rather than a LiveData while contentUseCase is unset.
     */
    fun getPromotions(category: String?): LiveData<List<Promocion>>? {
        return contentUseCase?.getCarruselPromos(category)
    }

    /**
     * Keeps an id and related URL for each content that has a non-empty related URL and a positive
     * id from getContentId, and is not external. Content without editorial data gets an empty URL,
     * so it is skipped. Returns null when no content qualifies; otherwise both values are stored
     * under resource-string keys.
     */
    fun buildContentBundle(moduleModel: ModuleModel, i: Int): Bundle? {
        val bundle = Bundle()
        val list = ArrayList<IdUrlDetail>()
        for (contenido in moduleModel.getContenidos()) {
            val relatedUrl = if (contenido.datosEditoriales != null) {
                val links = contenido.datosEditoriales?.getLinks()
                DetailHelper.getRelatedUrl(links)
            } else {
                ""
            }
            val contentId = getContentId(contenido)
            if (!TextUtils.isEmpty(relatedUrl) && contentId > 0 && !contenido.isExternalContent()) {
                val idUrlDetail = IdUrlDetail(contentId, relatedUrl)
                list.add(idUrlDetail)
            }
        }
        if (list.isEmpty()) return null
        bundle.putSerializable(App.appContext.getString(R.string.key_list_url), list)
        // Here i indexes the module's full content list, not the filtered list, and it must be
        // within that list's bounds.
        val content = moduleModel.getContenidos()[i]
        val idName = App.appContext.getString(R.string.content_id)
        bundle.putInt(idName, getContentId(content))
        return bundle
    }

    fun getModules(category: String?): LiveData<List<ModuleModel>> {
        // contentUseCase must be set before this is called, or it throws.
        return contentUseCase!!.getContentModules(category).map { list ->
            filterModulesByProfile(list)
        }
    }

    fun getChannelPlayerData(channel: ChannelModel?): PlayerDataModel {
        return PlayerUtils.channelToPlayerModel(channel, rightsRepo)
    }

    fun getVodPlayerData(content: Contenido?): PlayerDataModel {
        return PlayerUtils.contentToPlayerModel(content, rightsRepo)
    }

    fun getMenuModules(): LiveData<List<Modulo>> {
        // Stays empty if contentUseCase is null. Otherwise it is fetched on a background scheduler and set
        // on the main thread.
        val liveData = MutableLiveData<List<Modulo>>()
        contentUseCase?.let { useCase ->
            useCase.fetchHomeModules()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(ModulesObserver(liveData))
        }
        return liveData
    }

    /**
     * Returns null while contentUseCase is unset.
     */
    fun getStatusStream(): SingleEventLiveData<Pair<Int?, Boolean>>? {
        return contentUseCase?.getModulesCountState()
    }


    /**
     * Feeds the Single result from getMenuModules into its LiveData. postValue lets delivery
     * happen from any thread.
     */
    class ModulesObserver(
        private val liveData: MutableLiveData<List<Modulo>>,
    ) : DisposableSingleObserver<List<Modulo>>() {
        override fun onSuccess(list: List<Modulo>) {
            liveData.postValue(list)
        }

        override fun onError(e: Throwable) {
            // A failure posts null, so observers receive a null list instead of an error.
            liveData.postValue(null)
        }
    }

    fun getRights(contenido: Contenido?): Pair<AvailabilityState, RightsInfo?> {
        return rightsRepo.rightsForContent(contenido)
    }

    fun getSubmenu(id: String): LiveData<Submenu> {
        return cfgRepo.observeSubmenu(id)
    }

    fun getArgs(): Bundle? = args

    fun initialize() {
        detailRepository.refreshSeasons()
        refreshData()

        if (initialized) {
            stopPlayback()
        }

        initialized = true
    }

    /**
     * Sets type code 13, the page, host, feature and source tags, and clears the product, key and
     * value lists, then builds; the built result is not kept here.
     */
    fun configurePlayer() {
        tracker?.setTypeCode(13)
            ?.setPageTitle(PixelConstants.MARKED_TYPE)
            ?.setPixelHost(PixelConstants.VIEW_TYPE)
            ?.setFeatureName(PixelConstants.HOME_SECTION)
            ?.setSourceName(PixelConstants.HOME_PAGE)
            ?.setProductName(null)
            ?.setKeyList(null)
            ?.setValueList(null)
            ?.build()
    }

    fun refreshHomeMenu() {
        contentUseCase?.refreshHomeMenu()
    }
}
