/*
 * Wraps a catalog request in a lazy Single and hands the response to a CatalogCallback. The loader
 * holds the API client, the catalog id and the request context. It exposes the viewing repository
 * and executor at package level so the callback can persist bookmarks on the executor. When
 * withProfile is false, no init data or profile id is passed on. The request then goes without an
 * auth header, and bookmarks are not reconciled with stored viewings.
 */
package app.catalog;

import app.api2.ChannelApi;
import app.database.BookMarkDao;
import retrofit2.Call;
import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

public class CatalogLoader {

    private final ChannelApi apiClient;
    private final String catalogId;
    private final GenericRequestModel userDataSource;
    final BookMarkDao viewingRepository;
    private final boolean withProfile;
    final Executor executor;

    public CatalogLoader(GenericRequestModel userDataSource,
                         String catalogId, ChannelApi apiClient, BookMarkDao viewingRepository, boolean withProfile, Executor executor) {
        this.apiClient = apiClient;
        this.catalogId = catalogId;
        this.userDataSource = userDataSource;
        this.viewingRepository = viewingRepository;
        this.withProfile = withProfile;
        this.executor = executor;
    }

    /**
     * Fails fast with IllegalArgumentException when the request source, its endpoint or the
     * catalog id is missing, and again when no call could be built.
     */
    private void fetchCatalog(SingleEmitter emitter) {
        if (userDataSource == null || userDataSource.getEndpoint() == null || catalogId == null) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Args for Collection"));
            return;
        }
        InitDataModel initData = null;
        String profileId = null;
        if (withProfile && userDataSource.getUserDataModel() != null && userDataSource.getUserDataModel().getInitDataModel() != null) {
            initData = userDataSource.getUserDataModel().getInitDataModel();
            profileId = CatalogRequests.selectedProfileIdOf(userDataSource.getUserDataModel());
        }
        Call<CatalogModel> catalogCall = CatalogRequests.createCatalogCall(userDataSource.getEndpoint(), catalogId, initData, apiClient);
        if (catalogCall == null) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Call for Collection"));
            return;
        }

        catalogCall.enqueue(new CatalogCallback( this, emitter, initData, profileId));
    }

    public Single<CatalogModel> observeCatalog() {
        // Nothing is requested until subscription, and each subscription starts its own request.
        return Single.create(emitter -> CatalogLoader.this.fetchCatalog(emitter));
    }
}
