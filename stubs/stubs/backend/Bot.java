// Stands in for the assistant's bot service, which can't be had (part of the Backend stand-in): the
// info endpoint the directory lists under "{prefix}/bot" (aura_info, for a signed-in user) starts a
// conversation and hands out its token and stream address; the conversation API
// (/v3/directline/conversations/{id}/activities, reached through the setting "aura.directline.url") takes
// each activity the app posts and answers it on the conversation's web socket with one bot activity built
// from what it got: the opening message suggests the catalogue's genres, a help request lists what can be
// asked, a phrase is looked up in data/catalogue.json and answered with one content card (a button action)
// per title found, and a chosen card is answered with that title's detail (a "details" attachment whose
// self link, /contents/{id}, this server answers with the catalogue's detail).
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
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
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
    private final Services services;
    private final List<JsonObject> contents = new ArrayList<>();
    /** The last activity the app posted, as a test reads it. */
    volatile JsonObject lastPosted;

    Bot(Services services) {
        this.services = services;
        for (JsonElement c : services.data("catalogue.json").getAsJsonObject().getAsJsonArray("contents")) {
            contents.add(c.getAsJsonObject());
        }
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
        Services.Route detail = routes.get("consultas/ficha");
        routes.put("contents", r -> {
            // /contents/{id}: the catalogue's detail of that title
            String id = r.seg(1);
            r.path.clear();
            r.path.add("consultas");
            r.path.add("ficha");
            r.path.add(id);
            return detail.handle(r);
        });
    }

    private Reply startConversation(Req r) {
        services.access(r);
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
        if (!("bot-" + id).equals(r.bearer())) {
            throw new HttpError(403, 403, "not this conversation's token");
        }
        JsonObject posted = r.json();
        lastPosted = posted;
        OutputStream out = sockets.get(id);
        if (out != null) {
            try {
                sendText(out, new Gson().toJson(answer(id, posted)));
            } catch (IOException e) {
                sockets.remove(id);
            }
        }
        JsonObject ack = new JsonObject();
        ack.addProperty("id", id + "|" + activities.incrementAndGet());
        return Reply.ok(ack);
    }

    /** The bot's answer to one posted activity (its text, and the command a control message or a chosen action carries). */
    JsonObject answer(String conversationId, JsonObject posted) {
        String text = str(posted, "text");
        JsonObject command = posted.has("channelData") && posted.getAsJsonObject("channelData").has("auraCommand")
                ? posted.getAsJsonObject("channelData").getAsJsonObject("auraCommand") : null;
        JsonObject value = command != null && command.has("value") && command.get("value").isJsonObject()
                ? command.getAsJsonObject("value") : new JsonObject();
        String intent = str(value, "intent");
        JsonArray actions = new JsonArray();
        if ("tv.details".equals(intent)) {
            JsonObject c = content(entity(value, "contentId"));
            if (c != null) {
                JsonObject activity = activity(conversationId, c.get("Titulo").getAsString(), actions, intent);
                activity.add("attachments", details(c));
                return message(activity);
            }
            return message(activity(conversationId, "That title is no longer in the catalogue.", actions, intent));
        }
        if ("tv.init".equals(intent)) {
            LinkedHashSet<String> genres = new LinkedHashSet<>();
            for (JsonObject c : contents) {
                genres.add(c.get("Genero").getAsString());
            }
            for (String genre : genres) {
                actions.add(action(genre, "imBack", "tv.search", "genre", genre));
            }
            return message(activity(conversationId, "What would you like to watch?", actions, intent));
        }
        if ("intent.common.help".equals(intent)) {
            actions.add(action("Search a title by name", "imBack", "tv.search", "", ""));
            actions.add(action("Search by genre or cast", "imBack", "tv.search", "", ""));
            return message(activity(conversationId, "You can ask me for titles, genres or cast.", actions, intent));
        }
        List<JsonObject> found = search(text);
        for (JsonObject c : found) {
            actions.add(action(c.get("Titulo").getAsString(), "postBack", "tv.details", "contentId",
                    c.get("Id").getAsString()));
        }
        String reply = found.isEmpty() ? "I found nothing for \"" + text + "\"."
                : "I found " + found.size() + (found.size() == 1 ? " title" : " titles") + " for \"" + text + "\".";
        return message(activity(conversationId, reply, actions, "tv.search"));
    }

    /** Titles whose name, genre, cast, direction or synopsis hold a word of the phrase (three letters or more). */
    private List<JsonObject> search(String phrase) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : contents) {
            String where = (str(c, "Titulo") + " " + str(c, "Genero") + " " + str(c, "Actores") + " "
                    + str(c, "Directores") + " " + str(c, "Sinopsis")).toLowerCase(Locale.ROOT);
            for (String word : phrase.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (word.length() >= 3 && where.contains(word)) {
                    found.add(c);
                    break;
                }
            }
        }
        return found;
    }

    private JsonObject content(String id) {
        for (JsonObject c : contents) {
            if (c.get("Id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** A "details" attachment: the title's detail model with the self link the app opens. */
    private JsonArray details(JsonObject c) {
        JsonObject self = new JsonObject();
        self.addProperty("rel", "self");
        self.addProperty("href", services.base + "/contents/" + c.get("Id").getAsString());
        JsonArray links = new JsonArray();
        links.add(self);
        JsonObject data = new JsonObject();
        data.addProperty("Id", c.get("Id").getAsInt());
        data.addProperty("Titulo", c.get("Titulo").getAsString());
        data.addProperty("TipoContenido", c.get("TipoContenido").getAsString());
        data.add("links", links);
        JsonObject content = new JsonObject();
        content.addProperty("type", "details");
        content.add("data", data);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("contentType", "application/json");
        attachment.add("content", content);
        JsonArray attachments = new JsonArray();
        attachments.add(attachment);
        return attachments;
    }

    /** One bot activity in the shape the app parses (activities[0].from / channelData.content). */
    private static JsonObject activity(String conversationId, String text, JsonArray actions, String intentName) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        content.addProperty("speak", text);
        content.add("actions", actions);

        JsonObject channelData = new JsonObject();
        channelData.add("content", content);
        channelData.addProperty("fullScreen", false);
        channelData.addProperty("hasMoreMessages", false);
        channelData.add("dialogContext", new JsonArray());
        JsonObject intent = new JsonObject();
        intent.addProperty("name", intentName);
        intent.add("entities", new JsonArray());
        channelData.add("intent", intent);

        JsonObject from = new JsonObject();
        from.addProperty("id", "bot");
        from.addProperty("name", "Bot");
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "message");
        activity.addProperty("id", conversationId + "|reply");
        activity.add("from", from);
        activity.addProperty("text", text);
        activity.add("channelData", channelData);
        activity.add("attachments", new JsonArray());
        return activity;
    }

    private static JsonObject message(JsonObject activity) {
        JsonArray list = new JsonArray();
        list.add(activity);
        JsonObject message = new JsonObject();
        message.add("activities", list);
        message.addProperty("watermark", "1");
        return message;
    }

    /** A button action; choosing it sends back its type and value (intent and one entity). */
    private static JsonElement action(String text, String type, String intent, String entityType, String entityValue) {
        JsonObject value = new JsonObject();
        value.addProperty("intent", intent);
        JsonArray entities = new JsonArray();
        if (!entityType.isEmpty()) {
            JsonObject entity = new JsonObject();
            entity.addProperty("type", entityType);
            entity.addProperty("value", entityValue);
            entity.addProperty("score", 1);
            entities.add(entity);
        }
        value.add("entities", entities);
        JsonObject a = new JsonObject();
        a.addProperty("inline", true);
        a.addProperty("name", "");
        a.addProperty("style", "button");
        a.addProperty("text", text);
        a.addProperty("type", type);
        a.add("value", value);
        return a;
    }

    private static String entity(JsonObject value, String type) {
        if (value.has("entities") && value.get("entities").isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray("entities")) {
                if (type.equals(str(e.getAsJsonObject(), "type"))) {
                    return str(e.getAsJsonObject(), "value");
                }
            }
        }
        return "";
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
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
