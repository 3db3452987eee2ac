/*
 * Stores and reads one CdnToken row in Cdn_table through the database handle given to the
 * constructor. insert writes through a prebuilt insertion adapter that binds the four columns.
 * getCdnToken maps a result row back into a CdnToken, and clear deletes every row. All three
 * methods run their work as lambdas handed to I1.b_2.e.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import com.callarix.android.models.database.entities.cdnModel.CdnToken;

import java.util.Collections;
import java.util.List;

public final class CdnTokenDaoImpl implements JsonHelper {
  private final x_2 __db;

  /**
   * Built once in the constructor and reused for every insert. Its b() supplies the SQL, and its
   * a() fills placeholders 1 to 4 in the column order that SQL lists: key, accessToken, expiresIn,
   * tokenType.
   */
  private final g_2<CdnToken> __insertionAdapterOfCdnToken;

  public CdnTokenDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCdnToken = new g_2<CdnToken>() {
      @Override
      protected String b() {
        // With INSERT OR REPLACE, SQLite first deletes any existing row that conflicts on a unique
        // or primary key, so inserting a token whose key already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Cdn_table` (`key`,`accessToken`,`expiresIn`,`tokenType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final CdnToken entity) {
        statement.bindLong(1, entity.getKey());
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getAccessToken());
        }
        statement.bindLong(3, entity.getExpiresIn());
        if (entity.getTokenType() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, entity.getTokenType());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CdnToken token) {
    // A null token is rejected here, before the database handle is used at all.
    if (token == null) {
      throw new NullPointerException();
    }
    I1.b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfCdnToken.d(_connection, token);
      return null;
    });
  }

  @Override
  public CdnToken getCdnToken() {
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Cdn_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        final int _columnIndexOfKey = k_2.c(_stmt, "key");
        final int _columnIndexOfAccessToken = k_2.c(_stmt, "accessToken");
        final int _columnIndexOfExpiresIn = k_2.c(_stmt, "expiresIn");
        final int _columnIndexOfTokenType = k_2.c(_stmt, "tokenType");
        CdnToken _result = null;
        if (_stmt.H0()) {
          final int _tmpKey;
          // The (int) cast keeps only the low 32 bits of the stored value, so a stored key of
          // 4294967297 would be read back as 1.
          _tmpKey = (int) (_stmt.getLong(_columnIndexOfKey));
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.c0(_columnIndexOfAccessToken);
          }
          final long _tmpExpiresIn;
          _tmpExpiresIn = _stmt.getLong(_columnIndexOfExpiresIn);
          final String _tmpTokenType;
          if (_stmt.isNull(_columnIndexOfTokenType)) {
            _tmpTokenType = null;
          } else {
            _tmpTokenType = _stmt.c0(_columnIndexOfTokenType);
          }
          _result = new CdnToken(_tmpKey,_tmpAccessToken,_tmpExpiresIn,_tmpTokenType);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clear() {
    I1.b_2.e(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Cdn_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        _stmt.H0();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }
}
