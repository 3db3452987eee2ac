/*
 * Stores and reads audio and subtitle language choices for live playback, one record per selected
 * profile and channel code. The public register methods log and queue the write on the executor,
 * so they return before the database changes. Each queued save reads the current user, looks up a
 * row keyed by the selected profile id joined to the channel code, then updates one column or
 * inserts a new row. getSelectedLiveAudioSubtitle reads on the caller's thread. Without user data,
 * saves do nothing and the read returns null.
 */
package app.repository;

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import app.database.AudioSubtitleDao;
import app.database.SessionStore;

import java.util.concurrent.Executor;

import timber.log.Timber;

public class AudioSubtitleLiveRepository {
    private final AudioSubtitleDao liveStore;
    private final SessionStore userDataSource;
    private final Executor executor;


    public AudioSubtitleLiveRepository(AudioSubtitleDao liveStore, SessionStore userDataSource, Executor executor) {
        this.liveStore = liveStore;
        this.userDataSource = userDataSource;
        this.executor = executor;
    }

    /**
     * Update-or-insert of the audio language. The key is the profile id string-concatenated with
     * codCadena: profile 3 and channel "45" give "345". The same key is used for the lookup, the
     * update and a new row. A new row gets only the audio language, so its subtitle language stays
     * at the model's default.
     */
    private void saveAudioTrack(String codCadena,
                                String audioLang) {
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null) {
            AudioSubtitleLiveModel audioSubtitleLiveModelExists = liveStore.findLiveByUniqueId(userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
            if (audioSubtitleLiveModelExists != null) {
                liveStore.updateLiveAudioLang(audioLang, userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
            } else {
                AudioSubtitleLiveModel audioSubtitleLiveModel = new AudioSubtitleLiveModel();
                audioSubtitleLiveModel.setUniqueId(userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
                audioSubtitleLiveModel.setProfileId(userDataModel.getCommonValuesModel().getSelectedProfileId());
                audioSubtitleLiveModel.setCodCadena(codCadena);
                audioSubtitleLiveModel.setAudioLang(audioLang);
                liveStore.insertLive(audioSubtitleLiveModel);
            }
        }
    }

    /**
     * Mirror of saveAudioTrack for the subtitle column. It uses the same key and makes the same
     * update-or-insert choice. A new row carries only the subtitle language.
     */
    private void saveSubtitleTrack(String codCadena,
                                   String subtitleLang) {
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null) {
            AudioSubtitleLiveModel audioSubtitleLiveModelExists = liveStore.findLiveByUniqueId(userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
            if (audioSubtitleLiveModelExists != null) {
                liveStore.updateLiveSubtitleLang(subtitleLang, userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
            } else {
                AudioSubtitleLiveModel audioSubtitleLiveModel = new AudioSubtitleLiveModel();
                audioSubtitleLiveModel.setUniqueId(userDataModel.getCommonValuesModel().getSelectedProfileId() + codCadena);
                audioSubtitleLiveModel.setProfileId(userDataModel.getCommonValuesModel().getSelectedProfileId());
                audioSubtitleLiveModel.setCodCadena(codCadena);
                audioSubtitleLiveModel.setSubtitleLang(subtitleLang);
                liveStore.insertLive(audioSubtitleLiveModel);
            }
        }
    }

    /**
     * Runs synchronously, unlike the register methods, so a read right after a register call may
     * not yet see that queued write.
     */
    public AudioSubtitleLiveModel getSelectedLiveAudioSubtitle(String codCadena) {
        Timber.d(" ---> getAudioSubtitleSelected()");
        UserDataModel userDataModel = userDataSource.getUserData();
        if (userDataModel != null){
            int selectedProfileId = userDataModel.getCommonValuesModel().getSelectedProfileId();
            Timber.i(" selected profile Id : %d ", selectedProfileId);
            Timber.i(" selected profile Id : %s ", codCadena);
            // Looks up by profile id and channel as separate values, not by the concatenated key
            // the saves write.
            return liveStore.findLiveByProfileAndChannel(selectedProfileId,codCadena);
        }else {
            return null;
        }
    }

    /**
     * Takes the language first and the channel second, while saveAudioTrack takes the channel
     * first; the lambda passes them in saveAudioTrack's order. Logging runs on the caller's
     * thread, the database work on the executor.
     */
    public void registerAudioTrack(String audioLang, String codCadena) {
        Timber.d(" ---> registerAudioTrack()");
        Timber.i(" registerAudioTrack :: audioLang : %s codCadena : %s", audioLang,
                codCadena);
        executor.execute(() -> {
            saveAudioTrack(codCadena,audioLang);
        });
    }

    /**
     * Same argument order and same queued, asynchronous write as registerAudioTrack.
     */
    public void registerSubtitleTrack(String subtitleLang, String codCadena) {
        Timber.d("---> registerSubtitleTrack()");
        Timber.i(" registerSubtitleTrack :: subtitleLang : %s codCadena : %s", subtitleLang, codCadena);
        executor.execute(() -> {
            // Channel first here, matching saveSubtitleTrack's parameter order.
            saveSubtitleTrack(codCadena,subtitleLang);
        });
    }
}
