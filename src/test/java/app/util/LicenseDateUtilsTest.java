package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The licence dates a download is judged by (expired, or past the deletion window). */
public class LicenseDateUtilsTest {

    private static final long DAY = TimeUnit.DAYS.toSeconds(1);

    private static long now() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    @Test
    public void aViewedLicenceIsExpiredOnceItsEndHasPassed() {
        long end = now() - 60;
        assertTrue(LicenseDateUtils.isLicenseExpired(now() + DAY, end, 0));
    }

    @Test
    public void aViewedLicenceWithinItsPlaybackEndAndTheRightsIsValid() {
        long end = now() + DAY;
        assertFalse(LicenseDateUtils.isLicenseExpired(now() + 2 * DAY, end, now() + 3 * DAY));
    }

    @Test
    public void aViewedLicenceEndingAfterItsPlaybackEndOrTheRightsIsExpired() {
        long end = now() + 2 * DAY;
        assertTrue(LicenseDateUtils.isLicenseExpired(now() + DAY, end, 0));
        assertTrue(LicenseDateUtils.isLicenseExpired(now() + 3 * DAY, end, now() + DAY));
    }

    @Test
    public void anUnviewedDateIsCappedByTheRightsOnlyWhenTheyAreSet() {
        long date = now() + DAY;
        assertFalse(LicenseDateUtils.isDateExpired(date, 0));
        assertTrue(LicenseDateUtils.isDateExpired(date, now() + 60));
        assertTrue(LicenseDateUtils.isDateExpired(now() - 60, 0));
    }

    @Test
    public void aDownloadIsDeletedOnlyOnceTheDeletionWindowHasAlsoPassed() {
        long ended = now() - DAY;
        assertFalse(LicenseDateUtils.isDateExceededWithCatalog(ended, 0, 2 * DAY));
        assertTrue(LicenseDateUtils.isDateExceededWithCatalog(ended, 0, DAY / 2));
    }

    @Test
    public void theListWarnsOfALicenceOnlyWithinItsLastTwoWholeDays() {
        // The downloads row shows the availability date of an unwatched download only then.
        assertTrue(LicenseDateUtils.isExpiringWithinTwoDays(now() + 2 * DAY + DAY / 2));
        assertTrue(LicenseDateUtils.isExpiringWithinTwoDays(now() - DAY));
        assertFalse(LicenseDateUtils.isExpiringWithinTwoDays(now() + 3 * DAY + 60));
    }
}
