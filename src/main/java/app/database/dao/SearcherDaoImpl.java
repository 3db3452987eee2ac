/*
 * Keeps search results in searcher_table. insertResults writes one SearcherResultsModel with
 * INSERT OR REPLACE, clearResults deletes every row, and observeResults maps a stored row back
 * into a model behind a LiveData. The tag list is stored as JSON text through the single
 * TagListConverter field, which serves both the insert binding and the read mapping, and the
 * cold-start flag is stored as 1 or 0.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import app.database.converters.TagListConverter;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.catalogModel.Tag;
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SearcherDaoImpl implements SearcherDao {
  // Database handle used by every method here.
  private final x_2 __db;

  // Insert adapter for SearcherResultsModel, built once in the constructor.
  private final g_2<SearcherResultsModel> __insertionAdapterOfSearcherResultsModel;

  // Shared by the insert binding and observeResults, so its JSON must round-trip.
  private final TagListConverter __tagsConverter = new TagListConverter();

  public SearcherDaoImpl(final x_2 __db) {
    this.__db = __db;
    // Binds uid, totalCount, listTags and coldstart at positions 1 to 4, the same order as the
    // column list in the SQL.
    this.__insertionAdapterOfSearcherResultsModel = new g_2<SearcherResultsModel>() {
      @Override
      protected String b() {
        // A row that conflicts on a unique or primary key is replaced instead of rejected.
        return "INSERT OR REPLACE INTO `searcher_table` (`uid`,`totalCount`,`listTags`,`coldstart`) VALUES (?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final SearcherResultsModel entity) {
        // uid and totalCount are nullable and become SQL NULL when absent; otherwise they are
        // bound as integers.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUid());
        }
        if (entity.getTotalCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTotalCount());
        }
        // Tags are stored as JSON from the shared converter, or as SQL NULL when the converter
        // returns null.
        final String _tmp = __tagsConverter.toJson(entity.getListTags());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, _tmp);
        }
        // The cold-start flag is stored as 1 or 0.
        final int _tmp_1 = entity.isColdStart() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearResults() {
    // Deletes every row of searcher_table. The statement is closed in finally even if the call
    // before it throws.
    I1.b_2.e(__db, false, true, (_connection) -> {
      final d_2 _stmt = _connection.M0("DELETE FROM searcher_table");
      try {
        _stmt.H0();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertResults(final SearcherResultsModel searcherResultsModel) {
    // Writes the single model; on a key conflict it replaces the stored row.
    I1.b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfSearcherResultsModel.d(_connection, searcherResultsModel);
      return null;
    });
  }

  @Override
  public LiveData<SearcherResultsModel> observeResults() {
    // Column indices are looked up by name, including the lowercase coldstart that differs from
    // the isColdStart getter.
    final String _sql = "SELECT * FROM searcher_table";
    return __db.x().m(new String[] {"searcher_table"}, false, (_connection) -> {
      final d_2 _stmt = _connection.M0(_sql);
      try {
        final int _cursorIndexOfUid = k_2.c(_stmt, "uid");
        final int _cursorIndexOfTotalCount = k_2.c(_stmt, "totalCount");
        final int _cursorIndexOfListTags = k_2.c(_stmt, "listTags");
        final int _cursorIndexOfColdStart = k_2.c(_stmt, "coldstart");
        final SearcherResultsModel _result;
        // The if maps at most one row; the else branch yields null.
        if (_stmt.H0()) {
          final Integer _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = (int) (_stmt.getLong(_cursorIndexOfUid));
          }
          final Integer _tmpTotalCount;
          if (_stmt.isNull(_cursorIndexOfTotalCount)) {
            _tmpTotalCount = null;
          } else {
            _tmpTotalCount = (int) (_stmt.getLong(_cursorIndexOfTotalCount));
          }
          final List<Tag> _tmpListTags;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfListTags)) {
            _tmp = null;
          } else {
            _tmp = _stmt.c0(_cursorIndexOfListTags);
          }
          _tmpListTags = __tagsConverter.fromJson(_tmp);
          final boolean _tmpColdStart;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfColdStart));
          // Any nonzero stored value maps to true, matching the 1 or 0 written on insert.
          _tmpColdStart = _tmp_1 != 0;
          _result = new SearcherResultsModel(_tmpUid,_tmpTotalCount,_tmpListTags,_tmpColdStart);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
