package app.net2;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The User-Agent the server receives when the interceptor runs as a network interceptor. */
@RunWith(RobolectricTestRunner.class)
public class UserAgentInterceptorTest {

    @Test
    public void deviceModelIsAppendedToTheOneUserAgentSent() throws Exception {
        AtomicReference<List<String>> agents = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            agents.set(exchange.getRequestHeaders().get("User-Agent"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new UserAgentInterceptor()).build();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .header("User-Agent", "App/1.0")
                    .build();
            try (Response ignored = client.newCall(request).execute()) {
                assertEquals(1, agents.get().size());
                assertEquals("App/1.0; " + Build.MODEL, agents.get().get(0));
            }
        } finally {
            server.stop(0);
        }
    }
}
