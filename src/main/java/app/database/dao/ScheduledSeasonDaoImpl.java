/*
 * Records which serial ids are scheduled, storing them as serialId values in
 * Scheduled_Seasons_table. insertScheduledSeasons hands a whole list to an INSERT OR REPLACE
 * adapter in one call, isSeasonScheduled checks whether any row holds a given id, and
 * clearScheduledSeasons empties the table. The writes run through I1.b_2.e, and the check is
 * wrapped by androidx.room.g_2.b into an s_2.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import K1.d_2;

import com.callarix.android.models.database.entities.acommon.ScheduledSeason;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

public final class ScheduledSeasonDaoImpl implements ScheduledSeasonDao {
    private final x_2 __db;
    private final g_2<ScheduledSeason> _scheduledSeasonInsertionAdapter;

    public ScheduledSeasonDaoImpl(final x_2 __db) {
        this.__db = __db;
        this._scheduledSeasonInsertionAdapter = new g_2<ScheduledSeason>() {
            @Override
            protected String b() {
                return "INSERT OR REPLACE INTO `Scheduled_Seasons_table` (`serialId`) VALUES (?)";
            }

            @Override
            protected void a(final d_2 statement,
                    final ScheduledSeason entity) {
                // The entity's getId value fills the serialId column, and a null id is bound as
                // SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
    }

    @Override
    public void clearScheduledSeasons() {
        I1.b_2.e(__db, false, true, (_connection) -> {
            final String _sql = "DELETE FROM Scheduled_Seasons_table";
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
    public s_2<Boolean> isSeasonScheduled(final int serialId) {
        // An aggregate without GROUP BY always yields exactly one row, here holding 1 or 0: true
        // when at least one row has the serialId, false when none does. In SQLite, == works the
        // same as =.
        final String _sql = "SELECT COUNT(*) > 0 FROM Scheduled_Seasons_table WHERE serialId == ?";
        return androidx.room.g_2.b(__db, true, false, (_connection) -> {
            final d_2 _stmt = _connection.M0(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, serialId);
                final Boolean _result;
                if (_stmt.H0()) {
                    final Integer _tmp;
                    if (_stmt.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(0));
                    }
                    if (_tmp == null) {
                        _result = null;
                    } else {
                        _result = _tmp != 0;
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
    public void insertScheduledSeasons(final List<ScheduledSeason> seasons) {
        I1.b_2.e(__db, false, true, (_connection) -> {
            // The whole list goes to the adapter's c in a single run of the lambda, rather than
            // one call per season.
            this._scheduledSeasonInsertionAdapter.c(_connection, seasons);
            return null;
        });
    }

    /**
     * Returns an immutable empty list, since this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
