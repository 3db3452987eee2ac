/*
 * Declares tag access: an observed count by IDs, an entries check and an update.
 */
package app.database;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

public interface TagDao {

    LiveData<Integer> countByIds(List<Integer> id);

    Single<Boolean> hasEntries();

    void updateTag(int id, String tag);
}
