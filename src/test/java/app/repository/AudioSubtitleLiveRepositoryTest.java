package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The audio and subtitle language a profile picks on a live channel are kept for that profile and
 * channel, in the database the program opens (plain Room in memory here).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSubtitleLiveRepositoryTest {

    private MyDatabase db;
    private AudioSubtitleLiveRepository repository;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        InitDataModel initData = new InitDataModel();
        initData.setPrimaryKey(1);
        initData.setAccountNumber("acc-1");
        db.initDataDao().insertInitData(initData).blockingAwait();
        db.deviceIdDao().insertDeviceId(new DeviceIdModel("device-1"));
        selectProfile(3);
        repository = new AudioSubtitleLiveRepository(db.audioSubtitleDao(), db.sessionStore(), Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void selectProfile(int profileId) {
        CommonValuesModel values = new CommonValuesModel();
        values.setSelectedProfileId(profileId);
        db.commonValuesDao().saveCommonValues(values);
    }

    @Test
    public void choiceIsKeptPerProfileAndChannel() {
        repository.registerAudioTrack("eng", "45");
        repository.registerSubtitleTrack("spa", "45");

        AudioSubtitleLiveModel choice = repository.getSelectedLiveAudioSubtitle("45");
        assertEquals("eng", choice.getAudioLang());
        assertEquals("spa", choice.getSubtitleLang());
        assertNull(repository.getSelectedLiveAudioSubtitle("46"));

        selectProfile(4);
        assertNull(repository.getSelectedLiveAudioSubtitle("45"));
    }
}
