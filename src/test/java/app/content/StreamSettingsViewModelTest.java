package app.content;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.repository.SettingsRepository;
import com.callarix.android.models.database.MyDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The download quality a tablet stores: its defaults and both choices are the tablet's own
 * bitrates (a phone's are 700000 and 1400000).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-land")
public class StreamSettingsViewModelTest {

    private MyDatabase db;
    private SettingsRepository settings;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class).allowMainThreadQueries().build();
        settings = new SettingsRepository(db.settingsDao(), db.commonValuesDao(), Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void aTabletStoresItsOwnQualities() {
        settings.insertInitSettings();
        assertEquals(Integer.valueOf(1_300_000), settings.getDownloadQualityRx().blockingGet());

        StreamSettingsViewModel viewModel = new StreamSettingsViewModel(settings);
        viewModel.setQuality(StreamSettingsViewModel.QUALITY_HIGH);
        assertEquals(Integer.valueOf(2_000_000), settings.getDownloadQualityRx().blockingGet());
        viewModel.setQuality(StreamSettingsViewModel.QUALITY_LOW);
        assertEquals(Integer.valueOf(1_300_000), settings.getDownloadQualityRx().blockingGet());
    }
}
