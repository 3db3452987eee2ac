/*
 * Implements ProfileDao over Room, storing profiles, profile avatars and avatar series in three
 * SQLite tables. Writes go through three insert adapters built in the constructor; each uses
 * INSERT OR REPLACE and turns list fields into JSON text with the converter fields. Reads look up
 * columns by name and parse the same JSON back into entities. Blocking and suspending calls run on
 * a connection from the shared database: every write runs in a transaction and every read is
 * marked read-only. LiveData methods register the tables they query and recompute when any of
 * those tables changes.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import app.database.ProfileDao;

import converters.LinkProfileAvatarListConverter;
import converters.LinkProfileListConverter;
import converters.ProfileAvatarListConverter;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.profilesModel.LinkProfileAvatar;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar;
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Each method gets its connection, transaction or invalidation tracking from __db. Insert adapters
 * and read mappers share the converter fields, so whatever a converter writes is also what it must
 * parse.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ProfileDaoImpl implements ProfileDao {
  // Room database that supplies connections for blocking and suspending work, and the invalidation
  // tracker behind every LiveData query.
  private final RoomDatabase __db;

  // Writes Profile rows. Bound positions 1 to 8 follow the column list in its SQL, so adding a
  // column means changing both together.
  private final EntityInsertAdapter<Profile> __insertionAdapterOfProfile;

  // Writes ProfileAvatar rows as id, state and links JSON.
  private final EntityInsertAdapter<ProfileAvatar> __insertionAdapterOfProfileAvatar;

  // Writes ProfileSerieAvatar rows, storing both boolean flags as integers.
  private final EntityInsertAdapter<ProfileSerieAvatar> __insertionAdapterOfProfileSerieAvatar;

  // The three converters turn list fields into JSON text on insert and back on read. The same
  // instance serves both directions for a table, so its output must round-trip.
  private final LinkProfileListConverter __profileLinksConverter = new LinkProfileListConverter();

  private final LinkProfileAvatarListConverter __profileAvatarLinksConverter = new LinkProfileAvatarListConverter();

  private final ProfileAvatarListConverter __avatarsConverter = new ProfileAvatarListConverter();

  // Builds the three adapters once. A null string or a null JSON result is bound explicitly as SQL
  // NULL instead of being passed to bindText.
  public ProfileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertAdapter<Profile>() {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
        // inserts the new one, so writing a stored profile again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Profile_table` (`id`,`name`,`imageID`,`typeID`,`state`,`updatedAt`,`kidProfile`,`links`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Profile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // imageID, typeID, state and kidProfile are bound as integers with no null branch. imageID
        // is later matched against ProfileAvatar_table.id in observeSelectedProfileAvatar.
        statement.bindLong(3, entity.getImageID());
        statement.bindLong(4, entity.getTypeID());
        statement.bindLong(5, entity.getState());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        statement.bindLong(7, entity.getKidProfile());
        // A null from the converter becomes SQL NULL, and the readers then hand null back to
        // fromJson.
        final String _tmp = __profileLinksConverter.toJson(entity.getLinks());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
      }
    };
    this.__insertionAdapterOfProfileAvatar = new EntityInsertAdapter<ProfileAvatar>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProfileAvatar_table` (`id`,`state`,`links`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final ProfileAvatar entity) {
        // Only three columns: two integers, then the JSON of the avatar links.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getState());
        final String _tmp = __profileAvatarLinksConverter.toJson(entity.getLinks());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfProfileSerieAvatar = new EntityInsertAdapter<ProfileSerieAvatar>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProfileSeriesAvatar_table` (`name`,`type`,`visible`,`avatars`,`kidAvatars`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final ProfileSerieAvatar entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
        final int _tmp = entity.getVisible() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The avatar list of the series is stored as one JSON text column through
        // __avatarsConverter.
        final String _tmp_1 = __avatarsConverter.toJson(entity.getAvatars());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final int _tmp_2 = entity.getKidAvatars() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
      }
    };
  }

  // An empty list means the database supplies no converter instances; all three converters are
  // created here as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the interface's default body for this DAO inside one write transaction, so the DAO calls
  // it makes through ProfileDaoImpl.this run within that transaction. The block returns Unit.
  @Override
  public void upsertProfileAvatarsTransaction(final List<ProfileAvatar> profileAvatars) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ProfileDao.DefaultImpls.upsertProfileAvatarsTransaction(ProfileDaoImpl.this, profileAvatars);
      return Unit.INSTANCE;
    });
  }

  // Same pattern as upsertProfileAvatarsTransaction, with the profiles default body.
  @Override
  public void upsertProfilesTransaction(final List<Profile> profiles) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ProfileDao.DefaultImpls.upsertProfilesTransaction(ProfileDaoImpl.this, profiles);
      return Unit.INSTANCE;
    });
  }

  // Same pattern again, for the series avatars default body.
  @Override
  public void upsertProfileSerieAvatarsTransaction(final List<ProfileSerieAvatar> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ProfileDao.DefaultImpls.upsertProfileSerieAvatarsTransaction(ProfileDaoImpl.this, items);
      return Unit.INSTANCE;
    });
  }

  // Writes every profile in the list inside one transaction. A row that conflicts on a key
  // replaces the old one, and an empty list writes nothing.
  @Override
  public void insertProfiles(final List<Profile> profile) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfProfile.insert(_connection, profile);
      return null;
    });
  }

  // Same as insertProfiles, through the ProfileAvatar adapter.
  @Override
  public void insertProfileAvatars(final List<ProfileAvatar> profileAvatars) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfProfileAvatar.insert(_connection, profileAvatars);
      return null;
    });
  }

  // Same as insertProfiles, through the series adapter.
  @Override
  public void insertProfileSerieAvatars(final List<ProfileSerieAvatar> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfProfileSerieAvatar.insert(_connection, items);
      return null;
    });
  }

  // Removes every row of Profile_table in a write transaction. The statement is closed in finally
  // even when step throws, and the two delete-all methods below work the same way.
  @Override
  public void deleteAllProfiles() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM Profile_table");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllProfileAvatars() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM ProfileAvatar_table");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllProfileSeriesAvatars() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM ProfileSeriesAvatar_table");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The SQL is built before the block because its placeholder count depends on the list. For ids
  // [a, b, c] it becomes DELETE FROM Profile_table WHERE id in (?,?,?).
  @Override
  public Object deleteProfilesByIds(final List<String> ids, final Continuation<? super Unit> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Profile_table WHERE id in (");
    // one "?" placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    final String _sql = _stringBuilder.append(")").toString();
    // Runs as a suspending write in a transaction and resumes the continuation with Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameters are 1-based and bound in list order, so the k-th id fills the k-th
        // placeholder. A null id is bound as NULL, and id IN (NULL) matches no row. An empty list
        // gives in (), which SQLite accepts and which deletes nothing.
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Observe Profiles length
   */
  @Override
  public LiveData<Integer> countProfiles() {
    final String _sql = "SELECT COUNT(*) FROM Profile_table";
    // Recomputed on every invalidation of Profile_table. COUNT(*) yields one row, whose long value
    // is narrowed to int.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Profile_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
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
  public Object getAllProfiles(final Continuation<? super List<Profile>> continuation) {
    // SELECT * fixes no column order in code, so each index is looked up by name once before the
    // loop and reused for every row. A missing column throws.
    final String _sql = "SELECT * FROM Profile_table";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageID");
        final int _cursorIndexOfTypeID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeID");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfKidProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kidProfile");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final List<Profile> _result = new ArrayList<Profile>();
        // Each row becomes a new Profile filled through setters. Text columns are checked for NULL
        // before reading.
        while (_stmt.step()) {
          final Profile _item;
          _item = new Profile();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          // Integer columns are read with getLong and cast to int with no NULL check. The cast
          // keeps only the low 32 bits, so 4294967297 would become 1.
          _item.setImageID((int) (_stmt.getLong(_cursorIndexOfImageID)));
          _item.setTypeID((int) (_stmt.getLong(_cursorIndexOfTypeID)));
          _item.setState((int) (_stmt.getLong(_cursorIndexOfState)));
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(_tmpUpdatedAt);
          _item.setKidProfile((int) (_stmt.getLong(_cursorIndexOfKidProfile)));
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfLinks);
          }
          // The links text, or null for a NULL column, goes back through the same converter that
          // wrote it.
          _item.setLinks(__profileLinksConverter.fromJson(_tmp));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Profile>> observeAllProfiles() {
    // Same mapping as getAllProfiles, but delivered as LiveData.
    final String _sql = "SELECT * FROM Profile_table";
    // Re-runs the query whenever Profile_table is invalidated. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Profile_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageID");
        final int _cursorIndexOfTypeID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeID");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfKidProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kidProfile");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        // An empty table yields an empty list, not null.
        final List<Profile> _result = new ArrayList<Profile>();
        while (_stmt.step()) {
          final Profile _item;
          _item = new Profile();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          _item.setImageID((int) (_stmt.getLong(_cursorIndexOfImageID)));
          _item.setTypeID((int) (_stmt.getLong(_cursorIndexOfTypeID)));
          _item.setState((int) (_stmt.getLong(_cursorIndexOfState)));
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(_tmpUpdatedAt);
          _item.setKidProfile((int) (_stmt.getLong(_cursorIndexOfKidProfile)));
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfLinks);
          }
          _item.setLinks(__profileLinksConverter.fromJson(_tmp));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ProfileAvatar> getAllProfileAvatars() {
    final String _sql = "SELECT * FROM ProfileAvatar_table";
    // Blocking read-only call that returns the list directly to the caller.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final List<ProfileAvatar> _result = new ArrayList<ProfileAvatar>();
        while (_stmt.step()) {
          final ProfileAvatar _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
          final List<LinkProfileAvatar> _tmpLinks;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __profileAvatarLinksConverter.fromJson(_tmp);
          // ProfileAvatar is built through its constructor, so all three column values are read
          // before the object is created.
          _item = new ProfileAvatar(_tmpId,_tmpState,_tmpLinks);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAllProfileSeriesAvatars(final Continuation<? super List<ProfileSerieAvatar>> continuation) {
    final String _sql = "SELECT * FROM ProfileSeriesAvatar_table";
    // Suspending read-only query; the list reaches the caller through the continuation.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
        final int _cursorIndexOfAvatars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatars");
        final int _cursorIndexOfKidAvatars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kidAvatars");
        final List<ProfileSerieAvatar> _result = new ArrayList<ProfileSerieAvatar>();
        while (_stmt.step()) {
          final ProfileSerieAvatar _item;
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final boolean _tmpVisible;
          final int _tmp;
          // visible and kidAvatars come back as integers, and any nonzero value maps to true,
          // matching the 1 or 0 written by the insert adapter.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfVisible));
          _tmpVisible = _tmp != 0;
          final List<ProfileAvatar> _tmpAvatars;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAvatars)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfAvatars);
          }
          // The avatars JSON, or null for a NULL column, is parsed by the same converter that
          // wrote it.
          _tmpAvatars = __avatarsConverter.fromJson(_tmp_1);
          final boolean _tmpKidAvatars;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfKidAvatars));
          _tmpKidAvatars = _tmp_2 != 0;
          _item = new ProfileSerieAvatar(_tmpName,_tmpType,_tmpVisible,_tmpAvatars,_tmpKidAvatars);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public Object getProfileAvatarById(final int avatarId, final Continuation<? super ProfileAvatar> continuation) {
    // LIKE compares the bound integer as text, so avatarId 12 matches a row whose id is 12 but not
    // 120. The bound number contains no wildcard characters.
    final String _sql = "SELECT * FROM ProfileAvatar_table WHERE id LIKE ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, avatarId);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final ProfileAvatar _result;
        // Only the first matching row is mapped. With no match, the continuation receives null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
          final List<LinkProfileAvatar> _tmpLinks;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __profileAvatarLinksConverter.fromJson(_tmp);
          _result = new ProfileAvatar(_tmpId,_tmpState,_tmpLinks);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public LiveData<ProfileAvatar> getProfileAvatarLive(final int avatarId) {
    final String _sql = "SELECT * FROM ProfileAvatar_table WHERE id LIKE ?";
    // Same query and mapping as getProfileAvatarById, recomputed on every change to
    // ProfileAvatar_table. The LiveData holds null while no row has that id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProfileAvatar_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, avatarId);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final ProfileAvatar _result;
        if (_stmt.step()) {
          final String _tmp = _stmt.isNull(_cursorIndexOfLinks) ? null : _stmt.getText(_cursorIndexOfLinks);
          _result = new ProfileAvatar((int) (_stmt.getLong(_cursorIndexOfId)), (int) (_stmt.getLong(_cursorIndexOfState)), __profileAvatarLinksConverter.fromJson(_tmp));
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
  public LiveData<Profile> getProfileLive(final String id) {
    // LIKE on the text id ignores ASCII case, so ids AB and ab select the same row. Only the first
    // match is returned, and null when none matches.
    final String _sql = "SELECT * FROM Profile_table WHERE id LIKE ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Profile_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, id);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageID");
        final int _cursorIndexOfTypeID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeID");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfKidProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kidProfile");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final Profile _result;
        if (_stmt.step()) {
          _result = new Profile();
          // Same null checks and int casts as the loop in getAllProfiles, written as ternaries.
          _result.setId(_stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId));
          _result.setName(_stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName));
          _result.setImageID((int) (_stmt.getLong(_cursorIndexOfImageID)));
          _result.setTypeID((int) (_stmt.getLong(_cursorIndexOfTypeID)));
          _result.setState((int) (_stmt.getLong(_cursorIndexOfState)));
          _result.setUpdatedAt(_stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt));
          _result.setKidProfile((int) (_stmt.getLong(_cursorIndexOfKidProfile)));
          _result.setLinks(__profileLinksConverter.fromJson(_stmt.isNull(_cursorIndexOfLinks) ? null : _stmt.getText(_cursorIndexOfLinks)));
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
  public Object getProfileSerieAvatarByType(final String type, final Continuation<? super ProfileSerieAvatar> continuation) {
    // Only the first row whose type matches is mapped. Otherwise the continuation receives null.
    final String _sql = "SELECT * FROM ProfileSeriesAvatar_table WHERE type LIKE ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null type is bound as NULL, and type LIKE NULL is never true, so the call then
        // resolves to null.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
        final int _cursorIndexOfAvatars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatars");
        final int _cursorIndexOfKidAvatars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kidAvatars");
        final ProfileSerieAvatar _result;
        if (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final boolean _tmpVisible;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfVisible));
          _tmpVisible = _tmp != 0;
          final List<ProfileAvatar> _tmpAvatars;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAvatars)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfAvatars);
          }
          _tmpAvatars = __avatarsConverter.fromJson(_tmp_1);
          final boolean _tmpKidAvatars;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfKidAvatars));
          _tmpKidAvatars = _tmp_2 != 0;
          _result = new ProfileSerieAvatar(_tmpName,_tmpType,_tmpVisible,_tmpAvatars,_tmpKidAvatars);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public LiveData<SelectedProfileAvatar> observeSelectedProfileAvatar() {
    // The ON clause ties CommonValues_table.selectedProfileId to a profile id, and that profile's
    // imageID to an avatar id, both with LIKE. Each joined row carries user, the profile name and
    // the avatar's id, state and links.
    final String _sql = "SELECT  CommonValues_table.user, Profile_table.name, ProfileAvatar_table.* \n"
            + "                    FROM Profile_table INNER JOIN ProfileAvatar_table, CommonValues_table \n"
            + "                    ON CommonValues_table.selectedProfileId LIKE Profile_table.id \n"
            + "                    AND Profile_table.imageID LIKE ProfileAvatar_table.id";
    // All three tables are watched, so a change to the selected profile, its avatar or the common
    // values recomputes the value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Profile_table", "ProfileAvatar_table", "CommonValues_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        // Profile_table.id is not selected, so the column named id is the avatar's id. For
        // example, selectedProfileId p1, profile p1 with imageID 5 and avatar 5 yield a result
        // with imageID 5 and that avatar's state and links.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final SelectedProfileAvatar _result;
        // Only the first joined row is mapped. With no matching profile or avatar, the LiveData
        // holds null.
        if (_stmt.step()) {
          final String _tmpUser;
          if (_stmt.isNull(_cursorIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = _stmt.getText(_cursorIndexOfUser);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final int _tmpImageID;
          _tmpImageID = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
          final List<LinkProfileAvatar> _tmpLinks;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __profileAvatarLinksConverter.fromJson(_tmp);
          _result = new SelectedProfileAvatar(_tmpUser,_tmpName,_tmpImageID,_tmpState,_tmpLinks);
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
