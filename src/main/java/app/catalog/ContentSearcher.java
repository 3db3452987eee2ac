/*
 * Runs a catalog search as an RxJava Single. It follows the same steps as CatalogRequest, but
 * sends the query where a collection id would go. Each failure is reported as a SearcherException
 * with a numeric code. observe() defers fetch() until subscription. fetch() validates the request,
 * endpoint and query in that order, optionally attaches init data and the profile id, builds the
 * call with CatalogUtils.fetchCatalog and enqueues a SearchCallback. The callback finishes the
 * Single and reaches the DAO and executor through the static accessors.
 */
package app.catalog;

import app.database.BookMarkDao;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.repositories.contentHelper.exception.SearcherException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

import app.network.WebService;

import retrofit2.Call;

import timber.log.Timber;

public class ContentSearcher {

    private final GenericRequest request;
    /**
     * Sent as the id argument of fetchCatalog.
     */
    private final String query;
    private final WebService api;
    private final BookMarkDao viewingDao;
    private final boolean withInitData;
    private final Executor executor;

    public ContentSearcher(
        final GenericRequest request,
        final String query,
        final WebService api,
        final BookMarkDao viewingDao,
        final boolean withInitData,
        final Executor executor
    ) {

        this.request = request;
        this.query = query;
        this.api = api;
        this.viewingDao = viewingDao;
        this.withInitData = withInitData;
        this.executor = executor;
    }

    // Used by the callback to reach the DAO and the executor
    static BookMarkDao getViewingDao(final ContentSearcher contentSearcher) {

        return contentSearcher.viewingDao;
    }

    static Executor getExecutor(final ContentSearcher contentSearcher) {

        return contentSearcher.executor;
    }

    public Single<CatalogModel> observe() {

        return Single.create(this::fetch);
    }

    private void fetch(final SingleEmitter<CatalogModel> emitter) {

        // Codes 0, 1 and 2 tell which input was missing and 3 a null call; SearchCallback reports
        // 4, 5 and 6 for later failures, so the codes stay distinct across both classes.
        if (request == null) {

            emitter.onError(new SearcherException(0));

            return;
        } else if (request.getEndpoint() == null) {

            emitter.onError(new SearcherException(1));

            return;
        } else if (query == null) {

            emitter.onError(new SearcherException(2));

            return;
        }

        InitDataModel initDataModel = null;
        String selectedProfileId = null;

        // Without all three conditions, initDataModel and selectedProfileId stay null, and
        // SearchCallback then skips every database lookup.
        if (withInitData && request.getUserDataModel() != null && request.getUserDataModel().getInitDataModel() != null) {

            initDataModel = request.getUserDataModel().getInitDataModel();
            selectedProfileId = CatalogUtils.getSelectedProfileId(request.getUserDataModel());
        }

        // Logs the endpoint through its own toString.
        Timber.d("Get endPoint: %s", request.getEndpoint());

        final Call<CatalogModel> call = CatalogUtils.fetchCatalog(
            request.getEndpoint(),
            query,
            initDataModel,
            api
        );

        if (call == null) {

            emitter.onError(new SearcherException(3));

            return;
        }

        // enqueue returns at once; SearchCallback's onResponse or onFailure completes the emitter
        // later.
        call.enqueue(new SearchCallback(this, emitter, initDataModel, selectedProfileId));
    }
}
