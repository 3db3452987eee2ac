/*
 * Stores and observes search results in searcher_table through Room. The insertion adapter maps a
 * model onto four columns. It uses TagListConverter to turn listTags into a string and stores
 * coldStart as 0 or 1. Insert and clear each run in their own transaction. getSearcherResults
 * returns LiveData that reruns SELECT * whenever the invalidation tracker reports a change to
 * searcher_table, and it maps the first row back into a model. Writing and reading use the same
 * converter instance, so a stored tag string comes back only through the converter that produced
 * it.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import converters.TagListConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearcherResultsDaoImpl implements SearcherResultsDao {
  private final RoomDatabase __db;

  /**
   * This one instance is shared by bind and by the LiveData query, which turn tag lists into
   * strings and back.
   */
  private final TagListConverter converter = new TagListConverter();

  private final EntityInsertionAdapter<SearcherResultsModel> __insertionAdapterOfSearcherResultsModel;

  private final SharedSQLiteStatement __preparedStmtOfClearSearcherResults;

  public SearcherResultsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearcherResultsModel = new EntityInsertionAdapter<SearcherResultsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 4 used below.
        return "INSERT OR REPLACE INTO `searcher_table` (`uid`,`totalCount`,`listTags`,`coldstart`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearcherResultsModel value) {
        // Null uid and totalCount are written as SQL NULL; other values are bound as longs.
        if (value.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getUid());
        }
        if (value.getTotalCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTotalCount());
        }
        // When the converter returns null, the column gets SQL NULL instead of a string.
        final String _tmp = converter.fromTagList(value.getListTags());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = value.isColdStart() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfClearSearcherResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searcher_table";
        return _query;
      }
    };
  }

  @Override
  public void insertSearcherResults(final SearcherResultsModel searcherResultsModel) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSearcherResultsModel.insert(searcherResultsModel);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void clearSearcherResults() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement goes back to the pool in finally, after the transaction has ended.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearSearcherResults.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearSearcherResults.release(_stmt);
    }
  }

  @Override
  public LiveData<SearcherResultsModel> getSearcherResults() {
    final String _sql = "SELECT * FROM searcher_table";
    // The statement is acquired once and reused on every LiveData refresh, and it is released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs each refresh query without wrapping it in a transaction, and listing only
    // searcher_table means changes to other tables do not trigger a rerun.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"searcher_table"}, false, new Callable<SearcherResultsModel>() {
      @Override
      public SearcherResultsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The columns are looked up by name, and a missing one throws here instead of producing
          // a model with misread fields.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfListTags = CursorUtil.getColumnIndexOrThrow(_cursor, "listTags");
          final int _cursorIndexOfColdStart = CursorUtil.getColumnIndexOrThrow(_cursor, "coldstart");
          final SearcherResultsModel _result;
          // Only the first row is mapped, and an empty table makes the LiveData deliver null.
          if (_cursor.moveToFirst()) {
            _result = new SearcherResultsModel();
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final Integer _tmpTotalCount;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmpTotalCount = null;
            } else {
              _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            }
            _result.setTotalCount(_tmpTotalCount);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListTags);
            }
            // toTagList receives null when the column is NULL, and whatever it returns is stored
            // as is.
            _result.setListTags(converter.toTagList(_tmp));
            final boolean _tmpColdStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfColdStart);
            // Any nonzero value reads back as true, matching the 1 or 0 written in bind.
            _tmpColdStart = _tmp_1 != 0;
            _result.setColdStart(_tmpColdStart);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, even though this class builds its own TagListConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
