// Stands in for the ad server the ads SDK (com.velmenix.pulse over ad/managed) talks to: the host the
// service directory names "publicidad". One local HTTP server on 127.0.0.1 and a free port. It answers
// the session request (/proxy/distributor/v2) with a session built from the request: one insertion
// point for each break asked for in "tt" (p pre-roll, m mid-roll at each "bp" position, po post-roll),
// each holding one ad named after the content id ("ci", else the first id in "s"). The pre-roll is an
// inline ad; the mid-roll is a passback ad whose first choice is a wrapper that leads, through a VAST
// wrapper document, to another inline ad.
// It serves those VAST documents (/vast/wrapper, /vast/inline; the inline one also has progress trackers
// at 4 s and at 75%), the small media file the ads name (/media/<ad>.mp4, 10 s that ExoPlayer can play
// without decoders), and records every tracking call it receives (/track) in the order they came.
// Its base URL has no path, as the SDK's host must. For a content id starting with "broken" the VAST
// document at the end of the wrapper is not well-formed, so the SDK's VAST error path can be seen; a test
// can name other content ids so (breakVastFor), for contents whose id it does not choose.
package stubs.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdServer {

    /** A tracking call as received: its event name, the ad it names and the rest of its query. */
    public static final class Hit {
        public final String event;
        public final String ad;
        public final Map<String, String> query;

        Hit(Map<String, String> query) {
            this.query = query;
            this.event = query.get("e");
            this.ad = query.get("ad");
        }

        @Override
        public String toString() {
            return event + " " + ad;
        }
    }

    /** Content ids starting with this get wrappers that lead to a VAST document that is not well-formed. */
    public static final String BROKEN = "broken";

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    private final List<String> sessionQueries = Collections.synchronizedList(new ArrayList<>());
    private final List<String> brokenContent = Collections.synchronizedList(new ArrayList<>());
    private int sessions;

    private AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/proxy/distributor/v2", this::session);
        server.createContext("/vast/", this::vast);
        server.createContext("/media/", this::media);
        server.createContext("/track", this::track);
        server.setExecutor(pool);
        server.start();
    }

    /** The setting that names this server's base URL to whoever lists the "publicidad" host. */
    public static final String URL_PROPERTY = "stubs.adserver.url";

    public static AdServer start() throws IOException {
        AdServer adServer = new AdServer();
        System.setProperty(URL_PROPERTY, adServer.baseUrl());
        return adServer;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** scheme://host:port, with no path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** From now on the wrappers of this content id's ads lead to a VAST document that is not well-formed. */
    public void breakVastFor(String contentId) {
        brokenContent.add(contentId + "-");
    }

    private boolean broken(String adId) {
        synchronized (brokenContent) {
            return adId.startsWith(BROKEN) || brokenContent.stream().anyMatch(adId::startsWith);
        }
    }

    /** The tracking calls received so far, oldest first. */
    public List<Hit> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** The raw query strings of the session requests received so far. */
    public List<String> sessionQueries() {
        synchronized (sessionQueries) {
            return new ArrayList<>(sessionQueries);
        }
    }

    // ---- session ----

    private void session(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        sessionQueries.add(ex.getRequestURI().getRawQuery());
        // The content the session is for: "ci", else the first of the ids in "s".
        String contentId = q.containsKey("ci") ? q.get("ci") : q.containsKey("s") ? split(q.get("s")).get(0) : "content";
        List<String> breaks = q.containsKey("tt") ? split(q.get("tt")) : List.of("p", "m", "po");
        List<String> positions = q.containsKey("bp") ? split(q.get("bp")) : List.of();
        JArr points = new JArr();
        if (breaks.contains("p")) {
            points.put(insertionPoint(event("OnBeforeContent"), slotAd(contentId + "-pre")));
        }
        if (breaks.contains("m")) {
            for (String position : positions) {
                String adId = contentId + "-mid-" + position;
                points.put(insertionPoint(property("PlaybackPosition", position), passbackAd(adId)));
            }
        }
        if (breaks.contains("po")) {
            points.put(insertionPoint(event("OnContentEnd"), slotAd(contentId + "-post")));
        }
        JObj session = new JObj()
                .put("tid", "session-" + (++sessions))
                .put("lang", "es")
                .put("ts", System.currentTimeMillis() / 1000)
                .put("insertionPoint", points);
        send(ex, 200, "application/json", session.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JObj event(String name) {
        return new JObj().put("type", "EVENT").put("name", name);
    }

    private static JObj property(String name, String value) {
        return new JObj().put("type", "PROPERTY").put("name", name).put("value", value).put("operator", "GEQ");
    }

    private static JObj insertionPoint(JObj condition, JObj ad) {
        JObj slot = new JObj().put("vast", new JObj().put("ad", new JArr().put(ad)));
        return new JObj()
                .put("conditions", new JObj().put("condition", new JArr().put(condition)))
                .put("slot", new JArr().put(slot));
    }

    private JObj adServerExtension(String adId, String format) {
        JObj adInfo = new JObj().put("format", format).put("timeout", "8").put("startAdTimeout", "4")
                .put("report", trackUrl("report", adId) + "&error=[PULSE_ERROR]&index=[PASSBACK_INDEX]");
        JObj extension = new JObj().put("type", "AdServer").put("adInfo", adInfo);
        return new JObj().put("extension", new JArr().put(extension));
    }

    private JArr impression(String adId) {
        return new JArr().put(new JObj().put("value", trackUrl("impression", adId)));
    }

    private JObj trackingEvents(String adId) {
        JArr list = new JArr();
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            list.put(new JObj().put("event", event).put("value", trackUrl(event, adId)));
        }
        return new JObj().put("tracking", list);
    }

    /** The ad an insertion point's slot holds: its linear creative carries the real ad in adParameters. */
    private JObj slotAd(String adId) {
        return envelope(adId, mediaFiles(adId), new JArr().put(inlineAd(adId)));
    }

    /**
     * A passback ad: no media files, and adParameters list its choices, first the wrapper, last an
     * inline fallback (the last choice must be inline).
     */
    private JObj passbackAd(String adId) {
        return envelope(adId, new JArr(), new JArr().put(wrapperAd(adId + "-w")).put(inlineAd(adId + "-fallback")));
    }

    private JObj envelope(String adId, JArr mediaFiles, JArr innerAds) {
        JObj linear = new JObj()
                .put("mediaFiles", new JObj().put("mediaFile", mediaFiles))
                .put("adParameters", new JObj().put("value", new JObj().put("ad", innerAds).toString()));
        JObj inLine = new JObj()
                .put("adTitle", adId)
                .put("impression", impression(adId))
                .put("error", trackUrl("error", adId) + "&code=[ERRORCODE]")
                .put("extensions", adServerExtension(adId, "spot_standard"))
                .put("creatives", new JObj().put("creative", new JArr()
                        .put(new JObj().put("id", adId + "-c").put("linear", linear))));
        return new JObj().put("id", adId).put("inLine", inLine);
    }

    private JArr mediaFiles(String adId) {
        return new JArr().put(new JObj()
                .put("value", baseUrl() + "/media/" + adId + ".mp4")
                .put("type", "video/mp4").put("delivery", "progressive")
                .put("width", 640).put("height", 360).put("bitrate", 500).put("codec", "avc1"));
    }

    /** An inline linear ad with one progressive media file. */
    private JObj inlineAd(String adId) {
        JObj linear = new JObj()
                .put("duration", "00:00:10")
                .put("mediaFiles", new JObj().put("mediaFile", mediaFiles(adId)))
                .put("trackingEvents", trackingEvents(adId));
        JObj creative = new JObj().put("id", adId + "-c").put("sequence", 1).put("linear", linear);
        JObj inLine = new JObj()
                .put("adTitle", adId)
                .put("impression", impression(adId))
                .put("error", trackUrl("error", adId) + "&code=[ERRORCODE]")
                .put("extensions", adServerExtension(adId, "spot_standard"))
                .put("creatives", new JObj().put("creative", new JArr().put(creative)));
        return new JObj().put("id", adId).put("inLine", inLine);
    }

    /** A wrapper entry whose VAST URL leads to the wrapper document. */
    private JObj wrapperAd(String adId) {
        JObj wrapper = new JObj()
                .put("adTitle", adId)
                .put("vastadTagURI", baseUrl() + "/vast/wrapper?ad=" + adId)
                .put("impression", impression(adId))
                .put("error", trackUrl("error", adId) + "&code=[ERRORCODE]")
                .put("extensions", adServerExtension(adId, "spot_standard"))
                .put("creatives", new JObj().put("creative", new JArr()));
        return new JObj().put("id", adId).put("wrapper", wrapper);
    }

    // ---- VAST documents ----

    private void vast(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String path = ex.getRequestURI().getPath();
        String adId = q.getOrDefault("ad", "ad");
        String xml;
        if (path.endsWith("/wrapper")) {
            xml = "<VAST version=\"3.0\"><Ad id=\"" + xml(adId) + "\"><Wrapper>"
                    + "<AdSystem>stand-in</AdSystem>"
                    + "<VASTAdTagURI><![CDATA[" + baseUrl() + "/vast/inline?ad=" + adId + "-inline]]></VASTAdTagURI>"
                    + "<Error><![CDATA[" + trackUrl("error", adId) + "&code=[ERRORCODE]]]></Error>"
                    + "<Impression><![CDATA[" + trackUrl("impression", adId) + "]]></Impression>"
                    + "<Creatives><Creative><Linear><TrackingEvents>" + trackingXml(adId)
                    + "</TrackingEvents></Linear></Creative></Creatives>"
                    + "</Wrapper></Ad></VAST>";
        } else if (path.endsWith("/inline") && broken(adId)) {
            xml = "<VAST version=\"3.0\"><Ad id=\"" + xml(adId) + "\"><InLine>";
        } else if (path.endsWith("/inline")) {
            xml = "<VAST version=\"3.0\"><Ad id=\"" + xml(adId) + "\"><InLine>"
                    + "<AdSystem>stand-in</AdSystem><AdTitle>" + xml(adId) + "</AdTitle>"
                    + "<Error><![CDATA[" + trackUrl("error", adId) + "&code=[ERRORCODE]]]></Error>"
                    + "<Impression><![CDATA[" + trackUrl("impression", adId) + "]]></Impression>"
                    + "<Creatives><Creative id=\"" + xml(adId) + "-c\" sequence=\"1\"><Linear>"
                    + "<Duration>00:00:10</Duration>"
                    + "<TrackingEvents>" + trackingXml(adId)
                    + "<Tracking event=\"progress\" offset=\"00:00:04\"><![CDATA[" + trackUrl("progress-4s", adId) + "]]></Tracking>"
                    + "<Tracking event=\"progress\" offset=\"75%\"><![CDATA[" + trackUrl("progress-75", adId) + "]]></Tracking>"
                    + "</TrackingEvents>"
                    + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\" bitrate=\"500\">"
                    + "<![CDATA[" + baseUrl() + "/media/" + adId + ".mp4]]></MediaFile></MediaFiles>"
                    + "</Linear></Creative></Creatives>"
                    + "</InLine></Ad></VAST>";
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private String trackingXml(String adId) {
        StringBuilder sb = new StringBuilder();
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            sb.append("<Tracking event=\"").append(event).append("\"><![CDATA[")
                    .append(trackUrl(event, adId)).append("]]></Tracking>");
        }
        return sb.toString();
    }

    // ---- media and tracking ----

    /**
     * A 10-second MP4 named after the ad, as long as the VAST says: one timed-text track holding one empty
     * cue. ExoPlayer under Robolectric has no video decoders, so this is media it can play: it prepares,
     * runs its own clock through the 10 s and ends.
     */
    private void media(HttpExchange ex) throws IOException {
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), box("tx3g", new byte[6], new byte[]{0, 1})),
                box("stts", ints(0, 1, 1, 10000)),
                box("stsc", ints(0, 1, 1, 1, 1)),
                box("stsz", ints(0, 0, 1, 2)),
                box("stco", ints(0, 1, 0)));
        byte[] moov = box("moov",
                box("mvhd", ints(0, 0, 0, 1000, 10000, 0x10000), new byte[]{1, 0}, new byte[10], matrix, new byte[24], ints(2)),
                box("trak",
                        box("tkhd", ints(7, 0, 0, 1, 0, 10000), new byte[16], matrix, ints(0, 0)),
                        box("mdia",
                                box("mdhd", ints(0, 0, 0, 1000, 10000), new byte[]{0x55, (byte) 0xc4, 0, 0}),
                                box("hdlr", ints(0, 0), "text".getBytes(StandardCharsets.US_ASCII), new byte[13]),
                                box("minf", stbl))));
        // The chunk offset (the last int of stco) points at the cue: mdat's payload, a text length of 0.
        int offset = ftyp.length + moov.length + 8;
        int at = moov.length - 4;
        moov[at] = (byte) (offset >> 24);
        moov[at + 1] = (byte) (offset >> 16);
        moov[at + 2] = (byte) (offset >> 8);
        moov[at + 3] = (byte) offset;
        send(ex, 200, "video/mp4", concat(ftyp, moov, box("mdat", new byte[2])));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(body.length + 8), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] ints(int... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * 4);
        for (int v : values) buffer.putInt(v);
        return buffer.array();
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private void track(HttpExchange ex) throws IOException {
        hits.add(new Hit(query(ex)));
        send(ex, 200, "image/gif", new byte[0]);
    }

    private String trackUrl(String event, String adId) {
        return baseUrl() + "/track?e=" + event + "&ad=" + adId;
    }

    // ---- helpers ----

    /** A JSON object that chains like org.json's (org.json is only a stub outside Robolectric). */
    private static final class JObj {
        final JsonObject o = new JsonObject();

        JObj put(String key, Object value) {
            o.add(key, value instanceof JObj ? ((JObj) value).o : value instanceof JArr ? ((JArr) value).a
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
            return this;
        }

        @Override
        public String toString() {
            return o.toString();
        }
    }

    private static final class JArr {
        final JsonArray a = new JsonArray();

        JArr put(JObj value) {
            a.add(value.o);
            return this;
        }
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
