/*
 * Declares storage operations for Context, Host and Endpoint records: inserting, looking up and
 * clearing each kind, with Completable deletes and Single reads. Hosts are found by server name,
 * and endpoints by host name together with endpoint name.
 */
package app.database;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SdDao {

    Context getContext();

    void insertContext(Context context);

    Completable deleteAllContexts();

    Single<Context> observeContext();

    void insertHost(Host host);

    Completable deleteAllHosts();

    Host findHost(String serverName);

    String getActiveHostName();

    Single<String> observeGrabaciones();

    void insertEndpoint(Endpoint endpoint);

    Completable deleteAllEndpoints();

    Endpoint findEndpoint(String hostName, String endpointName);

    Single<Endpoint> observeEndpoint(String hostName, String endpointName);

}
