// Stands in for the push vendor's device API (device-api .../v1) that the push SDK glue calls through
// app.api.PushApi: platform configuration, device registration and state, topics and events. One
// local HTTPS server on 127.0.0.1 (the SDK only talks HTTPS) with a certificate made at start by the
// JDK's keytool; this JVM is set to trust that certificate. It keeps the devices it registered and
// their topic subscriptions while it runs, records every call, and answers with the JSON the SDK
// parses. FCM itself is not rebuilt: a test hands messages to the messaging service directly.
package stubs.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class PushBackend {

    /** The setting SdkConfig reads in place of its own device API address. */
    public static final String API_URL_PROPERTY = "push.api.url";

    /** One recorded call: method, path (without /v1), query and body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Call(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + "?" + query + " " + body;
        }
    }

    /** A device the server registered: its token, enabled flag and subscribed topic codes. */
    public static final class Device {
        public final String deviceId;
        public String pushToken;
        public boolean enabled = true;
        public String externalCode;
        public final Set<String> topics = new LinkedHashSet<>();

        Device(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private static final String PASSWORD = "push-stand-in";

    private static HttpsServer server;
    private static String baseUrl;
    private static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The topic catalogue of the app: code to name. */
    private static final Map<String, String> catalogue = Collections.synchronizedMap(new LinkedHashMap<>());

    private PushBackend() {
    }

    /**
     * Starts the server (once), makes this JVM trust it and points the push SDK's API address at
     * it. Returns the API base URL.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                SSLContext context = makeSslContext();
                server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(context));
                server.setExecutor(Executors.newFixedThreadPool(2));
                server.createContext("/v1/", PushBackend::handle);
                server.start();
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            } catch (Exception e) {
                throw new IllegalStateException("push stand-in can't start", e);
            }
            baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/v1";
            catalogue.put("news", "Noticias");
            catalogue.put("sports", "Deportes");
            catalogue.put("premieres", "Estrenos");
        }
        System.setProperty(API_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static Device device(String deviceId) {
        return devices.get(deviceId);
    }

    public static List<Device> devices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /** Forgets calls and devices (the topic catalogue stays). */
    public static void reset() {
        calls.clear();
        devices.clear();
    }

    /** A key pair and self-signed certificate for 127.0.0.1, made by the JDK's keytool. */
    private static SSLContext makeSslContext() throws Exception {
        File dir = Files.createTempDirectory("push-stand-in").toFile();
        File store = new File(dir, "server.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "push", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        Certificate certificate = keys.getCertificate("push");
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("push", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/v1".length());
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        calls.add(new Call(method, path, query, body));
        int status = 200;
        JSONObject answer;
        try {
            Map<String, String> params = params(query);
            JSONObject json = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            if (params.get("appKey") == null || params.get("appKey").isEmpty() || "null".equals(params.get("appKey"))) {
                status = 401;
                answer = new JSONObject();
            } else if (path.equals("/application") && method.equals("GET")) {
                answer = application();
            } else if (path.equals("/device") && method.equals("POST")) {
                Device device = new Device(UUID.randomUUID().toString());
                update(device, json);
                devices.put(device.deviceId, device);
                answer = toJson(device);
            } else if (path.startsWith("/event/") && method.equals("POST")) {
                answer = new JSONObject();
            } else {
                Device device = devices.get(params.get("deviceId"));
                if (device == null) {
                    status = 404;
                    answer = new JSONObject();
                } else if (path.equals("/device") && method.equals("PUT")) {
                    update(device, json);
                    answer = toJson(device);
                } else if (path.equals("/device") && method.equals("GET")) {
                    answer = toJson(device);
                } else if (path.equals("/device/topics")) {
                    JSONArray codes = json.optJSONArray("topics");
                    for (int i = 0; codes != null && i < codes.length(); i++) {
                        if (method.equals("POST") && catalogue.containsKey(codes.getString(i))) {
                            device.topics.add(codes.getString(i));
                        } else if (method.equals("DELETE")) {
                            device.topics.remove(codes.getString(i));
                        }
                    }
                    answer = topics(device);
                } else {
                    status = 404;
                    answer = new JSONObject();
                }
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The platform configuration the SDK reads from "configuration". */
    private static JSONObject application() throws JSONException {
        JSONObject configuration = new JSONObject();
        configuration.put("enabled", true);
        configuration.put("locationEnabled", false);
        configuration.put("serviceSyncTime", 3600);
        configuration.put("inAppEnabled", false);
        return new JSONObject().put("configuration", configuration);
    }

    private static void update(Device device, JSONObject json) {
        if (json.has("pushToken")) {
            device.pushToken = json.optString("pushToken", null);
        }
        if (json.has("enabled")) {
            device.enabled = json.optBoolean("enabled", device.enabled);
        }
        if (json.has("externalCode")) {
            device.externalCode = json.optString("externalCode", null);
        }
    }

    private static JSONObject toJson(Device device) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deviceId", device.deviceId);
        json.put("enabled", device.enabled);
        if (device.pushToken != null) {
            json.put("pushToken", device.pushToken);
        }
        return json;
    }

    private static JSONObject topics(Device device) throws JSONException {
        JSONArray list = new JSONArray();
        synchronized (catalogue) {
            for (Map.Entry<String, String> entry : catalogue.entrySet()) {
                JSONObject topic = new JSONObject();
                topic.put("code", entry.getKey());
                topic.put("name", entry.getValue());
                topic.put("visible", true);
                topic.put("subscribed", device.topics.contains(entry.getKey()));
                list.put(topic);
            }
        }
        return new JSONObject().put("topics", list);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
