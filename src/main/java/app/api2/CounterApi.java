/*
 * Two bare Retrofit GETs, each reading its reply as a single Integer count.
 */
package app.api2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CounterApi {

    @GET
    Call<Integer> getPendingCount(@Url String url);

    @GET
    Call<Integer> getUnreadCount(@Url String url);
}
