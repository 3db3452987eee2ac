/*
 * Room data access for CommonValues_table, which the readers treat as a single meaningful row:
 * every query here takes only the first row returned. The constructor prepares an
 * insert-or-replace adapter and three shared UPDATE/DELETE statements. The write methods acquire
 * one of these, run it inside a transaction and release it. Reads come in four shapes: blocking
 * single-column lookups, a LiveData re-queried whenever the table changes, an RxJava Single that
 * fails on an empty table, and a Completable for the combined profile update. Each blocking method
 * first checks that it is not running inside a suspending Room transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommonValuesModelDaoImpl implements CommonValuesDao {
    /**
     * Database that owns the connection and transactions; every query and statement below runs
     * against it.
     */
    private final RoomDatabase __db;
    /**
     * Each shared statement reuses a cached compiled statement while it is not in use and makes a
     * fresh one otherwise, so every acquire must be paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearCommonValues;
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfileAndKid;
    /**
     * Binds a CommonValuesModel to the eight placeholders of the INSERT OR REPLACE query and runs
     * it.
     */
    private final EntityInsertionAdapter<CommonValuesModel> __insertionAdapterOfCommonValuesModel;

    /**
     * Only builds the adapter and statements; their SQL is compiled lazily on first acquire.
     */
    public CommonValuesModelDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCommonValuesModel = new EntityInsertionAdapter<CommonValuesModel>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that collides with an existing row on a unique or
                // primary-key constraint replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `CommonValues_table` (`key`,`user`,`selectedProfileId`,`avatarImageId`,`avatarName`,`isKid`,`voucher`,`voucherToken`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CommonValuesModel commonValuesModel) {
                // Placeholder positions follow the column list in createQuery (1 key, 2 user, 3
                // selectedProfileId, 4 avatarImageId, 5 avatarName, 6 isKid, 7 voucher, 8
                // voucherToken), so a column added there needs a matching bind here; nullable
                // strings go through bindNull because bindString rejects null.
                statement.bindLong(1, commonValuesModel.getKey());
                if (commonValuesModel.getUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, commonValuesModel.getUser());
                }
                statement.bindLong(3, commonValuesModel.getSelectedProfileId());
                statement.bindLong(4, commonValuesModel.getAvatarImageId());
                if (commonValuesModel.getAvatarName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, commonValuesModel.getAvatarName());
                }
                // The boolean is stored as an integer, true as 1 and false as 0; the readers turn
                // any nonzero value back into true.
                statement.bindLong(6, commonValuesModel.isKid() ? 1L : 0L);
                if (commonValuesModel.getVoucher() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, commonValuesModel.getVoucher());
                }
                if (commonValuesModel.getVoucherToken() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, commonValuesModel.getVoucherToken());
                }
            }
        };
        this.__preparedStmtOfUpdateProfileAndKid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is updated; on an empty table nothing changes and
                // no row is inserted.
                return "UPDATE CommonValues_table SET selectedProfileId = ?, isKid = ?";
            }
        };
        this.__preparedStmtOfClearCommonValues = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes all rows; afterwards the blocking reads return null and getCommonValues
                // fails with EmptyResultSetException.
                return "DELETE FROM CommonValues_table";
            }
        };
        this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Also without WHERE: sets selectedProfileId on every row and leaves isKid
                // untouched.
                return "UPDATE CommonValues_table SET selectedProfileId = ?";
            }
        };
    }

    /**
     * Room asks for this list of type converters; it is empty because every column maps directly
     * to an int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Boolean getBooleanValue() {
        // The second argument is the number of bind arguments, here zero.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isKid FROM CommonValues_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Boolean kid = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Three outcomes: no rows gives null, a NULL isKid gives null, otherwise any nonzero
            // integer gives true (1 gives true, 0 gives false).
            if (cursor.moveToFirst()) {
                Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                if (value != null) {
                    kid = value.intValue() != 0;
                }
            }
            return kid;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even if
            // reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<CommonValuesModel> observeCommonValues() {
        // Acquired once and kept for the LiveData's whole lifetime; call() never releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CommonValues_table", 0);
        // The invalidation tracker re-runs call() whenever CommonValues_table changes, so
        // observers see inserts, updates and the clear; false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommonValues_table"}, false, new Callable<CommonValuesModel>() {
            @Override
            public CommonValuesModel call() {
                CommonValuesModel commonValuesModel;
                Cursor cursor = DBUtil.query(CommonValuesModelDaoImpl.this.__db, query, false, null);
                try {
                    // Positions are looked up by name because the column order of SELECT * depends
                    // on the table schema; a missing name throws instead of reading the wrong
                    // column.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                    int selectedProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedProfileId");
                    int avatarImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarImageId");
                    int avatarNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarName");
                    int isKidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isKid");
                    int voucherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voucher");
                    int voucherTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voucherToken");
                    // Only the first row is mapped; an empty table emits null to observers rather
                    // than an error.
                    if (cursor.moveToFirst()) {
                        // Arguments must stay in the CommonValuesModel constructor order, with
                        // isKid rebuilt from its integer as nonzero meaning true.
                        commonValuesModel = new CommonValuesModel(cursor.getInt(keyIndex), cursor.isNull(userIndex) ? null : cursor.getString(userIndex), cursor.getInt(selectedProfileIdIndex), cursor.getInt(avatarImageIdIndex), cursor.isNull(avatarNameIndex) ? null : cursor.getString(avatarNameIndex), cursor.getInt(isKidIndex) != 0, cursor.isNull(voucherIndex) ? null : cursor.getString(voucherIndex), cursor.isNull(voucherTokenIndex) ? null : cursor.getString(voucherTokenIndex));
                    } else {
                        commonValuesModel = null;
                    }
                    return commonValuesModel;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every invalidation, so it is only released with the callable.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Completable updateValues(final int profileId, final boolean isKid) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Acquired inside call(), so each run binds and releases the statement on the
                // subscribing thread.
                SupportSQLiteStatement statement = CommonValuesModelDaoImpl.this.__preparedStmtOfUpdateProfileAndKid.acquire();
                // Bound in placeholder order: profile id first, then the flag as 1 or 0.
                statement.bindLong(1, profileId);
                statement.bindLong(2, isKid ? 1L : 0L);
                CommonValuesModelDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // setTransactionSuccessful() is reached only when the update does not throw. The finally block runs
                    // endTransaction() and releases the statement on every path.
                    CommonValuesModelDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    CommonValuesModelDaoImpl.this.__db.endTransaction();
                    CommonValuesModelDaoImpl.this.__preparedStmtOfUpdateProfileAndKid.release(statement);
                }
            }
        });
    }

    @Override
    public Integer getIntValue() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT selectedProfileId FROM CommonValues_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Integer profileId = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Null when the table is empty or the column is NULL, otherwise the first row's
            // profile id.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    profileId = Integer.valueOf(cursor.getInt(0));
                }
            }
            return profileId;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<String> observeStringValue() {
        // Same live pattern as observeCommonValues but projects only user; the emitted value is
        // null for an empty table or a NULL user.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user FROM CommonValues_table", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommonValues_table"}, false, new Callable<String>() {
            @Override
            public String call() {
                String user = null;
                Cursor cursor = DBUtil.query(CommonValuesModelDaoImpl.this.__db, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        user = cursor.isNull(0) ? null : cursor.getString(0);
                    }
                    return user;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public String getStringValue() {
        // Blocking counterpart of observeStringValue that reads user from the first row once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user FROM CommonValues_table", 0);
        this.__db.assertNotSuspendingTransaction();
        String user = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    user = cursor.getString(0);
                }
            }
            return user;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getSecondStringValue() {
        // Reads voucherToken from the first row; null when the table is empty or the token is
        // NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT voucherToken FROM CommonValues_table", 0);
        this.__db.assertNotSuspendingTransaction();
        String voucherToken = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    voucherToken = cursor.getString(0);
                }
            }
            return voucherToken;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Single<CommonValuesModel> getCommonValues() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CommonValues_table", 0);
        // RxRoom.createSingle runs call() on subscription and turns a thrown exception into the
        // Single's error.
        return RxRoom.createSingle(new Callable<CommonValuesModel>() {
            @Override
            public CommonValuesModel call() {
                CommonValuesModel commonValuesModel;
                Cursor cursor = DBUtil.query(CommonValuesModelDaoImpl.this.__db, query, false, null);
                try {
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                    int selectedProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedProfileId");
                    int avatarImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarImageId");
                    int avatarNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarName");
                    int isKidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isKid");
                    int voucherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voucher");
                    int voucherTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voucherToken");
                    if (cursor.moveToFirst()) {
                        commonValuesModel = new CommonValuesModel(cursor.getInt(keyIndex), cursor.isNull(userIndex) ? null : cursor.getString(userIndex), cursor.getInt(selectedProfileIdIndex), cursor.getInt(avatarImageIdIndex), cursor.isNull(avatarNameIndex) ? null : cursor.getString(avatarNameIndex), cursor.getInt(isKidIndex) != 0, cursor.isNull(voucherIndex) ? null : cursor.getString(voucherIndex), cursor.isNull(voucherTokenIndex) ? null : cursor.getString(voucherTokenIndex));
                    } else {
                        commonValuesModel = null;
                    }
                    // Unlike observeCommonValues, an empty table is an error here: the Single
                    // fails with EmptyResultSetException, whose message carries the SQL text.
                    if (commonValuesModel != null) {
                        return commonValuesModel;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * setTransactionSuccessful() follows the insert only if it succeeds, and endTransaction() runs in the finally block either way.
     */
    @Override
    public void saveCommonValues(CommonValuesModel commonValuesModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter acquires its statement, binds the model through bind(), executes the
            // insert and releases the statement itself.
            this.__insertionAdapterOfCommonValuesModel.insert(commonValuesModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearCommonValues() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is fetched before beginTransaction() and released in the finally block, so it is returned
        // even if the delete of all rows throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearCommonValues.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is discarded.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearCommonValues.release(statement);
        }
    }
}
