/*
 * Serves catalog, carousel, channel, promo and search data by handing each call either to a DAO or
 * to a freshly built loader object from app.catalog. Loaders get the web service, the DAOs they
 * need and, when they take it, the login state read from the preferences at call time. Write and
 * clear operations are queued on the injected executor and return right away. Reads come back as
 * LiveData straight from the DAOs, or as Rx Single/Completable values that the caller subscribes
 * to. The suspend functions return nothing.
 */
package app.repository

import timber.log.Timber

import androidx.lifecycle.LiveData
import app.catalog.CatalogFetcher
import app.catalog.CatalogRequestSingle
import app.catalog.ChannelListLoader
import app.catalog.ContentSearcher
import app.catalog.GenericRequest
import app.catalog.PromoLoader
import app.catalog.TabModuleSingle
import app.database.dao.BookMarkDao
import app.database.dao.CarouselDao
import app.database.dao.EndpointStore
import app.database.dao.SearcherDao
import app.database.dao.SessionStore
import app.network.WebService
import app.request.CatalogRequest
import app.request.RequestPromoData
import app.request.RequestTabData
import app.request.RequestTabItemData
import app.util3.PreferencesManager
import app.util3.ReactiveEmissionUtils
import app.util3.ResultWrapper
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.collectionModel.CollectionModel
import com.callarix.android.models.database.entities.promoModel.CarruselModel
import com.callarix.android.models.database.entities.promoModel.PromoModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.Single
import java.util.concurrent.Executor

class ContentRepository2 internal constructor(
    private val webService: WebService,
    private val contentDao: CarouselDao,
    private val loginDao: SessionStore,
    private val bookMarkDao: BookMarkDao,
    private val searcherDao: SearcherDao,
    private val sdDao: EndpointStore,
    private val handler: PreferencesManager,
    private val executor: Executor
) :
    ContentRepository3 {

    /**
     * Not part of ContentRepository3. The executor runs the clear later, so a read made right
     * after this call may still see the old results.
     */
    fun clearSearcherResultsAsync() {
        executor.execute { searcherDao.clearResults() }
    }

    override fun getSearcherResults(): LiveData<SearcherResultsModel> {
        return searcherDao.getSearcherResultsModel()
    }


    /**
     * The DAO's Completable is passed back as is; this method does not subscribe to it.
     */
    override fun clearCache(): Completable {
        return contentDao.deleteAllModules()
    }


    override fun getCarousel(category: String?): LiveData<CarruselModel> {
        return contentDao.getCarruselByTag(category)
    }

    override fun getCount(): LiveData<Int> {
        return contentDao.observeCarouselCount()
    }

    /**
     * A new CatalogFetcher is built on every call. It gets the login flag as it stands at that
     * moment, so a later login or logout does not affect a fetch already created.
     */
    override fun getCatalog(
        consulta: GenericRequest?,
        nextUrl: String?

    ): Single<CatalogModel> {
        val catalogFetcher = CatalogFetcher(consulta, nextUrl, webService, bookMarkDao, handler.isUserLogged, executor)
        return catalogFetcher.fetch()
    }


    /**
     * Runs as fire-and-forget on the executor with no completion signal. A null collection is
     * passed to the DAO unchanged.
     */
    override fun saveCollection(data: CollectionModel?) {

        executor.execute { contentDao.insertCollection(data) }
    }


    /**
     * The key probed is category plus "_" plus an index. For "home" the index is shifted by one:
     * "home" with size 3 probes "home_4", while "movies" with size 3 probes "movies_3". A null
     * category becomes the text "null" in the key.
     */
    override fun loadModules(category: String?, size: Int): Completable {
        return Completable.create { emitter ->
            var index = size
            if (category == "home") {
                index = size + 1
            }
            val primaryKey = category + "_" + index
            Timber.d("primaryKey: %s", primaryKey)
            // The category's modules are deleted only when the module at this index is stored
            contentDao.getModuleById(primaryKey)
                .flatMapCompletable {
                    if (it != null) contentDao.deleteByKey(category) else Completable.complete()
                }
                .subscribe(object : DisposableCompletableObserver() {

                    override fun onComplete() {
                        ReactiveEmissionUtils.emitCompletableComplete(emitter)
                    }

                    override fun onError(e: Throwable) {
                        // Only the message of the original error is carried into the new
                        // RuntimeException; the cause is not attached.
                        ReactiveEmissionUtils.emitCompletableError(emitter, RuntimeException(e.message))
                    }

                })
        }
    }

    override fun getChannels(request: CatalogRequest): Single<List<ChannelModel>> {
        // The loader is built fresh on each call with the current login flag and the executor.
        return ChannelListLoader(request, contentDao, loginDao, webService, handler.isUserLogged, executor).channels()
    }

    override fun clearCatalogCache() {
        executor.execute { contentDao.deleteCatalogCache() }
    }

    override fun getCatalogNextPage(
        consulta: GenericRequest?,
        nextUrl: String?
    ): Single<CatalogModel> {
        // Takes the same arguments as getCatalog but goes through ContentSearcher instead of
        // CatalogFetcher.
        val contentSearcher = ContentSearcher(consulta, nextUrl, webService, bookMarkDao, handler.isUserLogged, executor)
        return contentSearcher.fetch()

    }

    /**
     * Unlike the other loaders, CatalogRequestSingle gets no executor. It also reads moduleSingle
     * rather than calling a fetch method.
     */
    override fun getModules(request: CatalogRequest): Single<ResultWrapper<ModuleModel>> {
        return CatalogRequestSingle(
            request, contentDao,
            loginDao, bookMarkDao, webService, handler.isUserLogged
        ).moduleSingle
    }


    override fun refresh() {
        executor.execute { contentDao.clearCarousel() }

    }

    /**
     * A new TabModuleSingle is made each time. The request is assigned to moduleKey before
     * fetchTabItemModule is called.
     */
    override suspend fun fetchSearchResults(request: RequestTabItemData?) {
        val tabModuleSingle = TabModuleSingle(contentDao, loginDao, webService, bookMarkDao, sdDao, handler)
        tabModuleSingle.moduleKey = request
        tabModuleSingle.fetchTabItemModule()

    }

    override fun getModuleList(category: String?): LiveData<List<ModuleModel>> {
        return contentDao.findListModuleByCategory(category)
    }


    override fun getPromo(endpoint: Endpoint, requestPromoData: RequestPromoData): Single<PromoModel> {
        // Builds the request from the endpoint, the module's query parameter and the promo
        // category, so requestPromoData must carry a module.
        val genericRequest = GenericRequest(endpoint, requestPromoData.module.consulta.parametro, requestPromoData.category)
        return PromoLoader(
            genericRequest, requestPromoData, contentDao, loginDao, sdDao, webService, executor
        ).promos()
    }

    override suspend fun fetchPromoData(requestPromoData: RequestPromoData? ) {
        // Unlike getPromo, no GenericRequest is given here. The loader only gets the raw promo
        // data before refreshPromos is called.
        val promoLoader = PromoLoader(null, requestPromoData, contentDao, loginDao, sdDao, webService, executor)
        promoLoader.refreshPromos()
    }


    override suspend fun fetchChannelList(request: RequestTabData?) {
        // Same pattern as fetchSearchResults, but it sets request instead of moduleKey and then
        // calls reloadModule.
        val tabModule = TabModuleSingle(contentDao, loginDao, webService, bookMarkDao, sdDao, handler)
        tabModule.request = request
        tabModule.reloadModule()
    }

    override fun saveSearcherResults(data: SearcherResultsModel?) {
        // Queued on the executor like the other writes, so the insert may not be done when this
        // returns.
        executor.execute { searcherDao.insertResults(data) }
    }


}
