/*
 * Declares season and episode storage, with reads as lists or observable light episodes, plus
 * deletion by collection.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;
import com.callarix.android.models.database.entities.episodeModel.LightEpisodeModel;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;

import java.util.Collections;
import java.util.List;

public interface SeasonDao {

    /**
     * The single season is wrapped in a list for insertSeasons, and then its episodes go to
     * insertEpisodes. This default method opens no transaction of its own, so the two writes are
     * separate calls.
     */
    default void insertSeason(SeasonModel season) {
        insertSeasons(Collections.singletonList(season));
        insertEpisodes(season.getEpisodios());
    }

    void insertSeasons(List<SeasonModel> seasons);

    List<SeasonModel> getSeasons(int idItem);

    List<SeasonModel> getSeasonsByCollection(final int idCollection);

    void deleteSeasons(final int idCollection);

    LiveData<List<LightEpisodeModel>> observeLightEpisodes(int idCollection);

    void insertEpisodes(List<EpisodeModel> episodios);

    void clearSeasons();

    LiveData<List<LightEpisodeModel>> observeLightEpisodesForSeason(int idSeason);

}
