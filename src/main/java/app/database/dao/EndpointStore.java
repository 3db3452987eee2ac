package app.database.dao;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;

import io.reactivex.b_2;
import io.reactivex.s_2;

/**
 * Endpoints are keyed by host name plus endpoint name. The clear methods return a reactive result,
 * while the save methods return void.
 */
public interface EndpointStore{
    Host getHostByName(String hostName);

    b_2 clearHosts();

    b_2 clearEndpoints();

    void saveContext(Context context);
    Endpoint getEndpoint(String hostName, String endpointName);

    void saveHost(Host host);

    void saveEndpoint(Endpoint endpoint);

    Context getContext();

    String getActiveHostName();

    s_2<Endpoint> fetchEndpoint(String hostName, String endpointName);

    b_2 clearAll();

    s_2<Context> fetchContext();
}
