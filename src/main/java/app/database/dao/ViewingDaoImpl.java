/*
 * Writes Viewing rows to Viewing_table and reads them back by account number, selected profile and
 * content id. The constructor builds four statement adapters, each pairing an SQL string from b()
 * with an a() binder. Each write method hands I1.b_2.e a lambda over a connection, and that lambda
 * calls a private Tx helper that runs one adapter. Reads use static helpers that bind three LIKE
 * arguments, read at most the first matching row, and map its columns into a new Viewing, or
 * return null. A null wrapper field binds as SQL NULL, and the Boolean seen binds as 1 or 0.
 */
package app.database.dao;

import C1.e_2;
import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.bookMarkingModel.TrackedSeries;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;

import java.util.Collections;
import java.util.List;

import v8.u_2;

public final class ViewingDaoImpl implements BookMarkDao{
    /**
     * Passed with each lambda to I1.b_2.e or I1.b_2.g, and used through x() for the live query;
     * with the four adapters it is all the state this object holds.
     */
    private final x_2 __db;
    /**
     * Shared by insertViewing and insertAllViewings, so single and bulk writes use the same
     * statement and the same column binding.
     */
    private final g_2<Viewing> __insertionAdapterOfViewing;
    private final g_2<TrackedSeries> __insertionAdapterOfTrackedSeries;
    /**
     * Binds only the id, so the other fields of the Viewing passed in have no effect on which row
     * is deleted.
     */
    private final e_2<Viewing> __deletionAdapterOfViewing;
    /**
     * Has the same e_2 type as the deletion adapter, but its binder fills ten slots: nine SET
     * values and then the id for the WHERE clause.
     */
    private final e_2<Viewing> __updateAdapterOfViewing;

    /**
     * Builds all four adapters once per instance; each anonymous subclass supplies its SQL through
     * b() and its parameter binding through a().
     */
    public ViewingDaoImpl(x_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfViewing = new g_2<Viewing>() {
            @Override
            protected String b() {
                // On a uniqueness conflict SQLite deletes the old row and inserts this one, so
                // saving an existing Viewing again overwrites it instead of failing. The column
                // order here fixes slot numbers 1 to 9 below.
                return "INSERT OR REPLACE INTO `Viewing_table` (`accountNumber`,`profileIDSelected`,`id`,`contentId`,`offset`,`seen`,`family`,`audioID`,`subtitleID`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void a(d_2 statement, Viewing viewing) {
                if (viewing.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.H(1, viewing.getAccountNumber());
                }

                if (viewing.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.H(2, viewing.getProfileIDSelected());
                }

                if (viewing.getId() == null) {
                    statement.bindNull(3);
                } else {
                    // intValue gives an int that widens to long for bindLong, so every Integer is
                    // stored unchanged.
                    statement.bindLong(3, viewing.getId().intValue());
                }

                if (viewing.getContentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, viewing.getContentId().intValue());
                }

                if (viewing.getOffset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, viewing.getOffset().intValue());
                }

                // seen is stored as an integer: true becomes 1, false becomes 0, and null stays
                // null, so an unset flag stays distinct from false.
                Integer seen;
                if (viewing.getSeen() == null) {
                    seen = null;
                } else {
                    seen = viewing.getSeen() ? 1 : 0;
                }

                if (seen == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, seen.intValue());
                }

                if (viewing.getFamily() == null) {
                    statement.bindNull(7);
                } else {
                    statement.H(7, viewing.getFamily());
                }

                if (viewing.getAudioID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, viewing.getAudioID().intValue());
                }

                if (viewing.getSubtitleID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, viewing.getSubtitleID().intValue());
                }

            }
        };
        // Writes into trackedSeries_table. Here profileIDSelected comes from an integer value
        // bound with bindLong, while the Viewing adapters pass their profileIDSelected to H.
        this.__insertionAdapterOfTrackedSeries = new g_2<TrackedSeries>() {
            @Override
            protected String b() {
                // INSERT OR REPLACE again overwrites a conflicting row; the slots are
                // accountNumber, profileIDSelected and id, in that order.
                return "INSERT OR REPLACE INTO `trackedSeries_table` (`accountNumber`,`profileIDSelected`,`id`) VALUES (?,?,?)";
            }

            @Override
            protected void a(d_2 statement, TrackedSeries series) {
                if (series.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.H(1, series.getAccountNumber());
                }

                if (series.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, series.getProfileIDSelected().intValue());
                }

                if (series.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, series.getId().intValue());
                }

            }
        };
        this.__deletionAdapterOfViewing = new e_2<Viewing>() {
            @Override
            protected String b() {
                return "DELETE FROM `Viewing_table` WHERE `id` = ?";
            }

            @Override
            protected void a(d_2 statement, Viewing viewing) {
                // A Viewing with a null id binds NULL, and id = NULL is never true in SQL, so no
                // row is deleted.
                if (viewing.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, viewing.getId().intValue());
                }

            }
        };
        this.__updateAdapterOfViewing = new e_2<Viewing>() {
            @Override
            protected String b() {
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // violation. When no row has the given id, nothing changes.
                return "UPDATE OR ABORT `Viewing_table` SET `accountNumber` = ?,`profileIDSelected` = ?,`id` = ?,`contentId` = ?,`offset` = ?,`seen` = ?,`family` = ?,`audioID` = ?,`subtitleID` = ? WHERE `id` = ?";
            }

            @Override
            protected void a(d_2 statement, Viewing viewing) {
                if (viewing.getAccountNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.H(1, viewing.getAccountNumber());
                }

                if (viewing.getProfileIDSelected() == null) {
                    statement.bindNull(2);
                } else {
                    statement.H(2, viewing.getProfileIDSelected());
                }

                // id is bound both here, as a SET value, and at slot 10 for the WHERE clause, so
                // the matched row keeps the id it was found by.
                if (viewing.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, viewing.getId().intValue());
                }

                if (viewing.getContentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, viewing.getContentId().intValue());
                }

                if (viewing.getOffset() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, viewing.getOffset().intValue());
                }

                Integer seen;
                if (viewing.getSeen() == null) {
                    seen = null;
                } else {
                    seen = viewing.getSeen() ? 1 : 0;
                }

                if (seen == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, seen.intValue());
                }

                if (viewing.getFamily() == null) {
                    statement.bindNull(7);
                } else {
                    statement.H(7, viewing.getFamily());
                }

                if (viewing.getAudioID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, viewing.getAudioID().intValue());
                }

                if (viewing.getSubtitleID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, viewing.getSubtitleID().intValue());
                }

                // WHERE clause binding
                if (viewing.getId() == null) {
                    // A null id binds NULL, which matches no row, so updating a Viewing without an
                    // id changes nothing.
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, viewing.getId().intValue());
                }

            }
        };
    }

    /**
     * The binders and readers handle each column inline as text, integer or a Boolean mapped to 1
     * or 0, so no converter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertViewing(Viewing viewing) {
        // Each write passes I1.b_2.e the flags false, true, and each synchronous read passes true,
        // false. The lambda returns the Tx helper's null because the write produces no value.
        I1.b_2.e(__db, false, true, connection -> insertViewingTx(viewing, connection));
    }

    @Override
    public void deleteViewing(Viewing viewing) {
        // Deletes by id only, through the deletion adapter inside deleteViewingTx.
        I1.b_2.e(__db, false, true, connection -> deleteViewingTx(viewing, connection));
    }

    @Override
    public void updateViewing(Viewing viewing) {
        // Rewrites every column of the row whose id matches viewing's id, through updateViewingTx.
        I1.b_2.e(__db, false, true, connection -> updateViewingTx(viewing, connection));
    }

    @Override
    public Viewing getViewing(String accountNumber, String profileIDSelected, int contentId) {
        // Returns the first row whose accountNumber, profileIDSelected and contentId match the
        // three LIKE filters, fully mapped, or null when no row matches.
        return I1.b_2.e(__db, true, false, connection -> queryViewingFull(accountNumber, profileIDSelected, contentId, connection));
    }

    @Override
    public Viewing getViewingOffset(String accountNumber, String profileIDSelected, int contentId) {
        // The result carries only offset; every other field is left as a new Viewing starts. A
        // missing row gives a null Viewing, while a stored NULL offset gives a Viewing whose
        // offset is null.
        return I1.b_2.e(__db, true, false, connection -> ViewingDaoImpl.queryViewingOffset(accountNumber, profileIDSelected, contentId, connection));
    }

    @Override
    public LiveData<Viewing> getViewingLive(String accountNumber, String profileIDSelected, int contentId) {
        // The LiveData is built from queryViewingFullLive, with viewing_table named as the table
        // it reads; lookup and row rules match getViewing.
        return this.__db.x().m(new String[]{"viewing_table"}, false, connection -> queryViewingFullLive(accountNumber, profileIDSelected, contentId, connection));
    }

    @Override
    public Object getViewingOffsetAsync(String accountNumber, String profileIDSelected, int contentId, A8.e_2<? super Viewing> continuation) {
        // Runs the same offset-only query as getViewingOffset but hands it, with the continuation,
        // to I1.b_2.g, and returns whatever that call returns.
        return I1.b_2.g(this.__db, true, false, connection -> ViewingDaoImpl.queryViewingOffsetSuspend(accountNumber, profileIDSelected, contentId, connection), continuation);
    }

    @Override
    public void insertAllViewings(List<? extends Viewing> items) {
        // The whole list goes to the insertion adapter in one call, so each item is written with
        // INSERT OR REPLACE and a later item with the same key overwrites an earlier one.
        I1.b_2.e(__db, false, true, connection -> insertAllViewingsTx(items, connection));
    }

    @Override
    public io.reactivex.b_2 deleteAllViewings() {
        // Returns the io.reactivex.b_2 that androidx.room.g_2.a builds around deleteAllViewingsTx,
        // not the outcome of a delete run here.
        return androidx.room.g_2.a(this.__db, false, true, connection -> ViewingDaoImpl.deleteAllViewingsTx(connection));
    }

    private Object insertViewingTx(Viewing value, b_2 _connection) {
        // Uses d for a single entity, while insertAllViewingsTx uses c with a list on the same
        // adapter.
        this.__insertionAdapterOfViewing.d(_connection, value);
        return null;
    }

    private Object deleteViewingTx(Viewing value, b_2 _connection) {
        this.__deletionAdapterOfViewing.c(_connection, value);
        return null;
    }

    private Object updateViewingTx(Viewing value, b_2 _connection) {
        this.__updateAdapterOfViewing.c(_connection, value);
        return null;
    }

    private Object insertAllViewingsTx(List<? extends Viewing> value, b_2 _connection) {
        // The list is bound and written item by item with the same INSERT OR REPLACE statement as
        // a single insert.
        this.__insertionAdapterOfViewing.c(_connection, value);
        return null;
    }

    /**
     * The DELETE has no WHERE clause, so it removes every row of Viewing_table. The finally block
     * closes the statement even when H0 throws, and u_2.a is returned only on success.
     */
    private static u_2 deleteAllViewingsTx(b_2 _connection) {
        d_2 _stmt = _connection.M0("DELETE FROM Viewing_table");
        try {
            _stmt.H0();
            return u_2.a;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Maps a row into a Viewing exactly as queryViewingFull does, but reads each field into a
     * named temporary first.
     */
    private static Viewing queryViewingFullLive(String accountNumber,String profileIDSelected, int contentId, b_2 _connection){

        Integer _tmpContentId;
        Boolean _tmpSeen;
        // LIKE matches patterns: a % or _ in accountNumber or profileIDSelected acts as a
        // wildcard, and ASCII letters compare case-insensitively, so the argument "ab%" would
        // match account "AB12". contentId is bound as an integer but compared as text, so 42
        // matches only 42.
        String _sql = "SELECT * FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        d_2 _stmt = _connection.M0(_sql);
        int _argIndex = 1;
        try {
            // A null argument binds NULL, and x LIKE NULL is never true, so no row matches and the
            // method returns null.
            if (accountNumber == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, accountNumber);
            }
            _argIndex = 2;
            if (profileIDSelected == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, profileIDSelected);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, contentId);
            // Each position comes from k_2.c for the column's name and is then used for every
            // isNull and get call on that column below.
            final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
            final int _cursorIndexOfProfileIDSelected = k_2.c(_stmt, "profileIDSelected");
            final int _cursorIndexOfId = k_2.c(_stmt, "id");
            final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
            final int _cursorIndexOfOffset = k_2.c(_stmt, "offset");
            final int _cursorIndexOfSeen = k_2.c(_stmt, "seen");
            final int _cursorIndexOfFamily = k_2.c(_stmt, "family");
            final int _cursorIndexOfAudioID = k_2.c(_stmt, "audioID");
            final int _cursorIndexOfSubtitleID = k_2.c(_stmt, "subtitleID");
            final Viewing _result;
            // Only the first row is read even if the filters match several; there is no ORDER BY,
            // so which match comes first is not fixed by this SQL.
            if (_stmt.H0()) {
                _result = new Viewing();
                final String _tmpAccountNumber;
                if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
                    _tmpAccountNumber = null;
                } else {
                    _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
                }
                _result.setAccountNumber(_tmpAccountNumber);
                final String _tmpProfileIDSelected;
                if (_stmt.isNull(_cursorIndexOfProfileIDSelected)) {
                    _tmpProfileIDSelected = null;
                } else {
                    _tmpProfileIDSelected = _stmt.c0(_cursorIndexOfProfileIDSelected);
                }
                _result.setProfileIDSelected(_tmpProfileIDSelected);
                final Integer _tmpId;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // The (int) cast keeps the low 32 bits of the long, so a stored 4294967297
                    // would read back as 1.
                    _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                }
                _result.setId(_tmpId);
                if (_stmt.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = (int) (_stmt.getLong(_cursorIndexOfContentId));
                }
                _result.setContentId(_tmpContentId);
                final Integer _tmpOffset;
                if (_stmt.isNull(_cursorIndexOfOffset)) {
                    _tmpOffset = null;
                } else {
                    _tmpOffset = (int) (_stmt.getLong(_cursorIndexOfOffset));
                }
                _result.setOffset(_tmpOffset);
                final Integer _tmp;
                if (_stmt.isNull(_cursorIndexOfSeen)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfSeen));
                }
                // Any nonzero stored value reads back as true, so 2 gives true; 0 gives false and
                // NULL gives null.
                if (_tmp == null) {
                    _tmpSeen = null;
                } else {
                    _tmpSeen = _tmp != 0;
                }
                _result.setSeen(_tmpSeen);
                final String _tmpFamily;
                if (_stmt.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _stmt.c0(_cursorIndexOfFamily);
                }
                _result.setFamily(_tmpFamily);
                final Integer _tmpAudioID;
                if (_stmt.isNull(_cursorIndexOfAudioID)) {
                    _tmpAudioID = null;
                } else {
                    _tmpAudioID = (int) (_stmt.getLong(_cursorIndexOfAudioID));
                }
                _result.setAudioID(_tmpAudioID);
                final Integer _tmpSubtitleID;
                if (_stmt.isNull(_cursorIndexOfSubtitleID)) {
                    _tmpSubtitleID = null;
                } else {
                    _tmpSubtitleID = (int) (_stmt.getLong(_cursorIndexOfSubtitleID));
                }
                _result.setSubtitleID(_tmpSubtitleID);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Backs getViewing, with the same SQL, bindings and first-row rule as queryViewingFullLive,
     * mapping each field in one conditional expression.
     */
    private static Viewing queryViewingFull(String accountNumber,String profileIDSelected,int contentId,b_2 _connection){
        String _sql = "SELECT * FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        d_2 _stmt = _connection.M0(_sql);
        int _argIndex = 1;
        try {
            if (accountNumber == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, accountNumber);
            }
            _argIndex = 2;
            if (profileIDSelected == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, profileIDSelected);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, contentId);
            final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
            final int _cursorIndexOfProfileIDSelected = k_2.c(_stmt, "profileIDSelected");
            final int _cursorIndexOfId = k_2.c(_stmt, "id");
            final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
            final int _cursorIndexOfOffset = k_2.c(_stmt, "offset");
            final int _cursorIndexOfSeen = k_2.c(_stmt, "seen");
            final int _cursorIndexOfFamily = k_2.c(_stmt, "family");
            final int _cursorIndexOfAudioID = k_2.c(_stmt, "audioID");
            final int _cursorIndexOfSubtitleID = k_2.c(_stmt, "subtitleID");
            final Viewing _result;
            if (_stmt.H0()) {
                _result = new Viewing();
                _result.setAccountNumber(_stmt.isNull(_cursorIndexOfAccountNumber) ? null : _stmt.c0(_cursorIndexOfAccountNumber));
                _result.setProfileIDSelected(_stmt.isNull(_cursorIndexOfProfileIDSelected) ? null : _stmt.c0(_cursorIndexOfProfileIDSelected));
                _result.setId(_stmt.isNull(_cursorIndexOfId) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfId)));
                _result.setContentId(_stmt.isNull(_cursorIndexOfContentId) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfContentId)));
                _result.setOffset(_stmt.isNull(_cursorIndexOfOffset) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfOffset)));
                final Integer _tmp;
                if (_stmt.isNull(_cursorIndexOfSeen)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfSeen));
                }
                // Same decoding as in queryViewingFullLive: a nonzero value gives true, 0 gives
                // false, NULL gives null.
                _result.setSeen(_tmp == null ? null : Boolean.valueOf(_tmp != 0));
                _result.setFamily(_stmt.isNull(_cursorIndexOfFamily) ? null : _stmt.c0(_cursorIndexOfFamily));
                _result.setAudioID(_stmt.isNull(_cursorIndexOfAudioID) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfAudioID)));
                _result.setSubtitleID(_stmt.isNull(_cursorIndexOfSubtitleID) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfSubtitleID)));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Backs getViewingOffset. Only the offset column is selected, so the one result column is read
     * at position 0 and not looked up by name.
     */
    private static Viewing queryViewingOffset(String accountNumber,String profileIDSelected,int contentId,b_2 _connection){
        String _sql = "SELECT `offset` FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        d_2 _stmt = _connection.M0(_sql);
        int _argIndex = 1;
        try {
            if (accountNumber == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, accountNumber);
            }
            _argIndex = 2;
            if (profileIDSelected == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, profileIDSelected);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, contentId);
            final Viewing _result;
            // A match yields a new Viewing carrying just offset, so callers must tell no row (a
            // null Viewing) apart from no stored offset (a null offset field).
            if (_stmt.H0()) {
                _result = new Viewing();
                final Integer _tmpOffset;
                if (_stmt.isNull(0)) {
                    _tmpOffset = null;
                } else {
                    _tmpOffset = (int) (_stmt.getLong(0));
                }
                _result.setOffset(_tmpOffset);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Backs getViewingOffsetAsync; its SQL, bindings and mapping are the same as
     * queryViewingOffset.
     */
    private static Viewing queryViewingOffsetSuspend(String accountNumber,String profileIDSelected,int contentId, b_2 _connection){
        String _sql = "SELECT `offset` FROM viewing_table WHERE accountNumber LIKE ? and profileIDSelected LIKE ? and contentId LIKE ?";
        d_2 _stmt = _connection.M0(_sql);
        int _argIndex = 1;
        try {
            if (accountNumber == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, accountNumber);
            }
            _argIndex = 2;
            if (profileIDSelected == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.H(_argIndex, profileIDSelected);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, contentId);
            final Viewing _result;
            if (_stmt.H0()) {
                _result = new Viewing();
                final Integer _tmpOffset;
                if (_stmt.isNull(0)) {
                    _tmpOffset = null;
                } else {
                    _tmpOffset = (int) (_stmt.getLong(0));
                }
                _result.setOffset(_tmpOffset);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

}
