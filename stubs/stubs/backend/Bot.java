// Stands in for the assistant's bot service, which can't be had (part of the Backend stand-in): the
// info endpoint the directory lists under "{prefix}/bot" (aura_info) starts a conversation and hands out
// its token and stream address; the conversation API (/v3/directline/conversations/{id}/activities,
// reached through the setting "aura.directline.url") takes each activity the app posts and answers it
// on the conversation's web socket with one bot activity built from the text it got: the text echoed
// back and two suggestions (no content cards yet).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Reply;
import stubs.backend.Backend.Req;

public final class Bot {

    /** The setting AuraService reads in place of the conversation host. */
    public static final String DIRECT_LINE_URL_PROPERTY = "aura.directline.url";
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Map<String, OutputStream> sockets = new ConcurrentHashMap<>();
    private final AtomicInteger conversations = new AtomicInteger();
    private final AtomicInteger activities = new AtomicInteger();
    private final ServerSocket streamServer;

    Bot(Services services) {
        System.setProperty(DIRECT_LINE_URL_PROPERTY, services.base);
        try {
            streamServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread acceptor = new Thread(this::acceptStreams, "bot-streams");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    void register(Map<String, Services.Route> routes) {
        routes.put("bot/aura_info", this::startConversation);
        routes.put("v3/directline", this::activity);
    }

    private Reply startConversation(Req r) {
        String id = "conv" + conversations.incrementAndGet();
        JsonObject token = new JsonObject();
        token.addProperty("conversationId", id);
        token.addProperty("token", "bot-" + id);
        token.addProperty("expires_in", 1800);
        token.addProperty("streamUrl", "ws://127.0.0.1:" + streamServer.getLocalPort() + "/conversations/" + id + "/stream");
        JsonObject info = new JsonObject();
        info.addProperty("aura_id", "user-" + id);
        info.add("aura_token", token);
        return Reply.ok(info);
    }

    /** POST /v3/directline/conversations/{id}/activities: answers on the conversation's stream. */
    private Reply activity(Req r) {
        String id = r.seg(3);
        if (!"POST".equals(r.method) || !"conversations".equals(r.seg(2)) || !"activities".equals(r.seg(4))) {
            throw new HttpError(404, 404, "no such bot call: " + r);
        }
        JsonObject posted = r.json();
        String text = posted.has("text") && !posted.get("text").isJsonNull() ? posted.get("text").getAsString() : "";
        OutputStream out = sockets.get(id);
        if (out != null) {
            try {
                sendText(out, new Gson().toJson(reply(id, text)));
            } catch (IOException e) {
                sockets.remove(id);
            }
        }
        JsonObject ack = new JsonObject();
        ack.addProperty("id", id + "|" + activities.incrementAndGet());
        return Reply.ok(ack);
    }

    /** One bot activity in the shape the app parses (activities[0].from / channelData.content). */
    static JsonObject reply(String conversationId, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text.isEmpty() ? "Hola" : "Has dicho: " + text);
        content.addProperty("speak", text);
        JsonArray actions = new JsonArray();
        actions.add(action("Ver cine"));
        actions.add(action("Ayuda"));
        content.add("actions", actions);

        JsonObject channelData = new JsonObject();
        channelData.add("content", content);
        channelData.addProperty("fullScreen", false);
        channelData.addProperty("hasMoreMessages", false);
        channelData.add("dialogContext", new JsonArray());
        JsonObject intent = new JsonObject();
        intent.addProperty("name", text.isEmpty() ? "tv.init" : "tv.search");
        intent.add("entities", new JsonArray());
        channelData.add("intent", intent);

        JsonObject from = new JsonObject();
        from.addProperty("id", "bot");
        from.addProperty("name", "Bot");
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "message");
        activity.addProperty("id", conversationId + "|reply");
        activity.add("from", from);
        activity.addProperty("text", content.get("text").getAsString());
        activity.add("channelData", channelData);
        activity.add("attachments", new JsonArray());

        JsonArray list = new JsonArray();
        list.add(activity);
        JsonObject message = new JsonObject();
        message.add("activities", list);
        message.addProperty("watermark", "1");
        return message;
    }

    private static JsonElement action(String text) {
        JsonObject a = new JsonObject();
        a.addProperty("inline", true);
        a.addProperty("name", "");
        a.addProperty("style", "button");
        a.addProperty("text", text);
        a.addProperty("type", "imBack");
        return a;
    }

    private void acceptStreams() {
        while (!streamServer.isClosed()) {
            try {
                Socket socket = streamServer.accept();
                Thread t = new Thread(() -> serveStream(socket), "bot-stream");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Web socket handshake, then reads the client's frames until it closes. */
    private void serveStream(Socket socket) {
        String id = null;
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String request = readHead(in);
            String path = request.split(" ")[1];
            String key = null;
            for (String line : request.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            String[] parts = path.split("/");
            id = parts.length > 2 ? parts[2] : "";
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            sockets.put(id, out);
            while (true) {
                int b0 = in.read();
                if (b0 < 0) {
                    break;
                }
                int b1 = in.read();
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                in.readNBytes(((b1 & 0x80) != 0 ? 4 : 0) + (int) len);
                if ((b0 & 0x0f) == 0x8) {
                    synchronized (out) {
                        out.write(new byte[] {(byte) 0x88, 0});
                        out.flush();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // the app went away; the conversation's stream is gone
        } finally {
            if (id != null) {
                sockets.remove(id);
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return head.toString();
    }

    private static void sendText(OutputStream out, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.write(0x81);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }
}
