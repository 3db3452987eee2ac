package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Incident counters read before sign-in and at start; each body is a single number.
 */
public interface IncidentApi {

    @GET
    Call<Integer> loginIncident(@Url String url);

    @GET
    Call<Integer> androidIncident(@Url String url);
}
