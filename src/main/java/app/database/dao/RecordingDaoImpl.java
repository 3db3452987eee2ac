/*
 * Stores, reads and deletes rows of Recordings_table. Writes go through an insertion adapter whose
 * statement text and column bindings are defined in the constructor. Each public method passes a
 * lambda to a database helper, and the lambda runs one of the private static helpers on the
 * connection it receives. Reads pass the flag pair (true, false) and writes pass (false, true).
 * Every helper prepares one statement and closes it in a finally block, so the statement is
 * released even when binding or stepping throws.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import K1.b_2;
import K1.d_2;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.acommon.Recording;

import io.reactivex.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordingDaoImpl implements RecordingDao {
    private final x_2 __db;
    /**
     * Supplies the insert SQL through b() and binds one Recording's fields to it through a(); it
     * is shared by every call to insertRecordings.
     */
    private final g_2<Recording> __insertionAdapterOfRecording;

    public RecordingDaoImpl(x_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecording = new g_2<Recording>() {
            @Override
            protected String b() {
                // With OR REPLACE, inserting a row whose id already exists overwrites that row
                // instead of failing. The eleven placeholders follow the listed column order,
                // which the bind indexes 1 to 11 below must match.
                return "INSERT OR REPLACE INTO `Recordings_table` (`id`,`contentId`,`seasonId`,`serviceUid`,`name`,`state`,`duration`,`fechaEmision`,`duration2`,`beginTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void a(d_2 databaseStatement, Recording recording) {
                if (recording.getId() == null) {
                    databaseStatement.bindNull(1);
                } else {
                    databaseStatement.bindLong(1, (long) recording.getId().intValue());
                }
                if (recording.getContentId() == null) {
                    databaseStatement.bindNull(2);
                } else {
                    databaseStatement.bindLong(2, (long) recording.getContentId().intValue());
                }
                if (recording.getSeasonId() == null) {
                    databaseStatement.bindNull(3);
                } else {
                    databaseStatement.bindLong(3, (long) recording.getSeasonId().intValue());
                }
                if (recording.getServiceUid() == null) {
                    databaseStatement.bindNull(4);
                } else {
                    databaseStatement.H(4, recording.getServiceUid());
                }
                if (recording.getName() == null) {
                    databaseStatement.bindNull(5);
                } else {
                    databaseStatement.H(5, recording.getName());
                }
                if (recording.getState() == null) {
                    databaseStatement.bindNull(6);
                } else {
                    databaseStatement.bindLong(6, (long) recording.getState().intValue());
                }
                if (recording.getDuration() == null) {
                    databaseStatement.bindNull(7);
                } else {
                    databaseStatement.bindLong(7, (long) recording.getDuration().intValue());
                }
                if (recording.getFechaEmision() == null) {
                    databaseStatement.bindNull(8);
                } else {
                    databaseStatement.H(8, recording.getFechaEmision());
                }
                if (recording.getDuration2() == null) {
                    databaseStatement.bindNull(9);
                } else {
                    databaseStatement.bindLong(9, (long) recording.getDuration2().intValue());
                }
                if (recording.getBeginTime() == null) {
                    databaseStatement.bindNull(10);
                } else {
                    databaseStatement.H(10, recording.getBeginTime());
                }
                if (recording.getEndTime() == null) {
                    databaseStatement.bindNull(11);
                } else {
                    databaseStatement.H(11, recording.getEndTime());
                }
            }
        };
    }

    /**
     * Returns an empty list because no column of this table needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Hands the whole list to the adapter in one call. It returns null only so that it fits the
     * value-returning lambda the helper expects.
     */
    private Object performInsert(List list, b_2 databaseConnection) {
        this.__insertionAdapterOfRecording.c(databaseConnection, list);
        return null;
    }

    /**
     * COUNT(*) > 0 yields 1 or 0, which maps to TRUE or FALSE; for example, if id 5 is stored, the
     * query yields 1 and the method returns TRUE. It returns null only when stepping yields no row
     * or the column is NULL.
     */
    private static Boolean readExistsById(int i, b_2 databaseConnection) {
        Boolean bool;
        d_2 prepareStatement = databaseConnection.M0("SELECT COUNT(*) > 0 FROM Recordings_table WHERE id == ?");
        try {
            prepareStatement.bindLong(1, (long) i);
            if (prepareStatement.H0()) {
                Integer num = null;
                if (!prepareStatement.isNull(0)) {
                    num = Integer.valueOf((int) prepareStatement.getLong(0));
                }
                if (num != null) {
                    bool = Boolean.valueOf(num.intValue() != 0);
                    return bool;
                }
            }
            bool = null;
            return bool;
        } finally {
            prepareStatement.close();
        }
    }

    /**
     * The same value is bound to both placeholders, so i = 42 matches a row whose contentId is 42
     * or a row whose id is 42.
     */
    private static Boolean readExistsByContentIdOrId(int i, b_2 databaseConnection) {
        Boolean bool;
        d_2 prepareStatement = databaseConnection.M0("SELECT COUNT(*) > 0 FROM Recordings_table WHERE contentId == ? OR id == ?");
        try {
            long j = (long) i;
            prepareStatement.bindLong(1, j);
            prepareStatement.bindLong(2, j);
            if (prepareStatement.H0()) {
                Integer num = null;
                if (!prepareStatement.isNull(0)) {
                    num = Integer.valueOf((int) prepareStatement.getLong(0));
                }
                if (num != null) {
                    bool = Boolean.valueOf(num.intValue() != 0);
                    return bool;
                }
            }
            bool = null;
            return bool;
        } finally {
            prepareStatement.close();
        }
    }

    /**
     * Adds one entry per row in cursor order and keeps NULL ids as null entries. An empty table
     * gives an empty list.
     */
    private static List<Integer> readRecordingIds(b_2 databaseConnection) {
        List<Integer> list;
        d_2 prepareStatement = databaseConnection.M0("SELECT id FROM Recordings_table");
        try {
            list = new ArrayList<>();
            while (prepareStatement.H0()) {
                list.add(prepareStatement.isNull(0) ? null : Integer.valueOf((int) prepareStatement.getLong(0)));
            }
            return list;
        } finally {
            prepareStatement.close();
        }
    }

    private static Object performClearAll(b_2 databaseConnection) {
        d_2 prepareStatement = databaseConnection.M0("DELETE FROM Recordings_table");
        try {
            // Stepping the statement once runs the delete; no affected-row count is read.
            prepareStatement.H0();
            return null;
        } finally {
            prepareStatement.close();
        }
    }

    private static Object performDeleteById(int i, b_2 databaseConnection) {
        // If no row has the given id, nothing is deleted and no error is raised.
        d_2 prepareStatement = databaseConnection.M0("DELETE FROM Recordings_table WHERE id = ?");
        try {
            prepareStatement.bindLong(1, (long) i);
            prepareStatement.H0();
            return null;
        } finally {
            prepareStatement.close();
        }
    }

    @Override
    public Boolean isRecordingPresent(int i) {
        // Matches contentId or id. isRecordingPresentSingle matches id only, so the two can
        // disagree for the same value.
        return I1.b_2.e(this.__db, true, false, databaseConnection -> readExistsByContentIdOrId(i, databaseConnection));
    }

    @Override
    public void insertRecordings(List<Recording> list) {
        I1.b_2.e(this.__db, false, true, databaseConnection -> this.performInsert(list, databaseConnection));
    }

    @Override
    public void deleteRecording(int i) {
        I1.b_2.e(this.__db, false, true, databaseConnection -> performDeleteById(i, databaseConnection));
    }

    @Override
    public LiveData<List<Integer>> observeRecordingIds() {
        // The table-name array ties this LiveData to Recordings_table, and readRecordingIds
        // supplies each list it emits.
        return this.__db.x().m(new String[]{"Recordings_table"}, false, databaseConnection -> readRecordingIds(databaseConnection));
    }

    @Override
    public s_2<Boolean> isRecordingPresentSingle(int i) {
        // Uses the same flag pair as the other reads but returns through a different helper. It
        // checks id only, unlike isRecordingPresent.
        return androidx.room.g_2.b(this.__db, true, false, databaseConnection -> readExistsById(i, databaseConnection));
    }

    @Override
    public void deleteAllRecordings() {
        I1.b_2.e(this.__db, false, true, databaseConnection -> performClearAll(databaseConnection));
    }
}
