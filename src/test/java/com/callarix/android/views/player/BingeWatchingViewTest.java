package com.callarix.android.views.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.callarix.android.models.database.entities.acommon.StreamEvent;
import com.google.android.exoplayer2.ExoPlayer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** When the next-episode card is offered during a VOD item: inside its end credits, or near the end of the show. */
@RunWith(RobolectricTestRunner.class)
public class BingeWatchingViewTest {

    private static final long DURATION = 1_800_000L;

    /** A player that only reports a position and the duration. */
    private static ExoPlayer playerAt(long position) {
        return (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[] {ExoPlayer.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentPosition":
                            return position;
                        case "getDuration":
                            return DURATION;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) {
                                return false;
                            } else if (type == int.class) {
                                return 0;
                            } else if (type == long.class) {
                                return 0L;
                            } else if (type == float.class) {
                                return 0f;
                            }
                            return null;
                    }
                });
    }

    /** How often the card is offered when show() is asked at the position, for the given action. */
    private static int offersAt(long position, List<StreamEvent> events, String action) {
        BingeWatchingView view = new BingeWatchingView(RuntimeEnvironment.getApplication(), null);
        int[] offered = {0};
        view.setActionBingeWatchingListener(new BingeWatchingView.BingeWatchingListener() {
            @Override
            public void onSkip(int skipSeconds, String subTitle) {
            }

            @Override
            public void onNext(String type) {
            }

            @Override
            public void onNextEpisodeVisible() {
                offered[0]++;
            }
        });
        view.initialization(playerAt(position), events, action, 95);
        view.show();
        return offered[0];
    }

    @Test
    public void nextEpisodeIsOfferedInTheEndCreditsAndNearTheEndOfTheShowOnlyForBingeWatching() {
        // credits running to the end are cut 15 s before it
        List<StreamEvent> credits = Arrays.asList(new StreamEvent("EndCredits", null, 1_700_000, 1_800_000));
        assertEquals(0, offersAt(1_650_000L, credits, BingeWatchingView.BINGE_WATCHING));
        assertEquals(1, offersAt(1_750_000L, credits, BingeWatchingView.BINGE_WATCHING));
        assertEquals(0, offersAt(1_790_000L, credits, BingeWatchingView.BINGE_WATCHING));
        assertEquals(0, offersAt(1_750_000L, credits, "non available"));

        // a "Show" event offers it from countdown + 3 s before the end
        List<StreamEvent> show = Arrays.asList(new StreamEvent("Show", null, 0, 1_800_000));
        assertEquals(0, offersAt(1_790_000L, show, BingeWatchingView.BINGE_WATCHING));
        assertEquals(1, offersAt(1_791_000L, show, BingeWatchingView.BINGE_WATCHING));
    }

    @Test
    public void aReleasedViewDoesNotGoToTheNextEpisodeWhenItsCountdownWouldEnd() {
        BingeWatchingView view = new BingeWatchingView(RuntimeEnvironment.getApplication(), null);
        view.initialization(playerAt(1_750_000L), Arrays.asList(new StreamEvent("EndCredits", null, 1_700_000, 1_800_000)),
                BingeWatchingView.BINGE_WATCHING, 95);
        view.show();
        // the card fades in and its 6 s countdown starts; the player leaves 2 s later, before it ends
        long leave = SystemClock.uptimeMillis() + 2_000;
        while (SystemClock.uptimeMillis() < leave) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        view.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(view.getGoNextEpisode().getValue());
    }
}
