/*
 * Stores audio and subtitle language choices in two Room-managed SQLite tables.
 * AudioSubtitleVod_table rows hold profileId, audioLang and subtitleLang, and
 * AudioSubtitleLive_table rows add uniqueId and codCadena. The constructor builds every insertion
 * adapter and shared statement once, on the given database. Each write acquires a shared
 * statement, binds its parameters, runs it inside a transaction and releases it, while inserts go
 * through adapters whose SQL is INSERT OR REPLACE. Each read acquires a pooled RoomSQLiteQuery,
 * maps the first cursor row into a model, then closes the cursor and releases the query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;

import java.util.Collections;
import java.util.List;

/**
 * Writes reach __db.setTransactionSuccessful() only when the statement returns. Reads return the first matching row or
 * null.
 */
@SuppressWarnings("unchecked")
public final class AudioSubtitleDaoImpl implements AudioSubtitleDao {
  /**
   * Every adapter, statement, transaction and query in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * With INSERT OR REPLACE, a new VOD row that hits a uniqueness constraint replaces the old row
   * instead of failing.
   */
  private final EntityInsertionAdapter<AudioSubtitleVodModel> __insertionAdapterOfAudioSubtitleVodModel;

  private final EntityInsertionAdapter<AudioSubtitleLiveModel> __insertionAdapterOfAudioSubtitleLiveModel;

  /**
   * Takes audioLang, subtitleLang, then the profileId to match, in that bind order.
   */
  private final SharedSQLiteStatement __updateVodLangs;

  /**
   * Parameter 1 writes profileId and parameter 3 matches it. updateVodAudioLang binds the same
   * value to both, so for profileId 7 the SQL runs as SET profileId = 7, audioLang = ? WHERE
   * profileId = 7 and only audioLang changes.
   */
  private final SharedSQLiteStatement __updateVodAudioByProfile;

  private final SharedSQLiteStatement __updateVodSubtitleByProfile;

  /**
   * Deletes every row of the VOD table; the live table has its own delete statement.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  /**
   * Binds audioLang, subtitleLang, profileId, codCadena; a row must match both profileId and
   * codCadena to change.
   */
  private final SharedSQLiteStatement __updateLiveLangs;

  private final SharedSQLiteStatement __updateLiveAudioByProfile;

  /**
   * Matches on uniqueId alone, while the ByProfile variants match on profileId plus codCadena.
   */
  private final SharedSQLiteStatement __updateLiveAudioByUniqueId;

  private final SharedSQLiteStatement __updateLiveSubtitleByProfile;

  private final SharedSQLiteStatement __updateLiveSubtitleByUniqueId;

  /**
   * Deletes every row of the live table.
   */
  private final SharedSQLiteStatement __deleteAdapter_1;

  /**
   * Only stores SQL text and bind logic here; no statement runs until a DAO method acquires or
   * inserts.
   */
  public AudioSubtitleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioSubtitleVodModel = new EntityInsertionAdapter<AudioSubtitleVodModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioSubtitleVod_table` (`profileId`,`audioLang`,`subtitleLang`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioSubtitleVodModel value) {
        // getProfileId() is an Integer, so a null is bound as SQL NULL and any other value is
        // unboxed to a long; positions 1 to 3 follow the column order in createQuery.
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProfileId());
        }
        if (value.getAudioLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudioLang());
        }
        if (value.getSubtitleLang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitleLang());
        }
      }
    };
    this.__insertionAdapterOfAudioSubtitleLiveModel = new EntityInsertionAdapter<AudioSubtitleLiveModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioSubtitleLive_table` (`uniqueId`,`profileId`,`codCadena`,`audioLang`,`subtitleLang`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioSubtitleLiveModel value) {
        // Positions 1 to 5 must follow the column order uniqueId, profileId, codCadena, audioLang,
        // subtitleLang in the INSERT above.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProfileId());
        }
        if (value.getCodCadena() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodCadena());
        }
        if (value.getAudioLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioLang());
        }
        if (value.getSubtitleLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitleLang());
        }
      }
    };
    this.__updateVodLangs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleVod_table SET audioLang = ?, subtitleLang = ? WHERE profileId = ?";
      }
    };
    this.__updateVodAudioByProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleVod_table SET profileId = ?, audioLang = ? WHERE profileId =?";
      }
    };
    this.__updateVodSubtitleByProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleVod_table SET profileId = ?, subtitleLang = ? WHERE profileId =?";
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AudioSubtitleVod_table";
      }
    };
    this.__updateLiveLangs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleLive_table SET audioLang = ?, subtitleLang = ? WHERE profileId = ? AND codCadena = ?";
      }
    };
    this.__updateLiveAudioByProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleLive_table SET profileId = ?, audioLang = ? WHERE profileId =? AND codCadena = ?";
      }
    };
    this.__updateLiveAudioByUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleLive_table SET audioLang = ? WHERE uniqueId = ?";
      }
    };
    this.__updateLiveSubtitleByProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleLive_table SET profileId = ?, subtitleLang = ? WHERE profileId =? AND codCadena =?";
      }
    };
    this.__updateLiveSubtitleByUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AudioSubtitleLive_table SET subtitleLang = ? WHERE uniqueId = ?";
      }
    };
    this.__deleteAdapter_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AudioSubtitleLive_table";
      }
    };
  }

  /**
   * All columns here are strings or integers, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateVodAudioLang(String audioLang, int profileId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = __updateVodAudioByProfile.acquire();
    // Position 1 is the new profileId and position 3 the one matched; binding the same value keeps
    // the key unchanged.
    stmt.bindLong(1, profileId);
    if (audioLang == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, audioLang);
    }
    stmt.bindLong(3, profileId);
    // Binding happens before the transaction begins. If no row has this profileId, zero rows
    // change and no row is created, so a row must already exist from insertVod.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the update throws, so endTransaction() and release(stmt) are never skipped.
      __db.endTransaction();
      __updateVodAudioByProfile.release(stmt);
    }
  }

  @Override
  public void deleteAllVod() {
    __db.assertNotSuspendingTransaction();
    // On an empty table this removes nothing and returns normally.
    SupportSQLiteStatement stmt = __deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapter.release(stmt);
    }
  }

  @Override
  public AudioSubtitleLiveModel findLiveByProfileAndChannel(int profileId, String codCadena) {
    // LIKE with a bound value has no wildcards unless the value holds % or _, and SQLite's LIKE
    // ignores ASCII case. A null codCadena is bound as NULL, LIKE NULL is never true, and the
    // method returns null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AudioSubtitleLive_table WHERE profileId LIKE ? AND codCadena LIKE ?", 2);
    query.bindLong(1, profileId);
    if (codCadena == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, codCadena);
    }
    __db.assertNotSuspendingTransaction();
    AudioSubtitleLiveModel result = null;
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Columns are looked up by name, so SELECT * column order does not matter; a missing column
      // throws before any row is read.
      int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
      int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int codCadenaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codCadena");
      int audioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioLang");
      int subtitleLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleLang");
      // With no rows, moveToFirst() is false and result stays null. With several matches, only the
      // first is mapped.
      if (cursor.moveToFirst()) {
        result = new AudioSubtitleLiveModel();
        result.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
        // The isNull check keeps a NULL profileId as null; getInt alone would turn it into 0.
        result.setProfileId(cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)));
        result.setCodCadena(cursor.isNull(codCadenaIndex) ? null : cursor.getString(codCadenaIndex));
        result.setAudioLang(cursor.isNull(audioLangIndex) ? null : cursor.getString(audioLangIndex));
        result.setSubtitleLang(cursor.isNull(subtitleLangIndex) ? null : cursor.getString(subtitleLangIndex));
      }
    } finally {
      // Runs even if reading throws, so the cursor is always closed and query.release() is always
      // reached.
      cursor.close();
      query.release();
    }
    return result;
  }

  @Override
  public AudioSubtitleLiveModel findLiveByUniqueId(String uniqueId) {
    // A null uniqueId is bound as NULL and matches no row, so the result is null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AudioSubtitleLive_table WHERE uniqueId LIKE ?", 1);
    if (uniqueId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, uniqueId);
    }
    __db.assertNotSuspendingTransaction();
    AudioSubtitleLiveModel result = null;
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
      int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int codCadenaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codCadena");
      int audioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioLang");
      int subtitleLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleLang");
      if (cursor.moveToFirst()) {
        result = new AudioSubtitleLiveModel();
        result.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
        result.setProfileId(cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)));
        result.setCodCadena(cursor.isNull(codCadenaIndex) ? null : cursor.getString(codCadenaIndex));
        result.setAudioLang(cursor.isNull(audioLangIndex) ? null : cursor.getString(audioLangIndex));
        result.setSubtitleLang(cursor.isNull(subtitleLangIndex) ? null : cursor.getString(subtitleLangIndex));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return result;
  }

  @Override
  public void updateVodSubtitleLang(String subtitleLang, int profileId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = __updateVodSubtitleByProfile.acquire();
    // Same pattern as updateVodAudioLang: profileId is bound at positions 1 and 3, so only
    // subtitleLang changes.
    stmt.bindLong(1, profileId);
    if (subtitleLang == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, subtitleLang);
    }
    stmt.bindLong(3, profileId);
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateVodSubtitleByProfile.release(stmt);
    }
  }

  @Override
  public AudioSubtitleVodModel findVodByProfile(int profileId) {
    // The int is bound as a long; LIKE then compares its text form with the stored profileId.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AudioSubtitleVod_table WHERE profileId LIKE ?", 1);
    query.bindLong(1, profileId);
    __db.assertNotSuspendingTransaction();
    AudioSubtitleVodModel result = null;
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int audioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioLang");
      int subtitleLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleLang");
      // Maps only the first row; an empty result leaves null.
      if (cursor.moveToFirst()) {
        result = new AudioSubtitleVodModel();
        result.setProfileId(cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)));
        result.setAudioLang(cursor.isNull(audioLangIndex) ? null : cursor.getString(audioLangIndex));
        result.setSubtitleLang(cursor.isNull(subtitleLangIndex) ? null : cursor.getString(subtitleLangIndex));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return result;
  }

  @Override
  public void deleteAllLive() {
    __db.assertNotSuspendingTransaction();
    // Uses __deleteAdapter_1, the live-table delete, not the VOD one.
    SupportSQLiteStatement stmt = __deleteAdapter_1.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapter_1.release(stmt);
    }
  }

  @Override
  public void updateLiveAudioLang(String audioLang, String uniqueId) {
    __db.assertNotSuspendingTransaction();
    // Updates by uniqueId only. A null uniqueId binds NULL, uniqueId = NULL is never true, and no
    // row changes.
    SupportSQLiteStatement stmt = __updateLiveAudioByUniqueId.acquire();
    if (audioLang == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, audioLang);
    }
    if (uniqueId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, uniqueId);
    }
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateLiveAudioByUniqueId.release(stmt);
    }
  }

  @Override
  public void insertLive(AudioSubtitleLiveModel audioSubtitle) {
    __db.assertNotSuspendingTransaction();
    // Unlike the update methods, no statement is acquired here; the adapter binds the model's five
    // fields itself.
    __db.beginTransaction();
    try {
      // The write runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is skipped if it throws.
      __insertionAdapterOfAudioSubtitleLiveModel.insert(audioSubtitle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLiveSubtitleLang(String subtitleLang, String uniqueId) {
    __db.assertNotSuspendingTransaction();
    // Positions are subtitleLang then uniqueId, matching SET subtitleLang = ? WHERE uniqueId = ?.
    SupportSQLiteStatement stmt = __updateLiveSubtitleByUniqueId.acquire();
    if (subtitleLang == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, subtitleLang);
    }
    if (uniqueId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, uniqueId);
    }
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateLiveSubtitleByUniqueId.release(stmt);
    }
  }

  @Override
  public void insertVod(AudioSubtitleVodModel audioSubtitle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A replaced row takes all three columns from the given model, so any null field is stored
      // as NULL.
      __insertionAdapterOfAudioSubtitleVodModel.insert(audioSubtitle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
