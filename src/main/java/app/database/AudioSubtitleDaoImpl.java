package app.database;

import android.database.Cursor;

import androidx.room.c0_2;
import androidx.room.f0_2;
import androidx.room.k0_2;
import androidx.room.r_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import c1.b_2;
import c1.c_2;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;

import java.util.Collections;
import java.util.List;

/**
 * Writes reach __db.D() only when the statement returns. Reads return the first matching row or
 * null.
 */
@SuppressWarnings("unchecked")
public final class AudioSubtitleDaoImpl implements AudioSubtitleDao {
  private final c0_2 __db;

  private final r_2<AudioSubtitleVodModel> __insertionAdapterOfAudioSubtitleVodModel;

  private final r_2<AudioSubtitleLiveModel> __insertionAdapterOfAudioSubtitleLiveModel;

  private final k0_2 __updateVodLangs;

  private final k0_2 __updateVodAudioByProfile;

  private final k0_2 __updateVodSubtitleByProfile;

  private final k0_2 __deleteAdapter;

  private final k0_2 __updateLiveLangs;

  private final k0_2 __updateLiveAudioByProfile;

  private final k0_2 __updateLiveAudioByUniqueId;

  private final k0_2 __updateLiveSubtitleByProfile;

  private final k0_2 __updateLiveSubtitleByUniqueId;

  private final k0_2 __deleteAdapter_1;

  public AudioSubtitleDaoImpl(c0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioSubtitleVodModel = new r_2<AudioSubtitleVodModel>(__db) {
      @Override
      public String d() {
        // On a unique-key clash the stored row is replaced, so a second insert for the same key
        // overwrites its languages instead of failing.
        return "INSERT OR REPLACE INTO `AudioSubtitleVod_table` (`profileId`,`audioLang`,`subtitleLang`) VALUES (?,?,?)";
      }

      @Override
      public void g(SupportSQLiteStatement stmt, AudioSubtitleVodModel value) {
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
    this.__insertionAdapterOfAudioSubtitleLiveModel = new r_2<AudioSubtitleLiveModel>(__db) {
      @Override
      public String d() {
        // Same replace rule. uniqueId is bound first, so the bind order must keep matching the
        // column list.
        return "INSERT OR REPLACE INTO `AudioSubtitleLive_table` (`uniqueId`,`profileId`,`codCadena`,`audioLang`,`subtitleLang`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(SupportSQLiteStatement stmt, AudioSubtitleLiveModel value) {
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
    this.__updateVodLangs = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleVod_table SET audioLang = ?, subtitleLang = ? WHERE profileId = ?";
      }
    };
    this.__updateVodAudioByProfile = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleVod_table SET profileId = ?, audioLang = ? WHERE profileId =?";
      }
    };
    this.__updateVodSubtitleByProfile = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleVod_table SET profileId = ?, subtitleLang = ? WHERE profileId =?";
      }
    };
    this.__deleteAdapter = new k0_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM AudioSubtitleVod_table";
      }
    };
    this.__updateLiveLangs = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleLive_table SET audioLang = ?, subtitleLang = ? WHERE profileId = ? AND codCadena = ?";
      }
    };
    this.__updateLiveAudioByProfile = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleLive_table SET profileId = ?, audioLang = ? WHERE profileId =? AND codCadena = ?";
      }
    };
    this.__updateLiveAudioByUniqueId = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleLive_table SET audioLang = ? WHERE uniqueId = ?";
      }
    };
    this.__updateLiveSubtitleByProfile = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleLive_table SET profileId = ?, subtitleLang = ? WHERE profileId =? AND codCadena =?";
      }
    };
    this.__updateLiveSubtitleByUniqueId = new k0_2(__db) {
      @Override
      public String d() {
        return "UPDATE AudioSubtitleLive_table SET subtitleLang = ? WHERE uniqueId = ?";
      }
    };
    this.__deleteAdapter_1 = new k0_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM AudioSubtitleLive_table";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateVodAudioLang(String audioLang, int profileId) {
    __db.d();
    SupportSQLiteStatement stmt = __updateVodAudioByProfile.a();
    // Positions 1 and 3 both take profileId. The SET rewrites profileId to the value it is matched
    // on, so the row keeps its key and only audioLang changes.
    stmt.bindLong(1, profileId);
    if (audioLang == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, audioLang);
    }
    stmt.bindLong(3, profileId);
    __db.e();
    try {
      // With no row for this profileId, nothing changes and nothing is inserted. The affected
      // count is dropped, so callers cannot tell.
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      // Runs even when the update throws, so i() and f(stmt) are never skipped.
      __db.i();
      __updateVodAudioByProfile.f(stmt);
    }
  }

  @Override
  public void deleteAllVod() {
    // Deletes the VOD rows of every profile, not one.
    __db.d();
    SupportSQLiteStatement stmt = __deleteAdapter.a();
    __db.e();
    try {
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      __db.i();
      __deleteAdapter.f(stmt);
    }
  }

  @Override
  public AudioSubtitleLiveModel findLiveByProfileAndChannel(int profileId, String codCadena) {
    // LIKE, not =: in SQLite it ignores ASCII case and treats % and _ in codCadena as wildcards.
    // profileId is compared as text, so 12 matches 12 but not 120.
    f0_2 query = f0_2.g("SELECT * FROM AudioSubtitleLive_table WHERE profileId LIKE ? AND codCadena LIKE ?", 2);
    query.bindLong(1, profileId);
    // A null codCadena binds NULL, and LIKE NULL matches no row, so the method returns null.
    if (codCadena == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, codCadena);
    }
    __db.d();
    AudioSubtitleLiveModel result = null;
    Cursor cursor = c_2.c(__db, query, false, null);
    try {
      int uniqueIdIndex = b_2.e(cursor, "uniqueId");
      int profileIdIndex = b_2.e(cursor, "profileId");
      int codCadenaIndex = b_2.e(cursor, "codCadena");
      int audioLangIndex = b_2.e(cursor, "audioLang");
      int subtitleLangIndex = b_2.e(cursor, "subtitleLang");
      // Only the first row is read. Without ORDER BY, which of several matches comes back is not
      // fixed. No match leaves result null.
      if (cursor.moveToFirst()) {
        result = new AudioSubtitleLiveModel();
        result.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
        // profileId is boxed so a NULL column stays null instead of becoming an int.
        result.setProfileId(cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)));
        result.setCodCadena(cursor.isNull(codCadenaIndex) ? null : cursor.getString(codCadenaIndex));
        result.setAudioLang(cursor.isNull(audioLangIndex) ? null : cursor.getString(audioLangIndex));
        result.setSubtitleLang(cursor.isNull(subtitleLangIndex) ? null : cursor.getString(subtitleLangIndex));
      }
    } finally {
      // Runs even if reading throws, so the cursor is always closed and query.n() is always
      // reached.
      cursor.close();
      query.n();
    }
    return result;
  }

  @Override
  public AudioSubtitleLiveModel findLiveByUniqueId(String uniqueId) {
    // LIKE lets % and _ in uniqueId act as wildcards, so several rows can match. Only the first is
    // returned, and a null id matches none.
    f0_2 query = f0_2.g("SELECT * FROM AudioSubtitleLive_table WHERE uniqueId LIKE ?", 1);
    if (uniqueId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, uniqueId);
    }
    __db.d();
    AudioSubtitleLiveModel result = null;
    Cursor cursor = c_2.c(__db, query, false, null);
    try {
      int uniqueIdIndex = b_2.e(cursor, "uniqueId");
      int profileIdIndex = b_2.e(cursor, "profileId");
      int codCadenaIndex = b_2.e(cursor, "codCadena");
      int audioLangIndex = b_2.e(cursor, "audioLang");
      int subtitleLangIndex = b_2.e(cursor, "subtitleLang");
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
      query.n();
    }
    return result;
  }

  @Override
  public void updateVodSubtitleLang(String subtitleLang, int profileId) {
    __db.d();
    SupportSQLiteStatement stmt = __updateVodSubtitleByProfile.a();
    stmt.bindLong(1, profileId);
    if (subtitleLang == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, subtitleLang);
    }
    // As in updateVodAudioLang, positions 1 and 3 carry the same profileId, so only subtitleLang
    // changes. A missing row is not created.
    stmt.bindLong(3, profileId);
    __db.e();
    try {
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      __db.i();
      __updateVodSubtitleByProfile.f(stmt);
    }
  }

  @Override
  public AudioSubtitleVodModel findVodByProfile(int profileId) {
    // LIKE compares the integer profileId as text, so the match is exact, e.g. 7 does not match
    // 17.
    f0_2 query = f0_2.g("SELECT * FROM AudioSubtitleVod_table WHERE profileId LIKE ?", 1);
    query.bindLong(1, profileId);
    __db.d();
    AudioSubtitleVodModel result = null;
    Cursor cursor = c_2.c(__db, query, false, null);
    try {
      int profileIdIndex = b_2.e(cursor, "profileId");
      int audioLangIndex = b_2.e(cursor, "audioLang");
      int subtitleLangIndex = b_2.e(cursor, "subtitleLang");
      if (cursor.moveToFirst()) {
        result = new AudioSubtitleVodModel();
        result.setProfileId(cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)));
        result.setAudioLang(cursor.isNull(audioLangIndex) ? null : cursor.getString(audioLangIndex));
        result.setSubtitleLang(cursor.isNull(subtitleLangIndex) ? null : cursor.getString(subtitleLangIndex));
      }
    } finally {
      cursor.close();
      query.n();
    }
    return result;
  }

  @Override
  public void deleteAllLive() {
    // Deletes the live rows of every profile and channel.
    __db.d();
    SupportSQLiteStatement stmt = __deleteAdapter_1.a();
    __db.e();
    try {
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      __db.i();
      __deleteAdapter_1.f(stmt);
    }
  }

  @Override
  public void updateLiveAudioLang(String audioLang, String uniqueId) {
    __db.d();
    SupportSQLiteStatement stmt = __updateLiveAudioByUniqueId.a();
    if (audioLang == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, audioLang);
    }
    // Here uniqueId is matched with =. A null id binds NULL, which equals nothing, so no row is
    // updated.
    if (uniqueId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, uniqueId);
    }
    __db.e();
    try {
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      __db.i();
      __updateLiveAudioByUniqueId.f(stmt);
    }
  }

  @Override
  public void insertLive(AudioSubtitleLiveModel audioSubtitle) {
    __db.d();
    __db.e();
    try {
      // The write runs between e() and i(). D() is skipped if it throws.
      __insertionAdapterOfAudioSubtitleLiveModel.i(audioSubtitle);
      __db.D();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateLiveSubtitleLang(String subtitleLang, String uniqueId) {
    __db.d();
    SupportSQLiteStatement stmt = __updateLiveSubtitleByUniqueId.a();
    if (subtitleLang == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, subtitleLang);
    }
    // Same rule: a null uniqueId updates no row, and an unknown one creates none.
    if (uniqueId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, uniqueId);
    }
    __db.e();
    try {
      stmt.executeUpdateDelete();
      __db.D();
    } finally {
      __db.i();
      __updateLiveSubtitleByUniqueId.f(stmt);
    }
  }

  @Override
  public void insertVod(AudioSubtitleVodModel audioSubtitle) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAudioSubtitleVodModel.i(audioSubtitle);
      __db.D();
    } finally {
      __db.i();
    }
  }
}
