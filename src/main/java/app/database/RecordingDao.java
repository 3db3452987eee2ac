/*
 * Declares recording storage: blocking existence checks, bulk insert and deletes, a LiveData
 * stream of ids and a Single existence check.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.acommon.Recording;

import io.reactivex.Single;

import java.util.List;

public interface RecordingDao {
  Boolean existsByIdOrContentId(int id);

  void insertAll(List<Recording> allRecordings);

  void deleteById(int id);

  LiveData<List<Integer>> observeAllIds();

  Single<Boolean> existsByIdSingle(int id);

  void deleteAll();
}
