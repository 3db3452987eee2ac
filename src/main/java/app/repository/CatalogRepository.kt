/*
 * Declares the catalog data operations that callers depend on. It offers one-shot Rx Single and
 * Completable calls for catalogs, modules, channels and promos, LiveData streams for search
 * results, carousels, counts and module lists, and suspend functions for coroutine callers.
 * Implementations decide where each value comes from.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.catalog.GenericRequestModel
import app.query.QueryItem
import app.query.RequestPromoData
import app.query.RequestTabData
import app.query.RequestTabItemData
import app.util.CodedResource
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

interface CatalogRepository {
    fun clear()
    fun clearCache()
    fun refresh()

    // ---- Catalogo ----
    fun fetchCatalog   (requestModel: GenericRequestModel?, catalogId: String?): Single<CatalogModel>
    fun fetchCatalogRemote(requestModel: GenericRequestModel?, catalogId: String?): Single<CatalogModel>
    fun updateCatalog(codeFilterName: String?, index: Int): Completable

    // ---- Módulos / canales / modulos especificos ----
    fun observeModules (requestModel: QueryItem): Single<CodedResource<ModuleModel>>
    fun fetchChannels  (requestChannelsEntity: QueryItem): Single<List<ChannelModel>>
    /**
     * Takes the promo endpoint as an argument, so the caller resolves it before calling.
     */
    fun fetchPromo     (promoIrisEndPoint: Endpoint, requestChannelsEntity: RequestPromoData): Single<PromoModel>

    // ---- Collections / búsqueda ----
    fun saveCollection      (carouselScreenModel: CollectionModel?)
    fun observeSearchResults(): LiveData<SearcherResultsModel>
    fun saveSearchResults(searcherResultsModel: SearcherResultsModel?)
    /**
     * Unlike clear and clearCache, this returns a Completable, so callers can wait for the search
     * data to be cleared.
     */
    fun clearSearch(): Completable

    fun observeCarousel(category: String?): LiveData<CarruselModel>

    /**
     * Unlike the other observers, this may return null instead of a stream, so callers must check
     * before observing.
     */
    fun observeCount(): LiveData<Int>?

    fun observeModuleList(codeFilerName: String?): LiveData<List<ModuleModel>>

    suspend fun fetchSuspend(requestPromoData: RequestTabItemData?)

    suspend fun saveSuspend(requestData: RequestTabData?)

    suspend fun loadCatalogSuspend(requestData: RequestPromoData)
}
