/*
 * Answers read-only lookups on CommonValues_table: one blocking boolean read and three suspending
 * reads run through CoroutinesRoom. Each lookup reads one column from the first row only. The
 * suspending methods follow Kotlin's continuation-passing form: they take a Continuation and
 * return either the result or a suspension marker, so callers see them as suspend functions.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CommonValuesQueryDaoImpl implements CommonValuesQueryDao {
    private final RoomDatabase __db;

    public CommonValuesQueryDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public boolean isKid() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isKid FROM CommonValues_table", 0);
        this.__db.assertNotSuspendingTransaction();
        // Starts false, so an empty table reads as false; any nonzero first-row value gives true.
        boolean kid = false;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    kid = true;
                }
            }
            return kid;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object getUser(Continuation<? super String> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user FROM CommonValues_table", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the callable outside a transaction; CoroutinesRoom runs it off the caller's
        // thread and resumes the continuation with its result.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() {
                String user = null;
                Cursor cursor = DBUtil.query(CommonValuesQueryDaoImpl.this.__db, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        user = cursor.isNull(0) ? null : cursor.getString(0);
                    }
                    return user;
                } finally {
                    cursor.close();
                    // The query runs only once per call, so it is released here instead of being
                    // kept as the LiveData readers do.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSelectedProfileId(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT selectedProfileId FROM CommonValues_table", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer profileId = null;
                Cursor cursor = DBUtil.query(CommonValuesQueryDaoImpl.this.__db, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        // Null when the table is empty or the column is NULL.
                        profileId = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    }
                    return profileId;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getKidFlag(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isKid FROM CommonValues_table", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three possible results: null for no row or a NULL column, otherwise true for any
                // nonzero value (2 gives true, 0 gives false).
                Integer value;
                Boolean kid = null;
                Cursor cursor = DBUtil.query(CommonValuesQueryDaoImpl.this.__db, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = Integer.valueOf(cursor.getInt(0));
                        }
                        if (value != null) {
                            kid = value.intValue() != 0;
                        }
                    }
                    return kid;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
