/*
 * Keeps per-account, per-profile viewing progress in a Room database and reads it back. Each write
 * is a prepared insert, update or delete, built once in the constructor and run inside its own
 * database transaction. Each lookup binds the same three arguments (account number, profile id,
 * content id) to a LIKE query and turns the first matching row into a Viewing, or returns null
 * when nothing matches. Lookups come in blocking, suspending and LiveData forms, and clearing the
 * table is returned as an Rx Completable that does nothing until it is subscribed. The Room
 * database and the prepared adapters are the only state, and every method shares them.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.bookMarkingModel.TrackedSeries;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Every member works through the single RoomDatabase passed to the constructor, so all calls see
 * the same connection pool and transactions.
 */
public final class ViewingDao implements BookMarkDao {
    /**
     * Used to open and close each transaction and to run each query. LiveData lookups also get the
     * invalidation tracker from it.
     */
    private final androidx.room.RoomDatabase database;
    /**
     * Turns one Viewing, or a list of them, into rows of Viewing_table. A clash on a unique column
     * replaces the old row instead of failing.
     */
    private final androidx.room.EntityInsertionAdapter<Viewing>   viewingInsertionAdapter;
    /**
     * Rewrites every column of the Viewing_table row whose id matches the entity's id.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<Viewing>   viewingUpdateAdapter;
    private final androidx.room.EntityInsertionAdapter<TrackedSeries>   trackedSeriesInsertionAdapter;
    /**
     * Removes the Viewing_table row whose id matches the entity's id. No other field of the entity
     * is read.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<Viewing>   viewingDeletionAdapter;
    /**
     * A reusable DELETE statement. It must be acquired before each use and released afterwards so
     * the next caller can have it.
     */
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    // ── Constructor ───────────────────────────────────────────────────────────

    public ViewingDao(final androidx.room.RoomDatabase __db) {
        this.database = __db;
        // Each getter is checked for null first so the matching placeholder is bound to SQL NULL
        // instead of being unboxed, which would throw.
        this.viewingInsertionAdapter = new androidx.room.EntityInsertionAdapter<Viewing>(__db) {
            @Override
            public String createQuery() {
                // The nine placeholders are filled in column order by bind below, so if a column
                // is added here, bind must get a new index at the same position.
                return "INSERT OR REPLACE INTO `Viewing_table` (`accountNumber`,`profileIDSelected`,`id`,`contentId`,`offset`,`seen`,`family`,`audioID`,`subtitleID`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Viewing viewings) {
                if (viewings.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, viewings.getAccountNumber());
                }
                if (viewings.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, viewings.getProfileIDSelected());
                }
                if (viewings.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, viewings.getId());
                }
                if (viewings.getContentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, viewings.getContentId());
                }
                if (viewings.getOffset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, viewings.getOffset());
                }
                // SQLite has no boolean type, so seen is stored as an integer: true becomes 1,
                // false becomes 0, and null stays NULL.
                final Integer _tmp;
                if (viewings.getSeen() == null) {
                    _tmp = null;
                } else {
                    _tmp = viewings.getSeen() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (viewings.getFamily() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, viewings.getFamily());
                }
                if (viewings.getAudioID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, viewings.getAudioID());
                }
                if (viewings.getSubtitleID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, viewings.getSubtitleID());
                }
            }
        };
        // Writes TrackedSeries rows with three columns. profileIDSelected is bound as an integer
        // here, and clashing rows are replaced as in the Viewing insert.
        this.trackedSeriesInsertionAdapter = new androidx.room.EntityInsertionAdapter<TrackedSeries>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `trackedSeries_table` (`accountNumber`,`profileIDSelected`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrackedSeries entity) {
                if (entity.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAccountNumber());
                }
                if (entity.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getProfileIDSelected());
                }
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getId());
                }
            }
        };
        // Only the id is bound. If the entity's id is null the condition becomes id = NULL, which
        // matches no row, so nothing is deleted.
        this.viewingDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Viewing>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Viewing_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Viewing viewings) {
                if (viewings.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, viewings.getId());
                }
            }
        };
        this.viewingUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Viewing>(__db) {
            @Override
            public String createQuery() {
                // The tenth placeholder is the WHERE id. It is filled from the same getId() as the
                // SET id, so the matched row keeps its id. OR ABORT makes a constraint clash fail
                // the statement and undo its changes.
                return "UPDATE OR ABORT `Viewing_table` SET `accountNumber` = ?,`profileIDSelected` = ?,`id` = ?,`contentId` = ?,`offset` = ?,`seen` = ?,`family` = ?,`audioID` = ?,`subtitleID` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Viewing viewings) {
                if (viewings.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, viewings.getAccountNumber());
                }
                if (viewings.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, viewings.getProfileIDSelected());
                }
                if (viewings.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, viewings.getId());
                }
                if (viewings.getContentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, viewings.getContentId());
                }
                if (viewings.getOffset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, viewings.getOffset());
                }
                final Integer _tmp;
                if (viewings.getSeen() == null) {
                    _tmp = null;
                } else {
                    _tmp = viewings.getSeen() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (viewings.getFamily() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, viewings.getFamily());
                }
                if (viewings.getAudioID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, viewings.getAudioID());
                }
                if (viewings.getSubtitleID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, viewings.getSubtitleID());
                }
                // If the id is null, id = NULL matches nothing and the update leaves the table
                // unchanged without an error.
                if (viewings.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, viewings.getId());
                }
            }
        };
        // Runs without arguments and removes every Viewing_table row.
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Viewing_table";
            }
        };
    }

    // ── Insert ────────────────────────────────────────────────────────────────

    @Override
    public void insertViewing(final Viewing viewing) {
        // Room's guard that stops this blocking call from running on a thread that currently holds
        // a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The insert runs between begin and end. If setTransactionSuccessful is not reached
        // because the insert throws, endTransaction in finally rolls the write back.
        database.beginTransaction();
        try {
            viewingInsertionAdapter.insert(viewing);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertViewings(final List<? extends Viewing> viewings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes into one transaction. If the third of five rows fails, the first
            // two are rolled back too and the table is left as it was.
            viewingInsertionAdapter.insert(viewings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // ── Update ────────────────────────────────────────────────────────────────

    @Override
    public void updateViewing(final Viewing viewing) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds the entity and runs the UPDATE. If no row has that id, nothing
            // changes and the transaction still commits.
            viewingUpdateAdapter.handle(viewing);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // ── Delete ────────────────────────────────────────────────────────────────

    @Override
    public void deleteViewing(final Viewing viewing) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same transaction pattern as the insert. Deleting an id that is not in the table
            // commits with no effect.
            viewingDeletionAdapter.handle(viewing);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Completable deleteAll() {
        // fromCallable defers the work, so the table is only cleared when the Completable is
        // subscribed, on whatever scheduler the subscriber chooses. It is cleared again on each
        // new subscription.
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is taken before the transaction starts and is given back in
                // finally after endTransaction, so it is released even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    // ── Suspend ───────────────────────────────────────────────────────────────

    @Override
    public Object findOffsetSuspend(final String accountNumber, final String profileIDSelected,
            final int contentId, final Continuation<? super Viewing> continuation) {
        // LIKE treats % and _ in the bound strings as wildcards, and for ASCII letters it ignores
        // case. A null argument makes the comparison NULL, so no row matches.
        final String _sql = "SELECT `offset` FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null account number is bound as SQL NULL rather than passed to bindString.
        if (accountNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountNumber);
        }
        _argIndex = 2;
        if (profileIDSelected == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileIDSelected);
        }
        _argIndex = 3;
        // contentId is a primitive int, so it never needs a null check and is always bound as a
        // number.
        _statement.bindLong(_argIndex, contentId);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means no transaction is opened. The return value is either the result
        // or the coroutine suspension marker, and the Continuation is resumed later with the
        // Viewing.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Viewing>() {
            @Override
            public Viewing call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Viewing _result;
                    // Only the first matching row is read. With no ORDER BY clause, which row
                    // comes first when several match is not fixed.
                    if (_cursor.moveToFirst()) {
                        _result = new Viewing();
                        final Integer _tmpOffset;
                        if (_cursor.isNull(0)) {
                            _tmpOffset = null;
                        } else {
                            _tmpOffset = _cursor.getInt(0);
                        }
                        // Only the offset is copied into the new Viewing, because the query
                        // selects only that column. Callers should read nothing else from this
                        // result.
                        _result.setOffset(_tmpOffset);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query object is released inside the callable, after the cursor is
                    // closed, so it can be returned to Room's pool once the one query has run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // ── Select ────────────────────────────────────────────────────────────────

    @Override
    public Viewing findOffset(final String accountNumber, final String profileIDSelected,
            final int contentId) {
        final String _sql = "SELECT `offset` FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (accountNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountNumber);
        }
        _argIndex = 2;
        if (profileIDSelected == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileIDSelected);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentId);
        // The check happens after binding but before any database access, so a misuse throws
        // before a cursor is opened.
        database.assertNotSuspendingTransaction();
        Viewing _result = null;
        // The false argument asks for a plain cursor, not a copied one, and the null argument
        // means no cancellation signal. The cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = new Viewing();
                final Integer _tmpOffset;
                // Column 0 is offset, the only selected column. A NULL stored value stays null
                // instead of becoming 0 through getInt.
                if (_cursor.isNull(0)) {
                    _tmpOffset = null;
                } else {
                    _tmpOffset = _cursor.getInt(0);
                }
                _result.setOffset(_tmpOffset);
            }
            // Stays null when the cursor has no rows, so callers must tell "no record" apart from
            // "offset is null" by checking the Viewing itself for null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Viewing findViewing(final String accountNumber, final String profileIDSelected,
            final int contentId) {
        final String _sql = "SELECT * FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (accountNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountNumber);
        }
        _argIndex = 2;
        if (profileIDSelected == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileIDSelected);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentId);
        database.assertNotSuspendingTransaction();
        Viewing _result = null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looks up column positions by name once, before reading the row. A missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
            final int _cursorIndexOfProfileIDSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIDSelected");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
            final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
            final int _cursorIndexOfAudioID = CursorUtil.getColumnIndexOrThrow(_cursor, "audioID");
            final int _cursorIndexOfSubtitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleID");
            // Fields are filled only when a first row exists. Otherwise the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new Viewing();
                final String _tmpAccountNumber;
                if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
                    _tmpAccountNumber = null;
                } else {
                    _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
                }
                _result.setAccountNumber(_tmpAccountNumber);
                final String _tmpProfileIDSelected;
                if (_cursor.isNull(_cursorIndexOfProfileIDSelected)) {
                    _tmpProfileIDSelected = null;
                } else {
                    _tmpProfileIDSelected = _cursor.getString(_cursorIndexOfProfileIDSelected);
                }
                _result.setProfileIDSelected(_tmpProfileIDSelected);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Integer _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                }
                _result.setContentId(_tmpContentId);
                final Integer _tmpOffset;
                if (_cursor.isNull(_cursorIndexOfOffset)) {
                    _tmpOffset = null;
                } else {
                    _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
                }
                _result.setOffset(_tmpOffset);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSeen)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSeen);
                }
                // Any non-zero stored value reads back as true. For example 1 or 2 give true, 0
                // gives false, and NULL keeps seen null.
                _result.setSeen(_tmp == null ? null : _tmp != 0);
                final String _tmpFamily;
                if (_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _result.setFamily(_tmpFamily);
                final Integer _tmpAudioID;
                if (_cursor.isNull(_cursorIndexOfAudioID)) {
                    _tmpAudioID = null;
                } else {
                    _tmpAudioID = _cursor.getInt(_cursorIndexOfAudioID);
                }
                _result.setAudioID(_tmpAudioID);
                final Integer _tmpSubtitleID;
                if (_cursor.isNull(_cursorIndexOfSubtitleID)) {
                    _tmpSubtitleID = null;
                } else {
                    _tmpSubtitleID = _cursor.getInt(_cursorIndexOfSubtitleID);
                }
                _result.setSubtitleID(_tmpSubtitleID);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // ── LiveData ──────────────────────────────────────────────────────────────

    @Override
    public LiveData<Viewing> observeViewing(final String accountNumber,
            final String profileIDSelected, final int contentId) {
        final String _sql = "SELECT * FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (accountNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountNumber);
        }
        _argIndex = 2;
        if (profileIDSelected == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileIDSelected);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentId);
        // The LiveData reruns the callable whenever viewing_table is reported changed while the
        // LiveData has observers. The false argument means each run happens outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"viewing_table"}, false, new Callable<Viewing>() {
            @Override
            public Viewing call() throws Exception {
                // This runs again on every refresh with the same bound statement, so the statement
                // is not released here the way the one-shot lookups release theirs.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
                    final int _cursorIndexOfProfileIDSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIDSelected");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
                    final int _cursorIndexOfAudioID = CursorUtil.getColumnIndexOrThrow(_cursor, "audioID");
                    final int _cursorIndexOfSubtitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleID");
                    final Viewing _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Viewing();
                        final String _tmpAccountNumber;
                        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
                            _tmpAccountNumber = null;
                        } else {
                            _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
                        }
                        _result.setAccountNumber(_tmpAccountNumber);
                        final String _tmpProfileIDSelected;
                        if (_cursor.isNull(_cursorIndexOfProfileIDSelected)) {
                            _tmpProfileIDSelected = null;
                        } else {
                            _tmpProfileIDSelected = _cursor.getString(_cursorIndexOfProfileIDSelected);
                        }
                        _result.setProfileIDSelected(_tmpProfileIDSelected);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Integer _tmpContentId;
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpContentId = null;
                        } else {
                            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                        }
                        _result.setContentId(_tmpContentId);
                        final Integer _tmpOffset;
                        if (_cursor.isNull(_cursorIndexOfOffset)) {
                            _tmpOffset = null;
                        } else {
                            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
                        }
                        _result.setOffset(_tmpOffset);
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSeen)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSeen);
                        }
                        _result.setSeen(_tmp == null ? null : _tmp != 0);
                        final String _tmpFamily;
                        if (_cursor.isNull(_cursorIndexOfFamily)) {
                            _tmpFamily = null;
                        } else {
                            _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                        }
                        _result.setFamily(_tmpFamily);
                        final Integer _tmpAudioID;
                        if (_cursor.isNull(_cursorIndexOfAudioID)) {
                            _tmpAudioID = null;
                        } else {
                            _tmpAudioID = _cursor.getInt(_cursorIndexOfAudioID);
                        }
                        _result.setAudioID(_tmpAudioID);
                        final Integer _tmpSubtitleID;
                        if (_cursor.isNull(_cursorIndexOfSubtitleID)) {
                            _tmpSubtitleID = null;
                        } else {
                            _tmpSubtitleID = _cursor.getInt(_cursorIndexOfSubtitleID);
                        }
                        _result.setSubtitleID(_tmpSubtitleID);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement stays open so later
                    // refreshes can reuse its bound arguments.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is given back only when this callable is garbage-collected, which
                // ties its lifetime to the LiveData that holds the callable.
                _statement.release();
            }
        });
    }

    /** Returns an empty list. */
    public static List<Class<?>> emptyClassList() {
        // Collections.emptyList returns a shared immutable list, so callers that try to add to it
        // get an UnsupportedOperationException.
        return Collections.emptyList();
    }
}
