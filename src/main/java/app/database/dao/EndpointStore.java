/*
 * Declares storage for a Context plus Hosts and Endpoints, with endpoints looked up by host name
 * and endpoint name. Plain getters and void saves sit beside RxJava forms: fetchEndpoint and
 * fetchContext return Single, and every clear operation returns Completable.
 */
package app.database.dao;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface EndpointStore{
    Host getHostByName(String hostName);

    Completable clearHosts();

    Completable clearEndpoints();

    void saveContext(Context context);
    Endpoint getEndpoint(String hostName, String endpointName);

    void saveHost(Host host);

    void saveEndpoint(Endpoint endpoint);

    Context getContext();

    String getActiveHostName();

    Single<Endpoint> fetchEndpoint(String hostName, String endpointName);

    Completable clearAll();

    Single<Context> fetchContext();
}
