/*
 * Loads catalog contents page by page for the Paging library, fetching each page from the
 * repository on the IO scheduler. The first load is keyed by the request model's query string, and
 * each later load by the next-link href of the page before it. After every load, successful or
 * not, a collection record with uid 1 holding the catalog's total count is passed to the
 * repository. Failures become Paging error results instead of stream errors.
 */
package app.catalog2;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.catalog.GenericRequestModel;
import logging.Logger;
import app.repository.CatalogRepository;

import androidx.paging.PagingSource.LoadParams;
import androidx.paging.PagingSource.LoadResult;
import androidx.paging.PagingState;

import paging.RxPagingSource;

public class CatalogDataSource extends RxPagingSource<String, Contenido> {


    private final CatalogRepository repository;
    private final GenericRequestModel params;
    /**
     * Last total count seen in a successful response; it is reported again on failures and stays 0
     * until the first success.
     */
    private int totalCount = 0;
    private final String initialKey;

    public CatalogDataSource(CatalogRepository repository, GenericRequestModel params) {
        this.repository = repository;
        this.params = params;
        this.initialKey = (params != null) ? params.getQueryString() : null;
    }

    @Override
    public Single<LoadResult<String, Contenido>> loadSingle(LoadParams<String> params) {

        String params_key = params.getKey();
        // Paging passes a null key on the first load and on refresh, so those loads fall back to
        // the query string.
        String key = (params_key != null) ? params_key : initialKey;
        return repository.fetchCatalogRemote(this.params, key)

                .subscribeOn(Schedulers.io())
                .map(CatalogDataSource.this::onSuccess)
                .onErrorReturn(CatalogDataSource.this::onError);
    }

    @Override
    public String getRefreshKey(PagingState<String, Contenido> pagingState) {
        // With no refresh key, a refresh starts over from the initial query string.
        return null;
    }

    private LoadResult<String, Contenido> onError(Throwable throwable) {
        Logger.logException(throwable);
        saveCollection(null);
        return new LoadResult.Error<>(throwable);
    }

    private LoadResult<String, Contenido> onSuccess(CatalogModel catalog) {
        saveCollection(catalog);

        String next = null;
        if(catalog.getNext() != null)
            next = catalog.getNext().getHref();

        // There is no previous key, so paging only moves forward, and a missing next link ends the
        // list. Integer.MIN_VALUE marks the counts of items before and after the page as unknown.
        return new LoadResult.Page<>(catalog.getContenidos(), null, next, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    private void saveCollection(CatalogModel catalog) {
        CollectionModel collection = new CollectionModel();
        if(catalog != null) {
            totalCount = catalog.getTotalCount();
            collection.setTotalCount(catalog.getTotalCount());
        }else{
            collection.setTotalCount(totalCount);
        }
        collection.setUid(1);

        repository.saveCollection(collection);
    }
}
