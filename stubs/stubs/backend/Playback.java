// Stands in for the playback side of the app's backend that can't be had (part of the Backend stand-in):
// the Widevine licence server (directory service "{prefix}/license" serverWVF3), the CDN that serves the
// stream manifests the channel and content data point at (/video/...), the watermark service the
// watermark view asks for its mark (/watermark) and the list of watermark windows a channel's "watermarks"
// link names (/watermarks/{channel}). Real DRM is not rebuilt: the licence is a plain answer tied to the
// caller's token and challenge, stating its policy (how long it may be kept and how long it plays, in seconds).
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import stubs.backend.Backend.Reply;
import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Req;

final class Playback {

    /** The setting naming the one stream id whose manifest is not well-formed (a stream the player fails on). */
    static final String BROKEN_STREAM_PROPERTY = "stubs.backend.brokenStream";

    /** The licences' policy: kept 30 days, played 48 hours (seconds). */
    static final long LICENCE_SECONDS = 30 * 24 * 3600L;
    static final long PLAYBACK_SECONDS = 48 * 3600L;

    private final Services services;

    Playback(Services services) {
        this.services = services;
    }

    void register(Map<String, Services.Route> routes) {
        routes.put("license/serverWVF3", this::license);
        routes.put("video", this::manifest);
        routes.put("watermark", this::watermark);
        routes.put("watermarks", this::watermarkWindows);
    }

    /**
     * A licence for a valid access token and a non-empty challenge (400 without one); the player
     * sends its stream token in nv-authorizations.
     */
    private Reply license(Req r) {
        String streamToken = r.header("nv-authorizations");
        Account a = streamToken != null ? services.anyGrant(streamToken) : services.access(r);
        if (!"POST".equals(r.method) || r.body == null || r.body.isEmpty()) {
            throw new HttpError(400, 400, "licence challenge missing");
        }
        String licence = "licence:" + a.username + ":" + r.body.length()
                + ";duration=" + LICENCE_SECONDS + ";playback=" + PLAYBACK_SECONDS;
        return Reply.text(Base64.getEncoder().encodeToString(licence.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * /video/{live|vod}/{id}/manifest.mpd: a DASH manifest with one video, two audio and one text set
     * (a cut-off one for the id the setting "stubs.backend.brokenStream" names).
     */
    private Reply manifest(Req r) {
        String kind = r.seg(1);
        String id = r.seg(2);
        if (id == null || !("live".equals(kind) || "vod".equals(kind)) || !"manifest.mpd".equals(r.seg(3))) {
            throw new HttpError(404, 404, "no such stream: " + r);
        }
        if (id.equals(System.getProperty(BROKEN_STREAM_PROPERTY))) {
            return Reply.text("<MPD");
        }
        boolean live = "live".equals(kind);
        String media = services.base + "/video/" + kind + "/" + id + "/";
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
                + (live ? " type=\"dynamic\" availabilityStartTime=\"1970-01-01T00:00:00Z\" minimumUpdatePeriod=\"PT10S\""
                        : " type=\"static\" mediaPresentationDuration=\"PT1H\"")
                + " minBufferTime=\"PT2S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + adaptation("video", "video/mp4", "avc1.64001f", null, media,
                        "  <Representation id=\"v1\" bandwidth=\"2000000\" width=\"1280\" height=\"720\"/>\n")
                + adaptation("audio", "audio/mp4", "mp4a.40.2", "es", media,
                        "  <Representation id=\"a-es\" bandwidth=\"128000\" audioSamplingRate=\"48000\"/>\n")
                + adaptation("audio", "audio/mp4", "mp4a.40.2", "en", media,
                        "  <Representation id=\"a-en\" bandwidth=\"128000\" audioSamplingRate=\"48000\"/>\n")
                + adaptation("text", "application/mp4", "wvtt", "es", media,
                        "  <Representation id=\"t-es\" bandwidth=\"1000\"/>\n")
                + " </Period>\n</MPD>\n";
        return Reply.text(mpd);
    }

    private static String adaptation(String type, String mime, String codecs, String lang, String media, String rep) {
        return "  <AdaptationSet contentType=\"" + type + "\" mimeType=\"" + mime + "\" codecs=\"" + codecs + "\""
                + (lang == null ? "" : " lang=\"" + lang + "\"") + " segmentAlignment=\"true\">\n"
                + "   <ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>\n"
                + "   <SegmentTemplate timescale=\"1000\" duration=\"2000\" initialization=\"" + media
                + "$RepresentationID$/init.mp4\" media=\"" + media + "$RepresentationID$/$Number$.m4s\" startNumber=\"1\"/>\n"
                + rep + "  </AdaptationSet>\n";
    }

    /** The mark the watermark view draws: the account the token belongs to, refreshed at the given period. */
    private Reply watermark(Req r) {
        String token = r.query.get("token");
        Account a = token == null ? services.access(r) : services.anyGrant(token);
        JsonObject o = new JsonObject();
        o.addProperty("mark", a.username);
        o.addProperty("period", 60);
        return Reply.ok(o);
    }

    /**
     * The windows in which the player shows the account over a channel: for the next hour, from a
     * minute after the request, every ten minutes for twenty seconds (UTC, as the app parses them).
     */
    private Reply watermarkWindows(Req r) {
        if (r.seg(1) == null) {
            throw new HttpError(404, 404, "no such channel");
        }
        java.time.format.DateTimeFormatter utc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZone(java.time.ZoneOffset.UTC);
        java.time.Instant first = java.time.Instant.now().plusSeconds(60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        com.google.gson.JsonArray windows = new com.google.gson.JsonArray();
        for (int i = 0; i < 6; i++) {
            java.time.Instant start = first.plusSeconds(600L * i);
            JsonObject w = new JsonObject();
            w.addProperty("start", utc.format(start));
            w.addProperty("stop", utc.format(start.plusSeconds(20)));
            windows.add(w);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.add("watermarks", windows);
        return Reply.ok(o);
    }
}
