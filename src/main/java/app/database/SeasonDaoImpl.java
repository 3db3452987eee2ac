/*
 * Persists season rows and episode rows to SQLite through Room, and reads them back as SeasonModel
 * lists or as observable lists of LightEpisodeModel. Writes go through two insertion adapters and
 * two shared delete statements, all built once in the constructor and all bound to the same
 * RoomDatabase. Each write runs in its own transaction, so a batch either commits whole or not at
 * all. Season reads are one-shot and blocking, and they join a schedule table to compute the
 * scheduled flag. Episode reads return LiveData that reruns the query whenever the episode,
 * viewing or recording table changes.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;
import com.callarix.android.models.database.entities.episodeModel.LightEpisodeModel;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import converters.AudioDescriptionConverter;
import converters.EpisodeModelListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every statement and query below runs against the single database passed to the constructor, and
 * no other state is kept between calls.
 */
public final class SeasonDaoImpl implements SeasonDao {
  private final RoomDatabase __db;

  /**
   * Serializes a SeasonModel into the 15 placeholders of an INSERT OR REPLACE on Seasons_Table.
   */
  private final EntityInsertionAdapter<SeasonModel> __insertionAdapterOfSeasonModel;

  /**
   * One converter instance is shared by insert binding and by both season reads, so the episodios
   * column is written and read with the same JSON mapping.
   */
  private final EpisodeModelListConverter __episodeModelListConverter = new EpisodeModelListConverter();

  /**
   * Shared in the same way for the audios column, which is stored as a JSON string or NULL.
   */
  private final AudioDescriptionConverter __audioDescriptionConverter = new AudioDescriptionConverter();

  private final EntityInsertionAdapter<EpisodeModel> __insertionAdapterOfEpisodeModel;

  /**
   * Reusable DELETE filtered by idSerie; it must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeasons;

  /**
   * Reusable DELETE with no filter, so it empties Seasons_Table. It does not touch Episodes_Table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSeasons;

  /**
   * Only builds the adapters and statements; each SQL string is handed to Room through createQuery
   * when a statement is first needed.
   */
  public SeasonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeasonModel = new EntityInsertionAdapter<SeasonModel>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row that collides on a unique key replaces the stored row
        // instead of failing the batch. Reinserting a season with the same key overwrites all 15
        // columns.
        return "INSERT OR REPLACE INTO `Seasons_Table` (`id`,`serialId`,`idSerie`,`temporada`,`descripcion`,`anno`,`ordenacionDescendente`,`descargable`,`imageUrl`,`trailerUrl`,`episodios`,`scheduled`,`audios`,`seasonNumber`,`forKids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonModel value) {
        // The placeholder numbers 1 to 15 must follow the column order in the INSERT string above;
        // adding a column means renumbering both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSerialId());
        stmt.bindLong(3, value.getIdSerie());
        // Nullable strings need bindNull, because bindString does not accept null.
        if (value.getTemporada() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemporada());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescripcion());
        }
        if (value.getAnno() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnno());
        }
        // Booleans are stored as 1 or 0. Both reads treat any nonzero value as true, and the
        // descending sort in getSeasonsByCollection compares against exactly these two values.
        final int _tmp = value.isOrdenacionDescendente() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isDescargable() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getTrailerUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrailerUrl());
        }
        // The episode list is flattened into one JSON text column of the season row. A null result
        // from the converter is stored as SQL NULL.
        final String _tmp_2 = __episodeModelListConverter.toJson(value.getEpisodios());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3 = value.isScheduled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4 = __audioDescriptionConverter.toJson(value.getAudios());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // The season number is stored as an integer, which lets getSeasonsByCollection sort on it
        // numerically.
        stmt.bindLong(14, value.getSeasonNumber());
        final int _tmp_5 = value.isForKids() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
      }
    };
    this.__insertionAdapterOfEpisodeModel = new EntityInsertionAdapter<EpisodeModel>(__db) {
      @Override
      public String createQuery() {
        // Episodes use the same replace-on-conflict rule as seasons, with four integer columns
        // bound by position.
        return "INSERT OR REPLACE INTO `Episodes_Table` (`id`,`idSeason`,`idSerie`,`episodeNumber`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdSeason());
        stmt.bindLong(3, value.getIdSerie());
        stmt.bindLong(4, value.getEpisodeNumber());
      }
    };
    this.__preparedStmtOfDeleteSeasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every season whose idSerie equals the bound value. For example, deleteSeasons(7)
        // clears all seasons stored with idSerie 7 and leaves other rows in place.
        final String _query = "DELETE FROM Seasons_Table WHERE idSerie = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSeasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Seasons_Table";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. An exception part way through rolls back the rows
   * already written in this call, and an empty list commits nothing.
   */
  @Override
  public void insertSeasons(final List<SeasonModel> seasons) {
    // Throws if called inside a coroutine-suspending transaction, because this blocking call would
    // run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeasonModel.insert(seasons);
      // Without this mark, endTransaction rolls back, which is what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, whether insert succeeds or throws.
      __db.endTransaction();
    }
  }

  /**
   * Same transactional pattern as insertSeasons, applied to Episodes_Table.
   */
  @Override
  public void insertEpisodes(final List<EpisodeModel> episodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeModel.insert(episodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameter is bound before the transaction opens. The statement goes back to its pool in
   * the finally block, so the next caller can reuse it.
   */
  @Override
  public void deleteSeasons(final int idSerie) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeasons.acquire();
    _stmt.bindLong(1, idSerie);
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but ignored; deleting zero
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never handed back while its transaction
      // is still open.
      __preparedStmtOfDeleteSeasons.release(_stmt);
    }
  }

  /**
   * Empties the season table inside a transaction, using the same acquire, execute and release
   * sequence as deleteSeasons.
   */
  @Override
  public void clearSeasons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSeasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSeasons.release(_stmt);
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void insertSeason(final SeasonModel season) {
    // Nested beginTransaction calls on the same database join this outer transaction. All writes
    // made through it commit together here or roll back together.
    __db.beginTransaction();
    try {
      SeasonDao.super.insertSeason(season);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite the parameter name, the argument is matched against the id column. The result is a
   * list that is empty when nothing matches.
   */
  @Override
  public List<SeasonModel> getSeasons(final int serialId) {
    // The LEFT JOIN keeps seasons that have no schedule row. The CASE yields scheduled = 1 when at
    // least one Scheduled_Seasons_table row shares the season's serialId, and 0 otherwise. Each
    // matching schedule row produces its own result row.
    final String _sql = "SELECT seasons.*, CASE WHEN scheduledT.serialId IS NULL THEN 0 ELSE 1 END scheduled \n"
        + "FROM Seasons_Table seasons \n" + "LEFT JOIN Scheduled_Seasons_table scheduledT \n" + "ON seasons.serialId = scheduledT.serialId \n" + "WHERE id=?";
    // Pooled query object holding one argument; it is returned to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serialId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws at
      // this point instead of on the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
      final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAnno = CursorUtil.getColumnIndexOrThrow(_cursor, "anno");
      final int _cursorIndexOfOrdenacionDescendente = CursorUtil.getColumnIndexOrThrow(_cursor, "ordenacionDescendente");
      final int _cursorIndexOfDescargable = CursorUtil.getColumnIndexOrThrow(_cursor, "descargable");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerUrl");
      final int _cursorIndexOfEpisodios = CursorUtil.getColumnIndexOrThrow(_cursor, "episodios");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfForKids = CursorUtil.getColumnIndexOrThrow(_cursor, "forKids");
      final int _cursorIndexOfScheduled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      // Capacity is taken from the row count so the list does not grow while it is filled.
      final List<SeasonModel> _result = new ArrayList<SeasonModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeasonModel _item;
        _item = new SeasonModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSerialId;
        _tmpSerialId = _cursor.getInt(_cursorIndexOfSerialId);
        _item.setSerialId(_tmpSerialId);
        final int _tmpIdSerie;
        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
        _item.setIdSerie(_tmpIdSerie);
        final String _tmpTemporada;
        // Text columns are checked with isNull first, so a NULL cell becomes a null field instead
        // of a string value.
        if (_cursor.isNull(_cursorIndexOfTemporada)) {
          _tmpTemporada = null;
        } else {
          _tmpTemporada = _cursor.getString(_cursorIndexOfTemporada);
        }
        _item.setTemporada(_tmpTemporada);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpAnno;
        if (_cursor.isNull(_cursorIndexOfAnno)) {
          _tmpAnno = null;
        } else {
          _tmpAnno = _cursor.getString(_cursorIndexOfAnno);
        }
        _item.setAnno(_tmpAnno);
        final boolean _tmpOrdenacionDescendente;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrdenacionDescendente);
        // Any nonzero stored value maps to true. For example, 1 gives true and 0 gives false.
        _tmpOrdenacionDescendente = _tmp != 0;
        _item.setOrdenacionDescendente(_tmpOrdenacionDescendente);
        final boolean _tmpDescargable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescargable);
        _tmpDescargable = _tmp_1 != 0;
        _item.setDescargable(_tmpDescargable);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEpisodios)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEpisodios);
        }
        // The JSON text, or null, is passed straight to the converter, which builds the episode
        // list.
        _item.setEpisodios(__episodeModelListConverter.fromJson(_tmp_2));
        final boolean _tmpScheduled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
        _tmpScheduled = _tmp_3 != 0;
        _item.setScheduled(_tmpScheduled);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAudios)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAudios);
        }
        _item.setAudios(__audioDescriptionConverter.fromJson(_tmp_4));
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpForKids;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfForKids);
        _tmpForKids = _tmp_5 != 0;
        _item.setForKids(_tmpForKids);
        final boolean _tmpScheduled_1;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfScheduled_1);
        _tmpScheduled_1 = _tmp_6 != 0;
        _item.setScheduled(_tmpScheduled_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every season stored with idSerie equal to the argument, sorted by seasonNumber in a
   * direction chosen by the data itself.
   */
  @Override
  public List<SeasonModel> getSeasonsByCollection(final int idCollection) {
    // The sort direction comes from the ordenacionDescendente value of one row of the same
    // idSerie. When it is 1, the first CASE yields seasonNumber and sorts descending while the
    // second yields NULL for every row, so seasons 1, 2, 3 come out as 3, 2, 1. When it is 0, the
    // roles swap and the order becomes 1, 2, 3.
    final String _sql = "SELECT seasons.*, CASE WHEN scheduledT.serialId IS NULL THEN 0 ELSE 1 END scheduled \n"
        + "FROM Seasons_Table seasons \n" + "LEFT JOIN Scheduled_Seasons_table scheduledT \n" + "ON seasons.serialId = scheduledT.serialId \n" + "WHERE idSerie=? \n" + "ORDER BY \n" + "CASE WHEN (SELECT ordenacionDescendente FROM Seasons_Table where idSerie = ? LIMIT 1) = 1 THEN seasonNumber END DESC, \n" + "CASE WHEN (SELECT ordenacionDescendente FROM Seasons_Table where idSerie = ? LIMIT 1) = 0 THEN seasonNumber END ASC";
    // Three placeholders are needed because the idSerie filter and both sort subqueries each take
    // the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // All three positions receive idCollection, so the filter and both subqueries refer to the
    // same group of seasons.
    _statement.bindLong(_argIndex, idCollection);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idCollection);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idCollection);
    __db.assertNotSuspendingTransaction();
    // From here on, row mapping matches getSeasons field for field; only the filter and the
    // ordering differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
      final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAnno = CursorUtil.getColumnIndexOrThrow(_cursor, "anno");
      final int _cursorIndexOfOrdenacionDescendente = CursorUtil.getColumnIndexOrThrow(_cursor, "ordenacionDescendente");
      final int _cursorIndexOfDescargable = CursorUtil.getColumnIndexOrThrow(_cursor, "descargable");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerUrl");
      final int _cursorIndexOfEpisodios = CursorUtil.getColumnIndexOrThrow(_cursor, "episodios");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfForKids = CursorUtil.getColumnIndexOrThrow(_cursor, "forKids");
      final int _cursorIndexOfScheduled_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final List<SeasonModel> _result = new ArrayList<SeasonModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeasonModel _item;
        _item = new SeasonModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSerialId;
        _tmpSerialId = _cursor.getInt(_cursorIndexOfSerialId);
        _item.setSerialId(_tmpSerialId);
        final int _tmpIdSerie;
        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
        _item.setIdSerie(_tmpIdSerie);
        final String _tmpTemporada;
        if (_cursor.isNull(_cursorIndexOfTemporada)) {
          _tmpTemporada = null;
        } else {
          _tmpTemporada = _cursor.getString(_cursorIndexOfTemporada);
        }
        _item.setTemporada(_tmpTemporada);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpAnno;
        if (_cursor.isNull(_cursorIndexOfAnno)) {
          _tmpAnno = null;
        } else {
          _tmpAnno = _cursor.getString(_cursorIndexOfAnno);
        }
        _item.setAnno(_tmpAnno);
        final boolean _tmpOrdenacionDescendente;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrdenacionDescendente);
        _tmpOrdenacionDescendente = _tmp != 0;
        _item.setOrdenacionDescendente(_tmpOrdenacionDescendente);
        final boolean _tmpDescargable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescargable);
        _tmpDescargable = _tmp_1 != 0;
        _item.setDescargable(_tmpDescargable);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEpisodios)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEpisodios);
        }
        _item.setEpisodios(__episodeModelListConverter.fromJson(_tmp_2));
        final boolean _tmpScheduled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfScheduled);
        _tmpScheduled = _tmp_3 != 0;
        _item.setScheduled(_tmpScheduled);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAudios)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAudios);
        }
        _item.setAudios(__audioDescriptionConverter.fromJson(_tmp_4));
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpForKids;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfForKids);
        _tmpForKids = _tmp_5 != 0;
        _item.setForKids(_tmpForKids);
        final boolean _tmpScheduled_1;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfScheduled_1);
        _tmpScheduled_1 = _tmp_6 != 0;
        _item.setScheduled(_tmpScheduled_1);
        _result.add(_item);
      }
      // An unknown idCollection yields an empty list, and the ORDER BY subqueries have no effect
      // on that result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is matched against episodes.idSeason. Since idSeason is
   * then fixed, the order comes only from episodeNumber.
   */
  @Override
  public LiveData<List<LightEpisodeModel>> observeLightEpisodesForSeason(final int idSeason) {
    // A row whose viewing record has seen = 1 gets -8 in bookmark; otherwise bookmark is that
    // record's offset. When no viewing row exists, bookmark is NULL, which getInt reads as 0.
    // recordingState is -1 when no Recordings_table row matches the episode's id.
    final String _sql = "SELECT episodes.id, episodes.idSeason, episodes.idSerie, episodes.episodeNumber, CASE WHEN (bookmarks.seen == 1) THEN -8 ELSE bookmarks.`offset` END bookmark, COALESCE(recordings.state, -1) recordingState \n"
        + "FROM Episodes_Table episodes \n" + "LEFT JOIN Viewing_table bookmarks \n" + "ON episodes.id = bookmarks.id \n" + "LEFT JOIN Recordings_table recordings \n" + "ON episodes.id = recordings.contentId \n" + "WHERE idSeason=? \n" + "ORDER BY episodes.idSeason ASC, \n" + "        episodes.episodeNumber ASC";
    // This statement is kept for the whole life of the LiveData and is rerun each time the data
    // refreshes, so it is not released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSeason);
    // The query reruns whenever any of the three listed tables is invalidated, because each of
    // them feeds a column of the result. The false argument means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Episodes_Table","Viewing_table","Recordings_table"}, false, new Callable<List<LightEpisodeModel>>() {
      @Override
      public List<LightEpisodeModel> call() throws Exception {
        // Runs on the LiveData's background executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position here, so indexes 0 to 5 must stay in step with the SELECT
          // list order.
          final List<LightEpisodeModel> _result = new ArrayList<LightEpisodeModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LightEpisodeModel _item;
            _item = new LightEpisodeModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpIdSeason;
            _tmpIdSeason = _cursor.getInt(1);
            _item.setIdSeason(_tmpIdSeason);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(2);
            _item.setIdSerie(_tmpIdSerie);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(3);
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            final int _tmpBookmark;
            // Holds the -8 marker, a stored offset, or 0 for a missing row, exactly as computed by
            // the CASE.
            _tmpBookmark = _cursor.getInt(4);
            _item.setBookmark(_tmpBookmark);
            final int _tmpRecordingState;
            _tmpRecordingState = _cursor.getInt(5);
            _item.setRecordingState(_tmpRecordingState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as observeLightEpisodesForSeason, but filtered by idSerie. Here
   * idSeason varies between rows, so episodes are grouped by season and then ordered by
   * episodeNumber within each season.
   */
  @Override
  public LiveData<List<LightEpisodeModel>> observeLightEpisodes(final int idCollection) {
    // Only the WHERE clause differs from the per-season query, and the bookmark and recordingState
    // rules are the same.
    final String _sql = "SELECT episodes.id, episodes.idSeason, episodes.idSerie, episodes.episodeNumber, CASE WHEN (bookmarks.seen == 1) THEN -8 ELSE bookmarks.`offset` END bookmark, COALESCE(recordings.state, -1) recordingState \n"
        + "FROM Episodes_Table episodes \n" + "LEFT JOIN Viewing_table bookmarks \n" + "ON episodes.id = bookmarks.id \n" + "LEFT JOIN Recordings_table recordings \n" + "ON episodes.id = recordings.contentId \n" + "WHERE idSerie=? \n" + "ORDER BY episodes.idSeason ASC, \n" + "        episodes.episodeNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCollection);
    // It listens to the same three tables as the per-season observer, so a change to a viewing or
    // recording row refreshes the whole list for that idSerie.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Episodes_Table","Viewing_table","Recordings_table"}, false, new Callable<List<LightEpisodeModel>>() {
      @Override
      public List<LightEpisodeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LightEpisodeModel> _result = new ArrayList<LightEpisodeModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LightEpisodeModel _item;
            _item = new LightEpisodeModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpIdSeason;
            _tmpIdSeason = _cursor.getInt(1);
            _item.setIdSeason(_tmpIdSeason);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(2);
            _item.setIdSerie(_tmpIdSerie);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(3);
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(4);
            _item.setBookmark(_tmpBookmark);
            final int _tmpRecordingState;
            _tmpRecordingState = _cursor.getInt(5);
            _item.setRecordingState(_tmpRecordingState);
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

  /**
   * Returns an empty list because the converters used here are created directly as fields and not
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
