/*
 * Builds or reloads a catalog module made of tabs, fetches the selected tab's content and writes
 * the module to the database. A caller sets either moduleRequest or tabRequest and then calls the
 * matching fetch method. fetchTabModule builds a new ModuleModel from moduleRequest, while
 * fetchTabItemModule reloads the stored module for tabRequest's category and switches its selected
 * tab. Both pass the module to saveData, which asks prepareRequestCatalog to run a
 * CatalogRequestSingle for the selected tab. The profile values stored with the module are read
 * once, at construction.
 */
package app.catalog

import app.api2.ChannelApi
import app.database.BookMarkDao
import app.database.CarouselDao
import app.database.SdDao
import app.database.SessionStore
import logging.Logger
import app.query.QueryItem
import app.query.RequestTabData
import app.query.RequestTabItemData
import app.util.AppPreferences
import app.util.awaitCompletable
import app.util.awaitSingle

import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.tabModel.TabItemModel
import com.callarix.android.models.database.entities.tabModel.TabModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield

import java.util.Date

class TabModuleSingle(
        private val contentDao: CarouselDao,
        private val loginDao: SessionStore,
        private val webService: ChannelApi,
        private val bookMarkDao: BookMarkDao,
        private val sdDao: SdDao,
        private val handler: AppPreferences) {

    var moduleRequest: RequestTabData? = null
    var tabRequest: RequestTabItemData? = null
    private var profileId : String
    private var selectedProfileId: Int = 0

    /**
     * Reads the session once, so a later profile change needs a new instance; with no user data
     * the values fall back to "anonimo" and 0.
     */
    init {
        val userData = loginDao.getUserData()
        selectedProfileId = userData?.commonValuesModel?.selectedProfileId ?: 0
        profileId = userData?.initDataModel?.idPerfil ?: "anonimo"
    }


    suspend fun fetchTabItemModule() {

        yield()


        // Without a request nothing is loaded or saved.
        if (tabRequest == null)
            return

        val


                // Overwriting the selected index before saving makes saveData fetch content for
                // the tab named in the request.
                moduleReact = awaitSingle(contentDao.getModule(tabRequest!!.category))
        moduleReact.tabData?.selectedTabIndex = tabRequest!!.indexModule
        saveData(moduleReact)

    }

    suspend fun fetchTabModule() {

        if (moduleRequest == null)
            return

        val tabModel = TabModel()

        // A flag counts only when its string is exactly "true", so null or other values give
        // false; if modulos is null, or the mapped result is not an ArrayList, the module gets an
        // empty tab list.
        tabModel.tabItems = moduleRequest!!.module.modulos?.map { tm ->
            TabItemModel(
                    name = tm.nombre,
                    type = tm.tipo,
                    consulta = tm.consulta,
                    hasBookmark = "true" == tm.isBookmarkModule(),
                    hasPlayer = "true" == tm.isPlayerModule(),
                    hasDerechos = "true" == tm.isDerechosModule(),
                    hasTitle = "true" == tm.flagTitle,
                    isOutSideTitle = "true" == tm.outSideTitle,
                    link = tm.enlace
            )
        } as? ArrayList<TabItemModel> ?: ArrayList()


        val moduleModel = ModuleModel()
        moduleModel.totalCount = moduleRequest!!.module.modulos?.size ?: 0
        moduleModel.profile = profileId
        moduleModel.tabData = tabModel
        // For example, category "home" and index 3 give the key "home_3".
        moduleModel.primaryKey = moduleRequest!!.category + "_" + Integer.toString(moduleRequest!!.indexModule)
        moduleModel.category = moduleRequest!!.category
        moduleModel.indexModule = moduleRequest!!.indexModule
        moduleModel.lastRefresh = Date()
        moduleModel.name = moduleRequest!!.module.nombre
        moduleModel.profileIDSelected = selectedProfileId.toString() + ""
        moduleModel.type = moduleRequest!!.module.tipo
        moduleModel.link = moduleRequest!!.module.enlace

        saveData(moduleModel)


    }

    private suspend fun prepareRequestCatalog(indexTab: String, item: TabItemModel?, indexModule: Int): ModuleModel? {

        // A null item or an item without a query gives null, and saveData then stores the module
        // with its content left as it was.
        if (item == null) return null

        val config = item.consulta ?: return null

        val request = QueryItem(config, indexTab, indexModule, item.type)
        request.enabled = true
        // An unknown endpoint throws here, and saveData catches it and stores the module in error
        // mode.
        request.endpoint = sdDao.findEndpoint(config.serviceRef, config.endpointRef) ?: throw Exception("Endpoint not found " + config.endpointRef)
        yield()
        val retDemanda = CatalogRequestSingle(
                request,
                contentDao,
                loginDao,
                bookMarkDao,
                webService,
                handler.isUserLogged).getModule()
        // Returns the request's data, which may be null.
        return awaitSingle(retDemanda)?.data

    }


    // Loads the selected tab's content into the module and stores it; on failure the module is stored in error mode.
    private suspend fun saveData(module: ModuleModel) {
        // Without tab data or a selected tab item, the method returns and nothing is stored.
        val tabData = module.tabData
        if (tabData == null) {
            return
        } else {
            var tabItemIndex = tabData.selectedTabIndex
            val selectedTabItem = module.tabData?.getSelectedTabItem() ?: return
            var prepared : ModuleModel? = null
            runCatching {
                prepareRequestCatalog(
                        module.category + "_0",
                        selectedTabItem,
                        tabItemIndex

                )
            }.onSuccess {
                prepared = it

                if (prepared != null) {
                    tabData.tabItems?.get(tabItemIndex)?.let { tabItem ->
                        val updatedTabItem = tabItem.apply {
                            heading = prepared?.heading
                            totalCount = prepared?.totalCount
                            contenidos = prepared?.contenidos
                            profile = prepared?.profile
                            profileIDSelected = prepared?.profileIDSelected
                            indexModule = prepared?.indexModule
                            lastRefresh = Date()
                        }

                        val list = tabData.tabItems as? ArrayList<TabItemModel>
                        // The item is written back at the position given by the fetched module's
                        // indexModule, not at tabItemIndex.
                        updatedTabItem.indexModule?.let { index ->
                            list?.set(index.toInt(), updatedTabItem)
                        }
                        module.tabData?.tabItems = list
                    }
                }

                // Error mode is cleared on every successful run, including one that returned no
                // content.
                module.tabData?.apply {
                    errorMode = false
                }

                // Yielding here lets a cancelled coroutine stop before the database write.
                yield()
                awaitCompletable(contentDao.insertModule(module))

            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown to keep cancellation
                // working instead of saving an error state.
                if (it is CancellationException) throw it
                it?.let {
                        Logger.logError(it)
                        // On any other failure the module is still stored, with errorMode set to
                        // record the failed load.
                        module.tabData?.apply { errorMode = true }
                        awaitCompletable(contentDao.insertModule(module))
                    }

            }
        }

    }

}
