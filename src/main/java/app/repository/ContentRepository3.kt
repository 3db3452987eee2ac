/*
 * Declares the content data contract for catalog pages, channels, modules, carousels, promos,
 * collections and search results. It mixes three styles: LiveData for observed data, RxJava Single
 * and Completable for one-shot requests and cache work, and suspend functions for fetches.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.catalog.GenericRequest
import app.request.CatalogRequest
import app.request.RequestPromoData
import app.request.RequestTabData
import app.request.RequestTabItemData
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
import io.reactivex.Single

interface ContentRepository3 {
    fun getCount(): LiveData<Int>

    fun refresh()

    fun saveSearcherResults(data: SearcherResultsModel)

    fun getSearcherResults(): LiveData<SearcherResultsModel>

    fun saveCollection(data: CollectionModel)

    fun getChannels(request: CatalogRequest): Single<List<ChannelModel>>

    /**
     * A Completable carries only success or failure, so the modules themselves are not handed back
     * by this call.
     */
    fun loadModules(category: String, size: Int): Completable

    /**
     * Modules come back wrapped in ResultWrapper rather than as the bare model.
     */
    fun getModules(request: CatalogRequest): Single<ResultWrapper<ModuleModel>>

    fun getCarousel(category: String): LiveData<CarruselModel>

    fun clearCache(): Completable

    /**
     * Takes the same query and nextUrl pair as getCatalogNextPage.
     */
    fun getCatalog(
        consulta: GenericRequest,
        nextUrl: String
    ): Single<CatalogModel>

    fun getCatalogNextPage(consulta: GenericRequest, nextUrl: String): Single<CatalogModel>

    fun clearCatalogCache()

    fun getModuleList(category: String): LiveData<List<ModuleModel>>

    fun getPromo(
        endpoint: Endpoint,
        requestPromoData: RequestPromoData
    ): Single<PromoModel>

    /**
     * These suspend fetches return Unit, so their data reaches callers only through other members.
     */
    suspend fun fetchChannelList(request: RequestTabData)

    suspend fun fetchSearchResults(request: RequestTabItemData)

    suspend fun fetchPromoData(requestPromoData: RequestPromoData)
}
