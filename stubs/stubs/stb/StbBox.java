// Stands in for the IPTV set-top box on the home network, which can't be had: its HTTP control
// interface (discovery/pingDevice, authentication/helloMessage, companionscreen/playTo, zapTo and
// watchingNow, remotecontrol/sendKey) as StbRemoteClient and StbDiscovery call it, answering in the
// shapes of the stbMedia models. It checks each signature (HMAC-MD5 of the URL up to the signature,
// keyed by the hex association code) and keeps what it was told: what it plays (watchingNow answers
// what playTo/zapTo set, with what the backend stand-in, when running, serves of it: a channel's
// current programme, a title's name, duration and the time played so far), the keys it got, its
// volume and whether it is awake. It listens on 127.0.0.1 and a free port; the app addresses a box
// as <privateIP>:8090, or at the port its setting stb.port names (set it to port()); route() gives
// the OkHttp interceptor that hands requests for <privateIP>:8090 to this server instead.
package stubs.stb;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import stubs.backend.Backend;

public final class StbBox {

    public static final int STANDBY = 0;
    public static final int RUNNING = 1;

    private static final Gson GSON = new Gson();

    private final String deviceId;
    private final String friendlyName;
    private final String associationCode;
    private HttpServer server;

    private int appStatus = STANDBY;
    private int volume = 5;
    private boolean muted;
    private String mnemonic;
    /** When the box started what it plays (its own clock). */
    private long startedAt;
    private final Map<String, String> playing = new LinkedHashMap<>();
    private final List<String> keys = new ArrayList<>();

    public StbBox(String deviceId, String friendlyName, String associationCode) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.associationCode = associationCode;
    }

    public synchronized StbBox start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address the box advertises (the privateIP of its entry in the device list). */
    public String privateIP() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Its entry in the account's device list, as the device service lists it. */
    public JsonObject deviceEntry() {
        JsonObject entry = new JsonObject();
        entry.addProperty("deviceID", deviceId);
        entry.addProperty("friendlyName", friendlyName);
        entry.addProperty("associationCode", associationCode);
        entry.addProperty("privateIP", privateIP());
        entry.addProperty("deviceType", "STB");
        return entry;
    }

    /** Sends requests for <privateIP>:8090 to the port this box listens on. */
    public Interceptor route() {
        return chain -> {
            HttpUrl url = chain.request().url();
            if (url.host().equals(privateIP()) && url.port() == 8090) {
                url = url.newBuilder().port(port()).build();
                // The Host stays the address the request was signed for.
                return chain.proceed(chain.request().newBuilder().url(url).header("Host", privateIP() + ":8090").build());
            }
            return chain.proceed(chain.request());
        };
    }

    public synchronized int appStatus() {
        return appStatus;
    }

    public synchronized String mnemonic() {
        return mnemonic;
    }

    /** The parameters of what it plays, as the last playTo or zapTo gave them. */
    public synchronized Map<String, String> playing() {
        return new LinkedHashMap<>(playing);
    }

    public synchronized List<String> keys() {
        return Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public synchronized int volume() {
        return volume;
    }

    public synchronized boolean muted() {
        return muted;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> q = parse(rawQuery);
        try {
            synchronized (this) {
                if (path.equals("/discovery/pingDevice")) {
                    reply(exchange, 200, ok(device()));
                    return;
                }
                if (!signed(exchange.getRequestHeaders().getFirst("Host"), path, rawQuery, q.get("signature"))) {
                    reply(exchange, 401, error(401, "Invalid signature"));
                    return;
                }
                switch (path) {
                    case "/authentication/helloMessage":
                        JsonObject hello = device();
                        hello.addProperty("hwCapabilities", 0L);
                        hello.addProperty("swCapabilities", 0L);
                        reply(exchange, 200, ok(hello));
                        return;
                    case "/companionscreen/playTo":
                        if (q.get("service") == null) {
                            reply(exchange, 400, error(400, "service missing"));
                            return;
                        }
                        playing.clear();
                        copy(q, "service", "contentID", "programID", "serviceUID", "forTrailer", "resumeTime", "audioID");
                        startedAt = System.currentTimeMillis();
                        mnemonic = "Video";
                        appStatus = RUNNING;
                        reply(exchange, 200, ok(device()));
                        return;
                    case "/companionscreen/zapTo":
                        if (q.get("serviceID") == null) {
                            reply(exchange, 400, error(400, "serviceID missing"));
                            return;
                        }
                        playing.clear();
                        copy(q, "serviceID");
                        mnemonic = "TvChannels";
                        appStatus = RUNNING;
                        reply(exchange, 200, ok(device()));
                        return;
                    case "/remotecontrol/sendKey":
                        press(q.get("keyCode"));
                        reply(exchange, 200, ok(device()));
                        return;
                    case "/companionscreen/watchingNow":
                        JsonObject data = device();
                        if (mnemonic != null) {
                            data.add("watchingNow", watchingNow());
                        }
                        reply(exchange, 200, ok(data));
                        return;
                    default:
                        reply(exchange, 404, error(404, "Unknown command"));
                }
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, error(500, String.valueOf(e.getMessage())));
        }
    }

    private void press(String key) {
        keys.add(key);
        if (key == null) {
            return;
        }
        switch (key) {
            case "STANDBY":
                appStatus = appStatus == STANDBY ? RUNNING : STANDBY;
                break;
            case "VOL+":
                volume = Math.min(10, volume + 1);
                muted = false;
                break;
            case "VOL-":
                volume = Math.max(0, volume - 1);
                muted = false;
                break;
            case "MUTE":
                muted = !muted;
                break;
            default:
                break;
        }
    }

    private JsonObject watchingNow() {
        JsonObject parameters = new JsonObject();
        for (Map.Entry<String, String> e : playing.entrySet()) {
            String name = e.getKey();
            String value = e.getValue();
            switch (name) {
                case "serviceID":
                case "audioID":
                    parameters.addProperty(name.equals("audioID") ? "currentAudioID" : name, Integer.valueOf(value));
                    break;
                case "resumeTime":
                    parameters.addProperty("currentTime", Integer.valueOf(value));
                    break;
                case "forTrailer":
                case "programID":
                    break;
                default:
                    parameters.addProperty(name, value);
            }
        }
        if ("TvChannels".equals(mnemonic)) {
            parameters.addProperty("service", "tv");
            parameters.addProperty("serviceUID", playing.get("serviceID"));
            onAir(parameters);
        } else if (playing.containsKey("contentID") && !playing.containsKey("forTrailer")) {
            played(parameters);
        }
        JsonObject watching = new JsonObject();
        watching.addProperty("mnemonic", mnemonic);
        watching.add("parameters", parameters);
        return watching;
    }

    /** The current programme of the channel whose dial it was zapped to, from the backend's channel list. */
    private void onAir(JsonObject parameters) {
        JsonElement channels = backend("/TV/canales");
        for (int i = 0; channels != null && i < channels.getAsJsonArray().size(); i++) {
            JsonObject channel = channels.getAsJsonArray().get(i).getAsJsonObject();
            if (channel.get("Dial").getAsString().equals(playing.get("serviceID")) && !channel.getAsJsonArray("Pases").isEmpty()) {
                JsonObject programme = channel.getAsJsonArray("Pases").get(0).getAsJsonObject();
                parameters.addProperty("serviceUID", channel.get("ServiceUid").getAsString());
                parameters.addProperty("channelName", channel.get("Nombre").getAsString());
                parameters.addProperty("name", programme.get("Titulo").getAsString());
                // Epoch milliseconds: the remote sets them against the clock.
                parameters.addProperty("beginTime", programme.get("FechaHoraInicio").getAsLong());
                parameters.addProperty("endTime", programme.get("FechaHoraFin").getAsLong());
            }
        }
    }

    /** The title's name, its duration and the time played so far, in seconds (the catalogue's Duracion is minutes). */
    private void played(JsonObject parameters) {
        JsonElement title = backend("/consultas/ficha/" + playing.get("contentID"));
        if (title == null || !title.getAsJsonObject().has("Duracion")) {
            return;
        }
        int duration = title.getAsJsonObject().get("Duracion").getAsInt() * 60;
        long played = Long.parseLong(playing.getOrDefault("resumeTime", "0")) + (System.currentTimeMillis() - startedAt) / 1000;
        parameters.addProperty("name", title.getAsJsonObject().get("Titulo").getAsString());
        parameters.addProperty("duration", duration);
        parameters.addProperty("currentTime", Math.min(played, duration));
    }

    /** A service of the backend stand-in, or null when it is not running or does not answer. */
    private static JsonElement backend(String path) {
        String base = Backend.baseUrl();
        if (base == null) {
            return null;
        }
        try (InputStream in = new URL(base + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    private void copy(Map<String, String> q, String... names) {
        for (String name : names) {
            if (q.get(name) != null) {
                playing.put(name, q.get(name));
            }
        }
    }

    private JsonObject device() {
        JsonObject data = new JsonObject();
        data.addProperty("deviceID", deviceId);
        data.addProperty("friendlyName", friendlyName);
        data.addProperty("appStatus", appStatus);
        return data;
    }

    /**
     * The app signs the URL it built (http://host/path?query, host as the request names it) before
     * it appends the signature, some values as they are and some percent-encoded, so either form
     * is accepted.
     */
    private boolean signed(String host, String path, String rawQuery, String signature) {
        if (signature == null || rawQuery == null) {
            return false;
        }
        int at = rawQuery.lastIndexOf("&signature=");
        if (at < 0) {
            return false;
        }
        String signedQuery = rawQuery.substring(0, at);
        String base = "http://" + host + path + "?";
        String decoded = URLDecoder.decode(signedQuery.replace("+", "%2B"), StandardCharsets.UTF_8);
        return signature.equals(hmacMd5Hex(base + signedQuery)) || signature.equals(hmacMd5Hex(base + decoded));
    }

    private String hmacMd5Hex(String message) {
        try {
            byte[] key = new byte[associationCode.length() / 2];
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) Integer.parseInt(associationCode.substring(2 * i, 2 * i + 2), 16);
            }
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.US_ASCII))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery == null) {
            return q;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A '+' is the key's own character here (the app sends keyCode unencoded, e.g. VOL+).
            q.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", 0);
        body.addProperty("resultText", "OK");
        body.add("resultData", data);
        return body;
    }

    private static JsonObject error(int code, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("resultCode", code);
        body.addProperty("resultText", text);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
