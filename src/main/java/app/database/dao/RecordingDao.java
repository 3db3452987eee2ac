/*
 * Declares recording access: a LiveData of stored ids, a presence check by id as a Boolean or
 * wrapped in s_2, bulk insert and deletes.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.acommon.Recording;

import io.reactivex.s_2;

import java.util.List;

public interface RecordingDao {

    LiveData<List<Integer>> observeRecordingIds();

    Boolean isRecordingPresent(int id);

    s_2<Boolean> isRecordingPresentSingle(int id);

    void insertRecordings(List<Recording> recordings);

    void deleteAllRecordings();

    void deleteRecording(int id);

}
