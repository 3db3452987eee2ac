package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Per-request timeouts given in private headers, and the retry when the call fails. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutInterceptorTest {

    private HttpServer server;
    private String url;
    private final List<com.sun.net.httpserver.Headers> seen = new CopyOnWriteArrayList<>();

    @Before
    public void startSlowServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            try {
                Thread.sleep(800);
            } catch (InterruptedException ignored) {
            }
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/catalog";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Response call(Request.Builder request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TimeoutInterceptor()).build();
        return client.newCall(request.url(url).build()).execute();
    }

    @Test
    public void readTimeoutHeaderAppliesToTheCallAndIsNotSent() throws Exception {
        try (Response response = call(new Request.Builder().header("READ_TIMEOUT", "200"))) {
            // The 200 ms read timeout fires before the server answers; the retry may only use the
            // cache, which holds nothing, so OkHttp answers 504 itself.
            assertEquals(504, response.code());
        }
        assertEquals(1, seen.size());
        assertNull(seen.get(0).getFirst("READ_TIMEOUT"));
    }

    @Test
    public void headerCacheRequestIsRetriedOverTheNetwork() throws Exception {
        try (Response response = call(new Request.Builder()
                .header("READ_TIMEOUT", "200")
                .header("HEADER_CACHE", "no-cache:"))) {
            assertEquals(200, response.code());
        }
        assertEquals(2, seen.size());
        assertEquals("no-cache", seen.get(1).getFirst("Cache-Control"));
    }
}
