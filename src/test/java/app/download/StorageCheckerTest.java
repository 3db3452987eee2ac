package app.download;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The free-space rule a download must pass before it is prepared. */
@RunWith(RobolectricTestRunner.class)
public class StorageCheckerTest {

    private static final long MB = 1024 * 1024;

    @Test
    public void theSizeIsTheBitrateInBytesTimesTheDurationInMinutes() {
        assertEquals(5_400_000_000L, StorageChecker.estimateSizeBytes(8_000_000L, 90L));
    }

    @Test
    public void aDownloadThatDoesNotFitReportsTheMissingMegabytesAfterTheReservedSpace() {
        // 8 Mbit/s for one minute is 60,000,000 bytes; 100 MiB free (4 KiB blocks), 30 then 60 MiB reserved.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 25600, 25600, 25600);
        Pair<Boolean, Integer> result = StorageChecker.checkSpace(8_000_000L, 1L, 30 * MB);
        assertEquals(Boolean.TRUE, result.getFirst());

        result = StorageChecker.checkSpace(8_000_000L, 1L, 60 * MB);
        assertEquals(Boolean.FALSE, result.getFirst());
        assertEquals(Integer.valueOf((int) ((60_000_000L - 40 * MB) / MB)), result.getSecond());
    }

    @Test
    public void anUnknownBitrateNeverFits() {
        Pair<Boolean, Integer> result = StorageChecker.checkSpace(0L, 90L, 0L);
        assertEquals(Boolean.FALSE, result.getFirst());
        assertEquals(Integer.valueOf(-1), result.getSecond());
    }
}
