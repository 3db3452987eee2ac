/*
 * Stores one set of values in CommonValues_table: a key, user, selected profile id, avatar image
 * id and name, an isKid flag, a voucher and a voucher token. An adapter built in the constructor
 * writes whole rows with INSERT OR REPLACE. The other methods read one column or the full row,
 * clear the table, or update the profile and flag. The work runs as lambdas given to I1.b_2.e, to
 * androidx.room.g_2, or to the object returned by __db.x(), and every statement prepared here is
 * closed in a finally block. Each read turns at most one row into its result.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

import v8.u_2;

public final class CommonValuesDaoImpl implements CommonValuesDao {
    private final x_2 __db;
    private final g_2<CommonValuesModel> _commonValuesInsertionAdapter;

    public CommonValuesDaoImpl(final x_2 __db) {
        this.__db = __db;
        this._commonValuesInsertionAdapter = new g_2<CommonValuesModel>() {
            @Override
            protected String b() {
                return "INSERT OR REPLACE INTO `CommonValues_table` (`key`,`user`,`selectedProfileId`,`avatarImageId`,`avatarName`,`isKid`,`voucher`,`voucherToken`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void a(final d_2 statement,
                    final CommonValuesModel entity) {
                // key is bound as a long with no null branch, as are selectedProfileId and
                // avatarImageId below.
                statement.bindLong(1, entity.getKey());
                if (entity.getUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.H(2, entity.getUser());
                }
                statement.bindLong(3, entity.getSelectedProfileId());
                statement.bindLong(4, entity.getAvatarImageId());
                if (entity.getAvatarName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.H(5, entity.getAvatarName());
                }
                // isKid is stored as an integer, 1 for true and 0 for false; the readers turn it
                // back with != 0.
                final int _tmp = entity.isKid() ? 1 : 0;
                statement.bindLong(6, _tmp);
                if (entity.getVoucher() == null) {
                    statement.bindNull(7);
                } else {
                    statement.H(7, entity.getVoucher());
                }
                if (entity.getVoucherToken() == null) {
                    statement.bindNull(8);
                } else {
                    statement.H(8, entity.getVoucherToken());
                }
            }
        };
    }

    @Override
    public void insertCommonValues(final CommonValuesModel commonValues) {
        I1.b_2.e(__db, false, true, (_connection) -> {
            this._commonValuesInsertionAdapter.d(_connection, commonValues);
            return null;
        });
    }

    @Override
    public void clearCommonValues() {
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "DELETE FROM CommonValues_table";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public LiveData<String> observeCommonValuesText() {
        final String _sql = "SELECT user FROM CommonValues_table";
        // Passes the table name and the query lambda to m on __db.x() and returns the LiveData it
        // gives back. The lambda yields the user column of one row, or null when there is no row
        // or the value is NULL.
        return __db.x().m(new String[]{"CommonValues_table"}, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final String _result;
                if (_stmt.H0()) {
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.c0(0);
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public String getCommonValuesText() {
        final String _sql = "SELECT user FROM CommonValues_table";
        // Same query as observeCommonValuesText, but run once and returned directly. Null covers
        // both an empty table and a NULL user, so callers cannot tell the two apart.
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final String _result;
                if (_stmt.H0()) {
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.c0(0);
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public String getCommonValuesAltText() {
        // Reads voucherToken from one row; the result is null when the table is empty or the value
        // is NULL.
        final String _sql = "SELECT voucherToken FROM CommonValues_table";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final String _result;
                if (_stmt.H0()) {
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _stmt.c0(0);
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public s_2<CommonValuesModel> findCommonValues() {
        final String _sql = "SELECT * FROM CommonValues_table";
        // The read is wrapped by androidx.room.g_2.b and returned as s_2. The lambda builds a
        // CommonValuesModel from one row, or returns null when H0 returns false.
        return androidx.room.g_2.b(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final int _cursorIndexOfKey = k_2.c(_stmt, "key");
                final int _cursorIndexOfUser = k_2.c(_stmt, "user");
                final int _cursorIndexOfSelectedProfileId = k_2.c(_stmt, "selectedProfileId");
                final int _cursorIndexOfAvatarImageId = k_2.c(_stmt, "avatarImageId");
                final int _cursorIndexOfAvatarName = k_2.c(_stmt, "avatarName");
                final int _cursorIndexOfIsKid = k_2.c(_stmt, "isKid");
                final int _cursorIndexOfVoucher = k_2.c(_stmt, "voucher");
                final int _cursorIndexOfVoucherToken = k_2.c(_stmt, "voucherToken");
                final CommonValuesModel _result;
                if (_stmt.H0()) {
                    final int _tmpKey;
                    // key, selectedProfileId and avatarImageId are read without a null check and
                    // narrowed to int, so a stored 4294967298 becomes 2.
                    _tmpKey = (int) (_stmt.getLong(_cursorIndexOfKey));
                    final String _tmpUser;
                    if (_stmt.isNull(_cursorIndexOfUser)) {
                        _tmpUser = null;
                    } else {
                        _tmpUser = _stmt.c0(_cursorIndexOfUser);
                    }
                    final int _tmpSelectedProfileId;
                    _tmpSelectedProfileId = (int) (_stmt.getLong(_cursorIndexOfSelectedProfileId));
                    final int _tmpAvatarImageId;
                    _tmpAvatarImageId = (int) (_stmt.getLong(_cursorIndexOfAvatarImageId));
                    final String _tmpAvatarName;
                    if (_stmt.isNull(_cursorIndexOfAvatarName)) {
                        _tmpAvatarName = null;
                    } else {
                        _tmpAvatarName = _stmt.c0(_cursorIndexOfAvatarName);
                    }
                    final boolean _tmpIsKid;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKid));
                    // Any nonzero value counts as true: both 1 and 2 give isKid true, and only 0
                    // gives false.
                    _tmpIsKid = _tmp != 0;
                    final String _tmpVoucher;
                    if (_stmt.isNull(_cursorIndexOfVoucher)) {
                        _tmpVoucher = null;
                    } else {
                        _tmpVoucher = _stmt.c0(_cursorIndexOfVoucher);
                    }
                    final String _tmpVoucherToken;
                    if (_stmt.isNull(_cursorIndexOfVoucherToken)) {
                        _tmpVoucherToken = null;
                    } else {
                        _tmpVoucherToken = _stmt.c0(_cursorIndexOfVoucherToken);
                    }
                    _result = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Integer getCommonValuesCount() {
        // Returns selectedProfileId from one row as an Integer; the result is null both when the
        // table is empty and when the column holds NULL.
        final String _sql = "SELECT selectedProfileId FROM CommonValues_table";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final Integer _result;
                if (_stmt.H0()) {
                    final Integer _tmp;
                    if (_stmt.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(0));
                    }
                    _result = _tmp;
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Boolean getCommonValuesFlag() {
        // Reads isKid as a nullable Boolean: no row or a NULL gives null, 0 gives false, and any
        // other value gives true.
        final String _sql = "SELECT isKid FROM CommonValues_table";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                final Boolean _result;
                if (_stmt.H0()) {
                    final Integer _tmp;
                    if (_stmt.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(0));
                    }
                    if (_tmp == null) {
                        _result = null;
                    } else {
                        _result = _tmp != 0;
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public io.reactivex.b_2 setCommonValuesFlag(final int profileId, final boolean flag) {
        // The UPDATE has no WHERE, so it sets selectedProfileId and isKid on every row; on an
        // empty table it writes nothing. The lambda given to androidx.room.g_2.a returns u_2.a
        // after H0, and g_2.a's result is returned as io.reactivex.b_2.
        return androidx.room.g_2.a(__db, false, true, (_connection) -> {
            final String _sql = "UPDATE CommonValues_table SET selectedProfileId = ?, isKid = ?";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, profileId);
                _argIndex = 2;
                // flag is stored as 1 or 0, the same encoding the insert adapter uses for isKid.
                final int _tmp = flag ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _stmt.H0();
                return u_2.a;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * No type converters are listed; the returned list is immutable.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
