package com.callarix.android.views.player;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ConcurrencyPopupBinding;
import app.dialog.ConcurrencyErrorDialogFragment;
import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import es.belbefen.yomvi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The stream concurrency limit: the account's two streams (its limit on the stand-in) already play
 * on other devices, so the session set-up is refused (40301); the player is stopped before it gets
 * any media, the concurrency dialog shows, and its "leave" choice closes the player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConcurrencyLimitTest {

    @Before
    public void setUp() {
        PlayerStart.prepare();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aStreamOverTheLimitShowsTheConcurrencyDialog() throws Exception {
        Backend.start();
        PlayerStart.signIn();
        Backend.watchElsewhere("demo");
        Backend.watchElsewhere("demo");

        PlayerActivity activity = PlayerStart.play(7001).get();
        runUntil(() -> dialog(activity) != null && dialog(activity).getView() != null);
        assertTrue(dialog(activity) instanceof ConcurrencyErrorDialogFragment);
        assertEquals(0, PlayerStart.player(activity).getPlayer().getMediaItemCount());
        assertEquals(2, Backend.openStreams("demo"));
        assertFalse(activity.isFinishing());

        // The popup says why and offers its choices in words; its close (titleView) leaves the player.
        ConcurrencyPopupBinding popup = DataBindingUtil.getBinding(dialog(activity).requireView());
        assertEquals(activity.getString(R.string.concurrency_popup_title), popup.retryView.getText().toString());
        assertEquals(activity.getString(R.string.popup_button_close), popup.titleView.getText().toString());
        assertEquals(activity.getString(R.string.concurrency_popup_manage_devices), popup.cancelView.getText().toString());
        assertTrue(popup.titleView.getWidth() > 0 && popup.cancelView.getTop() >= popup.confirmView.getBottom());
        popup.titleView.performClick();
        runUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    private static Fragment dialog(PlayerActivity activity) {
        Fragment screen = PlayerStart.screen(activity);
        return screen == null ? null : screen.getChildFragmentManager().findFragmentByTag("ConcurrencyErrorPopUpFragment");
    }
}
