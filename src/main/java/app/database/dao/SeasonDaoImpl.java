/*
 * Data-access object for seasons and their episodes on an Android Room database, using kotlinx
 * coroutines and Flow. Write methods run each SQL statement through an insert or update adapter
 * (built once in the constructor) or a private helper, inside a writable transaction taken by
 * DBUtil.performSuspending. Read methods run read-only and turn each result row into a model
 * object by hand: booleans come back from 0/1 integers, and the episode and audio lists come back
 * from JSON text through the two converter fields. Episode summaries are exposed as a Flow that
 * Room re-queries when any table it reads changes, while season reads are one-shot suspending
 * calls.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.database.converters.AudioDescriptionConverter;
import app.database.converters.EpisodeModelListConverter;

import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;
import com.callarix.android.models.database.entities.episodeModel.LightEpisodeModel;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SeasonDaoImpl implements SeasonDao {
  /**
   * Database shared by every statement here; each suspending method goes through it to get a
   * connection, and the Flow is built on it so it reacts to table changes.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each season insert; it keeps the SQL text and the order in which
   * fields are bound.
   */
  private final EntityInsertAdapter<SeasonModel> __insertionAdapterOfSeasonModel;

  private final EntityInsertAdapter<EpisodeModel> __insertionAdapterOfEpisodeModel;

  /**
   * Used only by updateEpisodes; it matches rows by episode id.
   */
  private final EntityDeleteOrUpdateAdapter<EpisodeModel> __updateAdapterOfEpisodeModel;

  /**
   * Converters are held as fields so one instance serves every bind and every row read in this
   * DAO.
   */
  private final EpisodeModelListConverter __episodeModelListConverter = new EpisodeModelListConverter();

  private final AudioDescriptionConverter __audioDescriptionConverter = new AudioDescriptionConverter();

  public SeasonDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes a full season row; the 15 placeholders are filled by bind in column order, so a
    // column added to the SQL needs a matching bind at the same position.
    this.__insertionAdapterOfSeasonModel = new EntityInsertAdapter<SeasonModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a season that conflicts on a unique or primary key replace the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Seasons_Table` (`id`,`serialId`,`idSerie`,`temporada`,`descripcion`,`anno`,`ordenacionDescendente`,`descargable`,`imageUrl`,`trailerUrl`,`episodios`,`scheduled`,`audios`,`seasonNumber`,`forKids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SeasonModel entity
      ) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSerialId());
        statement.bindLong(3, entity.getIdSerie());
        // Nullable text fields are bound as SQL NULL rather than passed to bindText, and the read
        // paths turn NULL back into null.
        if (entity.getTemporada() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemporada());
        }
        if (entity.getDescripcion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescripcion());
        }
        if (entity.getAnno() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAnno());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers map any non-zero
        // value back to true.
        final int _tmp = entity.isOrdenacionDescendente() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isDescargable() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getImageUrl());
        }
        if (entity.getTrailerUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTrailerUrl());
        }
        // The episode list is kept as one JSON text column on the season row; a null result from
        // the converter is stored as NULL.
        final String _tmp_2 = __episodeModelListConverter.toJson(entity.getEpisodios());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final int _tmp_3 = entity.isScheduled() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        // Audio descriptions use the same JSON-in-a-column scheme as the episode list, through
        // their own converter.
        final String _tmp_4 = __audioDescriptionConverter.toJson(entity.getAudios());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        statement.bindLong(14, entity.getSeasonNumber());
        final int _tmp_5 = entity.isForKids() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
      }
    };
    // Episode rows hold only ids and the episode number, and they are also replaced on key
    // conflict.
    this.__insertionAdapterOfEpisodeModel = new EntityInsertAdapter<EpisodeModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Episodes_Table` (`id`,`idSeason`,`idSerie`,`showId`,`episodeNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EpisodeModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIdSeason());
        statement.bindLong(3, entity.getIdSerie());
        statement.bindLong(4, entity.getShowId());
        statement.bindLong(5, entity.getEpisodeNumber());
      }
    };
    // Rewrites all five columns of the episode whose id matches; an episode with no matching row
    // changes nothing, and OR REPLACE clears any other row that would clash with the new values.
    this.__updateAdapterOfEpisodeModel = new EntityDeleteOrUpdateAdapter<EpisodeModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `Episodes_Table` SET `id` = ?,`idSeason` = ?,`idSerie` = ?,`showId` = ?,`episodeNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EpisodeModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIdSeason());
        statement.bindLong(3, entity.getIdSerie());
        statement.bindLong(4, entity.getShowId());
        statement.bindLong(5, entity.getEpisodeNumber());
        // The id is bound twice: once as the new value of the id column and once for the WHERE
        // clause, so an update never moves a row to a different id.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  /**
   * Returns an empty list because no converters need to be supplied from outside; the two in use
   * are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public Object insertSeason(final SeasonModel season, final Continuation<? super Unit> $completion
  ) {
    // Passing this DAO into the default body makes its calls go through these methods, and nested
    // calls join the outer transaction, so the steps commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> SeasonDao.DefaultImpls.insertSeason(SeasonDaoImpl.this, season, __cont), $completion);
  }

  @Override
  public Object deleteSeasonsBySerie(final int idSerie, final Continuation<? super Unit> $completion
  ) {
    // The flags ask for a writable connection (read-only false) and a transaction (true); every
    // write method here uses this pair.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      deleteSeasonsBySerieTransaction(idSerie, __connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getSeasonsBySerie(final int idSerie,
      final Continuation<? super List<? extends SeasonModel>> $completion) {
    // Reads ask for a read-only connection and no explicit transaction, since they run a single
    // SELECT.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      return querySeasonsBySerie(idSerie, __connection);
    }, $completion);
  }

  @Override
  public Object getSeasonById(final int idSeason,
      final Continuation<? super List<? extends SeasonModel>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      return querySeasonById(idSeason, __connection);
    }, $completion);
  }

  @Override
  public Object insertSeasons(final List<? extends SeasonModel> seasons,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // The whole list is written inside the one transaction, so a failure on any season rolls
      // back the seasons already inserted in this call; an empty list writes nothing.
      __insertionAdapterOfSeasonModel.insert(__connection, seasons);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertEpisodes(final List<EpisodeModel> episodes,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertionAdapterOfEpisodeModel.insert(__connection, episodes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateEpisodes(final List<EpisodeModel> episodes,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // handleMultiple runs the update statement once for each episode in the list, inside the
      // transaction opened by performSuspending.
      __updateAdapterOfEpisodeModel.handleMultiple(__connection, episodes);
      return Unit.INSTANCE;
    }, $completion);
  }

  // A type of 0 filters the episodes by series, any other value by season.
  @Override
  public Flow<List<LightEpisodeModel>> getLightEpisodes(final int id, final int type) {
    // The first placeholder selects the filter and the other two carry the same id, so for type 0
    // and id 42 the filter is idSerie = 42, and for type 3 and id 7 it is idSeason = 7. A bookmark
    // with seen = 1 yields -8 whatever its offset, and an episode with no recording row gets
    // recordingState -1. Bookmarks and recordings are matched on either the episode id or its
    // showId, and results are ordered by season and then by episode number.
    final String _sql = "SELECT episodes.id, episodes.idSeason, episodes.idSerie, episodes.episodeNumber, episodes.showId, CASE WHEN (bookmarks.seen == 1) THEN -8 ELSE bookmarks.`offset` END bookmark, COALESCE(recordings.state, -1) recordingState " + "\n" + "FROM Episodes_Table episodes " + "\n" + "LEFT JOIN Viewing_table bookmarks " + "\n" + "ON episodes.id = bookmarks.id OR episodes.showId = bookmarks.id " + "\n" + "LEFT JOIN Recordings_table recordings " + "\n" + "ON episodes.id = recordings.contentId OR episodes.showId = recordings.contentId " + "\n" + "WHERE " + "\n" + "CASE WHEN (? == 0) THEN idSerie=? ELSE idSeason=? END " + "\n" + "ORDER BY " + "\n" + "episodes.idSeason ASC, " + "\n" + "episodes.episodeNumber ASC";
    // The table array lists every table the query reads, so a write to episodes, bookmarks or
    // recordings makes the Flow run this block again and emit a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"Episodes_Table","Viewing_table","Recordings_table"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        // Placeholders must be bound in the order they appear in the SQL: the type first, then the
        // id for the series branch and the id for the season branch.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        // Column positions are fixed numbers that follow the order of the SELECT list, so
        // reordering or adding selected columns means updating these indices.
        final int _columnIndexOfId = 0;
        final int _columnIndexOfIdSeason = 1;
        final int _columnIndexOfIdSerie = 2;
        final int _columnIndexOfEpisodeNumber = 3;
        final int _columnIndexOfShowId = 4;
        final int _columnIndexOfSeen = 5;
        final int _columnIndexOfRecordingState = 6;
        final List<LightEpisodeModel> _result = new ArrayList<LightEpisodeModel>();
        while (_stmt.step()) {
          final LightEpisodeModel _item;
          _item = new LightEpisodeModel();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpIdSeason;
          _tmpIdSeason = (int) (_stmt.getLong(_columnIndexOfIdSeason));
          _item.setIdSeason(_tmpIdSeason);
          final int _tmpIdSerie;
          _tmpIdSerie = (int) (_stmt.getLong(_columnIndexOfIdSerie));
          _item.setIdSerie(_tmpIdSerie);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
          _item.setEpisodeNumber(_tmpEpisodeNumber);
          final int _tmpShowId;
          _tmpShowId = (int) (_stmt.getLong(_columnIndexOfShowId));
          _item.setShowId(_tmpShowId);
          final int _tmpSeen;
          // The bookmark column is NULL when an episode has no bookmark row; SQLite's integer read
          // turns NULL into 0, so such episodes get a bookmark of 0.
          _tmpSeen = (int) (_stmt.getLong(_columnIndexOfSeen));
          _item.setBookmark(_tmpSeen);
          final int _tmpRecordingState;
          // COALESCE in the query means this column is never NULL, so -1 reaches the model when
          // there is no recording.
          _tmpRecordingState = (int) (_stmt.getLong(_columnIndexOfRecordingState));
          _item.setRecordingState(_tmpRecordingState);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally so that an exception while reading rows does not
        // leave it open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Removes only season rows; episode rows in Episodes_Table are left in place.
      deleteAllTransaction(__connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  private Unit deleteSeasonsBySerieTransaction(final int idSerie,
      final SQLiteConnection _connection) {
    // Deletes every season of the series; a series with no seasons deletes nothing and raises no
    // error.
    final String _sql = "DELETE FROM Seasons_Table WHERE idSerie = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idSerie);
      // A single step runs the DELETE to completion; there are no rows to read back.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private List<SeasonModel> querySeasonsBySerie(final int idSerie,
      final SQLiteConnection _connection) {
    // The scheduled column is computed as 1 when a row in Scheduled_Seasons_table shares the
    // season's serialId, else 0. Sorting reads ordenacionDescendente from one season of the
    // series: when it is 1 the first CASE yields seasonNumber and the list is descending (seasons
    // 1, 2, 3 come back as 3, 2, 1), and when it is 0 the first CASE is NULL for all rows and the
    // second one sorts ascending.
    final String _sql = "SELECT seasons.*, CASE WHEN scheduledT.serialId IS NULL THEN 0 ELSE 1 END scheduled " + "\n" + "FROM Seasons_Table seasons " + "\n" + "LEFT JOIN Scheduled_Seasons_table scheduledT " + "\n" + "ON seasons.serialId = scheduledT.serialId " + "\n" + "WHERE idSerie = ? " + "\n" + "ORDER BY " + "\n" + "CASE WHEN (SELECT ordenacionDescendente FROM Seasons_Table where idSerie = ? LIMIT 1) = 1 THEN seasonNumber END DESC, " + "\n" + "CASE WHEN (SELECT ordenacionDescendente FROM Seasons_Table where idSerie = ? LIMIT 1) = 0 THEN seasonNumber END ASC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The series id fills three placeholders: the WHERE filter and the two subqueries that read
      // the sort flag.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idSerie);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, idSerie);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, idSerie);
      // Columns are looked up by name because the query uses seasons.*, and a missing column
      // throws here, before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSerialId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialId");
      final int _columnIndexOfIdSerie = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idSerie");
      final int _columnIndexOfTemporada = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "temporada");
      final int _columnIndexOfDescripcion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descripcion");
      final int _columnIndexOfAnno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "anno");
      final int _columnIndexOfOrdenacionDescendente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ordenacionDescendente");
      final int _columnIndexOfDescargable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descargable");
      final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
      final int _columnIndexOfTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerUrl");
      final int _columnIndexOfEpisodios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodios");
      final int _columnIndexOfScheduled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduled");
      final int _columnIndexOfAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audios");
      final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
      final int _columnIndexOfForKids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forKids");
      final List<SeasonModel> _result = new ArrayList<SeasonModel>();
      while (_stmt.step()) {
        final SeasonModel _item;
        _item = new SeasonModel();
        final int _tmpId;
        // Integers come back as long and are narrowed to int, which keeps only the low 32 bits of
        // values outside the int range.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        _item.setId(_tmpId);
        final int _tmpSerialId;
        _tmpSerialId = (int) (_stmt.getLong(_columnIndexOfSerialId));
        _item.setSerialId(_tmpSerialId);
        final int _tmpIdSerie;
        _tmpIdSerie = (int) (_stmt.getLong(_columnIndexOfIdSerie));
        _item.setIdSerie(_tmpIdSerie);
        final String _tmpTemporada;
        if (_stmt.isNull(_columnIndexOfTemporada)) {
          _tmpTemporada = null;
        } else {
          _tmpTemporada = _stmt.getText(_columnIndexOfTemporada);
        }
        _item.setTemporada(_tmpTemporada);
        final String _tmpDescripcion;
        if (_stmt.isNull(_columnIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _stmt.getText(_columnIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpAnno;
        if (_stmt.isNull(_columnIndexOfAnno)) {
          _tmpAnno = null;
        } else {
          _tmpAnno = _stmt.getText(_columnIndexOfAnno);
        }
        _item.setAnno(_tmpAnno);
        final boolean _tmpOrdenacionDescendente;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfOrdenacionDescendente));
        // Booleans are rebuilt by treating any non-zero value as true, the reverse of the 1/0
        // written by the insert adapter.
        _tmpOrdenacionDescendente = _tmp != 0;
        _item.setOrdenacionDescendente(_tmpOrdenacionDescendente);
        final boolean _tmpDescargable;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDescargable));
        _tmpDescargable = _tmp_1 != 0;
        _item.setDescargable(_tmpDescargable);
        final String _tmpImageUrl;
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpTrailerUrl;
        if (_stmt.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _stmt.getText(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfEpisodios)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfEpisodios);
        }
        final List<EpisodeModel> _tmpEpisodios;
        // A NULL episodios column reaches the converter as null, so the season gets whatever
        // fromJson returns for null.
        _tmpEpisodios = __episodeModelListConverter.fromJson(_tmp_2);
        _item.setEpisodios(_tmpEpisodios);
        final boolean _tmpScheduled;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfScheduled));
        _tmpScheduled = _tmp_3 != 0;
        _item.setScheduled(_tmpScheduled);
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfAudios)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAudios);
        }
        _item.setAudios(__audioDescriptionConverter.fromJson(_tmp_4));
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
        _item.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpForKids;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfForKids));
        _tmpForKids = _tmp_5 != 0;
        _item.setForKids(_tmpForKids);
        _result.add(_item);
      }
      // A series with no seasons gives an empty list, not null.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private List<SeasonModel> querySeasonById(final int idSeason,
      final SQLiteConnection _connection) {
    // Uses the same schedule join as querySeasonsBySerie, with no ORDER BY.
    final String _sql = "SELECT seasons.*, CASE WHEN scheduledT.serialId IS NULL THEN 0 ELSE 1 END scheduled " + "\n" + "FROM Seasons_Table seasons " + "\n" + "LEFT JOIN Scheduled_Seasons_table scheduledT " + "\n" + "ON seasons.serialId = scheduledT.serialId " + "\n" + "WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idSeason);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfSerialId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialId");
      final int _columnIndexOfIdSerie = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idSerie");
      final int _columnIndexOfTemporada = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "temporada");
      final int _columnIndexOfDescripcion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descripcion");
      final int _columnIndexOfAnno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "anno");
      final int _columnIndexOfOrdenacionDescendente = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ordenacionDescendente");
      final int _columnIndexOfDescargable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descargable");
      final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
      final int _columnIndexOfTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerUrl");
      final int _columnIndexOfEpisodios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodios");
      final int _columnIndexOfScheduled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduled");
      final int _columnIndexOfAudios = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audios");
      final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
      final int _columnIndexOfForKids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forKids");
      final List<SeasonModel> _result = new ArrayList<SeasonModel>();
      // The result is a list even though it filters on a single id; it is empty when no season has
      // that id.
      while (_stmt.step()) {
        final SeasonModel _item;
        _item = new SeasonModel();
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        _item.setId(_tmpId);
        final int _tmpSerialId;
        _tmpSerialId = (int) (_stmt.getLong(_columnIndexOfSerialId));
        _item.setSerialId(_tmpSerialId);
        final int _tmpIdSerie;
        _tmpIdSerie = (int) (_stmt.getLong(_columnIndexOfIdSerie));
        _item.setIdSerie(_tmpIdSerie);
        final String _tmpTemporada;
        if (_stmt.isNull(_columnIndexOfTemporada)) {
          _tmpTemporada = null;
        } else {
          _tmpTemporada = _stmt.getText(_columnIndexOfTemporada);
        }
        _item.setTemporada(_tmpTemporada);
        final String _tmpDescripcion;
        if (_stmt.isNull(_columnIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _stmt.getText(_columnIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpAnno;
        if (_stmt.isNull(_columnIndexOfAnno)) {
          _tmpAnno = null;
        } else {
          _tmpAnno = _stmt.getText(_columnIndexOfAnno);
        }
        _item.setAnno(_tmpAnno);
        final boolean _tmpOrdenacionDescendente;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfOrdenacionDescendente));
        _tmpOrdenacionDescendente = _tmp != 0;
        _item.setOrdenacionDescendente(_tmpOrdenacionDescendente);
        final boolean _tmpDescargable;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDescargable));
        _tmpDescargable = _tmp_1 != 0;
        _item.setDescargable(_tmpDescargable);
        final String _tmpImageUrl;
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpTrailerUrl;
        if (_stmt.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _stmt.getText(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfEpisodios)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfEpisodios);
        }
        final List<EpisodeModel> _tmpEpisodios;
        _tmpEpisodios = __episodeModelListConverter.fromJson(_tmp_2);
        _item.setEpisodios(_tmpEpisodios);
        final boolean _tmpScheduled;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfScheduled));
        _tmpScheduled = _tmp_3 != 0;
        _item.setScheduled(_tmpScheduled);
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfAudios)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAudios);
        }
        _item.setAudios(__audioDescriptionConverter.fromJson(_tmp_4));
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
        _item.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpForKids;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfForKids));
        _tmpForKids = _tmp_5 != 0;
        _item.setForKids(_tmpForKids);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Unit deleteAllTransaction(final SQLiteConnection _connection) {
    // No WHERE clause, so every season row is removed in one statement.
    final String _sql = "DELETE FROM Seasons_Table";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }
}
