// Stands in for the CDN that serves a programme for offline download (part of the Backend stand-in):
// /offline/{id}/manifest.mpd is a tiny DASH manifest (one video set with two qualities, 4 s in two
// segments, Widevine-protected: its PSSH box carries the programme's id) and /offline/{id}/{representation}/
// init.mp4 and /{n}.m4s are its small media files, so the download manager can fetch a whole programme
// from this machine. The licence for it is the Widevine licence stand-in of Playback (directory service
// serverWVF3).
package stubs.backend;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Reply;
import stubs.backend.Backend.Req;

final class OfflineMedia {

    /** The representations the manifest lists: id and bandwidth. */
    static final String[][] QUALITIES = {{"low", "800000"}, {"high", "3000000"}};

    private final Services services;

    OfflineMedia(Services services) {
        this.services = services;
    }

    void register(Map<String, Services.Route> routes) {
        routes.put("offline", this::serve);
    }

    private Reply serve(Req r) {
        String id = r.seg(1);
        if (id == null) {
            throw new HttpError(404, 404, "no such programme: " + r);
        }
        if ("manifest.mpd".equals(r.seg(2))) {
            return manifest(id);
        }
        String rep = r.seg(2);
        String file = r.seg(3);
        if (!known(rep) || file == null || !(file.equals("init.mp4") || file.matches("[12]\\.m4s"))) {
            throw new HttpError(404, 404, "no such segment: " + r);
        }
        // The bytes are not decoded by the download manager; each file says what it is.
        return Reply.text(id + "/" + rep + "/" + file);
    }

    private static boolean known(String rep) {
        for (String[] q : QUALITIES) {
            if (q[0].equals(rep)) {
                return true;
            }
        }
        return false;
    }

    private Reply manifest(String id) {
        String media = services.base + "/offline/" + id + "/";
        StringBuilder reps = new StringBuilder();
        for (String[] q : QUALITIES) {
            boolean high = "high".equals(q[0]);
            reps.append("   <Representation id=\"").append(q[0]).append("\" bandwidth=\"").append(q[1])
                    .append("\" width=\"").append(high ? 1280 : 640).append("\" height=\"").append(high ? 720 : 360)
                    .append("\"/>\n");
        }
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
                + " type=\"static\" mediaPresentationDuration=\"PT4S\" minBufferTime=\"PT2S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\" codecs=\"avc1.64001f\" segmentAlignment=\"true\">\n"
                + "   <ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>" + pssh(id)
                + "</cenc:pssh></ContentProtection>\n"
                + "   <SegmentTemplate timescale=\"1000\" duration=\"2000\" initialization=\"" + media
                + "$RepresentationID$/init.mp4\" media=\"" + media + "$RepresentationID$/$Number$.m4s\" startNumber=\"1\"/>\n"
                + reps
                + "  </AdaptationSet>\n"
                + " </Period>\n</MPD>\n";
        return Reply.text(mpd);
    }

    /** A Widevine PSSH box (version 0) whose data is the programme's id. */
    private static String pssh(String id) {
        byte[] data = id.getBytes(StandardCharsets.UTF_8);
        ByteBuffer box = ByteBuffer.allocate(32 + data.length).putInt(32 + data.length)
                .put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0)
                .putLong(0xedef8ba979d64aceL).putLong(0xa3c827dcd51d21edL).putInt(data.length).put(data);
        return Base64.getEncoder().encodeToString(box.array());
    }
}
