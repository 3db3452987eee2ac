/*
 * Builds and runs one catalog request each time the returned Single is subscribed. observe() wraps
 * fetchCatalog in Single.create. fetchCatalog checks the request, endpoint and profile id, then
 * asks CatalogRequests for a Retrofit call and enqueues it. The result goes to a
 * SearcherCatalogCallback, which ends the Single with success or a SearcherException. That
 * callback receives this searcher so it can use the package-private database and executor fields.
 */
package app.catalog;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.repositories.contentHelper.exception.SearcherException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

import app.database.BookMarkDao;

import app.api2.ChannelApi;

import retrofit2.Call;

import logging.Logger;

/**
 * Runs one catalog fetch per call into fetchCatalog. It checks the request, builds the call and
 * hands the result to a SearcherCatalogCallback.
 */
public class CatalogSearcher {

    private final GenericRequestModel request;
    private final String profileId;
    private final ChannelApi service;
    /**
     * Package-private so SearcherCatalogCallback can read and write bookmark viewings through it.
     */
    final BookMarkDao database;
    private final boolean useInitData;
    /**
     * Package-private: SearcherCatalogCallback runs response handling and database work on this
     * executor.
     */
    final Executor executor;

    public CatalogSearcher(final GenericRequestModel request, final String profileId, final ChannelApi service, final BookMarkDao database, final boolean useInitData, final Executor executor) {

        this.request = request;
        this.profileId = profileId;
        this.service = service;
        this.database = database;
        this.useInitData = useInitData;
        this.executor = executor;
    }

    /**
     * Each failed check emits its own SearcherException code (0, 1, 2, then 3 when no call can be
     * built) and returns at once, so the emitter gets exactly one terminal event.
     */
    private void fetchCatalog(final SingleEmitter<CatalogModel> emitter) {

        if (request == null) {
            emitter.onError(new SearcherException(0));
            return;
        }
        if (request.getEndpoint() == null) {
            emitter.onError(new SearcherException(1));
            return;
        }
        if (profileId == null) {
            emitter.onError(new SearcherException(2));
            return;
        }
        // Both stay null unless useInitData is set and the request carries init data.
        // SearcherCatalogCallback then skips bookmark reconciliation with the local database.
        InitDataModel initDataModel = null;
        String profileIdentifier = null;
        if (useInitData) {

            if (request.getUserDataModel() != null && request.getUserDataModel().getInitDataModel() != null) {

                initDataModel = request.getUserDataModel().getInitDataModel();
                // The callback gets the selected profile id taken from the user data, while the
                // call itself is built with the constructor's profileId.
                profileIdentifier = CatalogRequests.selectedProfileIdOf(request.getUserDataModel());
            }
        }
        Logger.d("Get endPoint: %s", request.getEndpoint());
        final Call<CatalogModel> call = CatalogRequests.createCatalogCall(request.getEndpoint(), profileId, initDataModel, service);
        if (call == null) {
            emitter.onError(new SearcherException(3));
            return;
        }
        // enqueue returns at once; success or error reaches the emitter later from the callback.
        call.enqueue(new SearcherCatalogCallback(this, emitter, initDataModel, profileIdentifier));
    }

    public Single<CatalogModel> observe() {

        // Single.create calls fetchCatalog once per subscriber, so nothing is sent until
        // subscription and each new subscription sends a new request.
        return Single.create(this::fetchCatalog);
    }
}
