/*
 * Serves a screen of content modules: module lists come from contentUseCase, filtered by login
 * profile, while a compressed Aura payload is decoded into channels and published to the use case
 * instead. setAuraData switches source to AURA and selectSubmenu switches it back to REMOTE, and
 * only REMOTE lets onResume, refresh and refreshIfRemote reach the use case. contentUseCase and
 * contentListRepository are public fields assigned after construction, so every call through them
 * does nothing or returns null until they are set. Detail navigation is prepared by
 * buildModuleBundle, which packs each eligible item's id and related URL together with the
 * selected item's id.
 */
package app.factory

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.model2.AvailabilityState
import app.pixel.PixelTracker
import app.player.media.PlayerUtils
import app.repository.SessionState
import app.repository.BookMarkingRepository
import app.repository.CfgMenuRepository
import app.repository.ContentListRepository
import app.repository.InitDataRepository
import app.repository.RightsEvaluator
import app.startup.ContentUseCase
import app.util.CustomDataParser
import app.util.DetailHelper
import app.util.SingleEventLiveData

import com.callarix.android.App
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.AuraDataForModules
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.RightsInfo

import es.belbefen.yomvi.R

import java.io.Serializable

import org.json.JSONObject

import com.google.gson.reflect.TypeToken

/**
 * Whether content comes from REMOTE or AURA decides if reload and refresh calls reach the use
 * case; every call through contentUseCase is skipped while contentUseCase is null.
 */
class ModulesViewModel(private val cfgRepo: CfgMenuRepository, private val bookMarkRepo: BookMarkingRepository, private val rightsRepo: RightsEvaluator, private val loginRepo: SessionState, private val initDataRepo: InitDataRepository, private val tabModuleViewModel: TabModuleViewModel) : ViewModel() {

    @JvmField
    var contentUseCase: ContentUseCase? = null

    @JvmField
    var contentListRepository: ContentListRepository? = null

    private var loaded = false
    /**
     * Stays false until the first onResume, so the first resume after creation triggers no reload.
     */
    private var resumed = false
    @JvmField
    var pixelTrackerBuilder: PixelTracker.PixelTrackerBuilder? = null

    enum class DataSource {
        REMOTE,
        AURA
    }

    @JvmField
    var source: DataSource = DataSource.REMOTE

    private val submenuLive = MutableLiveData<Submenu?>(null)

    private fun loadRemoteContent() {
        if (source == ModulesViewModel.DataSource.REMOTE) {
            contentUseCase?.reloadChannelModules()
            contentUseCase?.scheduleVodReload()
        }
    }


    /**
     * Read through on each access, so it is null until contentUseCase is assigned and follows any
     * later reassignment.
     */
    val viewState get(): SingleEventLiveData<Enum<*>>? = contentUseCase?.getErrorStates()

    @JvmField
    val auraData = MutableLiveData<AuraDataForModules?>(null)

    /**
     * The source flips to AURA before parsing; if the payload cannot be decoded, parseChannels
     * returns null and that null list is what gets published.
     */
    fun setAuraData(data: AuraDataForModules) {
        source = DataSource.AURA
        auraData.value = data
        this.contentUseCase?.publishChannelModule(parseChannels(data.auraCompressedResponse), "Aura")
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }
    /**
     * Setting REMOTE first re-enables the reload and refresh paths that AURA data had switched
     * off.
     */
    fun selectSubmenu(submenu: Submenu?) {
        source = DataSource.REMOTE
        this.submenuLive.value = submenu
        showSubmenu(submenu)
    }

    /**
     * In REMOTE mode this cancels the use case's pending refresh; in AURA mode it does nothing.
     */
    fun refreshIfRemote() {
        if (source == DataSource.REMOTE) {
            contentUseCase?.cancelRefresh()
        }
    }
    /**
     * Returns null when contentListRepository has not been set.
     */
    fun isContentFavorite(contenido: Contenido?): Boolean? {
        val items = contentListRepository?.buildContentItems(contenido)
        return contentListRepository?.containsItems(items)
    }

    fun isChannelFavorite(model: ChannelModel?): Boolean? {
        val items = contentListRepository?.buildChannelItems(model)
        return contentListRepository?.containsItems(items)
    }

    /**
     * Returns null when no item qualifies; otherwise the bundle holds the id/URL list plus the id
     * of the item at position, which must be a valid index into contenidos. With three items where
     * one has an empty URL and one has id 0 and no editorial id, the list holds one entry.
     */
    fun buildModuleBundle(moduleModel: ModuleModel, position: Int): Bundle? {
        val sendBundle = Bundle()

        val urlList: MutableList<IdUrlDetail> = ArrayList()

        for (content: Contenido in moduleModel.contenidos) {

            val url = if (content.datosEditoriales != null){
                val urlLinks: List<Link>? = content.datosEditoriales?.links
                DetailHelper.getRelatedUrl(urlLinks)
            } else ""

            val contentId = getContentId(content)
            when {
                // An item is skipped when its URL is empty, its resolved id is zero or negative,
                // or it is external; the first matching branch wins.
                TextUtils.isEmpty(url) -> continue
                contentId <= 0 -> continue
                content.isExternalContent() -> continue
                else -> urlList.add(IdUrlDetail(contentId, url))
            }

        }

        if (urlList.isEmpty()) {
            timber.log.Timber.w("urlList is null")
            return null
        }

        sendBundle.putSerializable(App.appContext.getString(R.string.key_list_url), urlList as Serializable?)

        // The selected item's id is read even if that item was left out of urlList above.
        val itemSelected: Contenido = moduleModel.contenidos[position]
        val contentId = getContentId(itemSelected)

        sendBundle.putInt(App.appContext.getString(R.string.content_id), contentId)

        return sendBundle
    }

    // Falls back to the editorial id when the content itself has no id.
    private fun getContentId(contenido: Contenido): Int {
        var id = contenido.id
        // Only an id of exactly 0 triggers the fallback, so id 0 with editorial id 42 gives 42; a
        // negative id is returned as is and is later excluded by buildModuleBundle.
        if (id == 0 && contenido.datosEditoriales != null) {
            if (contenido.datosEditoriales?.id != null) {
                id = contenido.datosEditoriales?.id ?: 0
            }
        }
        return id
    }

    fun getModuleList(): LiveData<List<ModuleModel>>? = contentUseCase?.getModules()
    val submenu get(): LiveData<Submenu?> = submenuLive


    fun getModulesLive(submenuId: String?): LiveData<List<ModuleModel>>? {
        // Each emission of the use case's modules is refiltered with the login state at that
        // moment, so a login change only shows after the source emits again.
        return contentUseCase?.let { useCase -> useCase.getContentModules(submenuId).map { filterModulesByProfile(this, it) } }
    }


    private class ChannelListToken : TypeToken<ArrayList<ChannelModel>>()
    /**
     * Base64-decompresses the payload, reads the "data" string from the JSON object and parses it
     * with Gson into a channel list; a failure at any step is logged and yields null.
     */
    private fun parseChannels(auraCompressedResponse: String): List<ChannelModel>? {
        try {
            val responseUncompressed = CustomDataParser.decompressFromBase64(auraCompressedResponse)
            val jsonObject = JSONObject(responseUncompressed)
            val dataString = jsonObject.getString("data")
            val gson = CustomDataParser.createGson()
            return gson.fromJson<List<ChannelModel>>(dataString, ChannelListToken().type)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
        return null
    }
    fun getChannelPlayerData(channel: ChannelModel?): PlayerDataModel {
        return PlayerUtils.channelToPlayerModel(channel, rightsRepo)
    }

    fun getVodPlayerData(content: Contenido?): PlayerDataModel {
        return PlayerUtils.contentToPlayerModel(content, rightsRepo)
    }

    fun getLiveStatus(): SingleEventLiveData<Pair<Int?, Boolean>>? {
        return contentUseCase?.getModulesCountState()
    }

    fun getRightsInfo(contenido: Contenido?): Pair<AvailabilityState, RightsInfo?> {
        return rightsRepo.rightsForContent(contenido)
    }

    fun getSubmenuLiveData(titleS: String?): LiveData<Submenu> {
        // A null title is looked up as an empty string.
        val title = titleS ?: ""
        return cfgRepo.observeSubmenu(title)
    }

    fun isLoading(): Boolean {
        return contentUseCase?.hasPendingModules() ?: false
    }

    fun refresh() {
        if (source == ModulesViewModel.DataSource.REMOTE) {
            contentUseCase?.scheduleRefresh()
        }
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * On every resume except the first, reloads channels, schedules a VOD reload and schedules a
     * refresh, all of which happen only in REMOTE mode.
     */
    fun onResume() {
        if (resumed) {
            loadRemoteContent()
            refresh()
        }
        resumed = true
    }

    fun showSubmenu(submenu: Submenu?) {
        contentUseCase?.refreshModules(submenu)
    }

    companion object {
        // Keeps only the modules whose profile matches the current login state.
        private fun filterModulesByProfile(viewModel: ModulesViewModel, modules: List<ModuleModel>?): List<ModuleModel> {
            return mutableListOf<ModuleModel>().also {
                modules?.forEach { module ->
                    if(module.profile != null){
                        // Modules with a null profile are always dropped; a logged-in user keeps
                        // every module whose profile is not "anonimo", a logged-out user only the
                        // "anonimo" ones, and a null list gives an empty one. isLoggedIn is called
                        // again for each module.
                        if(viewModel.loginRepo.isLoggedIn() && module.profile != "anonimo" || !viewModel.loginRepo.isLoggedIn() && module.profile == "anonimo") {
                            it.add(module)
                        }
                    }
                }
            }
        }
    }


}
