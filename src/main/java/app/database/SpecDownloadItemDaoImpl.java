/*
 * Stores download records in specDownloadItem_table and maps them back to SpecDownloadItem objects
 * through Room, implementing DownloadDao. The constructor builds one insertion adapter and a set
 * of reusable UPDATE and DELETE statements, all tied to the single RoomDatabase. Each update and
 * delete method binds its arguments, runs the statement inside a database transaction, then
 * releases the statement so the next call can reuse it. The read methods copy all 26 columns into
 * a new SpecDownloadItem: twelve go through its constructor and the other fourteen through
 * setters. The two observe methods return Kotlin Flows that re-run their query when the tables
 * they watch change, while every other method blocks the calling thread.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DownloadDao over one RoomDatabase. The statement fields below are built once in the
 * constructor and shared by every call on this instance, so the same compiled SQL is reused
 * instead of being prepared per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecDownloadItemDaoImpl implements DownloadDao {
  // The one database handle used by every query, transaction and shared statement in this class.
  private final RoomDatabase __db;

  // Writes a whole SpecDownloadItem as one row, binding all 26 columns in the order of its
  // createQuery placeholders.
  private final EntityInsertionAdapter<SpecDownloadItem> __insertionAdapterOfSpecDownloadItem;

  // Reusable UPDATE of state and percentageDownloaded for an exact contentId match;
  // updateStateAndPercentage acquires it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateAndPercentage;

  // Reusable UPDATE that sets only downloadedBytes for an exact contentId match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedBytes;

  // Reusable UPDATE that sets only percentageDownloaded for an exact contentId match.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePercentage;

  // Reusable UPDATE of the three license expiry columns, matched on exact contentId and on
  // profileId through LIKE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpirations;

  // Reusable UPDATE of licenseExpirationRemaining and viewing for an exact contentId match;
  // updateLicenseAndViewing acquires it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLicenseAndViewing;

  // Reusable UPDATE of viewing, matched on exact contentId plus profileId through LIKE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateViewingByContentAndProfile;

  // Reusable UPDATE of state, matched on exact contentId plus profileId through LIKE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateByContentAndProfile;

  // Reusable UPDATE of viewing for every row whose contentId matches exactly, whatever its
  // profileId; updateViewing acquires it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateViewingByContent;

  // Reusable DELETE that tests contentId with LIKE rather than =; deleteByContentId acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  // Reusable DELETE that removes a row only when both its contentId and its profileId match
  // through LIKE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentAndProfile;

  // Reusable DELETE with no WHERE clause, emptying the table; deleteAll acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapter and statement objects. A SharedSQLiteStatement compiles the SQL from
  // its createQuery when it is first acquired, so construction itself does no database work.
  public SpecDownloadItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with bind(), which fills one placeholder per column from the item
    // passed to insert.
    this.__insertionAdapterOfSpecDownloadItem = new EntityInsertionAdapter<SpecDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row would break a uniqueness or primary-key
        // constraint, SQLite deletes the conflicting row first. Inserting an item whose key
        // already exists therefore overwrites it instead of failing. The order of the column list
        // fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `specDownloadItem_table` (`contentId`,`state`,`totalSize`,`downloadedBytes`,`percentageDownloaded`,`url`,`title`,`coverUrl`,`duration`,`shortLicenseExpiration`,`longLicenseExpiration`,`licenseExpirationRemaining`,`contentRightsExpiration`,`profileId`,`viewing`,`isKidContent`,`casId`,`currentBitrate`,`minBitrate`,`serieId`,`serieName`,`serieCover`,`seasonId`,`seasonName`,`seasonNumber`,`episodeNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecDownloadItem value) {
        // Each reference-typed field is checked for null and bound with bindNull. On Android,
        // bindString and bindLong take no null, so passing a null value straight through would
        // throw.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        // Primitive getters are bound directly, so this path never writes NULL into state, the
        // size columns, duration or the expiry columns.
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getTotalSize());
        stmt.bindLong(4, value.getDownloadedBytes());
        // The float percentage is widened to double for binding. The readers narrow it back with
        // getFloat, so a value such as 42.5f comes back exactly.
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
        // profileId and viewing come from boxed Integers. Unlike the int columns around them, they
        // can be stored as NULL and read back as null.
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
        // SQLite has no boolean type, so isKidContent is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true, and the filters in both observe methods depend
        // on this 1/0 encoding.
        final int _tmp;
        _tmp = value.isKidContent() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getCasId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCasId());
        }
        stmt.bindLong(18, value.getCurrentBitrate());
        stmt.bindLong(19, value.getMinBitrate());
        // serieId, seasonId, seasonNumber and episodeNumber are primitive ints, so these columns
        // always receive a number from this path, never NULL.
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
    // Each SharedSQLiteStatement returns fixed SQL from createQuery. The placeholders are bound on
    // every call by the method that acquires the statement.
    this.__preparedStmtOfUpdateStateAndPercentage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 state, 2 percentageDownloaded, 3 contentId, matching the argIndex
        // values in updateStateAndPercentage.
        final String _query = "UPDATE specDownloadItem_table SET state = ?, percentageDownloaded = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedBytes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET downloadedBytes = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePercentage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET percentageDownloaded = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpirations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 short expiration, 2 long expiration, 3 remaining expiration, 4
        // contentId, 5 profileId. The first four are compared with = and the last with LIKE.
        final String _query = "UPDATE specDownloadItem_table SET shortLicenseExpiration = ?,longLicenseExpiration = ?,licenseExpirationRemaining = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLicenseAndViewing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 licenseExpirationRemaining, 2 viewing, 3 contentId.
        final String _query = "UPDATE specDownloadItem_table SET licenseExpirationRemaining = ?,viewing = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateViewingByContentAndProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET viewing = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateByContentAndProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE specDownloadItem_table SET state = ? WHERE contentId = ?  AND profileId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateViewingByContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 viewing, 2 contentId. Every row with that contentId changes,
        // whichever profile it belongs to.
        final String _query = "UPDATE specDownloadItem_table set viewing = ? WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite's LIKE ignores case for ASCII letters and treats % and _ as wildcards. An
        // argument such as "abc%" therefore deletes every row whose id starts with abc, in any
        // case.
        final String _query = "DELETE FROM specDownloadItem_table WHERE contentId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentAndProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both LIKE tests hold. The same wildcard and case rules apply
        // to each argument.
        final String _query = "DELETE FROM specDownloadItem_table WHERE contentId LIKE ? AND profileId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every download row in one statement.
        final String _query = "DELETE FROM specDownloadItem_table";
        return _query;
      }
    };
  }

  // Returns an empty list: this DAO needs no TypeConverter classes, because every column maps to a
  // built-in SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes or overwrites one item. The adapter acquires, binds, executes and releases its own
  // statement, and this method wraps that work in a transaction so an exception leaves the table
  // unchanged.
  @Override
  public void insert(final SpecDownloadItem downloadItem) {
    // Room's guard that throws if this blocking call is made while a suspending (coroutine)
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter fills the 26 placeholders through bind() above, then executes the INSERT OR
      // REPLACE.
      __insertionAdapterOfSpecDownloadItem.insert(downloadItem);
      // Reached only when the insert did not throw. Without this call, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing after success or rolling back after an exception.
      __db.endTransaction();
    }
  }

  // Sets state and percentageDownloaded on the rows whose contentId equals the argument exactly.
  // If no row matches, nothing is created and the call changes nothing.
  @Override
  public void updateStateAndPercentage(final String contentId, final int state,
      final float percentageDownloaded) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free and a newly compiled one when
    // it is in use. Every acquire must be paired with the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateAndPercentage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, percentageDownloaded);
    _argIndex = 3;
    // A null contentId is bound as NULL. In SQL, contentId = NULL is never true, so the update
    // then matches no row.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    // The arguments are bound before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a caller cannot tell a matching update from one
      // that matched nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, after endTransaction, so the statement is returned even when
      // execution throws. If it were skipped, every later acquire would compile a new statement.
      __preparedStmtOfUpdateStateAndPercentage.release(_stmt);
    }
  }

  // Writes licenseExpirationRemaining and viewing in a single UPDATE, so a reader never sees one
  // column changed without the other. Here viewing is a primitive int, so this path cannot store
  // NULL in that column.
  @Override
  public void updateLicenseAndViewing(final String contentId,
      final long licenseExpirationRemaining, final int viewing) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute-in-transaction, release sequence as updateStateAndPercentage.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLicenseAndViewing.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, licenseExpirationRemaining);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, viewing);
    _argIndex = 3;
    // A null contentId makes the WHERE test NULL, so no row is updated.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLicenseAndViewing.release(_stmt);
    }
  }

  // Sets viewing on every row with this exact contentId, regardless of profileId. The parameters
  // come as viewing first and contentId second, matching the placeholder order of the statement.
  @Override
  public void updateViewing(final int viewing, final String contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateViewingByContent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, viewing);
    _argIndex = 2;
    // As in the other exact-match updates, a null contentId matches no row.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateViewingByContent.release(_stmt);
    }
  }

  // Returns all rows whose state is not 3, as a new list on each call and an empty list when none
  // qualify. It reads synchronously on the caller's thread and, unlike the observe methods, does
  // not react to later changes.
  @Override
  public List<SpecDownloadItem> getUnfinishedItems() {
    // The filter compares against the literal 3. A row whose state held NULL would also be left
    // out, because NULL != 3 evaluates to NULL, not true.
    final String _sql = "SELECT * FROM specDownloadItem_table WHERE state != 3";
    // The query object comes from Room's pool with zero arguments and goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException here rather than partway through a
      // row.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageDownloaded");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfShortLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing");
      final int _cursorIndexOfIsKidContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidContent");
      final int _cursorIndexOfCasId = CursorUtil.getColumnIndexOrThrow(_cursor, "casId");
      final int _cursorIndexOfCurrentBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBitrate");
      final int _cursorIndexOfMinBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "minBitrate");
      final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
      final int _cursorIndexOfSerieName = CursorUtil.getColumnIndexOrThrow(_cursor, "serieName");
      final int _cursorIndexOfSerieCover = CursorUtil.getColumnIndexOrThrow(_cursor, "serieCover");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      // The list is presized to the row count so it does not grow while being filled.
      final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>(_cursor.getCount());
      // The cursor starts before the first row. An empty result therefore skips the loop and
      // returns an empty list.
      while (_cursor.moveToNext()) {
        final SpecDownloadItem _item;
        final String _tmpContentId;
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null. Primitive
        // columns skip the check, so a NULL there would come back as the cursor's numeric default
        // of 0.
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _cursor.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_cursor.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = _cursor.getInt(_cursorIndexOfViewing);
        }
        // Any nonzero integer decodes as true, reversing the 1/0 that bind writes.
        final boolean _tmpIsKidContent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsKidContent);
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_cursor.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _cursor.getString(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = _cursor.getInt(_cursorIndexOfCurrentBitrate);
        final int _tmpMinBitrate;
        _tmpMinBitrate = _cursor.getInt(_cursorIndexOfMinBitrate);
        // Only the twelve constructor values are read before the object exists; the other fourteen
        // columns are applied afterwards through setters. Adding a column means changing the
        // constructor call or the setter list here and in the other read methods.
        _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        _item.setDownloadedBytes(_tmpDownloadedBytes);
        final float _tmpPercentageDownloaded;
        _tmpPercentageDownloaded = _cursor.getFloat(_cursorIndexOfPercentageDownloaded);
        _item.setPercentageDownloaded(_tmpPercentageDownloaded);
        final long _tmpShortLicenseExpiration;
        _tmpShortLicenseExpiration = _cursor.getLong(_cursorIndexOfShortLicenseExpiration);
        _item.setShortLicenseExpiration(_tmpShortLicenseExpiration);
        final long _tmpLongLicenseExpiration;
        _tmpLongLicenseExpiration = _cursor.getLong(_cursorIndexOfLongLicenseExpiration);
        _item.setLongLicenseExpiration(_tmpLongLicenseExpiration);
        final long _tmpLicenseExpirationRemaining;
        _tmpLicenseExpirationRemaining = _cursor.getLong(_cursorIndexOfLicenseExpirationRemaining);
        _item.setLicenseExpirationRemaining(_tmpLicenseExpirationRemaining);
        // profileId is read into a boxed Integer, so a NULL column yields a null profile rather
        // than 0.
        final Integer _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final int _tmpSerieId;
        _tmpSerieId = _cursor.getInt(_cursorIndexOfSerieId);
        _item.setSerieId(_tmpSerieId);
        final String _tmpSerieName;
        if (_cursor.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _cursor.getString(_cursorIndexOfSerieName);
        }
        _item.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_cursor.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _cursor.getString(_cursorIndexOfSerieCover);
        }
        _item.setSerieCover(_tmpSerieCover);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.setEpisodeNumber(_tmpEpisodeNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so neither leaks if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose contentId matches the argument through LIKE, or null when none does. If
  // the pattern matches several rows, LIMIT 1 keeps one, and with no ORDER BY the query does not
  // fix which.
  @Override
  public SpecDownloadItem getByContentId(final String contentId) {
    // With LIKE, an argument of "ABC" finds a row stored as "abc", and % or _ in the argument act
    // as wildcards.
    final String _sql = "SELECT * FROM specDownloadItem_table WHERE contentId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. contentId LIKE NULL is never true, so the method then returns
    // null.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageDownloaded");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfShortLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing");
      final int _cursorIndexOfIsKidContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidContent");
      final int _cursorIndexOfCasId = CursorUtil.getColumnIndexOrThrow(_cursor, "casId");
      final int _cursorIndexOfCurrentBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBitrate");
      final int _cursorIndexOfMinBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "minBitrate");
      final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
      final int _cursorIndexOfSerieName = CursorUtil.getColumnIndexOrThrow(_cursor, "serieName");
      final int _cursorIndexOfSerieCover = CursorUtil.getColumnIndexOrThrow(_cursor, "serieCover");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final SpecDownloadItem _result;
      // moveToFirst is false on an empty result, which leads to the null branch below. On a hit,
      // the same constructor-plus-setters mapping used by getUnfinishedItems builds the single
      // item.
      if (_cursor.moveToFirst()) {
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _cursor.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_cursor.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = _cursor.getInt(_cursorIndexOfViewing);
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsKidContent);
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_cursor.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _cursor.getString(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = _cursor.getInt(_cursorIndexOfCurrentBitrate);
        final int _tmpMinBitrate;
        _tmpMinBitrate = _cursor.getInt(_cursorIndexOfMinBitrate);
        _result = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        _result.setDownloadedBytes(_tmpDownloadedBytes);
        final float _tmpPercentageDownloaded;
        _tmpPercentageDownloaded = _cursor.getFloat(_cursorIndexOfPercentageDownloaded);
        _result.setPercentageDownloaded(_tmpPercentageDownloaded);
        final long _tmpShortLicenseExpiration;
        _tmpShortLicenseExpiration = _cursor.getLong(_cursorIndexOfShortLicenseExpiration);
        _result.setShortLicenseExpiration(_tmpShortLicenseExpiration);
        final long _tmpLongLicenseExpiration;
        _tmpLongLicenseExpiration = _cursor.getLong(_cursorIndexOfLongLicenseExpiration);
        _result.setLongLicenseExpiration(_tmpLongLicenseExpiration);
        final long _tmpLicenseExpirationRemaining;
        _tmpLicenseExpirationRemaining = _cursor.getLong(_cursorIndexOfLicenseExpirationRemaining);
        _result.setLicenseExpirationRemaining(_tmpLicenseExpirationRemaining);
        final Integer _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final int _tmpSerieId;
        _tmpSerieId = _cursor.getInt(_cursorIndexOfSerieId);
        _result.setSerieId(_tmpSerieId);
        final String _tmpSerieName;
        if (_cursor.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _cursor.getString(_cursorIndexOfSerieName);
        }
        _result.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_cursor.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _cursor.getString(_cursorIndexOfSerieCover);
        }
        _result.setSerieCover(_tmpSerieCover);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _result.setSeasonName(_tmpSeasonName);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _result.setSeasonNumber(_tmpSeasonNumber);
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _result.setEpisodeNumber(_tmpEpisodeNumber);
      } else {
        // With no matching row, callers receive null and must handle it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits the filtered list when collected, then again whenever a Room write
  // touches specDownloadItem_table or commonvalues_table. The query object is created once here
  // and reused by every re-run of the callable.
  @Override
  public Flow<List<SpecDownloadItem>> observeVisibleContent() {
    // When the isKid value from commonvalues_table equals 1, only rows with isKidContent 1 pass.
    // Otherwise the ELSE branch keeps rows with isKidContent 0 or 1, which covers every row bind
    // writes. If commonvalues_table is empty, the subquery yields NULL, NULL == 1 is not true, and
    // the ELSE branch applies.
    final String _sql = "SELECT * FROM specDownloadItem_table st WHERE CASE WHEN (SELECT isKid FROM  commonvalues_table) == 1 THEN (st.isKidContent == 1) ELSE (st.isKidContent >= 0) END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so a change to the isKid value also re-emits the list, not just
    // changes to downloads. false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"specDownloadItem_table","commonvalues_table"}, new Callable<List<SpecDownloadItem>>() {
      @Override
      public List<SpecDownloadItem> call() throws Exception {
        // Runs again on each re-query. The cursor is closed after every run, but the query object
        // stays alive for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfPercentageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageDownloaded");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfShortLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLicenseExpiration");
          final int _cursorIndexOfLongLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "longLicenseExpiration");
          final int _cursorIndexOfLicenseExpirationRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpirationRemaining");
          final int _cursorIndexOfContentRightsExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRightsExpiration");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing");
          final int _cursorIndexOfIsKidContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidContent");
          final int _cursorIndexOfCasId = CursorUtil.getColumnIndexOrThrow(_cursor, "casId");
          final int _cursorIndexOfCurrentBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBitrate");
          final int _cursorIndexOfMinBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "minBitrate");
          final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
          final int _cursorIndexOfSerieName = CursorUtil.getColumnIndexOrThrow(_cursor, "serieName");
          final int _cursorIndexOfSerieCover = CursorUtil.getColumnIndexOrThrow(_cursor, "serieCover");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          // The list is presized to the row count; a new list is built for each emission.
          final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpecDownloadItem _item;
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpContentRightsExpiration;
            _tmpContentRightsExpiration = _cursor.getLong(_cursorIndexOfContentRightsExpiration);
            final Integer _tmpViewing;
            if (_cursor.isNull(_cursorIndexOfViewing)) {
              _tmpViewing = null;
            } else {
              _tmpViewing = _cursor.getInt(_cursorIndexOfViewing);
            }
            final boolean _tmpIsKidContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsKidContent);
            _tmpIsKidContent = _tmp != 0;
            final String _tmpCasId;
            if (_cursor.isNull(_cursorIndexOfCasId)) {
              _tmpCasId = null;
            } else {
              _tmpCasId = _cursor.getString(_cursorIndexOfCasId);
            }
            final int _tmpCurrentBitrate;
            _tmpCurrentBitrate = _cursor.getInt(_cursorIndexOfCurrentBitrate);
            final int _tmpMinBitrate;
            _tmpMinBitrate = _cursor.getInt(_cursorIndexOfMinBitrate);
            _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            _item.setDownloadedBytes(_tmpDownloadedBytes);
            final float _tmpPercentageDownloaded;
            _tmpPercentageDownloaded = _cursor.getFloat(_cursorIndexOfPercentageDownloaded);
            _item.setPercentageDownloaded(_tmpPercentageDownloaded);
            final long _tmpShortLicenseExpiration;
            _tmpShortLicenseExpiration = _cursor.getLong(_cursorIndexOfShortLicenseExpiration);
            _item.setShortLicenseExpiration(_tmpShortLicenseExpiration);
            final long _tmpLongLicenseExpiration;
            _tmpLongLicenseExpiration = _cursor.getLong(_cursorIndexOfLongLicenseExpiration);
            _item.setLongLicenseExpiration(_tmpLongLicenseExpiration);
            final long _tmpLicenseExpirationRemaining;
            _tmpLicenseExpirationRemaining = _cursor.getLong(_cursorIndexOfLicenseExpirationRemaining);
            _item.setLicenseExpirationRemaining(_tmpLicenseExpirationRemaining);
            final Integer _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final int _tmpSerieId;
            _tmpSerieId = _cursor.getInt(_cursorIndexOfSerieId);
            _item.setSerieId(_tmpSerieId);
            final String _tmpSerieName;
            if (_cursor.isNull(_cursorIndexOfSerieName)) {
              _tmpSerieName = null;
            } else {
              _tmpSerieName = _cursor.getString(_cursorIndexOfSerieName);
            }
            _item.setSerieName(_tmpSerieName);
            final String _tmpSerieCover;
            if (_cursor.isNull(_cursorIndexOfSerieCover)) {
              _tmpSerieCover = null;
            } else {
              _tmpSerieCover = _cursor.getString(_cursorIndexOfSerieCover);
            }
            _item.setSerieCover(_tmpSerieCover);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _item.setSeasonId(_tmpSeasonId);
            final String _tmpSeasonName;
            if (_cursor.isNull(_cursorIndexOfSeasonName)) {
              _tmpSeasonName = null;
            } else {
              _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            }
            _item.setSeasonName(_tmpSeasonName);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            _item.setSeasonNumber(_tmpSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must survive for later emissions, so
          // finalize releases it instead.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once this callable is garbage collected, when no further
      // emission can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the rows with nonzero isKidContent, re-emitted whenever specDownloadItem_table
  // changes. Unlike observeVisibleContent, it does not read commonvalues_table, so changes there
  // trigger no emission.
  @Override
  public Flow<List<SpecDownloadItem>> observeKidContent() {
    // A bare column in WHERE counts as true when nonzero. With the 1/0 encoding from bind, this
    // keeps exactly the rows stored with 1.
    final String _sql = "SELECT * FROM specDownloadItem_table WHERE isKidContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"specDownloadItem_table"}, new Callable<List<SpecDownloadItem>>() {
      @Override
      public List<SpecDownloadItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfPercentageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageDownloaded");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfShortLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "shortLicenseExpiration");
          final int _cursorIndexOfLongLicenseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "longLicenseExpiration");
          final int _cursorIndexOfLicenseExpirationRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpirationRemaining");
          final int _cursorIndexOfContentRightsExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRightsExpiration");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfViewing = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing");
          final int _cursorIndexOfIsKidContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidContent");
          final int _cursorIndexOfCasId = CursorUtil.getColumnIndexOrThrow(_cursor, "casId");
          final int _cursorIndexOfCurrentBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBitrate");
          final int _cursorIndexOfMinBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "minBitrate");
          final int _cursorIndexOfSerieId = CursorUtil.getColumnIndexOrThrow(_cursor, "serieId");
          final int _cursorIndexOfSerieName = CursorUtil.getColumnIndexOrThrow(_cursor, "serieName");
          final int _cursorIndexOfSerieCover = CursorUtil.getColumnIndexOrThrow(_cursor, "serieCover");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpecDownloadItem _item;
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpContentRightsExpiration;
            _tmpContentRightsExpiration = _cursor.getLong(_cursorIndexOfContentRightsExpiration);
            final Integer _tmpViewing;
            if (_cursor.isNull(_cursorIndexOfViewing)) {
              _tmpViewing = null;
            } else {
              _tmpViewing = _cursor.getInt(_cursorIndexOfViewing);
            }
            final boolean _tmpIsKidContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsKidContent);
            // Any nonzero value decodes as true, so every item emitted here has isKidContent true.
            _tmpIsKidContent = _tmp != 0;
            final String _tmpCasId;
            if (_cursor.isNull(_cursorIndexOfCasId)) {
              _tmpCasId = null;
            } else {
              _tmpCasId = _cursor.getString(_cursorIndexOfCasId);
            }
            final int _tmpCurrentBitrate;
            _tmpCurrentBitrate = _cursor.getInt(_cursorIndexOfCurrentBitrate);
            final int _tmpMinBitrate;
            _tmpMinBitrate = _cursor.getInt(_cursorIndexOfMinBitrate);
            // The same constructor-then-setters mapping as the other readers; the two steps must
            // stay in step with the SpecDownloadItem constructor's parameter order.
            _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            _item.setDownloadedBytes(_tmpDownloadedBytes);
            final float _tmpPercentageDownloaded;
            _tmpPercentageDownloaded = _cursor.getFloat(_cursorIndexOfPercentageDownloaded);
            _item.setPercentageDownloaded(_tmpPercentageDownloaded);
            final long _tmpShortLicenseExpiration;
            _tmpShortLicenseExpiration = _cursor.getLong(_cursorIndexOfShortLicenseExpiration);
            _item.setShortLicenseExpiration(_tmpShortLicenseExpiration);
            final long _tmpLongLicenseExpiration;
            _tmpLongLicenseExpiration = _cursor.getLong(_cursorIndexOfLongLicenseExpiration);
            _item.setLongLicenseExpiration(_tmpLongLicenseExpiration);
            final long _tmpLicenseExpirationRemaining;
            _tmpLicenseExpirationRemaining = _cursor.getLong(_cursorIndexOfLicenseExpirationRemaining);
            _item.setLicenseExpirationRemaining(_tmpLicenseExpirationRemaining);
            final Integer _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final int _tmpSerieId;
            _tmpSerieId = _cursor.getInt(_cursorIndexOfSerieId);
            _item.setSerieId(_tmpSerieId);
            final String _tmpSerieName;
            if (_cursor.isNull(_cursorIndexOfSerieName)) {
              _tmpSerieName = null;
            } else {
              _tmpSerieName = _cursor.getString(_cursorIndexOfSerieName);
            }
            _item.setSerieName(_tmpSerieName);
            final String _tmpSerieCover;
            if (_cursor.isNull(_cursorIndexOfSerieCover)) {
              _tmpSerieCover = null;
            } else {
              _tmpSerieCover = _cursor.getString(_cursorIndexOfSerieCover);
            }
            _item.setSerieCover(_tmpSerieCover);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _item.setSeasonId(_tmpSeasonId);
            final String _tmpSeasonName;
            if (_cursor.isNull(_cursorIndexOfSeasonName)) {
              _tmpSeasonName = null;
            } else {
              _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            }
            _item.setSeasonName(_tmpSeasonName);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            _item.setSeasonNumber(_tmpSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            _result.add(_item);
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

  // Deletes every row whose contentId matches the argument through LIKE, inside one transaction.
  // Because of the pattern rules, one call can remove several rows.
  @Override
  public void deleteByContentId(final String contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and contentId LIKE NULL never holds, so nothing is deleted.
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    // The delete runs in a transaction; without setTransactionSuccessful, endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  // Empties specDownloadItem_table in one transaction. Both observe methods watch this table, so
  // their collectors then receive an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind; the shared statement is acquired and later released exactly as in
    // the parameterised methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
