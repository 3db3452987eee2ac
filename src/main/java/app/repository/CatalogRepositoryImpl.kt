/*
 * Implements CatalogRepository by handing each call to a DAO, to the executor, or to a helper
 * object that is built fresh for that call. Read methods return LiveData straight from the DAOs.
 * Fire-and-forget writes and deletes are posted to the injected executor and give no completion
 * signal. Network-backed fetches construct PromoRepository, CatalogSearcher, CatalogLoader,
 * ChannelLoader, TabModuleSingle or CatalogRequestSingle from the injected collaborators and
 * return their Single or suspend result. The class keeps no mutable state of its own, so calls can
 * be made in any order.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.api2.ChannelApi
import app.catalog.CatalogLoader
import app.catalog.CatalogRequestSingle
import app.catalog.CatalogSearcher
import app.catalog.ChannelLoader
import app.catalog.GenericRequestModel
import app.catalog.PromoRepository
import app.catalog.TabModuleSingle
import app.database.BookMarkDao
import app.database.CarouselDao
import app.database.SdDao
import app.database.SearcherResultsDao
import app.database.SessionStore
import app.query.QueryItem
import app.query.RequestPromoData
import app.query.RequestTabData
import app.query.RequestTabItemData
import app.util.AppPreferences
import app.util.CodedResource
import app.util.EmitterExtensions.tryComplete
import app.util.EmitterExtensions.tryError
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.collectionModel.CollectionModel
import com.callarix.android.models.database.entities.promoModel.CarruselModel
import com.callarix.android.models.database.entities.promoModel.PromoModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * All collaborators are injected once and shared by every helper built below; handler.isUserLogged
 * is read anew on each call, so a login change affects later fetches but not ones already built.
 */
class CatalogRepositoryImpl(private val webService: ChannelApi,
                            private val contentDao: CarouselDao,
                            private val loginDao: SessionStore,
                            private val bookMarkDao: BookMarkDao,
                            private val searcherDao: SearcherResultsDao,
                            private val sdDao: SdDao,
                            private val handler: AppPreferences,
                            private val executor: Executor
                            ):CatalogRepository {
    override fun observeSearchResults(): LiveData<SearcherResultsModel> {
        return searcherDao.searcherResults
    }

    /**
     * Hands back the DAO's Completable without running it here, unlike clearCache, which does its
     * work on the executor.
     */
    override fun clearSearch(): Completable {
        return  contentDao.clearCarousels()
    }

    /**
     * Runs on the executor so the delete stays off the caller's thread; the method returns before
     * the delete finishes.
     */
    override fun clearCache() {
        executor.execute { searcherDao.clearSearcherResults() }
    }

    override fun observeCarousel(category: String?): LiveData<CarruselModel> {
        return contentDao.getCarousel(category)
    }

    override fun observeCount(): LiveData<Int>? {
        return contentDao.carouselCount
    }

    override fun saveCollection(collectionModel: CollectionModel?) {
        executor.execute { contentDao.insertCollection(collectionModel) }
    }

    /**
     * PromoRepository receives a null request here, so only refresh is used; getPromos goes
     * through fetchPromo, which supplies a request.
     */
    override suspend fun loadCatalogSuspend(promoRequestData: RequestPromoData){
        val promoRepository = PromoRepository(null,promoRequestData, contentDao, loginDao, sdDao, webService, executor)
        promoRepository.refresh()
    }

    /**
     * Uses CatalogSearcher.observe, whereas fetchCatalogRemote uses CatalogLoader.observeCatalog
     * with the same arguments.
     */
    override fun fetchCatalog(promoRequestData: GenericRequestModel?, catalogId: String?): Single<CatalogModel> {
        val catalogSearcher = CatalogSearcher(promoRequestData, catalogId,
            webService, bookMarkDao, handler.isUserLogged, executor)
        return catalogSearcher.observe()
    }

    override fun fetchCatalogRemote(promoRequestData: GenericRequestModel?, catalogId: String?): Single<CatalogModel> {
        val catalogLoader = CatalogLoader(promoRequestData, catalogId, webService, bookMarkDao,handler.isUserLogged, executor)
        return catalogLoader.observeCatalog()
    }

    override fun fetchPromo(endpoint: Endpoint, promoRequestData : RequestPromoData): Single<PromoModel> {
        // The request combines the endpoint with the parameter from the module's query and the
        // promo category, all taken from promoRequestData.
        val request = GenericRequestModel(endpoint,
                promoRequestData.module.consulta.parametro,
                promoRequestData.category)

        val promoRepository = PromoRepository(request,promoRequestData, contentDao, loginDao,sdDao, webService, executor)
        return promoRepository.getPromos()
    }

    override fun fetchChannels(request: QueryItem): Single<List<ChannelModel>> {
        val loader = ChannelLoader(request, contentDao, loginDao, webService, handler.isUserLogged, executor)
        return loader.observeChannels()
    }

    /**
     * A new TabModuleSingle is made per call, and tabRequest must be set before fetchTabItemModule
     * reads it.
     */
    override suspend fun fetchSuspend(tabRequestData : RequestTabItemData?) {
        val tabRepository =
            TabModuleSingle(contentDao, loginDao, webService, bookMarkDao, sdDao, handler)
        tabRepository.tabRequest = tabRequestData
        tabRepository.fetchTabItemModule()

    }



    override fun clear() {
        executor.execute { contentDao.clearModules() }
    }

    /**
     * As in fetchSuspend, moduleRequest has to be assigned before fetchTabModule runs on the fresh
     * instance.
     */
    override suspend fun saveSuspend(moduleRequest: RequestTabData?) {
        val moduleRepository = TabModuleSingle(contentDao, loginDao, webService, bookMarkDao, sdDao, handler)
        moduleRepository.moduleRequest = moduleRequest
        moduleRepository.fetchTabModule()
    }

    override fun saveSearchResults(searchResultsModel: SearcherResultsModel?) {
        executor.execute { searcherDao.insertSearcherResults(searchResultsModel) }
    }

    override fun observeModuleList(category: String?): LiveData<List<ModuleModel>> {
        return contentDao.getModules(category)
    }

    override fun observeModules(request: QueryItem): Single<CodedResource<ModuleModel>> {
        return CatalogRequestSingle(request,contentDao, loginDao,bookMarkDao, webService, handler.isUserLogged).getModule()
    }

    /**
     * Removes a category's carousels only when a module row exists for the key built from the
     * category and index; subscribing runs the lookup each time.
     */
    override fun updateCatalog(resultsModel: String?, index: Int): Completable {
        return Completable.create { emitter ->

            var primaryKey = "$resultsModel"

            // The home category is stored with a one-based index
            if("home" == resultsModel)
                // For example, "home" with index 0 gives "home_1", while "movies" with index 0
                // gives "movies_0".
                primaryKey += "_" + (index + 1)
            else
                primaryKey += "_$index"

            Timber.d("primaryKey: %s", primaryKey)

            contentDao.getModule(primaryKey)
                .flatMapCompletable { moduleModel: ModuleModel? ->
                    if(moduleModel != null)
                        // The delete targets the whole category, not the single module key that
                        // was looked up.
                        return@flatMapCompletable contentDao.deleteCarousel(resultsModel)
                    else
                        return@flatMapCompletable Completable.complete()
                }
                .subscribe(object : io.reactivex.observers.DisposableCompletableObserver(){
                    override fun onComplete() {
                        tryComplete(emitter)
                    }

                    override fun onError(e: Throwable) {
                        tryError(emitter, RuntimeException(e.message))
                    }
                })
        }
    }

    /**
     * Deletes expired rows in the background; callers get no signal when the delete has finished.
     */
    override fun refresh(){
        executor.execute { contentDao.deleteExpired() }
    }

}
