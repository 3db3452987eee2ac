/*
 * Declares count and status operations keyed by integer ids, offered as a blocking value, an
 * RxJava Single and a LiveData stream.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

public interface CounterDao {

    Integer getCount(List<Integer> ids);

    Single<Boolean> getStatusRx();

    void setStatus(int status, String id);

    LiveData<Integer> getCountsLive(List<Integer> ids);
}
