/*
 * Implements a Room store for specDownloadItem_table, where each row holds one content item's
 * download state, size and progress, license expiries, profile and series details. The constructor
 * prepares one insert adapter and a set of UPDATE and DELETE statements that Room shares between
 * calls. The viewing update runs synchronously in a transaction after a main-thread check. The
 * reads are deferred: a LiveData count that reruns whenever commonvalues_table or
 * specDownloadItem_table changes, and a Single existence check.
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

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDaoImpl implements TagDao {
  private final RoomDatabase db;

  // INSERT OR REPLACE over all 26 columns, so an item that clashes on a key replaces the stored
  // row entirely rather than merging fields into it.
  private final EntityInsertionAdapter<SpecDownloadItem> insertionAdapter;

  // Sets state and percentage in one statement, so the two cannot drift apart between writes.
  private final SharedSQLiteStatement updateStateAndPercentageStatement;

  private final SharedSQLiteStatement updateDownloadedBytesStatement;

  private final SharedSQLiteStatement updatePercentageStatement;

  private final SharedSQLiteStatement updateLicenseExpirationsStatement;

  private final SharedSQLiteStatement updateLicenseRemainingAndViewingStatement;

  private final SharedSQLiteStatement updateViewingByContentStatement;

  private final SharedSQLiteStatement updateStateByProfileStatement;

  private final SharedSQLiteStatement updateViewingStatement;

  private final SharedSQLiteStatement deleteByContentIdStatement;

  private final SharedSQLiteStatement deleteByContentAndProfileStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public TagDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SpecDownloadItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `specDownloadItem_table` (`contentId`,`state`,`totalSize`,`downloadedBytes`,`percentageDownloaded`,`url`,`title`,`coverUrl`,`duration`,`shortLicenseExpiration`,`longLicenseExpiration`,`licenseExpirationRemaining`,`contentRightsExpiration`,`profileId`,`viewing`,`isKidContent`,`casId`,`currentBitrate`,`minBitrate`,`serieId`,`serieName`,`serieCover`,`seasonId`,`seasonName`,`seasonNumber`,`episodeNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecDownloadItem value) {
        // Parameter order must track the column list in createQuery exactly. contentId, url,
        // title, coverUrl, casId, the series and season names, profileId and viewing may be null
        // and are bound as SQL NULL; the remaining numeric fields are bound as they are.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getTotalSize());
        stmt.bindLong(4, value.getDownloadedBytes());
        stmt.bindDouble(5, value.getPercentageDownloaded());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrl());
        }
        stmt.bindLong(9, value.getDuration());
        stmt.bindLong(10, value.getShortLicenseExpiration());
        stmt.bindLong(11, value.getLongLicenseExpiration());
        stmt.bindLong(12, value.getLicenseExpirationRemaining());
        stmt.bindLong(13, value.getContentRightsExpiration());
        if (value.getProfileId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProfileId());
        }
        if (value.getViewing() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getViewing());
        }
        final int _tmp;
        // isKidContent is stored as 1 or 0, the integer form that the kid-only count compares with
        // == 1.
        _tmp = value.isKidContent() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getCasId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCasId());
        }
        stmt.bindLong(18, value.getCurrentBitrate());
        stmt.bindLong(19, value.getMinBitrate());
        stmt.bindLong(20, value.getSerieId());
        if (value.getSerieName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSerieName());
        }
        if (value.getSerieCover() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSerieCover());
        }
        stmt.bindLong(23, value.getSeasonId());
        if (value.getSeasonName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSeasonName());
        }
        stmt.bindLong(25, value.getSeasonNumber());
        stmt.bindLong(26, value.getEpisodeNumber());
      }
    };
    this.updateStateAndPercentageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET state = ?, percentageDownloaded = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.updateDownloadedBytesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET downloadedBytes = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.updatePercentageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET percentageDownloaded = ? WHERE contentId = ?";
        return _query;
      }
    };
    // profileId LIKE ? follows SQLite LIKE rules: % and _ in the bound value act as wildcards and
    // ASCII letters compare case-insensitively, so a plain id matches only that id.
    this.updateLicenseExpirationsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET shortLicenseExpiration = ?,longLicenseExpiration = ?,licenseExpirationRemaining = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    // Unlike the profile-scoped statements, this one updates every row carrying the contentId.
    this.updateLicenseRemainingAndViewingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET licenseExpirationRemaining = ?,viewing = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.updateViewingByContentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET viewing = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    this.updateStateByProfileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET state = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    this.updateViewingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table set viewing = ? WHERE contentId = ?";
        return _query;
      }
    };
    // Because contentId LIKE ? is used, a bound pattern containing % can remove several items at
    // once, while a plain id removes only matches that are equal ignoring ASCII case.
    this.deleteByContentIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specDownloadItem_table WHERE contentId LIKE ?";
        return _query;
      }
    };
    this.deleteByContentAndProfileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specDownloadItem_table WHERE contentId LIKE ? AND profileId LIKE ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specDownloadItem_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Sets viewing on every row with the given contentId, across all profiles; if nothing matches,
  // nothing is updated and no error is raised. A null contentId binds NULL, and contentId = NULL
  // matches no row. The shared statement is released after endTransaction, so it is returned even
  // if the update throws.
  @Override
  public void updateTag(int viewing, String contentId) {
    this.db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.updateViewingStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, viewing);
    _argIndex = 2;
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.updateViewingStatement.release(_stmt);
    }
  }

  // The same ids list fills both IN lists, so it is bound twice. Example: ids [1, 3] build two
  // (?,?) lists and four arguments, with 1 and 3 at indices 1 and 2 and again at 3 and 4.
  @Override
  public LiveData<Integer> countByIds(List<Integer> ids) {
    // Kid profiles only count kid content; the state list is bound once per branch.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // If commonvalues_table has no row, the isKid subquery yields NULL, NULL == 1 is not true, and
    // the ELSE count over all items is returned.
    _stringBuilder.append("SELECT CASE WHEN (SELECT isKid FROM commonvalues_table) == 1 THEN (SELECT COUNT(*) FROM specDownloadItem_table st WHERE st.isKidContent == 1 AND state IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) ELSE (SELECT COUNT(*) FROM specDownloadItem_table WHERE state IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) END");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The LiveData observes both tables, so a change to the kid flag or to any download item
    // reruns call; the false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"commonvalues_table","specDownloadItem_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // The CASE always ends in a COUNT, so the row normally holds an integer; the null
          // branches carry a NULL value or a missing row through as null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, since the LiveData reruns call with the same
      // bound statement on every invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deferred until subscription. The aggregate returns one row holding 0 or 1, giving false for an
  // empty table and true otherwise, so EmptyResultSetException is not expected here.
  @Override
  public Single<Boolean> hasEntries() {
    final String _sql = "SELECT COUNT(*) > 0 FROM specDownloadItem_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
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

      // Same lifetime rule as in countByIds: the statement stays acquired while the Single may
      // still be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
