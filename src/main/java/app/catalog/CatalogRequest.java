/*
 * Wraps one catalog fetch for a collection id in an RxJava Single. observe() defers the work until
 * subscription. fetch() then checks its inputs, optionally takes init data and the selected
 * profile id from the request's user data, and builds a Retrofit call through
 * CatalogUtils.fetchCatalog. It enqueues that call with a CatalogCallback that holds this instance
 * and the emitter. Bad inputs or a null call end the Single at once with an
 * IllegalArgumentException through ReactiveEmissionUtils. The DAO and executor are only stored
 * here and handed to the callback through the static accessors.
 */
package app.catalog;

import app.database.BookMarkDao;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import app.network.WebService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

import app.util3.ReactiveEmissionUtils;

import retrofit2.Call;

public class CatalogRequest {

    private final String collectionId;
    private final GenericRequest request;
    private final WebService api;
    private final BookMarkDao viewingDao;
    /**
     * When false, the call goes out with a null init data model, so fetchCatalog sends an empty
     * authorization header and no profile id is passed on.
     */
    private final boolean withInitData;
    private final Executor executor;

    public CatalogRequest(
        final GenericRequest request,
        final String collectionId,
        final WebService api,
        final BookMarkDao viewingDao,
        final boolean withInitData,
        final Executor executor
    ) {

        this.api = api;
        this.collectionId = collectionId;
        this.request = request;
        this.viewingDao = viewingDao;
        this.withInitData = withInitData;
        this.executor = executor;
    }

    // Used by the callback to reach the DAO and the executor
    static BookMarkDao getViewingDao(final CatalogRequest catalogRequest) {

        return catalogRequest.viewingDao;
    }

    static Executor getExecutor(final CatalogRequest catalogRequest) {

        return catalogRequest.executor;
    }

    /**
     * Single.create runs fetch once per subscription, so subscribing twice sends two network
     * calls.
     */
    public Single<CatalogModel> observe() {

        return Single.create(this::fetch);
    }

    private void fetch(final SingleEmitter<CatalogModel> emitter) {

        // The endpoint and collection id are both needed by fetchCatalog, and the endpoint's token
        // is read there without a null check.
        if (request == null || request.getEndpoint() == null || collectionId == null) {

            ReactiveEmissionUtils.instance.emitSingleError(emitter
                , new IllegalArgumentException("Args for Collection"));

            return;
        }

        InitDataModel initDataModel = null;
        String selectedProfileId = null;

        // All three conditions must hold; if any fails, both values stay null and the fetch
        // proceeds without authorization or profile.
        if (withInitData && request.getUserDataModel() != null && request.getUserDataModel().getInitDataModel() != null) {

            initDataModel = request.getUserDataModel().getInitDataModel();
            selectedProfileId = CatalogUtils.getSelectedProfileId(request.getUserDataModel());
        }

        final Call<CatalogModel> call = CatalogUtils.fetchCatalog(
            request.getEndpoint(),
            collectionId,
            initDataModel,
            api
        );

        // fetchCatalog passes back whatever api.getCatalog returns, so a null here is reported as
        // an error instead of failing on enqueue.
        if (call == null) {

            ReactiveEmissionUtils.instance.emitSingleError(emitter
                , new IllegalArgumentException("Call for Collection"));

            return;
        }

        // Retrofit's enqueue returns immediately, so fetch ends here and the emitter is left for
        // the callback to finish later.
        call.enqueue(new CatalogCallback(this, emitter, initDataModel, selectedProfileId));
    }
}
