/*
 * Keeps one audio and one subtitle language choice per profile for on-demand playback, with no
 * per-title or per-channel key. The register methods queue a write on the executor. The queued
 * save reads the current user, finds the row for the selected profile id, and updates one column
 * or inserts a new row. getSelectedVodAudioSubtitle reads synchronously on the caller's thread.
 * Without user data, saves are skipped and the read returns null.
 */
package app.repository;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import app.database.AudioSubtitleDao;
import app.database.SessionStore;

import java.util.concurrent.Executor;

import timber.log.Timber;

public class AudioSubtitleVodRepository {

    private final AudioSubtitleDao vodStore;
    private final SessionStore userDataSource;
    private final Executor executor;


    public AudioSubtitleVodRepository(AudioSubtitleDao vodStore, SessionStore userDataSource, Executor executor) {
        this.vodStore = vodStore;
        this.userDataSource = userDataSource;
        this.executor = executor;
    }

    /**
     * Update-or-insert keyed only by profile id. An existing row for the profile has just its
     * audio column changed. Otherwise a row is inserted with only the profile id and the audio
     * language set, so subtitle stays at the model's default.
     */
    private void saveVodAudioTrack(String audioLang) {
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null) {
            AudioSubtitleVodModel audioSubtitleVodModelExists = vodStore.findVodByProfile(userDataModel.getCommonValuesModel().getSelectedProfileId());
            if (audioSubtitleVodModelExists != null) {
                vodStore.updateVodAudioLang(audioLang, userDataModel.getCommonValuesModel().getSelectedProfileId());
            } else {
                AudioSubtitleVodModel audioSubtitleVodModel = new AudioSubtitleVodModel();
                audioSubtitleVodModel.setProfileId(userDataModel.getCommonValuesModel().getSelectedProfileId());
                audioSubtitleVodModel.setAudioLang(audioLang);

                vodStore.insertVod(audioSubtitleVodModel);
            }
        }
    }

    /**
     * Same flow as saveVodAudioTrack, touching only the subtitle column.
     */
    private void saveVodSubtitleTrack(String subtitleLang) {
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null) {
            AudioSubtitleVodModel audioSubtitleVodModelExists = vodStore.findVodByProfile(userDataModel.getCommonValuesModel().getSelectedProfileId());
            if (audioSubtitleVodModelExists != null) {
                vodStore.updateVodSubtitleLang(subtitleLang, userDataModel.getCommonValuesModel().getSelectedProfileId());
            } else {
                AudioSubtitleVodModel audioSubtitleVodModel = new AudioSubtitleVodModel();
                audioSubtitleVodModel.setProfileId(userDataModel.getCommonValuesModel().getSelectedProfileId());
                audioSubtitleVodModel.setSubtitleLang(subtitleLang);
                vodStore.insertVod(audioSubtitleVodModel);
            }
        }
    }

    /**
     * Reads on the calling thread, so it may run before a queued register write has landed.
     */
    public AudioSubtitleVodModel getSelectedVodAudioSubtitle() {
        Timber.d(" ---> getAudioSubtitleSelected()");
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null){
            int selectedProfileId = userDataModel.getCommonValuesModel().getSelectedProfileId();
            Timber.i(" selected profile Id : %d ", selectedProfileId);
            return vodStore.findVodByProfile(selectedProfileId);
        }else {
            return null;
        }
    }


    public void registerVodAudioTrack(String audioLang) {
        // The log text is the same one the live repository uses, so this log line alone does not
        // show which repository ran.
        Timber.d(" ---> registerAudioTrack()");
        executor.execute(() -> {
            saveVodAudioTrack(audioLang);
        });
    }

    public void registerVodSubtitleTrack(String subtitleLang) {
        Timber.d("---> registerSubtitleTrack()");
        executor.execute(() -> {
            saveVodSubtitleTrack(subtitleLang);
        });
    }
}
