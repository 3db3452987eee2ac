/*
 * Sits between the home screen and several repositories. Most screen actions are forwarded to the
 * mutable `view` collaborator and are skipped, or return null, while it is null. Access checks go
 * through `accessChecker`, player data and rights come from `rightsRepo`, and module lists are
 * filtered by login state read from `loginRepo`. Callers assign `view`, `accessChecker` and
 * `dataBuilder` after construction, and `getModulesByCategory` throws if `view` is still null.
 * `onResume` clears cached details and refreshes the home, and from the second resume on it also
 * reloads channel modules.
 */
package home.viewmodel

import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.hasFauRealm
import app.device3.Constants
import app.pixel.PixelTracker
import app.offline.ContentUseCase
import app.player.PlayerDataFactory
import app.repository.AuthRepository
import app.repository.CfgMenuRepository
import app.repository.ContentListRepository
import app.repository.DetailRepository2
import app.repository.RightsResolver
import app.rights.RightsState
import app.util3.LinkFinder
import app.util3.LiveEvent
import app.util3.launchLogged
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.RightsInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class HomeViewModel(
    private val cfgRepo: CfgMenuRepository,
    private val loginRepo: AuthRepository,
    private val rightsRepo: RightsResolver,
    private val detailRepository: DetailRepository2
) : ViewModel() {

    /**
     * Assigned from outside after construction; nearly every screen action is routed through it
     * and silently skipped while it is null.
     */
    var view: ContentUseCase? = null
    var accessChecker: ContentListRepository? = null
    var dataBuilder: PixelTracker.PixelTrackerBuilder? = null
    /**
     * Kept only so the screen can read it back through getSavedState; nothing in this class
     * inspects it.
     */
    private var savedState: Bundle? = null
    /**
     * False until the first onResume completes, so the first resume skips refreshContent.
     */
    private var resumed: Boolean = false

    private fun refreshContent() {
        view?.reloadChannelModules()
        view?.scheduleChannelRefresh()
    }

    // Falls back to the editorial id when the content itself has none.
    private fun resolveContentId(content: Contenido): Int {
        var id = content.id
        // Only an id of 0 counts as missing, so a non-zero content id is kept even when an
        // editorial id also exists.
        if (id == 0 && content.datosEditoriales != null && content.datosEditoriales.id != null) {
            id = content.datosEditoriales.id ?: 0
        }
        return id
    }

    private fun refreshHome() {
        view?.startRefresh()
    }

    fun configureFlow() {
        // Does nothing while dataBuilder is null, and the object returned by build() is not kept
        // here.
        dataBuilder?.setTypeCode(13)
            ?.setPageTitle(Constants.markedKey)
            ?.setPixelHost(Constants.viewKey)
            ?.setFeatureName(Constants.frontPage)
            ?.setSourceName(Constants.homeScreen)
            ?.setProductName(null)
            ?.setKeyList(null)
            ?.setValueList(null)
            ?.build()
    }

    fun dismissDialogs() {
        view?.loadMainMenu()
    }

    fun setSavedState(bundle: Bundle?) {
        savedState = bundle
    }

    fun showNoContent() {
        view?.stopRefresh()
    }

    fun isContentAccessible(contenido: Contenido): Boolean {
        val items = accessChecker?.getRelatedItems(contenido)
        // False whenever accessChecker is null; otherwise hasItems decides, and it is called even
        // when items is null.
        var hasAccess = accessChecker != null && accessChecker!!.hasItems(items)
        return hasAccess
    }

    fun isChannelAccessible(channel: ChannelModel): Boolean {
        val items = accessChecker?.getChannelItems(channel)
        // Same rule as isContentAccessible, applied to the channel's items.
        var hasAccess = accessChecker != null && accessChecker!!.hasItems(items)
        return hasAccess
    }

    fun retryLoad() {
        view?.clearRequests()
    }

    fun getPromotions(tagItem: String): LiveData<List<Promocion>>? = view?.getPromoLiveData(tagItem)

    fun getErrors(): LiveData<ErrorResponse> {
        // Without a view, a fresh LiveData initialised to null is returned, so callers always get
        // an object to observe.
        return view?.getErrorLiveData() ?: MutableLiveData<ErrorResponse>(null)
    }

    /**
     * Collects an id and url pair for each content that has a positive id, a non-empty "related"
     * link and is not external content, and also records the id of the selected content.
     */
    fun buildContentArgs(moduleModel: ModuleModel, indexSelected: Int): Bundle? {
        var bundle = Bundle()
        var urls = ArrayList<IdUrlDetail>()
        for (contenido in moduleModel.contenidos) {
            var datosEditoriales = contenido.datosEditoriales
            var links = datosEditoriales?.links
            // The related link is looked up only when both the editorial data and its links list
            // exist.
            var related = if (datosEditoriales != null && links != null) {
                LinkFinder.findLinkInList(links, "related", null, null)
            } else null
            var href = related?.href
            var id = resolveContentId(contenido)
            if (id > 0 && related != null && href != null && href.isNotEmpty() && !contenido.isExternalContent()) {
                var cc = hasFauRealm(related)
                urls.add(IdUrlDetail(id, href, cc))
            }
        }
        // With no qualifying content, no bundle is returned and the selected id is never written.
        if (urls.isEmpty()) return null
        bundle.putSerializable(App.appContext.getString(R.string.detail_url), urls)
        // indexSelected indexes the full contenidos list, not urls, and an out-of-range value
        // throws here. Example: with three contents where the second is external, urls holds two
        // entries, yet index 2 still reads the third content.
        var contenido = moduleModel.contenidos[indexSelected]
        bundle.putInt(App.appContext.getString(R.string.detail_related_id), resolveContentId(contenido))
        return bundle
    }

    fun getModulesByCategory(category: String): LiveData<List<ModuleModel>> {
        // The filter runs on every emission and reads the login state at that moment, so a login
        // change is reflected on the next emission.
        return view!!.getModulesByCategory(category).map(filterModulesByProfile(this))
    }

    fun getChannelPlayerData(channel: ChannelModel): PlayerDataModel =
        PlayerDataFactory.getPlayerDataModelForChannelAndRights(channel, rightsRepo)

    fun getContentPlayerData(content: Contenido): PlayerDataModel =
        PlayerDataFactory.getPlayerDataModelForContent(content, rightsRepo)

    fun getMenuModules(): LiveData<List<Modulo>> {
        // Each call creates a new LiveData, which stays empty if view is null. The single runs on
        // the io scheduler and is delivered on the main thread, where ModulesObserver's setValue
        // is allowed.
        var menuLiveData = MutableLiveData<List<Modulo>>()
        view?.observeMainMenu()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(ModulesObserver(menuLiveData))
        return menuLiveData
    }

    fun getSessionState(): LiveEvent<Pair<Int, Boolean>>? = view?.getSessionStateEvent()

    fun getContentRights(contenido: Contenido): Pair<RightsState, RightsInfo> =
        rightsRepo.getContentRights(contenido)

    fun getSubmenu(id: String): LiveData<Submenu> = cfgRepo.getSubmenuLive(id)

    fun getSavedState(): Bundle? = savedState

    fun onResume() {
        // Detail clearing is handed to launchLogged with viewModelScope instead of running inline
        // before the refreshes below.
        launchLogged(viewModelScope) {
            detailRepository.clearDetails()
        }
        refreshHome()
        // Example: the first resume only calls refreshHome; the second and every later resume also
        // call refreshContent.
        if (resumed) {
            refreshContent()
        }
        resumed = true
    }

    companion object {
        // Logged-in users get the non-anonymous modules, anonymous users only the "anonimo" ones.
        private fun filterModulesByProfile(viewModel: HomeViewModel): (List<ModuleModel>?) -> List<ModuleModel> {
            // A null list gives an empty result, and a module whose profile is null passes neither
            // branch.
            return { modules ->
                var filtered = ArrayList<ModuleModel>()
                if (modules != null) {
                    if (viewModel.loginRepo.isAuthenticated()) {
                        for (module in modules) {
                            if (module.profile != null && module.profile != "anonimo") {
                                filtered.add(module)
                            }
                        }
                    } else {
                        for (module in modules) {
                            if (module.profile != null && module.profile == "anonimo") {
                                filtered.add(module)
                            }
                        }
                    }
                }
                filtered
            }
        }
    }

    /**
     * An error is turned into a null value, so observers of the menu LiveData have to handle null
     * as well as a list.
     */
    private class ModulesObserver(
        private val liveData: MutableLiveData<List<Modulo>>
    ) : DisposableSingleObserver<List<Modulo>>() {

        override fun onSuccess(modulos: List<Modulo>) {
            liveData.value = modulos
        }

        override fun onError(e: Throwable) {
            liveData.value = null
        }
    }
}
