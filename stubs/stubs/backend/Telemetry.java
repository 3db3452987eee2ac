// Stands in for the telemetry and status side of the app's backend that can't be had (part of the Backend
// stand-in): the pixel and monitoring endpoints the directory lists under "{prefix}/devices" (pixelTef,
// monitorizacion), the fixed monitoring address a sender posts its first monitoring pixel to
// (/events/monitoring, reached through the setting "monitoring.url"), and the incident status the app asks
// at start and at login (/VoD/service.svc/incidencia_android|incidencia_login4p, reached through the
// setting "incident.url"). It keeps every pixel it gets so tests can read them; the incident switch
// makes the status report an incident. The contingency stream the incidence screen plays (setting
// "contingency.url") is a live manifest of the Playback part.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Reply;
import stubs.backend.Backend.Req;

public final class Telemetry {

    /** The setting IncidentChecker and IncidentService read in place of their own incident hosts. */
    public static final String INCIDENT_URL_PROPERTY = "incident.url";
    /** The setting PixelSender reads in place of its own monitoring host. */
    public static final String MONITORING_URL_PROPERTY = "monitoring.url";
    /** The setting IncidenceModeFragment reads in place of its own contingency stream address. */
    public static final String CONTINGENCY_URL_PROPERTY = "contingency.url";

    /** One pixel as it arrived: the endpoint it was posted to (pixelTef, monitorizacion, monitoring) and its body. */
    public static final class Pixel {
        public final String endpoint;
        public final String body;

        Pixel(String endpoint, String body) {
            this.endpoint = endpoint;
            this.body = body;
        }

        @Override
        public String toString() {
            return endpoint + " " + body;
        }
    }

    private static final List<Pixel> PIXELS = new CopyOnWriteArrayList<>();
    private static volatile boolean incident;

    Telemetry(Services services) {
        System.setProperty(INCIDENT_URL_PROPERTY, services.base);
        System.setProperty(MONITORING_URL_PROPERTY, services.base);
        System.setProperty(CONTINGENCY_URL_PROPERTY, services.base + "/video/live/contingencia/manifest.mpd");
    }

    void register(Map<String, Services.Route> routes) {
        routes.put("devices/pixelTef", r -> pixel("pixelTef", r));
        routes.put("devices/monitorizacion", r -> pixel("monitorizacion", r));
        routes.put("events/monitoring", r -> pixel("monitoring", r));
        routes.put("VoD/service.svc", this::incidentStatus);
    }

    /** The pixels received so far, oldest first. */
    public static List<Pixel> pixels() {
        return new ArrayList<>(PIXELS);
    }

    public static void clearPixels() {
        PIXELS.clear();
    }

    /** While on, both incident checks answer 1 (an incident); otherwise 0. */
    public static void setIncident(boolean on) {
        incident = on;
    }

    private static Reply pixel(String endpoint, Req r) {
        if (!"POST".equals(r.method) || r.body == null || r.body.isEmpty()) {
            throw new HttpError(400, 400, "pixel body missing");
        }
        PIXELS.add(new Pixel(endpoint, r.body));
        return Reply.empty(200);
    }

    private Reply incidentStatus(Req r) {
        String check = r.seg(2);
        if (!"incidencia_android".equals(check) && !"incidencia_login4p".equals(check)) {
            throw new HttpError(404, 404, "no such status: " + r);
        }
        return Reply.ok(incident ? 1 : 0);
    }
}
