package com.callarix.android.views.player;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.PopupTitleTextButtonBinding;

import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import es.belbefen.yomvi.R;
import stubs.backend.Backend;

/**
 * A playback error is reported: with the directory's video analytics on, a film whose manifest is
 * not well-formed fails to play; the player retries, shows its error popup, and the video-analytics
 * SDK gets each failure (non-fatal while retrying, then fatal) with the content it happened on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackErrorJobTest {

    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() {
        PlayerStart.prepare();
        PlayerAdapter.clearReports();
        System.setProperty("stubs.backend.youbora", "true");
        System.setProperty("stubs.backend.brokenStream", "7001");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The player leaves as it does on exit; its stream session is torn down before the stand-ins stop.
        if (controller != null) {
            controller.pause().stop().destroy();
            runUntil(() -> Backend.openStreams("demo") == 0);
        }
        Backend.stop();
        System.clearProperty("stubs.backend.youbora");
        System.clearProperty("stubs.backend.brokenStream");
    }

    @Test
    public void aManifestThePlayerCannotReadIsReportedWithItsContent() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        controller = PlayerStart.play(7001);
        PlayerActivity activity = controller.get();
        runUntil(() -> popup(activity) != null && popup(activity).getView() != null && popup(activity).requireView().getHeight() > 0);
        Fragment popup = popup(activity);
        assertTrue(popup != null && popup.requireArguments().getString("field_text").endsWith("(3002)"));
        // Its title, message and close button read top to bottom, none drawn over another.
        PopupTitleTextButtonBinding shown = DataBindingUtil.getBinding(popup.requireView());
        assertEquals("¡Error!", shown.subtitleText.getText().toString());
        assertTrue(0 < shown.subtitleText.getBottom() && shown.subtitleText.getBottom() <= shown.buttonText.getTop());
        assertTrue(shown.buttonText.getBottom() <= shown.titleText.getTop());

        List<String> codes = new ArrayList<>();
        for (Map<String, Object> report : PlayerAdapter.reports()) {
            codes.add((String) report.get("errorCode"));
        }
        assertEquals(List.of("3002_NonFatal", "3002_NonFatal", "3002_NonFatal", "3002_Fatal"), codes);
        Map<String, Object> fatal = PlayerAdapter.reports().get(3);
        assertEquals("Parser error fatal", fatal.get("errorMsg"));
        assertEquals("7001", fatal.get("contentId"));
        assertEquals("The Long Harbour", fatal.get("contentTitle"));
        assertEquals(PlayerStart.base() + "/video/vod/7001/manifest.mpd", fatal.get("contentResource"));
        assertEquals(false, fatal.get("contentIsLive"));
    }

    private static Fragment popup(PlayerActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.player_activity_nav_host);
        return host == null ? null : host.getChildFragmentManager().findFragmentByTag("PopUpErrorExo");
    }
}
