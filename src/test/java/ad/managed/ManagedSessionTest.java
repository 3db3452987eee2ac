package ad.managed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velmenix.pulse.AdBreak;
import com.velmenix.pulse.ContentMetadata;
import com.velmenix.pulse.Error;
import com.velmenix.pulse.Pulse;
import com.velmenix.pulse.RequestSettings;
import com.velmenix.pulse.SessionListener;
import com.velmenix.pulse.VASTParser;
import com.velmenix.pulse.VideoAd;

import core.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.adserver.AdServer;

/** An ad session through Pulse and the managed-ad engine, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class ManagedSessionTest {

    private AdServer server;
    private final List<String> calls = new ArrayList<>();
    private VideoAd playing;

    private final SessionListener listener = new SessionListener() {
        @Override public void startAdBreak(AdBreak adBreak) { calls.add("break " + adBreak.getBreakPosition()); }
        @Override public void startAdPlayback(VideoAd ad, float position) {
            playing = ad;
            calls.add("play " + ad.getMediaFiles().get(0).getUri().getPath());
        }
        @Override public void startContentPlayback() { calls.add("content"); }
        @Override public void sessionEnded() { calls.add("ended"); }
        @Override public void illegalOperationOccurred(Error error) { calls.add("illegal"); }
    };

    @Before
    public void startServer() throws Exception {
        server = AdServer.start();
        Pulse.setHost(server.baseUrl(), "android_phone", "pid");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Session start(String contentId, RequestSettings.TriggerEvent trigger, Float... positions) {
        ContentMetadata content = new ContentMetadata();
        content.setContentId(contentId);
        RequestSettings settings = new RequestSettings();
        settings.setTriggerEvents(new ArrayList<>(Arrays.asList(trigger)));
        settings.setLinearPositions(new ArrayList<>(Arrays.asList(positions)));
        Session session = Pulse.createSession(content, settings);
        session.onSessionStart(listener);
        return session;
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; calls " + calls + ", hits " + server.hits(), done.getAsBoolean());
    }

    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (AdServer.Hit hit : server.hits()) out.add(hit.event);
        return out;
    }

    @Test
    public void prerollPlaysBeforeContentAndFiresImpressionAndQuartilesInOrder() throws Exception {
        start("VOD1", RequestSettings.TriggerEvent.ON_BEFORE_CONTENT);
        waitUntil(() -> playing != null);
        assertEquals(Arrays.asList("break PREROLL", "play /media/VOD1-pre.mp4"), calls);

        playing.adStarted();
        waitUntil(() -> events().containsAll(Arrays.asList("impression", "start")));
        float[] steps = {3, 6, 8};
        String[] quartiles = {"firstQuartile", "midpoint", "thirdQuartile"};
        for (int i = 0; i < steps.length; i++) {
            playing.adPositionChanged(steps[i]);
            int seen = i + 3;
            waitUntil(() -> events().size() == seen);
            assertEquals(quartiles[i], events().get(seen - 1));
        }
        playing.adFinished();
        waitUntil(() -> events().contains("complete"));
        assertEquals("content", calls.get(calls.size() - 1));
    }

    @Test
    public void midrollBreakStartsOnlyWhenContentReachesItsPosition() throws Exception {
        Session session = start("VOD2", RequestSettings.TriggerEvent.PLAYBACK_POSITION, 30f);
        waitUntil(() -> calls.contains("content"));
        session.onContentStart();
        session.onContentProgress(29.5f);
        assertFalse(calls.contains("break MIDROLL"));
        session.onContentProgress(30f);
        assertTrue(calls.contains("break MIDROLL"));
    }

    @Test
    public void wrapperIsFollowedToTheInlineAdItLeadsTo() throws Exception {
        Session session = start("VOD3", RequestSettings.TriggerEvent.PLAYBACK_POSITION, 30f);
        waitUntil(() -> calls.contains("content"));
        session.onContentStart();
        session.onContentProgress(31f);
        waitUntil(() -> playing != null);
        assertEquals("play /media/VOD3-mid-30-w-inline.mp4", calls.get(calls.size() - 1));
    }

    /** The mid-roll of a content: its ad is the inline one the JSON and the VAST wrapper lead to. */
    private void playWrappedMidroll(String contentId) throws Exception {
        Session session = start(contentId, RequestSettings.TriggerEvent.PLAYBACK_POSITION, 30f);
        waitUntil(() -> calls.contains("content"));
        session.onContentStart();
        session.onContentProgress(31f);
        waitUntil(() -> playing != null);
        playing.adStarted();
    }

    private List<String> hitsOf(String adId) {
        List<String> out = new ArrayList<>();
        for (AdServer.Hit hit : server.hits()) if (adId.equals(hit.ad)) out.add(hit.event);
        return out;
    }

    @Test
    public void theWrappersTrackersFireWithThoseOfTheInlineAd() throws Exception {
        playWrappedMidroll("VOD7");
        playing.adPositionChanged(3);
        playing.adPositionChanged(6);
        playing.adPositionChanged(8);
        playing.adFinished();
        List<String> all = Arrays.asList("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete");
        waitUntil(() -> hitsOf("VOD7-mid-30-w-inline").containsAll(all) && hitsOf("VOD7-mid-30-w").containsAll(all));
        // Each document of the chain fires its trackers once: the inline ad's, the VAST wrapper's
        // (both named "-w" by the stand-in), and the session's wrapper entry, which has only an impression.
        for (String event : all) {
            assertEquals(event, 1, java.util.Collections.frequency(hitsOf("VOD7-mid-30-w-inline"), event));
            assertEquals(event, event.equals("impression") ? 2 : 1, java.util.Collections.frequency(hitsOf("VOD7-mid-30-w"), event));
        }
    }

    @Test
    public void progressOffsetsFireOnceWhenTheAdReachesTheirTimeOrShare() throws Exception {
        playWrappedMidroll("VOD8");
        String ad = "VOD8-mid-30-w-inline";
        playing.adPositionChanged(3.9f);
        playing.adPositionChanged(4f);
        waitUntil(() -> hitsOf(ad).contains("progress-4s"));
        playing.adPositionChanged(7f);
        // 75% of the 10 s ad is 7.5 s.
        Thread.sleep(300);
        assertFalse(hitsOf(ad).contains("progress-75"));
        playing.adPositionChanged(7.5f);
        playing.adPositionChanged(9f);
        waitUntil(() -> hitsOf(ad).contains("progress-75"));
        playing.adFinished();
        waitUntil(() -> hitsOf(ad).contains("complete"));
        assertEquals(1, java.util.Collections.frequency(hitsOf(ad), "progress-4s"));
        assertEquals(1, java.util.Collections.frequency(hitsOf(ad), "progress-75"));
    }

    @Test
    public void malformedVastIsReportedAndTheFallbackAdPlays() throws Exception {
        Session session = start(AdServer.BROKEN + "4", RequestSettings.TriggerEvent.PLAYBACK_POSITION, 30f);
        waitUntil(() -> calls.contains("content"));
        session.onContentStart();
        session.onContentProgress(31f);
        waitUntil(() -> playing != null);
        assertEquals("play /media/broken4-mid-30-fallback.mp4", calls.get(calls.size() - 1));
        waitUntil(() -> !server.hits().isEmpty());
        AdServer.Hit report = server.hits().get(0);
        assertEquals("report", report.event);
        assertEquals("100", report.query.get("error"));
    }

    @Test
    public void postrollPlaysWhenContentEndsAndThenTheSessionEnds() throws Exception {
        Session session = start("VOD5", RequestSettings.TriggerEvent.ON_CONTENT_END);
        waitUntil(() -> calls.contains("content"));
        session.onContentStart();
        session.onContentEnded();
        waitUntil(() -> playing != null);
        assertEquals(Arrays.asList("content", "break POSTROLL", "play /media/VOD5-post.mp4"), calls);
        playing.adStarted();
        playing.adFinished();
        assertEquals("ended", calls.get(calls.size() - 1));
    }

    @Test
    public void aVerificationInAnExtensionKeepsItsViewableImpressionAndTheAdItsCreative() throws Exception {
        String xml = "<VAST version=\"3.0\"><Ad id=\"ext\"><InLine><AdSystem>s</AdSystem><AdTitle>ext</AdTitle>"
                + "<Impression>http://h/i</Impression><Extensions><Extension type=\"AdVerifications\"><AdVerifications>"
                + "<Verification vendor=\"v\"><ViewableImpression><Viewable>http://h/v</Viewable></ViewableImpression>"
                + "</Verification></AdVerifications></Extension></Extensions><Creatives><Creative><Linear>"
                + "<Duration>00:00:10</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" "
                + "width=\"640\" height=\"360\">http://h/m.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
        com.velmenix.pulse.Ad ad = new VASTParser().parse(xml, false);
        assertEquals(1, ad.getLinearCreatives().size());
        assertEquals(1, ad.adVerifications.size());
        assertTrue(ad.adVerifications.get(0).getViewability().hasUrls(EventType.AD_IMPRESSION_VIEWABLE));
        assertFalse(ad.state.hasUrls(EventType.AD_IMPRESSION_VIEWABLE));
    }

    @Test
    public void aParsedTicketLeavesNoListenerWithTheSharedErrorReporter() throws Exception {
        int listeners = VASTParser.errorReporter.listeners.size();
        new VASTParser().parse("<VAST version=\"3.0\"/>", false);
        assertEquals(listeners, VASTParser.errorReporter.listeners.size());
    }

    @Test
    public void aPodChainKeepsItsCacheBustingChoiceWhenAnotherChainStarts() {
        com.velmenix.pulse.AdRequester.SessionListener pods = new com.velmenix.pulse.AdRequester.SessionListener() {
            @Override public void onError(Error error) { }
            @Override public void onSuccess(AdPod pod) { }
        };
        WrapperChain first = new WrapperChain(new AdPod(), pods, new EventDispatcher(), false);
        new WrapperChain(new AdPod(), pods, new EventDispatcher(), true);
        assertFalse(first.strictParsing);
    }

    @Test
    public void unreachableAdServerLeavesTheContentToPlayWithoutAds() throws Exception {
        server.stop();
        start("VOD6", RequestSettings.TriggerEvent.ON_BEFORE_CONTENT);
        waitUntil(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("content"), calls);
    }
}
