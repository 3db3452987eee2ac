/*
 * Serves a modules screen whose channel modules come either from remote requests or from a
 * compressed Aura payload, with dataSource tracking which. Most work is forwarded to the optional
 * ContentUseCase held in view. While view is unset, forwarded calls do nothing and getters fall
 * back to null, false or a new holder. The rest builds navigation bundles, filters modules by
 * login state, and gets player and rights data from the rights resolver.
 */
package tabs.viewmodel

import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.E_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.auth.hasFauRealm
import app.device3.PixelSender
import app.offline.ContentUseCase
import app.player.PlayerDataFactory
import app.repository.AuthRepository
import app.repository.RightsResolver
import app.util3.AuraResponseParser
import app.util3.LinkFinder
import app.util3.SingleEventLiveData
import com.google.gson.reflect.TypeToken
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.domain.AuraDataForModules
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.RightsInfo
import org.json.JSONObject
import rights.RightsState
import ua.a_2

class ModulesViewModel(
    private val cfgRepo: app.repository.CfgMenuRepository,
    private val bookMarkRepo: app.repository.BookMarkingRepository,
    private val rightsRepo: RightsResolver,
    private val loginRepo : AuthRepository,
    private val initDataRepo: app.repository.InitDataRepository,
    private val tabModuleViewModel: TabModuleViewModel
) : ViewModel() {

    /**
     * AURA is set by onAuraData and REMOTE by selectSubmenuRemote. Reload, start-refresh and
     * stop-refresh calls reach view only in REMOTE.
     */
    enum class DataSource { REMOTE, AURA }

    private var initialized = false
    private var tabLoaded = false

    var view: ContentUseCase? = null
    var favoritesRepo: app.repository.ContentListRepository? = null
    var listener: PixelSender.Builder? = null

    var dataSource: DataSource = DataSource.REMOTE
        private set

    private val selectedSubmenu = E_2<Submenu?>(null)
    private val auraData = E_2<AuraDataForModules?>(null)

    /**
     * The first call only sets initialized. Each later call reloads and refreshes, but both steps
     * do nothing in AURA mode.
     */
    fun onScreenShown() {
        if (initialized) {
            reloadRemoteData()
            refreshAura()
        }
        initialized = true
    }

    private fun reloadRemoteData() {
        if (dataSource == DataSource.REMOTE) {
            view?.reloadChannelModules()
            view?.scheduleChannelRefresh()
        }
    }

    fun getUiState(): SingleEventLiveData<Enum<*>>? {
        return view?.getResponseEventsLiveData()
    }

    fun onAuraData(data: AuraDataForModules) {
        dataSource = DataSource.AURA
        auraData.p(data)
        // When the payload cannot be parsed, view still receives null together with "Aura".
        view?.showChannelModule(parseAuraResponse(data.auraCompressedResponse), "Aura")
    }

    /**
     * AuraResponseParser turns the payload into a JSON string. Its "data" field is read as a
     * string and given to the parser's Gson together with the list type. Any exception on the way
     * is caught and yields null.
     */
    private fun parseAuraResponse(auraCompressedReponse: String): List<ChannelModel>? {
        return try {
            val rawData = AuraResponseParser.inflateFromBase64(auraCompressedReponse)
            val json = JSONObject(rawData)
            // The anonymous TypeToken subclass keeps the generic ArrayList<ChannelModel> type
            // available at runtime.
            val type = object : TypeToken<ArrayList<ChannelModel>?>() {}.type
            val gson = AuraResponseParser.createGson()
            gson.m(json.getString("data"), type)
        } catch (e: Exception) {
            a_2.d(e)
            null
        }
    }
    fun setTabLoaded(tabLoaded: Boolean) {
        this.tabLoaded = tabLoaded
    }

    fun onSubmenuSelected(itemSelected: Submenu?) {
        view?.refreshModules(itemSelected)
    }

    fun selectSubmenuRemote(itemSelected: Submenu?) {
        // dataSource is set first so that later reloads and refreshes are no longer skipped.
        dataSource = DataSource.REMOTE
        selectedSubmenu.p(itemSelected)
        onSubmenuSelected(itemSelected)
    }

    fun loadRemoteContent() {
        if (dataSource == DataSource.REMOTE) {
            view?.stopRefresh()
        }
    }

    /**
     * Null when favoritesRepo has not been set.
     */
    fun isContentFavorite(contenido: Contenido?): Boolean? {
        return favoritesRepo?.hasItems(favoritesRepo?.getRelatedItems(contenido))
    }

    fun isChannelFavorite(channel: ChannelModel?): Boolean? {
        return favoritesRepo?.hasItems(favoritesRepo?.getChannelItems(channel))
    }

    fun getErrors(): LiveData<ErrorResponse?> {
        // With no view, a new holder with a null value is returned on each call. Observers
        // attached to it never see errors from a view that is set later.
        return view?.getErrorLiveData() ?: E_2<ErrorResponse?>(null)
    }

    /**
     * Collects an IdUrlDetail for every content that has a positive id, a non-blank "related" link
     * and no external flag, and returns null when none qualifies. The stored content id comes from
     * contenidos[indexSelected] of the unfiltered list, so indexSelected must be in range.
     * Example: contents [id 5 with a link, external id 7, id 0 with no editorial id] with index 2
     * give urlList [5] and content id 0.
     */
    fun buildModuleBundle(moduleModel: ModuleModel, indexSelected: Int): Bundle? {
        val bundle = Bundle()
        val urlList = ArrayList<IdUrlDetail?>()

        for (contenido in moduleModel.contenidos) {
            val link = LinkFinder.findLink(contenido.datosEditoriales?.links, "related", null)
            val url = link?.href
            val id = getContentId(contenido)
            if (id > 0 && url != null && !url.isBlank() && !contenido.isExternalContent) {
                urlList.add(IdUrlDetail(id, url, link.hasFauRealm()))
            }
        }

        if (urlList.isEmpty()) {
            a_2.c("urlList is null")
            return null
        }

        bundle.putSerializable(App.appContext.getString(R.string.EXTRA_URL_KEY), urlList)
        val contenido = moduleModel.contenidos[indexSelected]
        bundle.putInt(App.appContext.getString(R.string.EXTRA_CONTENT_ID_KEY), getContentId(contenido))
        return bundle
    }

    // Falls back to the editorial id when the content has no id of its own
    private fun getContentId(content: Contenido): Int {
        // Only an id of exactly 0 falls back. A negative id is returned as is and then dropped by
        // the id > 0 check in buildModuleBundle.
        if (content.id == 0 && content.datosEditoriales != null && content.datosEditoriales?.id != null) {
            return content.datosEditoriales?.id ?: 0
        }
        return content.id
    }


    fun getModules(): LiveData<List<ModuleModel>>? {
        return view?.getModulesLiveData()
    }

    fun getSelectedSubmenu(): LiveData<Submenu?> = selectedSubmenu

    fun getModulesByCategory(category: String?): LiveData<List<ModuleModel>>? {
        return view?.let {
            Transformations.b(it.getModulesByCategory(category))
            { list -> filterModulesByProfile(list) }
        }
    }

    fun getChannelPlayerData(channel: ChannelModel?): PlayerDataModel {
        return PlayerDataFactory.getPlayerDataModelForChannelAndRights(channel, rightsRepo)
    }

    fun getContentPlayerData(content: Contenido?) : PlayerDataModel {
        return PlayerDataFactory.getPlayerDataModelForContent(content, rightsRepo)
    }

    // Logged-in users get the non-anonymous modules, guests only the anonymous ones
    private fun filterModulesByProfile(list: List<ModuleModel>?): List<ModuleModel> {
        // Modules with a null profile are dropped for everyone. For example, profiles [null,
        // "anonimo", "premium"] give ["anonimo"] to a guest and ["premium"] to a logged-in user.
        val profileSelected = loginRepo.isLoggedIn
        val moduleModels = ArrayList<ModuleModel>()
        if(list != null){
            for (module in list) {
                if(module.profile != null){
                    if ((profileSelected && module.profile != "anonimo")
                        || (!profileSelected && module.profile == "anonimo")
                    ) {
                        moduleModels.add(module)
                    }
                }
            }
        }
        return moduleModels
    }

    fun getPlayerState(): SingleEventLiveData<Pair<Int?, Boolean?>>? {
        return view?.getModulesInfo()
    }

    fun getRightsInfo(contenido: Contenido?): Pair<RightsState, RightsInfo?> {
        return rightsRepo.getContentRightsInfo(contenido)
    }

    fun getSubmenuById(id: String?): LiveData<Submenu?> {
        // A null id is looked up as an empty string.
        return cfgRepo.getSubmenuLive(id ?: "")
    }

    /**
     * The last value given to setTabLoaded, false until it is called.
     */
    val isTabLoaded: Boolean
        get() = tabLoaded

    fun canLoadMore(): Boolean {
        return view?.hasPendingRequests() ?: false
    }

    fun refreshAura() {
        // Only starts view's refresh in REMOTE mode; in AURA mode it does nothing.
        if (dataSource == DataSource.REMOTE) view?.startRefresh()
    }
}
