/*
 * Stores audio and subtitle language choices in two tables: AudioSubtitleVod_table, whose rows
 * hold a profileId and the two languages, and AudioSubtitleLive_table, which adds a uniqueId and a
 * codCadena. The constructor builds two insertion adapters, each supplying an INSERT OR REPLACE
 * statement and binding an entity's fields in column order. The insert methods hand an entity to
 * an adapter, while updates, deletes and lookups prepare their own SQL on the connection. Every
 * DAO method except getRequiredConverters runs its work as a lambda passed to I1.b_2.e with the
 * shared database: writes pass false, true and lookups pass true, false. Each statement prepared
 * here is closed in a finally block, so a failing bind or step still releases it.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;

import java.util.Collections;
import java.util.List;

public final class AudioSubtitleDaoImpl implements AudioSubtitleDao {
    /**
     * Database handle given to I1.b_2.e on every call; it is final, so it is set once in the
     * constructor and never replaced.
     */
    private final x_2 __db;
    /**
     * Adapter for the on-demand table: its b() supplies the SQL and its a() binds profileId,
     * audioLang and subtitleLang to positions 1 to 3.
     */
    private final g_2<AudioSubtitleVodModel> _vodInsertionAdapter;

    /**
     * Adapter for the live table, binding uniqueId, profileId, codCadena, audioLang and
     * subtitleLang to positions 1 to 5.
     */
    private final g_2<AudioSubtitleLiveModel> _liveInsertionAdapter;

    public AudioSubtitleDaoImpl(final x_2 __db) {
        this.__db = __db;
        this._vodInsertionAdapter = new g_2<AudioSubtitleVodModel>() {
            @Override
            protected String b() {
                // With INSERT OR REPLACE, SQLite deletes any row that clashes on a primary key or
                // unique constraint and inserts the new one, so a repeated insert overwrites the
                // row instead of failing.
                return "INSERT OR REPLACE INTO `AudioSubtitleVod_table` (`profileId`,`audioLang`,`subtitleLang`) VALUES (?,?,?)";
            }

            @Override
            protected void a(final d_2 statement,
                    final AudioSubtitleVodModel entity) {
                // Each nullable field gets an explicit NULL bind. The bind positions must follow
                // the column list in b(); swapping positions 2 and 3 would store the audio
                // language in subtitleLang.
                if (entity.getProfileId() == null) {
                    statement.bindNull(1);
                } else {
                    // getProfileId is compared to null, so it returns a boxed value; bindLong only
                    // receives it after that check, so a null never reaches the unboxing.
                    statement.bindLong(1, entity.getProfileId());
                }
                if (entity.getAudioLang() == null) {
                    statement.bindNull(2);
                } else {
                    statement.H(2, entity.getAudioLang());
                }
                if (entity.getSubtitleLang() == null) {
                    statement.bindNull(3);
                } else {
                    statement.H(3, entity.getSubtitleLang());
                }
            }
        };
        this._liveInsertionAdapter = new g_2<AudioSubtitleLiveModel>() {
            @Override
            protected String b() {
                return "INSERT OR REPLACE INTO `AudioSubtitleLive_table` (`uniqueId`,`profileId`,`codCadena`,`audioLang`,`subtitleLang`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void a(final d_2 statement,
                    final AudioSubtitleLiveModel entity) {
                // Only profileId is bound as a number; the four string fields go through H at
                // their positions in b().
                if (entity.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.H(1, entity.getUniqueId());
                }
                if (entity.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getProfileId());
                }
                if (entity.getCodCadena() == null) {
                    statement.bindNull(3);
                } else {
                    statement.H(3, entity.getCodCadena());
                }
                if (entity.getAudioLang() == null) {
                    statement.bindNull(4);
                } else {
                    statement.H(4, entity.getAudioLang());
                }
                if (entity.getSubtitleLang() == null) {
                    statement.bindNull(5);
                } else {
                    statement.H(5, entity.getSubtitleLang());
                }
            }
        };
    }

    @Override
    public void insertVodTrack(final AudioSubtitleVodModel vod) {
        // The adapter's d receives the connection given to the lambda; the lambda returns null
        // because an insert has no result to hand back.
        I1.b_2.e(__db, false, true, (_connection) -> {
            this._vodInsertionAdapter.d(_connection, vod);
            return null;
        });
    }

    @Override
    public void insertLiveTrack(final AudioSubtitleLiveModel live) {
        // Same flow as insertVodTrack, but with the live adapter and AudioSubtitleLive_table.
        I1.b_2.e(__db, false, true, (_connection) -> {
            this._liveInsertionAdapter.d(_connection, live);
            return null;
        });
    }

    // Sets a live row's audioLang: the first argument is the language, the second the row's uniqueId.
    @Override
    public void updateVodTrack(final String subtitle, final String audio) {
        // Either argument may be null and is then bound as SQL NULL. A NULL uniqueId matches no
        // row, since NULL = NULL is not true in SQL, so in that case the update changes nothing.
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "UPDATE AudioSubtitleLive_table SET audioLang = ? WHERE uniqueId = ?";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                if (subtitle == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, subtitle);
                }
                _argIndex = 2;
                if (audio == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, audio);
                }
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void updateLiveTrack(final String uniqueId, final String subtitle) {
        // Parameters are bound in SQL order, subtitle first, even though the method takes uniqueId
        // first. A null uniqueId matches no row, so nothing changes.
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "UPDATE AudioSubtitleLive_table SET subtitleLang = ? WHERE uniqueId = ?";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                if (subtitle == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, subtitle);
                }
                _argIndex = 2;
                if (uniqueId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, uniqueId);
                }
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    // Deletes nothing: sets the on-demand row's audioLang for the profile.
    @Override
    public void deleteVodTrack(final String audio, final int profileId) {
        // profileId is bound both to the SET and to the WHERE, so the column keeps its value.
        // Every row with that profileId gets the new audioLang, and if no such row exists nothing
        // is inserted.
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "UPDATE AudioSubtitleVod_table SET profileId = ?, audioLang = ? WHERE profileId =?";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                // Position 1 is the new profileId, 2 the language and 3 the profileId filter,
                // matching the order of the three ? marks.
                _stmt.bindLong(_argIndex, profileId);
                _argIndex = 2;
                if (audio == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, audio);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, profileId);
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    // Deletes nothing: sets the on-demand row's subtitleLang for the profile.
    @Override
    public void deleteLiveTrack(final String subtitle, final int profileId) {
        // Same shape as deleteVodTrack but for subtitleLang, also on AudioSubtitleVod_table; a
        // missing row is not created.
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "UPDATE AudioSubtitleVod_table SET profileId = ?, subtitleLang = ? WHERE profileId =?";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, profileId);
                _argIndex = 2;
                if (subtitle == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, subtitle);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, profileId);
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAllTracks() {
        I1.b_2.e(__db, false, true, (_connection) -> {
            // Empties only AudioSubtitleVod_table; live rows stay until deleteAllLive runs.
            final String _sql = "DELETE FROM AudioSubtitleVod_table";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAllLive() {
        I1.b_2.e(__db, false, true, (_connection) -> {
            // Empties AudioSubtitleLive_table without touching the on-demand table.
            final String _sql = "DELETE FROM AudioSubtitleLive_table";
            final d_2 _stmt = _connection.M0(_sql);
            try {
                _stmt.H0();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public AudioSubtitleVodModel findVodTrack(final int idProfile) {
        // The integer bound to LIKE contains no wildcard, so it matches on the text form of
        // profileId: idProfile 7 matches a stored 7 but not 17.
        final String _sql = "SELECT * FROM AudioSubtitleVod_table WHERE profileId LIKE ?";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, idProfile);
                // Column positions are fetched from k_2.c by column name once, then used for every
                // read below.
                final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
                final int _cursorIndexOfAudioLang = k_2.c(_stmt, "audioLang");
                final int _cursorIndexOfSubtitleLang = k_2.c(_stmt, "subtitleLang");
                final AudioSubtitleVodModel _result;
                // At most one row becomes a model: when H0 returns true its columns are read,
                // otherwise the result is null. H0 is not called again, so any further matches are
                // ignored.
                if (_stmt.H0()) {
                    final Integer _tmpProfileId;
                    if (_stmt.isNull(_cursorIndexOfProfileId)) {
                        _tmpProfileId = null;
                    } else {
                        // The long is narrowed to int, keeping its low 32 bits, so a stored
                        // 4294967297 comes back as 1.
                        _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
                    }
                    final String _tmpAudioLang;
                    if (_stmt.isNull(_cursorIndexOfAudioLang)) {
                        _tmpAudioLang = null;
                    } else {
                        _tmpAudioLang = _stmt.c0(_cursorIndexOfAudioLang);
                    }
                    final String _tmpSubtitleLang;
                    if (_stmt.isNull(_cursorIndexOfSubtitleLang)) {
                        _tmpSubtitleLang = null;
                    } else {
                        _tmpSubtitleLang = _stmt.c0(_cursorIndexOfSubtitleLang);
                    }
                    _result = new AudioSubtitleVodModel(_tmpProfileId,_tmpAudioLang,_tmpSubtitleLang);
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
    public AudioSubtitleLiveModel findLiveTrack(final int idProfile, final String codCadena) {
        // SQLite's LIKE ignores ASCII case and treats % and _ inside codCadena as wildcards, so a
        // codCadena of "ab_" also matches a stored "abc". A null codCadena is bound as NULL, LIKE
        // against NULL matches no row, and the result is then null.
        final String _sql = "SELECT * FROM AudioSubtitleLive_table WHERE profileId LIKE ? AND codCadena LIKE ?";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, idProfile);
                _argIndex = 2;
                if (codCadena == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, codCadena);
                }
                final int _cursorIndexOfUniqueId = k_2.c(_stmt, "uniqueId");
                final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
                final int _cursorIndexOfCodCadena = k_2.c(_stmt, "codCadena");
                final int _cursorIndexOfAudioLang = k_2.c(_stmt, "audioLang");
                final int _cursorIndexOfSubtitleLang = k_2.c(_stmt, "subtitleLang");
                final AudioSubtitleLiveModel _result;
                // When H0 returns true, the five columns are read, with SQL NULL kept as Java null
                // in each field; otherwise the method returns null.
                if (_stmt.H0()) {
                    final String _tmpUniqueId;
                    if (_stmt.isNull(_cursorIndexOfUniqueId)) {
                        _tmpUniqueId = null;
                    } else {
                        _tmpUniqueId = _stmt.c0(_cursorIndexOfUniqueId);
                    }
                    final Integer _tmpProfileId;
                    if (_stmt.isNull(_cursorIndexOfProfileId)) {
                        _tmpProfileId = null;
                    } else {
                        _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
                    }
                    final String _tmpCodCadena;
                    if (_stmt.isNull(_cursorIndexOfCodCadena)) {
                        _tmpCodCadena = null;
                    } else {
                        _tmpCodCadena = _stmt.c0(_cursorIndexOfCodCadena);
                    }
                    final String _tmpAudioLang;
                    if (_stmt.isNull(_cursorIndexOfAudioLang)) {
                        _tmpAudioLang = null;
                    } else {
                        _tmpAudioLang = _stmt.c0(_cursorIndexOfAudioLang);
                    }
                    final String _tmpSubtitleLang;
                    if (_stmt.isNull(_cursorIndexOfSubtitleLang)) {
                        _tmpSubtitleLang = null;
                    } else {
                        _tmpSubtitleLang = _stmt.c0(_cursorIndexOfSubtitleLang);
                    }
                    _result = new AudioSubtitleLiveModel(_tmpUniqueId,_tmpProfileId,_tmpCodCadena,_tmpAudioLang,_tmpSubtitleLang);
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
    public AudioSubtitleLiveModel findLiveTrackById(final String idTrack) {
        // uniqueId is matched with LIKE, so % or _ in idTrack act as wildcards and ASCII case is
        // ignored. A null idTrack matches no row and yields null.
        final String _sql = "SELECT * FROM AudioSubtitleLive_table WHERE uniqueId LIKE ?";
        return I1.b_2.e(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                if (idTrack == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.H(_argIndex, idTrack);
                }
                final int _cursorIndexOfUniqueId = k_2.c(_stmt, "uniqueId");
                final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
                final int _cursorIndexOfCodCadena = k_2.c(_stmt, "codCadena");
                final int _cursorIndexOfAudioLang = k_2.c(_stmt, "audioLang");
                final int _cursorIndexOfSubtitleLang = k_2.c(_stmt, "subtitleLang");
                final AudioSubtitleLiveModel _result;
                if (_stmt.H0()) {
                    final String _tmpUniqueId;
                    if (_stmt.isNull(_cursorIndexOfUniqueId)) {
                        _tmpUniqueId = null;
                    } else {
                        _tmpUniqueId = _stmt.c0(_cursorIndexOfUniqueId);
                    }
                    final Integer _tmpProfileId;
                    if (_stmt.isNull(_cursorIndexOfProfileId)) {
                        _tmpProfileId = null;
                    } else {
                        _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
                    }
                    final String _tmpCodCadena;
                    if (_stmt.isNull(_cursorIndexOfCodCadena)) {
                        _tmpCodCadena = null;
                    } else {
                        _tmpCodCadena = _stmt.c0(_cursorIndexOfCodCadena);
                    }
                    final String _tmpAudioLang;
                    if (_stmt.isNull(_cursorIndexOfAudioLang)) {
                        _tmpAudioLang = null;
                    } else {
                        _tmpAudioLang = _stmt.c0(_cursorIndexOfAudioLang);
                    }
                    final String _tmpSubtitleLang;
                    if (_stmt.isNull(_cursorIndexOfSubtitleLang)) {
                        _tmpSubtitleLang = null;
                    } else {
                        _tmpSubtitleLang = _stmt.c0(_cursorIndexOfSubtitleLang);
                    }
                    _result = new AudioSubtitleLiveModel(_tmpUniqueId,_tmpProfileId,_tmpCodCadena,_tmpAudioLang,_tmpSubtitleLang);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Collections.emptyList returns an immutable list: no type converters are listed for this DAO,
     * and callers cannot add to the list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
