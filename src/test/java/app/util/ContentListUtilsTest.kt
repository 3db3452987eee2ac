package app.util

import app.drm.license.DownloadQuality
import org.junit.Assert.assertEquals
import org.junit.Test

/** The download quality chosen for a maximum bitrate from the qualities a programme's manifest lists. */
class ContentListUtilsTest {

    private val qualities = listOf(
        DownloadQuality("low", 800_000, 640, 360),
        DownloadQuality("mid", 1_500_000, 960, 540),
        DownloadQuality("high", 3_000_000, 1280, 720),
    )

    @Test
    fun theFirstQualityReachingTheBitrateIsChosenElseTheLastListed() {
        assertEquals(1_500_000, ContentListUtils.selectQualityIndex(qualities, 1_000_000))
        assertEquals(800_000, ContentListUtils.selectQualityIndex(qualities, 800_000))
        assertEquals(3_000_000, ContentListUtils.selectQualityIndex(qualities, 5_000_000))
        assertEquals(0, ContentListUtils.selectQualityIndex(emptyList(), 1_000_000))
    }
}
