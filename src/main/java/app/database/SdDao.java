package app.database;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;

import io.reactivex.b_2;
import io.reactivex.s_2;

public interface SdDao {

    Context getContext();

    void insertContext(Context context);

    b_2 deleteAllContexts();

    s_2<Context> observeContext();

    void insertHost(Host host);

    b_2 deleteAllHosts();

    Host findHost(String serverName);

    String getActiveHostName();

    s_2<String> observeHostNames();

    void insertEndpoint(Endpoint endpoint);

    b_2 deleteAllEndpoints();

    /**
     * findEndpoint and observeEndpoint take the host name first and the endpoint name second.
     * Swapped arguments still compile but look up another pair.
     */
    Endpoint findEndpoint(String hostName, String endpointName);

    s_2<Endpoint> observeEndpoint(String hostName, String endpointName);

}
