package app.database;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;

/**
 * VOD preferences are keyed by profileId alone; live ones are updated by uniqueId but also looked
 * up by profileId plus codCadena.
 */
public interface AudioSubtitleDao {
    //Vod queries
    //Query for inserting data into the table.
    void insertVod(AudioSubtitleVodModel audioSubtitle);

    //Query for updating audio data by profileId.
    void updateVodAudioLang(String audioLang, int profileId);

    //Query for updating subtitles data by profileId.
    void updateVodSubtitleLang(String subtitleLang, int profileId);

    /**
     * Returns null when no row matches.
     */
    AudioSubtitleVodModel findVodByProfile(int profileId);

    /**
     * Clears the rows of every profile.
     */
    void deleteAllVod();

    //Live queries
    //Query for inserting data into the table
    void insertLive(AudioSubtitleLiveModel audioSubtitle);

    //Query for updating audio data by uniqueId.
    void updateLiveAudioLang(String audioLang, String uniqueId);

    //Query for updating subtitles data by uniqueId.
    void updateLiveSubtitleLang(String subtitleLang, String uniqueId);

    AudioSubtitleLiveModel findLiveByProfileAndChannel(int profileId, String codCadena);

    AudioSubtitleLiveModel findLiveByUniqueId(String uniqueId);

    void deleteAllLive();
}
