// Stands in for the app's own backend (the service directory and the REST services it lists), which
// can't be had: one local HTTP server on 127.0.0.1 that serves the directory, pointing back at itself,
// and does the work of the services the app calls (see Services). Data comes from the JSON files in
// data/ beside this class.
package stubs.backend;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** The setting ServiceDirectoryRepository.buildUrl reads in place of its own default address. */
    public static final String SD_URL_PROPERTY = "service.directory.url";

    static final Gson GSON = new Gson();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Services services;
    private static String baseUrl;

    private Backend() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once) and points the app's directory URL at it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            services = new Services(baseUrl);
            pool = Executors.newFixedThreadPool(4);
            server.setExecutor(pool);
            server.createContext("/", Backend::handle);
            server.start();
            System.setProperty(SD_URL_PROPERTY, directoryUrl());
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            services = null;
            baseUrl = null;
            System.clearProperty(SD_URL_PROPERTY);
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    // ---- stream sessions and bookmarks, as a test reads or sets them ----

    /** The stream sessions an account has open now (set up, kept alive and not torn down). */
    public static synchronized int openStreams(String username) {
        Account a = services.account(username);
        long now = System.currentTimeMillis();
        synchronized (a) {
            return (int) a.sessions.values().stream().filter(last -> now - last <= Catalogue.SESSION_IDLE_MS).count();
        }
    }

    /** Opens a stream session for the account, as another of its devices does when it starts playing. */
    public static synchronized void watchElsewhere(String username) {
        Account a = services.account(username);
        synchronized (a) {
            a.sessions.put(java.util.UUID.randomUUID().toString(), System.currentTimeMillis());
        }
    }

    /** The position (seconds) a profile's bookmark keeps for a content, or null without one. */
    public static synchronized Integer bookmark(String username, String profileId, int contentId) {
        return services.account(username).bookmarks.getOrDefault(profileId, java.util.Map.of()).get(String.valueOf(contentId));
    }

    /** What the backend keeps of an account's download of a content ("registered", "confirmed"), or null. */
    public static synchronized String download(String username, String contentId) {
        return services.account(username).downloads.get(contentId);
    }

    /** The last activity the app posted to the assistant's bot (its text and channelData), or null. */
    public static synchronized JsonObject botActivity() {
        return services.bot.lastPosted;
    }

    /** The directory address as a template; the app fills {deviceType} itself. */
    public static synchronized String directoryUrl() {
        return baseUrl == null ? null : baseUrl + "/ws-directory/{deviceType}?format=json";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Services current;
            synchronized (Backend.class) {
                current = services;
            }
            reply = current.dispatch(new Req(exchange));
        } catch (HttpError e) {
            reply = Reply.error(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.body != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean empty = bytes.length == 0 || reply.status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Reads a data file: first from the class path, else from stubs/stubs/backend/data above the working dir. */
    static String readData(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (; dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs/stubs/backend/data").resolve(name);
            if (Files.isRegularFile(file)) {
                try {
                    return Files.readString(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("backend data file not found: " + name);
    }

    /** One request: method, path segments, query, headers, body. */
    static final class Req {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> query;
        final String body;
        private final HttpExchange exchange;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            for (String s : exchange.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    path.add(decode(s));
                }
            }
            query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The first header whose name ends with the given suffix (the app prefixes its own headers), or null. */
        String headerEndingWith(String suffix) {
            for (String name : exchange.getRequestHeaders().keySet()) {
                if (name.toLowerCase(java.util.Locale.ROOT).endsWith(suffix)) {
                    return exchange.getRequestHeaders().getFirst(name);
                }
            }
            return null;
        }

        /** Path segment i, or null. */
        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        JsonObject json() {
            if (body == null || body.isBlank()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) {
                throw new HttpError(400, 400, "JSON object expected");
            }
            return e.getAsJsonObject();
        }

        /** The bearer token of Authorization ("Bearer t" or "OPPlus Bearer=t, Signature=s"). */
        String bearer() {
            String auth = header("Authorization");
            if (auth == null) {
                return null;
            }
            String token = null;
            if (auth.startsWith("OPPlus ")) {
                for (String part : auth.substring(7).split(",")) {
                    part = part.trim();
                    if (part.startsWith("Bearer=")) {
                        token = part.substring(7);
                    }
                }
            } else if (auth.startsWith("Bearer ")) {
                token = auth.substring(7);
            }
            return token == null || token.isBlank() ? null : token.trim();
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> out = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(decode(k), decode(v));
            }
            return out;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " /" + String.join("/", path) + " " + query;
        }
    }

    /** A response: status and JSON (or text) body. */
    static final class Reply {
        final int status;
        final String body;
        final String contentType;

        private Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, Object value) {
            String text = value instanceof String ? (String) value : GSON.toJson(value);
            return new Reply(status, text, "application/json; charset=utf-8");
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        static Reply text(String text) {
            return new Reply(200, text, "text/plain; charset=utf-8");
        }

        static Reply empty(int status) {
            return new Reply(status, null, null);
        }

        /** Error bodies carry resultCode/resultText (profiles, init data) and Message/ErrorCode. */
        static Reply error(int status, int code, String text) {
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", code);
            o.addProperty("resultText", text == null ? "" : text);
            o.addProperty("ErrorCode", code);
            o.addProperty("Message", text == null ? "" : text);
            return json(status, o);
        }
    }

    /** Thrown by a handler to answer with an error status. */
    static final class HttpError extends RuntimeException {
        final int status;
        final int code;

        HttpError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static List<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }
}
