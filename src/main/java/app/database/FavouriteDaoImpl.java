/*
 * Implements the favourites store on a Room database, using hand-built SQL against
 * Favourites_table. Inserts and deletes run synchronously inside a transaction. Every method
 * except the existence check first asserts it is not on the main thread. The lookups and the
 * profile delete build an IN list with one placeholder per id, then bind the ids in order and the
 * profile id last. The existence check is deferred into an RxJava Single, while the list read runs
 * and returns at once.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.favouriteModel.Favourite;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDaoImpl implements FavouriteDao {
  private final RoomDatabase db;

  // Backs insertFavourite. INSERT OR REPLACE means a row that clashes on a key or unique
  // constraint is deleted and the new one is written, so inserting the same favourite again does
  // not fail.
  private final EntityInsertionAdapter<Favourite> insertionAdapter;

  // Backs insertAllFavourites. INSERT OR ABORT makes a clash throw instead of replacing the
  // existing row.
  private final EntityInsertionAdapter<Favourite> abortInsertionAdapter;

  // Shared, reusable statement that empties the table; it is acquired and released around each
  // deleteAllFavourites call.
  private final SharedSQLiteStatement deleteAllStatement;

  public FavouriteDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Favourites_table` (`contentId`,`family`,`userId`,`selectedProfileId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favourite value) {
        // The binding order must match the column list in createQuery: contentId, family, userId,
        // selectedProfileId. A null family or userId is bound as SQL NULL.
        stmt.bindLong(1, value.getContentId());
        if (value.getFamily() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFamily());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        stmt.bindLong(4, value.getSelectedProfileId());
      }
    };
    this.abortInsertionAdapter = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Favourites_table` (`contentId`,`family`,`userId`,`selectedProfileId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favourite value) {
        // Same binding as the replace adapter; only the conflict clause in the SQL differs.
        stmt.bindLong(1, value.getContentId());
        if (value.getFamily() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFamily());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        stmt.bindLong(4, value.getSelectedProfileId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favourites_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // The insert runs in its own transaction: if it throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the write back.
  @Override
  public void insertFavourite(Favourite favourite) {
    this.db.assertNotMainThread();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(favourite);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // The ids list is read and bound now, at call time; only running the query waits for
  // subscription, so later changes to the list are not seen.
  @Override
  public Single<Boolean> hasFavouritesForProfile(List<String> ids, int selectedProfileId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) > 0 FROM Favourites_table WHERE contentId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND selectedProfileId == ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The profile argument always follows the ids. Example: ids ["5","9"] with profile 2 give "IN
    // (?,?) AND selectedProfileId == ?", three arguments, with the ids at indices 1 and 2 and 2
    // bound at index 3.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, selectedProfileId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // COUNT(*) > 0 is an aggregate, so it returns one non-null row holding 0 or 1, which
          // maps to false or true.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            final Integer _tmpResult = _tmp;
            if (_tmpResult == null) {
              _result = null;
            } else {
              _result = _tmpResult != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected. The Single may
      // be subscribed more than once, and each subscription reruns call with the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read that binds its arguments the same way as hasFavouritesForProfile. Each row
  // becomes a new Favourite, and an empty list rather than null is returned when nothing matches.
  @Override
  public List<Favourite> getFavouritesForProfile(List<String> ids, int selectedProfileId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Favourites_table WHERE contentId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND selectedProfileId == ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, selectedProfileId);
    this.db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, because SELECT * does not fix their order,
      // then reused for every row.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(_cursor, "contentId");
      final int _cursorIndexOfFamily = CursorUtil.getColumnIndex(_cursor, "family");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfSelectedProfileId = CursorUtil.getColumnIndex(_cursor, "selectedProfileId");
      final List<Favourite> _result = new ArrayList<Favourite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favourite _item_1;
        _item_1 = new Favourite();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.setContentId(_tmpContentId);
        final String _tmpFamily;
        if (_cursor.isNull(_cursorIndexOfFamily)) {
          _tmpFamily = null;
        } else {
          _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
        }
        _item_1.setFamily(_tmpFamily);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final int _tmpSelectedProfileId;
        _tmpSelectedProfileId = _cursor.getInt(_cursorIndexOfSelectedProfileId);
        _item_1.setSelectedProfileId(_tmpSelectedProfileId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so it goes back to Room's pool as soon as the cursor is closed.
      _statement.release();
    }
  }

  // The shared statement is released after endTransaction in the finally block, so it is handed
  // back even if the delete throws.
  @Override
  public void deleteAllFavourites() {
    this.db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteFavouritesForProfile(List<String> ids, int selectedProfileId) {
    this.db.assertNotMainThread();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Favourites_table WHERE contentId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND selectedProfileId == ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text changes with the number of ids, so it
    // cannot be a shared statement. It is closed in the finally block, and any IOException from
    // close is ignored.
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, selectedProfileId);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insertAllFavourites(List<Favourite> favouritesList) {
    this.db.assertNotMainThread();
    this.db.beginTransaction();
    try {
      // A conflicting favourite throws out of insert before setTransactionSuccessful, so
      // endTransaction rolls back any rows of the list already written; either the whole list is
      // stored or none of it.
      this.abortInsertionAdapter.insert(favouritesList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
