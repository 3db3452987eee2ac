package app.database;

import com.callarix.android.models.database.entities.acommon.ScheduledSeason;

import io.reactivex.Single;

import java.util.List;

/**
 * Data Access Object (DAO) for managing scheduled seasons in Room database.
 * Provides methods to insert, delete, and query scheduled season records.
 */
public interface ScheduledSeasonDao {

    /**
     * Inserts or replaces a list of scheduled seasons.
     *
     * @param items The list of scheduled seasons to insert.
     */
    void insertScheduledSeasons(List<ScheduledSeason> items);

    /**
     * Deletes all entries from the scheduled seasons table.
     */
    void clearScheduledSeasons();

    /**
     * Checks if a scheduled season with the given serialId exists.
     *
     * @param serialId The ID of the season to check.
     * @return Single emitting true if the season exists, false otherwise.
     */
    Single<Boolean> existsScheduledSeason(int serialId);
}
