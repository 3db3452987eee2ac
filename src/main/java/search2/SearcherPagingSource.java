/*
 * Supplies paged search results from CatalogRepository to the Paging library. Each load fetches a
 * catalog page on the io scheduler and turns it into a Page keyed by the next link's href. Only
 * the first page, loaded with a null key, also saves a summary of total count and tags through
 * repository.saveSearchResults. A SearcherException saves an empty summary instead.
 */
package search2;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;
import com.callarix.android.models.repositories.contentHelper.exception.SearcherException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.repository.CatalogRepository;

import app.catalog.GenericRequestModel;

import paging.RxPagingSource;

import androidx.paging.PagingSource.LoadParams;
import androidx.paging.PagingSource.LoadResult;
import androidx.paging.PagingState;

import logging.Logger;

public class SearcherPagingSource extends RxPagingSource<String, Contenido> {

    private final CatalogRepository repository;

    private final GenericRequestModel params;

    private final String defaultKeyword;

    public SearcherPagingSource(CatalogRepository repository, GenericRequestModel params) {
        this.repository = repository;
        this.params = params;
        // The query used whenever the paging key is null, which happens on the first load and on
        // refresh.
        this.defaultKeyword = params != null ? params.getQueryString() : null;
    }

    private LoadResult<String, Contenido> handleError(Throwable e) {
        if(e instanceof SearcherException) {
            Logger.debug("Error code: %s", ((SearcherException)e).getErrorCode());
            // An empty summary (count 0, no tags) replaces the earlier one, so observers see no
            // results; other errors are only logged. Both cases return LoadResult.Error rather
            // than failing the Single.
            sendResults(null);
        }
        else {
            Logger.error(e);
        }
        return new LoadResult.Error<>(e);
    }

    private LoadResult<String, Contenido> pageFrom(LoadParams<String> loadParams, CatalogModel catalogModel) {
        // Passes the original key, not the resolved query, so buildPage can tell the first page
        // (null key) from later ones.
        return buildPage(catalogModel, loadParams.getKey());
    }

    private LoadResult<String, Contenido> buildPage(CatalogModel catalogModel, String queryString) {
        if(queryString == null) {
            sendResults(catalogModel);
        }
        // There is no previous key, so paging only moves forward, and a missing next link ends it.
        // Integer.MIN_VALUE is the paging library's undefined count for items before and after.
        return new LoadResult.Page<>(catalogModel.getContenidos(), null,
                catalogModel.getNext() != null ? catalogModel.getNext().getHref() : null, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    private void sendResults(CatalogModel catalogModel) {
        SearcherResultsModel searchResults = new SearcherResultsModel();
        if(catalogModel != null) {
            Logger.debug("Response is not null.");
            int uid = 1;
            boolean coldStart = false;
            // A null total count is stored as 0 and an empty tag list as a new empty list. uid is
            // 1 and coldStart false in both branches.
            if(catalogModel.getTotalCount() != null) {
                Logger.debug("Response total count is not null.");
                searchResults.setTotalCount(catalogModel.getTotalCount());
            }
            else {
                Logger.debug("Response total count is null.");
                searchResults.setTotalCount(0);
            }
            if(!catalogModel.getTags().isEmpty()) {
                Logger.debug("Response tags is correct");
                searchResults.setListTags(catalogModel.getTags());
            }
            else {
                Logger.debug("Response tags is null.");
                searchResults.setListTags(new ArrayList<>());
            }
            searchResults.setUid(uid);
            searchResults.setColdStart(coldStart);
            repository.saveSearchResults(searchResults);
        }
        else {
            Logger.debug("Response is null.");
            searchResults.setTotalCount(0);
            searchResults.setListTags(new ArrayList<>());
            searchResults.setUid(1);
            searchResults.setColdStart(false);
            repository.saveSearchResults(searchResults);
        }
    }

    @Override
    public Single<LoadResult<String, Contenido>> loadSingle(LoadParams<String> loadParams) {
        // Example: the first load has a null key and uses defaultKeyword. If the response links
        // next to href h, the next load uses h as both key and query, and no summary is saved.
        String queryString = loadParams.getKey() != null ? loadParams.getKey() : defaultKeyword;
        // onErrorReturn also catches exceptions thrown inside the map step, so they become an
        // Error result too.
        return repository.fetchCatalog(params, queryString)
                .subscribeOn(Schedulers.io())
                .map(catalogModel -> pageFrom(loadParams, catalogModel))
                .onErrorReturn(this::handleError);
    }

    @Override
    public String getRefreshKey(PagingState<String, Contenido> state) {
        // A null refresh key restarts from the first page with the default keyword, which saves
        // the summary again.
        return null;
    }
}
