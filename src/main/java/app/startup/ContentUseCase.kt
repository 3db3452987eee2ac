/*
 * Loads a menu's content modules, counts down until every load in a batch has ended, and exposes
 * the results as LiveData. A submenu's Modulo list enters through fetchHomeModules,
 * refreshHomeMenu or refreshModules. loadModulesAsync then hands each module, by type, to a
 * channel, VOD, tab or promo loader on an IO coroutine scope, and most loaders store their data
 * through CatalogRepository instead of returning it. A shared pendingModules counter, guarded by
 * this instance's monitor, falls as loads end and posts RESPONSE_MODULES_COMPLETED on errorState
 * when it reaches zero. Channel and refreshable VOD queries are kept so they can be reloaded
 * later, channels on a repeating main-looper timer, and getContentModules decorates stored modules
 * from the current submenu's configuration.
 */
package app.startup

import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.catalog2.CatalogDataSource
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace
import com.callarix.android.models.database.entities.cfgMenuModel.Menu
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.promoModel.PromoModel
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.catalog.GenericRequestModel
import okhttp3.OkHttpClient
import app.query.QueryItem
import app.query.RequestPromoData
import app.query.RequestTabData
import app.query.RequestTabItemData
import app.repository.CatalogRepository
import app.repository.CfgMenuRepository
import app.repository.RightsEvaluator
import app.repository.ServiceDirectoryRepository
import search2.SearcherPagingSource
import app.util.SingleEventLiveData
import app.util.awaitCompletable
import app.util.awaitResult
import app.util.awaitSingle
import app.util.tryError
import app.util.trySuccess

/**
 * Repositories and the HTTP client are assigned from outside after construction. Most uses go
 * through null-checked calls, so an unset dependency turns that step into a no-op.
 * getCarruselPromos and getContentModules are the exceptions and throw instead.
 */
class ContentUseCase {

    /** ======= VARIABLES ======= **/

    @JvmField
    var catalogRepository: CatalogRepository? = null
    @JvmField
    var menuRepo: CfgMenuRepository? = null
    @JvmField
    var endpointRepo: ServiceDirectoryRepository? = null
    @JvmField
    var rightsRepo: RightsEvaluator? = null

    @JvmField
    var disposables: CompositeDisposable? = null
    @JvmField
    var okHttpClient: OkHttpClient? = null
    @JvmField
    var executor: Executor? = null

    private var pendingModules = 0
    /**
     * Holds the submenu whose modules were loaded last. hasHomePromo and getContentModules read
     * per-module configuration from it.
     */
    private var currentSubmenu: Submenu? = null

    @JvmField
    var modulesLiveData = MutableLiveData<List<ModuleModel>>()
    /**
     * Carries a pair of the module count and whether a home promo is present, posted each time a
     * submenu becomes current.
     */
    private val modulesCountState = SingleEventLiveData<Pair<Int?, Boolean>>()
    /**
     * Reports both load failures and the batch-completion signal as ResponseState values.
     */
    private val errorState = SingleEventLiveData<Enum<*>>()

    /**
     * Holds queries kept for later reloads. Copy-on-write lists let the reload loops iterate a
     * snapshot while module loaders add to them from other coroutines. clearModules empties them
     * at the start of each batch.
     */
    private val channelModules = CopyOnWriteArrayList<QueryItem>()
    private val vodModules = CopyOnWriteArrayList<QueryItem>()
    private val tabModules = CopyOnWriteArrayList<RequestTabData>()

    /**
     * Uses an IO dispatcher with a SupervisorJob, so a failing module coroutine does not cancel
     * its siblings.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** ======= REFRESH VARIABLES ======= **/
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Channel refresh interval in milliseconds. It stays at 120000 (two minutes) until an
     * endpoint's refresh time overrides it in updateRefreshDelay.
     */
    private var refreshDelay = 120000L

    /** ======= MODULE TYPES ======= **/
    enum class ModuleType(val value: String) {
        /**
         * These strings are compared with Modulo tipo values: loadModule dispatches on them, and
         * resolveModuleName checks whether a tipo is among them.
         */
        VodHorizontal("carrusel_horizontal"),
        VodVertical("carrusel_vertical"),
        Channels("carrusel_canales"),
        Promo("promo"),
        TabHorizontal("carrusel_multiple_horizontal"),
        TabVertical("carrusel_multiple_vertical")
    }

    /**
     * These are the values posted on errorState.
     */
    enum class ResponseState {
        RESPONSE_ERROR,
        RESPONSE_MODULE_OK,
        RESPONSE_MODULES_COMPLETED
    }

    companion object

    //region INIT REPO
    fun clearRepo() {
        catalogRepository?.clear()
    }


    //endregion

    //region MENU
    fun fetchHomeModules(): Single<List<Modulo>> {
        // The Single emits the home submenu's module list, or an empty list when that submenu has
        // none. It fails when the menu cannot be read or has no home entry.
        return Single.create { emitter -> subscribeHomeMenu(emitter) }
    }

    private fun subscribeHomeMenu(emitter: SingleEmitter<List<Modulo>>) {
        // Subscribes on the IO scheduler. As a side effect, updateSubmenu makes the home submenu
        // current and posts its module count before the list is emitted.
        menuRepo?.getMenuById("MENU-PRINCIPAL")
            ?.subscribeOn( Schedulers.io())
            ?.subscribe(object : DisposableSingleObserver<Menu>() {
                override fun onSuccess(menu: Menu) {
                    val home = menu.findHomeSubmenu()
                    if (home != null) {
                        val modules = updateSubmenu(home)
                        emitter.trySuccess( modules ?: emptyList())
                    } else {
                        emitter.tryError(RuntimeException("Home Submenu not found"))
                    }
                }

                override fun onError(e: Throwable) {
                    // Wraps the cause, so subscribers receive a RuntimeException for read failures
                    // too.
                    emitter.tryError(RuntimeException(e))
                }
            })
    }

    /**
     * Picks the first menu item whose id equals HOME, ignoring case, and looks its submenu up
     * through menuRepo by that id. A null or empty menu, or no match, gives null.
     */
    private fun Menu?.findHomeSubmenu(): Submenu? {
        if (this != null && itemList != null && itemList.isNotEmpty()) {
            for (item in itemList) {
                if (item.getId() != null && item.getId().uppercase() == "HOME") {
                    return menuRepo?.getSubmenuById(item.getId())
                }
            }
        }
        return null
    }

    fun refreshHomeMenu() {
        // Re-reads the main menu and refreshes the home submenu's catalog, then reloads the
        // modules of whichever submenu is current.
        menuRepo?.getMenuById("MENU-PRINCIPAL")
            ?.subscribeOn(Schedulers.io())
            ?.flatMapCompletable { menu -> buildHomeCompletable(menu) }
            ?.subscribe(object : DisposableCompletableObserver() {
                // Success and failure take the same path. If the catalog update failed, modules
                // still load from what the repository holds. If no home submenu was found,
                // currentSubmenu keeps its earlier value, and a null one ends in RESPONSE_ERROR
                // from loadModulesAsync.
                override fun onComplete() {
                    val modules = updateSubmenu(currentSubmenu)
                    val category = currentSubmenu?.getId() ?: ""
                    loadModulesAsync(modules, category)
                }

                override fun onError(e: Throwable) {
                    val modules = updateSubmenu(currentSubmenu)
                    val category = currentSubmenu?.getId() ?: ""
                    loadModulesAsync(modules, category)
                }
            })
    }

    /**
     * Returns early, without touching any state, when the submenu or its module list is null.
     */
    fun refreshModules(submenu: Submenu?) {
        if (submenu?.getModulo() == null) return
        currentSubmenu = submenu

        val size = currentSubmenu?.getModulo()?.size
        val hasHome = hasHomePromo()
        modulesCountState.postValue(Pair(size, hasHome))

        val id = submenu.getId()
        // The catalog count leaves out the home promo: 5 modules with a home promo give 4, and
        // without one they give 5.
        val count = submenu.getModulo().size.adjustIndex()

        scope.launch{
            // A failed catalog update is swallowed, so the module loads below still run.
            runCatching {
                catalogRepository?.updateCatalog(id, count)?.let { awaitCompletable(it) }?.getOrNull()
            }
            updateSubmenuModules(submenu)
        }
    }

    private suspend fun updateSubmenuModules(submenu: Submenu?) {
        submenu?.let {
            val id = it.getId()

            val modules = it.getModulo()
            loadModulesAsync(modules, id)
        }
    }

    /**
     * Makes the submenu current and posts its count before returning its modules. A null argument
     * leaves the current submenu unchanged and returns null.
     */
    private fun updateSubmenu(submenu: Submenu?): List<Modulo>? {
        submenu?.let { sub ->

            currentSubmenu = sub
            val itemListSize = currentSubmenu?.getModulo()?.size
            val hasHome = hasHomePromo()
            modulesCountState.postValue(Pair(itemListSize, hasHome))

            return sub.getModulo()
        }
        return null
    }

    //endregion

    //region CHANNELS
    private val refreshChannelTask = object: Runnable {
        // Reposts itself after each run, so channel reloads repeat every refreshDelay until
        // cancelRefresh removes the task. The delay is read at each repost, so a changed interval
        // applies from the next cycle.
        override fun run() {
            Logger.debug("---> mTaskRefreshChannelInfo()")
            reloadChannelModules()
            mainHandler.postDelayed(this, refreshDelay)
        }
    }

    fun scheduleRefresh()  {
        // Does nothing when no channel module has been registered.
        if (channelModules.isNotEmpty()) {
            // Removing the task first keeps at most one pending instance when this is called
            // repeatedly.
            mainHandler.removeCallbacks(refreshChannelTask)
            mainHandler.postDelayed(refreshChannelTask, refreshDelay)
        }
    }

    fun cancelRefresh() {
        mainHandler.removeCallbacks(refreshChannelTask)
    }

    fun reloadChannelModules() {
        scope.launch{
            if (channelModules.isNotEmpty()) {
                // Each stored query reloads in its own child coroutine. Their decrementPending
                // calls have no effect once the batch counter is already zero.
                channelModules.mapIndexed { _, query ->
                    async {
                        query.loadChannelModule()
                        decrementPending()
                    }
                }
            }
        }
    }

    /**
     * Publishes a single channels module at index 0 with the player, bookmark and rights flags
     * set, replacing whatever modulesLiveData held. A null list publishes nothing.
     */
    fun publishChannelModule(list: List<ChannelModel>?, category: String?) {
        list?.let { l ->
            val m = ModuleModel()
            m.channels = l
            m.totalCount = l.size
            m.indexModule = 0
            m.category = category
            m.type = ModuleType.Channels.value
            m.hasPlayer = true
            m.hasBookmark = true
            m.hasDerechos = true
            if (l.isNotEmpty()) {
                l.applyRights()
            }
            // This uses setValue, so the method must be called on the main thread.
            modulesLiveData.value = listOf(m)
        }
    }

    /**
     * A channel gets rights only when the evaluator returns a pair whose first value is present
     * and in the available state. With no evaluator set, every channel ends up false.
     */
    private fun List<ChannelModel>.applyRights() {
        forEach {
            val rights = rightsRepo?.rightsForChannel(it)
            it.hasRights = (rights?.first != null && rights.first?.isAvailableState() == true)
        }
    }

    //endregion

    //region VODS

    fun scheduleVodReload() {
        // Waits 2500 ms on the main looper, then hands the reload off to the IO scope.
        Handler(Looper.getMainLooper()).postDelayed({
            reloadVodModulesTask()
        }, 2500)
    }

    private fun reloadVodModulesTask() {
        // Only queries from VOD modules whose refresh flag was true were added to vodModules.
        if (vodModules.isNotEmpty()) {
            scope.launch{
                vodModules.mapIndexed { _, query ->
                    async {
                        query.loadVodModule()
                        decrementPending()
                    }
                }
            }
        }
    }

    //endregion

    //region LOADERS
    private fun loadModulesAsync(modules: List<Modulo>?, category: String) {
        scope.launch{
            // A null or empty module list posts RESPONSE_ERROR and leaves the counter and the
            // tracked queries untouched.
            val list = modules?.takeIf { it.isNotEmpty() } ?: run {
                Logger.error("IllegalArgument")
                errorState.postValue(ResponseState.RESPONSE_ERROR)
                return@launch
            }

            // The counter starts at the number of modules and is raised once for the home promo
            // request and once for each tab load. loadModule, loadTabModule and
            // firstCallToPromos each lower it, and completion is signalled when it reaches zero.
            synchronized(this@ContentUseCase) { pendingModules = list.size }
            // Clears the previous batch's queries, so reloads only target this submenu's modules.
            clearModules()

            // Both promo type strings count, but only one promo request is made per batch, however
            // many promo modules there are.
            val hasPromo = list.any {
                it.getTipo() == ModuleType.Promo.value || it.getTipo() == "carrusel_promociones"
            }
            if (hasPromo) {
                synchronized(this@ContentUseCase) { pendingModules++ }
                // firstCallToPromos is awaited here, so the home promo request finishes before any
                // module load starts.
                firstCallToPromos(category)
            }

            // Each module loads in its own child coroutine, with its list position as index. The
            // launch does not wait for them.
            list.mapIndexed { index, modulo ->
                async { modulo.loadModule(category, index) }
            }
        }
    }

    /**
     * Dispatches one module by tipo to its loader, then lowers the batch counter unless
     * onOpenDetailTap is false. A tab raises the counter first because loadTabModule lowers it
     * again, so a tab costs two decrements. A tipo not listed in ModuleType loads nothing but is
     * still counted down.
     */
    private suspend fun Modulo.loadModule(
        category: String,
        count: Int,
        isContained: Boolean = false,
        onOpenDetailTap: Boolean = true
    ) {
        if (tipo != null) {
            val consult = consulta
            when (tipo) {
                ModuleType.VodHorizontal.value, ModuleType.VodVertical.value -> {
                    if (consulta != null) {
                        loadVodAndTrack( category, count, isContained)
                    }
                }

                ModuleType.TabVertical.value, ModuleType.TabHorizontal.value -> {
                    // A tab module needs at least one sub-module. It is tracked in tabModules,
                    // which hasPendingModules checks.
                    modulos?.let {
                        if (it.isNotEmpty()) {
                            RequestTabData(this, category, count).apply {
                                tabModules.add(this)
                                synchronized(this@ContentUseCase) { pendingModules++ }
                                loadTabModule(this)
                            }
                        }
                    }
                }

                ModuleType.Promo.value -> {
                    RequestPromoData(this, category, count).apply {
                        fetchPromo(this)
                    }
                }

                ModuleType.Channels.value -> {
                    // isContained becomes the query's enabled flag. The query is kept so the
                    // refresh timer can reload it.
                    QueryItem(consult, category, count, tipo).let { query ->
                        query.setEnabled(isContained)
                        channelModules.add(query)
                        query.loadChannelModule()
                    }
                }
            }
        } else {
            // A module without a tipo posts RESPONSE_ERROR, but the rest of the batch continues.
            Logger.error("IllegalArgument")
            errorState.postValue(ResponseState.RESPONSE_ERROR)
        }
        if (onOpenDetailTap) {
            decrementPending()
        }
    }

    private suspend fun QueryItem.loadChannelModule() {
        // The endpoint is looked up by the consulta's service and endpoint refs. Without a match,
        // the module is skipped after logging.
        val endpoint = endpointRepo?.findEndpoint(this.getConsulta().getServiceRef(), this.getConsulta().getEndpointRef())
        if (endpoint == null) {
            Logger.error("Endpoint not found: %s", this.getConsulta().getEndpointRef())
            return
        }
        setEndpoint(endpoint)
        // A channel endpoint that has a refresh time overrides the shared interval, so the last
        // such endpoint loaded decides it.
        updateRefreshDelay(endpoint)
        // Fetch failures are logged and not rethrown, so one bad channel module does not stop the
        // batch.
        runCatching {
            catalogRepository?.fetchChannels(this)?.let { awaitSingle(it) }
        }.onSuccess {
            Logger.debug("---> Fetch channel module is Success()")
        }.onFailure {
            Logger.exception(it)
        }
    }

    private suspend fun QueryItem.loadVodModule() {
        val endpoint = endpointRepo?.findEndpoint(getConsulta().getServiceRef(), getConsulta().getEndpointRef()) ?: run {
            Logger.error("Endpoint not found: %s", getConsulta().getEndpointRef())
            return
        }

        // Unlike channel loading, this leaves the refresh interval untouched.
        setEndpoint(endpoint)
        runCatching {
            catalogRepository?.observeModules(this)?.let { awaitResult(it) }
        }.onSuccess {
            Logger.debug("Vod fetch is success. Index")
        }.onFailure {
            Logger.exception(it)
        }
    }

    private suspend fun Modulo.loadVodAndTrack(category: String, count: Int, isContained: Boolean) {
        // The query is registered for periodic reload only when the module's refresh value is the
        // string true.
        val query = QueryItem(consulta, category, count, tipo).apply {
            setEnabled(isContained)
            if (refresh != null && refresh == "true") vodModules.add(this)
        }
        query.loadVodModule()
    }

    /**
     * Returns the promo from the fetch result. It returns null when the endpoint is missing, the
     * repository is unset or the fetch fails.
     */
    private suspend fun loadPromoModule(request: RequestPromoData): PromoModel? {
        val endpoint = endpointRepo?.findEndpoint(
            request.module.getConsulta().getServiceRef(), request.module.getConsulta().getEndpointRef()
        ) ?: run {
            Logger.error("Endpoint not found: %s", request.module.getConsulta().getEndpointRef())
            return null
        }

        runCatching {
            catalogRepository?.fetchPromo(endpoint, request)?.let { awaitResult(it) }
        }.onSuccess {
            // Because this lambda is inline, the return leaves loadPromoModule itself.
            return it?.getOrNull()
        }.onFailure {
            Logger.error(it.toString())
        }
        return null
    }

    private suspend fun fetchPromo(request: RequestPromoData) {
        catalogRepository?.loadCatalogSuspend(request)
    }

    private suspend fun loadTabModule(request: RequestTabData) {
        Logger.debug("loadTabModule")
        // The counter is lowered only after saveSuspend returns.
        coroutineScope {
            catalogRepository?.saveSuspend(request)
            decrementPending()
        }
    }
    
    private suspend fun persistTabModule(request: RequestTabItemData) {
        catalogRepository?.fetchSuspend(request)
    }

    suspend fun getTabItemModule(request: RequestTabItemData?) {
        request?.let { persistTabModule(it) }
    }

    /**
     * Builds a request for a fixed promo consulta with index -1, outside the 0-based module
     * positions. It lowers the counter afterwards even when loading fails, and loadModulesAsync
     * does not use the returned model.
     */
    private suspend fun firstCallToPromos(category: String): PromoModel? {
        val modulo = Modulo().apply {
            setConsulta(Consulta().apply {
                setEndpointRef("promo_home2_v2")
                setServiceRef("movistarplus/config")
            })
        }
        // The clearSearch completable is subscribed without keeping its disposable and is not
        // awaited.
        catalogRepository?.clearSearch()?.subscribe()
        val request = RequestPromoData(modulo, category, -1)
        val model = try {
            loadPromoModule(request)
        } catch (e: Exception) {
            Logger.error(e.toString())
            null
        }
        decrementPending()
        return model
    }


    /**
     * Reports whether any channel, VOD or tab query is tracked, not the value of the pending
     * counter.
     */
    fun hasPendingModules(): Boolean {
        return try {
            channelModules.isNotEmpty() || vodModules.isNotEmpty() || tabModules.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    //endregion

    //region HELPERS
    private fun Int.adjustIndex(): Int {
        // hasHomePromo reads currentSubmenu. For example, 5 becomes 4 when the current submenu has
        // a home promo.
        return if (hasHomePromo()) this - 1 else this
    }

    /**
     * Shares this instance's monitor with the synchronized blocks in loadModulesAsync and
     * loadModule. A zero counter is left alone, so surplus calls neither go negative nor post
     * completion twice.
     */
    @Synchronized
    private fun decrementPending() {
        if (pendingModules > 0) {
            pendingModules--
            if (pendingModules == 0) {
                println("posted completed")
                errorState.postValue(ResponseState.RESPONSE_MODULES_COMPLETED)
            }
        }
    }

    /**
     * True when some module's tipo contains promo and its carousel id equals HOME, ignoring case.
     */
    private fun hasHomePromo(): Boolean {
        return currentSubmenu?.getModulo()?.any {
            it.getTipo() != null && it.getTipo().contains("promo") && it.getIdCarrusel().uppercase() == "HOME"
        } == true
    }

    /**
     * This and the following lookups find the module at the given position in the submenu. A null
     * submenu, a null index or no module at that position gives the default.
     */
    private fun findModuleLink(submenu: Submenu?, index: Int?): Enlace? {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo.getEnlace() != null && index != null && i == index) {
                    return modulo.getEnlace()
                }
            }
        }
        return null
    }

    /**
     * A non-empty configured name wins. Otherwise a tipo found in ModuleType keeps the model's own
     * name, and any other tipo gets the configured null or empty name.
     */
    private fun resolveModuleName(submenu: Submenu?, model: ModuleModel?): String? {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && model != null && model.getIndexModule() != null && i == model.getIndexModule()) {
                    val name = modulo.getNombre()
                    return if (name != null && name.isNotEmpty()) {
                        name
                    } else if (enumValues<ModuleType>().any { it.value == modulo.getTipo() }) {
                        model.getName()
                    } else {
                        modulo.getNombre()
                    }
                }
            }
        }
        return null
    }

    private fun getModuleType(submenu: Submenu?, index: Int?): String? {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && index != null && i == index) {
                    return modulo.getTipo()
                }
            }
        }
        return null
    }

    private fun isBookmarkModule(submenu: Submenu?, index: Int?): Boolean {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && index != null && i == index) {
                    return modulo.isBookmarkModule() != null && modulo.isBookmarkModule() == "true"
                }
            }
        }
        return false
    }

    private fun isDerechosModule(submenu: Submenu?, index: Int?): Boolean {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && index != null && i == index) {
                    return modulo.isDerechosModule() != null && modulo.isDerechosModule() == "true"
                }
            }
        }
        return false
    }

    private fun isPlayerModule(submenu: Submenu?, index: Int?): Boolean {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && index != null && i == index) {
                    return modulo.isPlayerModule() != null && modulo.isPlayerModule() == "true"
                }
            }
        }
        return false
    }

    /**
     * Titles are shown by default: only the exact string false turns them off, and an index with
     * no module also gives true.
     */
    private fun hasTitle(submenu: Submenu?, index: Int?): Boolean {
        if (submenu?.getModulo() == null) return false
        submenu.getModulo().forEachIndexed { i, modulo ->
            if (modulo != null && index != null && i == index) {
                return modulo.getFlagTitle() == null || modulo.getFlagTitle() != "false"
            }
        }
        return true
    }

    private fun isOutsideTitleModule(submenu: Submenu?, index: Int?): Boolean {
        if (submenu?.getModulo() != null) {
            submenu.getModulo().forEachIndexed { i, modulo ->
                if (modulo != null && index != null && i == index) {
                    return modulo.getOutSideTitle() != null && modulo.getOutSideTitle() == "true"
                }
            }
        }
        return false
    }

    /**
     * Copies the submenu's configuration for this model's index onto it and keeps only promos
     * whose tipo is a known Promocion.Tipo. It then marks channel rights and, for tabs, builds the
     * selected tab's model.
     */
    private fun ModuleModel.applyModuleFields(submenu: Submenu?) {
        val isBookmark = isBookmarkModule(submenu, this.getIndexModule())
        val isPlayer = isPlayerModule(submenu, this.getIndexModule())
        val isDerechos = isDerechosModule(submenu, this.getIndexModule())
        val hasTitle = hasTitle(submenu, this.getIndexModule())
        val type = getModuleType(submenu, this.getIndexModule())
        val name = resolveModuleName(submenu, this)
        val link = findModuleLink(submenu, this.getIndexModule())
        val outsideTitle = isOutsideTitleModule(submenu, this.getIndexModule())

        setLink(link)
        setHasBookmark(isBookmark)
        setHasPlayer(isPlayer)
        setHasDerechos(isDerechos)
        setHasTitle(hasTitle)
        setType(type)
        setOutSideTitle(outsideTitle)
        setModuleName(name)

        this.getPromos()?.filter { promo ->
            Promocion.Tipo.values().any { it.value == promo.tipo }
        }?.let {
            setPromos(it)
        }

        getChannels()?.takeIf { it.isNotEmpty() }?.applyRights()

        if (this.isTab && getTabData() != null) {
            val tabData = getTabData()
            // When no tab item is selected, currentTabModule is set to this empty model.
            var tabModule = ModuleModel()
            tabData?.let { td ->
                if (td.getSelectedTabItem() != null) {
                    val selectedTab = td.getSelectedTabItem()!!
                    tabModule.apply {
                        contenidos = selectedTab.contenidos
                        setLink(selectedTab.link)
                        setTotalCount(selectedTab.totalCount)
                        setHasBookmark(selectedTab.hasBookmark)
                        setHasDerechos(selectedTab.hasDerechos)
                        setHasPlayer(selectedTab.hasPlayer)
                        setHasTitle(selectedTab.hasTitle == true)
                        setOutSideTitle(selectedTab.isOutSideTitle == true)
                        setHeading(selectedTab.heading)
                        setProfileIDSelected(selectedTab.profileIDSelected)
                        indexModule = td.selectedTabIndex
                        setProfile(selectedTab.profile)
                        setLastRefresh(selectedTab.lastRefresh)
                        setName(selectedTab.name)
                        setType(selectedTab.type)
                    }
                }
                td.currentTabModule = tabModule
            }
        }
    }

    /**
     * A placeholder name is replaced by the matching heading text: {caption}, with a heading
     * caption of News, sets the name to News. Without a heading, the placeholder string itself
     * becomes the name.
     */
    private fun ModuleModel.setModuleName(name: String?) {
        if (getHeading() != null && name != null) {
            when (name) {
                "{reason}" -> setName(getHeading().getReason())
                "{caption}" -> setName(getHeading().getCaption())
                "{shortCaption}" -> setName(getHeading().getShortCaption())
                else -> setName(name)
            }
        } else {
            setName(name)
        }
    }


    /**
     * Resolves the home submenu of [menu] and returns the Completable that fetches its modules.
     */
    private fun buildHomeCompletable(menu: Menu?): CompletableSource? {
        // Unlike refreshModules, this passes the full module count with no home promo adjustment.
        // updateSubmenu also makes the home submenu current here.
        val homeSubmenu = menu.findHomeSubmenu()
        if (homeSubmenu != null) {
            return catalogRepository?.updateCatalog(
                homeSubmenu.getId(), updateSubmenu(homeSubmenu)?.size ?: 0
            )
        }
        // With no home submenu the stream fails, and refreshHomeMenu treats that the same as
        // success.
        return Completable.error(RuntimeException("Home Submenu not found"))
    }


    //endregion

    //region GETTERS
    fun getModulesCountState(): SingleEventLiveData<Pair<Int?, Boolean>> = modulesCountState

    /**
     * Uses 20-item pages with a 40-item prefetch distance. Pager calls the factory again for a new
     * CatalogDataSource each time the data is invalidated.
     */
    fun getSearchPager(consulta: GenericRequestModel): LiveData<PagingData<Contenido>> {
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 40,
            enablePlaceholders = true
        )
        return Pager(config = config) {
            CatalogDataSource(catalogRepository, consulta)
        }
            .liveData
    }

    /**
     * Uses the same paging setup as getSearchPager, backed by SearcherPagingSource.
     */
    fun getContentPager(consulta: GenericRequestModel?): LiveData<PagingData<Contenido>> {
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 40,
            enablePlaceholders = true
        )

        return Pager(config = config) {
            SearcherPagingSource(catalogRepository, consulta)
        }
            .liveData
    }

    fun getCountLiveData(): LiveData<Int>? = catalogRepository?.observeCount()

    fun getSearchResults(): LiveData<SearcherResultsModel>? = catalogRepository?.observeSearchResults()

    fun getCurrentSubmenu(): Submenu? = currentSubmenu

    fun getModules(): LiveData<List<ModuleModel>> = modulesLiveData

    fun getErrorStates(): SingleEventLiveData<Enum<*>> = errorState

    fun getCarruselPromos(s: String?): LiveData<List<Promocion>> {
        // Throws if catalogRepository has not been set. A null carousel maps to an empty list.
        val carruselPromos = catalogRepository!!.observeCarousel(s)
        return carruselPromos.map { it: com.callarix.android.models.database.entities.promoModel.CarruselModel? ->
            it?.promocion?.filter { promo ->
                Promocion.Tipo.values().any { type -> type.value == promo.tipo }
            } ?: mutableListOf()
        }
    }

    /**
     * Throws when catalogRepository is unset. Each emitted module is decorated in place using the
     * submenu current at emission time. Promo modules left with no promos are then dropped, so a
     * promo module whose promos all have unknown types disappears.
     */
    fun getContentModules(s: String?): LiveData<List<ModuleModel>> {
        val contentModules = catalogRepository!!.observeModuleList(s)
        return contentModules.map { modules ->
            modules.onEach { module ->
                module.applyModuleFields(currentSubmenu)
            }
                .filterNot { module ->
                    if (module.getType() == ModuleType.Promo.value) {
                        module.getPromos().isNullOrEmpty()
                    } else {
                        false
                    }
                }
        }
    }
    //endregion

    //region MISC
    fun clearHttpCache() {
        // With no client or no cache configured, nothing is evicted. An IOException from eviction
        // is logged.
        try {
            val cache = okHttpClient?.cache ?: return
            cache.evictAll()
        } catch (e: IOException) {
            Logger.exception(e)
        }
    }

    private fun updateRefreshDelay(endpoint: Endpoint) {
        // The refresh time is read as seconds, so 30 gives 30000 ms. A value that does not parse
        // falls back to 120000 ms, and a null one leaves the current delay.
        endpoint.getRefreshtime()?.let {
            refreshDelay = try {
                endpoint.getRefreshtime().toLong() * 1000
            } catch (e: Exception) {
                2 * 60 * 1000L
            }
        }
    }

    //endregion

    fun clearModules() {
        // Empties the tracked queries, so channel and VOD reloads find nothing and
        // hasPendingModules returns false until new modules load.
        channelModules.clear()
        vodModules.clear()
        tabModules.clear()
    }
}
