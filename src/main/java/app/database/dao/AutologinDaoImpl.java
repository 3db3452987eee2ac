/*
 * Keeps autologin token data in Autologin_table. insertAutologin writes the access_token,
 * token_type and expires_in columns with INSERT OR REPLACE, through an adapter built in the
 * constructor, and clearAutologin deletes every row. Both run their work as lambdas passed to
 * I1.b_2.e with the shared database.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import K1.d_2;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import java.util.Collections;
import java.util.List;

public final class AutologinDaoImpl implements AutologinDao {
    private final x_2 __db;
    private final g_2<AutologinModel> _autologinInsertionAdapter;

    public AutologinDaoImpl(final x_2 __db) {
        this.__db = __db;
        this._autologinInsertionAdapter = new g_2<AutologinModel>() {
            @Override
            protected String b() {
                return "INSERT OR REPLACE INTO `Autologin_table` (`access_token`,`token_type`,`expires_in`) VALUES (?,?,?)";
            }

            @Override
            protected void a(final d_2 statement,
                    final AutologinModel entity) {
                if (entity.getAccess_token() == null) {
                    statement.bindNull(1);
                } else {
                    statement.H(1, entity.getAccess_token());
                }
                if (entity.getToken_type() == null) {
                    statement.bindNull(2);
                } else {
                    statement.H(2, entity.getToken_type());
                }
                // expires_in has no null branch and is bound directly as a long, unlike the two
                // string columns, which become SQL NULL when missing.
                statement.bindLong(3, entity.getExpires_in());
            }
        };
    }

    @Override
    public void insertAutologin(final AutologinModel autologinModel) {
        I1.b_2.e(__db, false, true, (_connection) -> {
            this._autologinInsertionAdapter.d(_connection, autologinModel);
            return null;
        });
    }

    @Override
    public void clearAutologin() {
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "DELETE FROM Autologin_table";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                // A DELETE with no WHERE clears the whole table; on an empty table it affects no
                // rows and does not fail.
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
