package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.drm.license.DownloadQuality;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The qualities offered for a download: the video representations of the programme's DASH manifest. */
@RunWith(RobolectricTestRunner.class)
public class DashManifestParserTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theQualitiesAreTheVideoRepresentationsOfTheManifest() {
        String url = Backend.start() + "/offline/p1/manifest.mpd";
        DashManifestParser parser = new DashManifestParser();
        DashManifest manifest = parser.parseManifest(new DefaultHttpDataSource.Factory().createDataSource(), url);

        List<DownloadQuality> qualities = parser.getDownloadValues(manifest);

        assertEquals(2, qualities.size());
        assertEquals(new DownloadQuality("low", 800000, 640, 360), qualities.get(0));
        assertEquals(new DownloadQuality("high", 3000000, 1280, 720), qualities.get(1));
    }

    @Test
    public void noManifestOffersNoQuality() {
        assertTrue(new DashManifestParser().getDownloadValues(null).isEmpty());
    }
}
