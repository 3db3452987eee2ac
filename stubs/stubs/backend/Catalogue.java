// Stands in for the backend's catalogue, guide, lists and playback services (part of the Backend
// stand-in): channels, their daily schedules and catalogue items come from data/catalogue.json; the
// guide, search and listings are filtered from them per request, and favourites, bookmarks, followed
// series, recordings, stream sessions and downloads are kept per account while the server runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Reply;
import stubs.backend.Backend.Req;

final class Catalogue {
    /** A stream session not kept alive for this long no longer counts against the limit. */
    static final long SESSION_IDLE_MS = 5 * 60 * 1000L;

    private final Services services;
    private final String base;
    private final List<JsonObject> channels = new ArrayList<>();
    private final Map<Integer, JsonObject> contents = new LinkedHashMap<>();
    /** Episode id -> series id. */
    private final Map<Integer, Integer> seriesOf = new HashMap<>();
    /** Season id -> series id. */
    private final Map<Integer, Integer> seasonOf = new HashMap<>();

    Catalogue(Services services) {
        this.services = services;
        JsonObject data = services.data("catalogue.json").getAsJsonObject();
        this.base = services.base;
        for (JsonElement c : data.getAsJsonArray("channels")) {
            channels.add(c.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            contents.put(c.get("Id").getAsInt(), c);
            if (c.has("Temporadas")) {
                for (JsonElement s : c.getAsJsonArray("Temporadas")) {
                    seasonOf.put(s.getAsJsonObject().get("Id").getAsInt(), c.get("Id").getAsInt());
                    for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        JsonObject o = ep.getAsJsonObject();
                        seriesOf.put(o.get("Id").getAsInt(), c.get("Id").getAsInt());
                    }
                }
            }
        }
    }

    void register(Map<String, Services.Route> routes) {
        routes.put("TV/canales", this::channels);
        routes.put("TV/canales_perfil", this::channels);
        routes.put("TV/canales-perfil", this::channels);
        routes.put("TV/rejilla", this::guide);
        routes.put("consultas/ficha", this::detail);
        routes.put("consultas/ficha_seguimiento", this::detail);
        routes.put("consultas/ficha_notificaciones", this::detail);
        routes.put("consultas/contenidos", r -> list(r, null));
        routes.put("consultas/relacionados", this::related);
        routes.put("consultas/buscar_best_f3", this::search);
        routes.put("consultas/buscar_anonimo", this::search);
        routes.put("consultas/buscar_coldstart", this::search);
        routes.put("consultas/primerepisodio", this::firstEpisode);
        routes.put("consultas/siguiente_episodio", this::nextEpisode);
        routes.put("consultas/voucher", this::voucher);
        routes.put("consultas/infopub", this::adInfo);

        routes.put("cuenta/favoritos_list", this::favourites);
        routes.put("cuenta/favoritos", this::favourite);
        routes.put("cuenta/favoritos_contenidos", this::favouriteContents);
        routes.put("cuenta/grabaciones_contenidos", this::recordedContents);
        routes.put("cuenta/bookmarks_list", this::bookmarks);
        routes.put("cuenta/bookmarks", this::bookmark);
        routes.put("cuenta/tracking_series", this::followedSeries);
        routes.put("cuenta/seguimiento", this::follow);
        routes.put("cuenta/recordings_list", this::recordings);
        routes.put("cuenta/grabaciones", this::recording);
        routes.put("cuenta/renovacion_cdntoken2", r -> Reply.ok(streamToken(services.access(r))));
        routes.put("cuenta/renovacion_ssptoken", r -> Reply.ok(streamToken(services.access(r))));
        routes.put("cuenta/token_descargas", r -> Reply.ok(streamToken(services.access(r))));
        routes.put("cuenta/registrodescarga", this::registerDownload);
        routes.put("cuenta/confirmadescarga", this::confirmDownload);

        routes.put("devices/setUpStream", this::setUpStream);
        routes.put("devices/keepAliveStream", this::keepAliveStream);
        routes.put("devices/tearDownStream", this::tearDownStream);
        routes.put("devices/dispositivos", r -> Reply.ok(devices(services.access(r))));
        routes.put("enlaces/vod", this::streamLink);
    }

    // ---- channels and guide ----

    private Reply channels(Req r) {
        services.optionalAccess(r);
        String only = r.query.get("channel");
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) {
            if (only != null && !only.isEmpty() && !only.equalsIgnoreCase(c.get("CodCadenaTv").getAsString())) {
                continue;
            }
            JsonObject ch = channel(c);
            ch.add("Pases", events(c, now, now + 1));
            out.add(ch);
        }
        return Reply.ok(out);
    }

    private JsonObject channel(JsonObject c) {
        JsonObject ch = c.deepCopy();
        ch.remove("schedule");
        JsonArray logos = new JsonArray();
        JsonObject mux = new JsonObject();
        mux.addProperty("id", "mux");
        mux.addProperty("uri", c.get("Logo").getAsString());
        logos.add(mux);
        ch.add("Logos", logos);
        ch.addProperty("PuntoReproduccion", base + "/video/live/" + c.get("CodCadenaTv").getAsString() + "/manifest.mpd");
        JsonArray links = new JsonArray();
        links.add(link("watermarks", "GET", base + "/watermarks/" + c.get("CodCadenaTv").getAsString()));
        ch.add("links", links);
        return ch;
    }

    /** Programmes of one channel (or all, with no channel) in [from, from + span days). */
    private Reply guide(Req r) {
        services.optionalAccess(r);
        String only = r.query.get("channel");
        long from = parseTime(r.query.get("from"));
        String spanText = r.query.get("span");
        int span = spanText == null || spanText.isEmpty() ? 1 : Integer.parseInt(spanText);
        if (span < 1 || span > 14) {
            throw new HttpError(400, 400, "span out of range");
        }
        long to = from + span * 24L * 3600 * 1000;
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) {
            if (only == null || only.isEmpty() || only.equalsIgnoreCase(c.get("CodCadenaTv").getAsString())) {
                out.addAll(events(c, from, to));
            }
        }
        return Reply.ok(out);
    }

    /** The guide's time format: local time with a literal Z, as the app writes it. */
    private static long parseTime(String s) {
        if (s == null || s.isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            LocalDateTime t = LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new HttpError(400, 400, "bad from: " + s);
        }
    }

    /** The channel's daily schedule laid out on each day touching [from, to), as guide events. */
    private JsonArray events(JsonObject c, long from, long to) {
        JsonArray out = new JsonArray();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = java.time.Instant.ofEpochMilli(from).atZone(zone).toLocalDate().minusDays(1);
        LocalDate last = java.time.Instant.ofEpochMilli(to).atZone(zone).toLocalDate();
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            for (JsonElement e : c.getAsJsonArray("schedule")) {
                JsonObject p = e.getAsJsonObject();
                long start = day.atTime(LocalTime.parse(p.get("at").getAsString())).atZone(zone).toInstant().toEpochMilli();
                int minutes = p.get("minutes").getAsInt();
                long end = start + minutes * 60_000L;
                if (end <= from || start >= to) {
                    continue;
                }
                int eventId = (int) (day.toEpochDay() % 10000) * 10000 + p.get("id").getAsInt() % 10000;
                JsonObject ev = new JsonObject();
                ev.addProperty("CodEventoRejilla", eventId);
                ev.addProperty("ShowId", p.get("id").getAsInt());
                if (p.has("content")) {
                    ev.addProperty("Id", p.get("content").getAsInt());
                    ev.addProperty("Ficha", base + "/consultas/ficha/" + p.get("content").getAsInt());
                }
                ev.addProperty("Titulo", p.get("title").getAsString());
                ev.addProperty("TituloHorLinea1", p.get("title").getAsString());
                ev.addProperty("GeneroComAntena", p.get("genre").getAsString());
                ev.addProperty("TipoContenido", "PRO");
                ev.addProperty("CodCadenaTv", c.get("CodCadenaTv").getAsString());
                ev.add("Canal", channel(c));
                ev.addProperty("FechaHoraInicio", String.valueOf(start));
                ev.addProperty("FechaHoraFin", String.valueOf(end));
                ev.addProperty("Duracion", minutes);
                ev.addProperty("DuracionEnSegundos", minutes * 60);
                ev.addProperty("DuracionParrilla", minutes);
                ev.addProperty("Directo", start <= System.currentTimeMillis() && System.currentTimeMillis() < end);
                ev.addProperty("Grabable", end > System.currentTimeMillis());
                JsonArray links = new JsonArray();
                links.add(signedLink("recording_add_show", "POST", base + "/cuenta/grabaciones/" + eventId));
                links.add(signedLink("recording_delete_show", "DELETE", base + "/cuenta/grabaciones/" + eventId));
                if (p.has("content")) {
                    links.add(link("details", "GET", base + "/consultas/ficha/" + p.get("content").getAsInt()));
                }
                ev.add("links", links);
                out.add(ev);
            }
        }
        return out;
    }

    /** Finds a guide event by id (for recordings), or null. */
    private JsonObject event(int eventId) {
        long today = LocalDate.now().toEpochDay();
        long epochDay = eventId / 10000 + (today / 10000) * 10000;
        if (epochDay > today + 5000) {
            epochDay -= 10000;
        }
        LocalDate day = LocalDate.ofEpochDay(epochDay);
        long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonObject c : channels) {
            for (JsonElement e : events(c, from, from + 24L * 3600 * 1000)) {
                if (e.getAsJsonObject().get("CodEventoRejilla").getAsInt() == eventId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- catalogue ----

    private JsonObject content(String id) {
        try {
            JsonObject c = id == null ? null : contents.get(Integer.parseInt(id));
            if (c != null) {
                return c;
            }
            Integer series = id == null ? null : seriesOf.get(Integer.parseInt(id));
            if (series == null && seasonOf.containsKey(Integer.parseInt(id))) {
                return season(contents.get(seasonOf.get(Integer.parseInt(id))), Integer.parseInt(id));
            }
            return series == null ? null : episode(contents.get(series), Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An episode as a content of its own, carrying its series' fields. */
    private static JsonObject episode(JsonObject series, int id) {
        for (JsonElement s : series.getAsJsonArray("Temporadas")) {
            int number = 0;
            for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                number++;
                if (ep.getAsJsonObject().get("Id").getAsInt() == id) {
                    JsonObject o = ep.getAsJsonObject().deepCopy();
                    o.addProperty("NumeroEpisodio", String.valueOf(number));
                    o.addProperty("TipoContenido", "EPI");
                    o.addProperty("Titulo", series.get("Titulo").getAsString());
                    o.addProperty("TituloSerie", series.get("Titulo").getAsString());
                    o.addProperty("SerialId", series.get("Id").getAsInt());
                    o.addProperty("Temporada", s.getAsJsonObject().get("Temporada").getAsString());
                    o.addProperty("Genero", series.get("Genero").getAsString());
                    o.addProperty("Sinopsis", series.get("Sinopsis").getAsString());
                    return o;
                }
            }
        }
        return null;
    }

    /** A season as a content of its own (TEM): its series' fields and its episodes. */
    private static JsonObject season(JsonObject series, int id) {
        for (JsonElement s : series.getAsJsonArray("Temporadas")) {
            if (s.getAsJsonObject().get("Id").getAsInt() == id) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", id);
                o.addProperty("TipoContenido", "TEM");
                o.addProperty("Titulo", series.get("Titulo").getAsString());
                o.addProperty("TituloSerie", series.get("Titulo").getAsString());
                o.addProperty("IdSerie", series.get("Id").getAsInt());
                o.addProperty("Temporada", s.getAsJsonObject().get("Temporada").getAsString());
                o.addProperty("Genero", series.get("Genero").getAsString());
                o.addProperty("Anno", series.get("Anno").getAsString());
                o.addProperty("Sinopsis", series.get("Sinopsis").getAsString());
                o.add("Temporadas", new JsonArray());
                o.getAsJsonArray("Temporadas").add(s.deepCopy());
                return o;
            }
        }
        return null;
    }

    /** The detail's content type names (the catalogue filters by the short codes). */
    private static String typeName(String code) {
        switch (code) {
            case "SER": return "Serie";
            case "TEM": return "Temporada";
            case "EPI": return "Episodio";
            default: return "Individual";
        }
    }

    /** The ad targeting of a content (PulseResponse): its genre as category, its type and genre as tags. */
    private Reply adInfo(Req r) {
        JsonObject c = content(r.seg(2) != null ? r.seg(2) : r.query.get("contentid"));
        if (c == null) {
            throw new HttpError(404, 404, "no such content");
        }
        JsonObject o = new JsonObject();
        o.addProperty("vpCategory", c.get("Genero").getAsString());
        JsonArray tags = new JsonArray();
        tags.add(c.get("TipoContenido").getAsString());
        tags.add(c.get("Genero").getAsString());
        o.add("vpTags", tags);
        return Reply.ok(o);
    }

    private Reply detail(Req r) {
        services.optionalAccess(r);
        JsonObject c = content(r.seg(2) != null ? r.seg(2) : r.query.get("id"));
        if (c == null) {
            throw new HttpError(404, 404, "no such content");
        }
        int id = c.get("Id").getAsInt();
        JsonObject series = seasonOf.containsKey(id) ? contents.get(seasonOf.get(id)) : c;
        JsonObject d = c.deepCopy();
        d.remove("Temporadas");
        d.addProperty("TipoContenido", typeName(c.get("TipoContenido").getAsString()));
        JsonObject genre = new JsonObject();
        genre.addProperty("ComAntena", c.get("Genero").getAsString());
        d.add("Genero", genre);
        d.addProperty("Imagen", image(c));
        d.addProperty("Descripcion", Services.str(c, "Sinopsis"));
        // A series and each of its episodes can be followed.
        d.addProperty("Seguible", c.has("Temporadas") || seriesOf.containsKey(id));
        if (series.has("Temporadas")) {
            d.addProperty("TituloSerie", series.get("Titulo").getAsString());
        }
        d.addProperty("TituloHorLinea1", series.get("Titulo").getAsString());
        d.addProperty("TituloHorLinea2", Services.str(c, "TituloEpisodio"));
        if (c.has("Temporadas")) {
            JsonArray seasons = new JsonArray();
            JsonArray episodes = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("Temporadas")) {
                JsonObject in = s.getAsJsonObject();
                JsonObject season = new JsonObject();
                season.addProperty("Id", in.get("Id").getAsInt());
                season.addProperty("Titulo", "Temporada " + in.get("Temporada").getAsString());
                season.addProperty("Temporada", in.get("Temporada").getAsString());
                season.addProperty("Episodios", in.getAsJsonArray("episodes").size());
                season.addProperty("Ficha", base + "/consultas/ficha/" + in.get("Id").getAsInt());
                JsonArray seasonLinks = new JsonArray();
                seasonLinks.add(link("details", "GET", base + "/consultas/ficha/" + in.get("Id").getAsInt()));
                season.add("links", seasonLinks);
                seasons.add(season);
                for (JsonElement ep : in.getAsJsonArray("episodes")) {
                    // An episode of a season's list (Episodio): its editorial data and its actions.
                    JsonObject e = episode(series, ep.getAsJsonObject().get("Id").getAsInt());
                    e.addProperty("TipoContenido", typeName("EPI"));
                    e.add("links", links(e));
                    JsonObject item = new JsonObject();
                    item.add("DatosEditoriales", e);
                    item.addProperty("Descargable", e.has("Descargable") && e.get("Descargable").getAsBoolean());
                    item.add("links", links(e));
                    if (e.has("tvProducts")) {
                        // Its VOD copy, and the commercial types the app reads from an episode's anonymous access data.
                        item.add("VodItems", vodItems(e));
                        JsonObject access = new JsonObject();
                        access.add("TiposComerciales", subscription());
                        item.add("DatosAccesoAnonimo", access);
                    }
                    episodes.add(item);
                }
            }
            d.add("Temporadas", seasons);
            d.add("Episodios", episodes);
        }
        if (c.has("tvProducts")) {
            d.add("VodItems", vodItems(c));
            d.add("TiposComerciales", subscription());
        }
        JsonArray favouriteOptions = new JsonArray();
        JsonObject favouriteOption = new JsonObject();
        favouriteOption.addProperty("Id", id);
        favouriteOptions.add(favouriteOption);
        d.add("OpcionesFavoritos", favouriteOptions);
        JsonArray passes = passes(id);
        if (passes.size() > 0) {
            d.add("Pases", passes);
            if (!d.has("TiposComerciales")) {
                d.add("TiposComerciales", subscription());
            }
        }
        d.add("links", links(c));
        return Reply.ok(d);
    }

    /**
     * The content's broadcasts in the guide from now to two days ahead (Pase), each with the record
     * actions of its programme (add and delete the show) and the products of its channel.
     */
    private JsonArray passes(int contentId) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) {
            for (JsonElement e : events(c, now, now + 2 * 24L * 3600 * 1000)) {
                JsonObject ev = e.getAsJsonObject();
                if (!ev.has("Id") || ev.get("Id").getAsInt() != contentId
                        || Long.parseLong(ev.get("FechaHoraFin").getAsString()) <= now) {
                    continue;
                }
                int eventId = ev.get("CodEventoRejilla").getAsInt();
                JsonObject p = new JsonObject();
                p.addProperty("HoraInicio", ev.get("FechaHoraInicio").getAsString());
                p.addProperty("Duracion", ev.get("Duracion").getAsInt());
                p.addProperty("Grabable", ev.get("Grabable").getAsBoolean());
                p.addProperty("ShowId", eventId);
                p.addProperty("CodEventoRejilla", eventId);
                p.add("Canal", ev.get("Canal"));
                p.add("tvProducts", c.get("tvProducts").deepCopy());
                JsonArray links = new JsonArray();
                JsonObject add = signedLink("record", "POST", base + "/cuenta/grabaciones/" + eventId);
                add.addProperty("type", "show");
                links.add(add);
                JsonObject delete = signedLink("record", "DELETE", base + "/cuenta/grabaciones/" + eventId);
                delete.addProperty("type", "show");
                links.add(delete);
                p.add("links", links);
                out.add(p);
            }
        }
        return out;
    }

    /** The content's one VOD copy: its stream link (enlaces/vod), the products that give it and its stream events (ad breaks). */
    private JsonArray vodItems(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("AssetType", "VOD");
        // A copy on the CDN as it is (its manifest's address), or the stream link service's address.
        v.addProperty("UrlVideo", c.has("UrlVideo") ? c.get("UrlVideo").getAsString() : base + "/enlaces/vod/" + c.get("Id").getAsInt());
        v.addProperty("Duracion", c.get("Duracion").getAsInt());
        if (c.has("CasId")) {
            v.addProperty("CasId", c.get("CasId").getAsString());
        }
        v.add("tvProducts", c.get("tvProducts").deepCopy());
        if (c.has("StreamEvents")) {
            v.add("StreamEvents", c.get("StreamEvents").deepCopy());
        }
        JsonArray items = new JsonArray();
        items.add(v);
        return items;
    }

    private static JsonArray subscription() {
        JsonObject t = new JsonObject();
        t.addProperty("Tipo", "Subscripcion");
        JsonArray types = new JsonArray();
        types.add(t);
        return types;
    }

    private String image(JsonObject c) {
        return base + "/img/content/" + c.get("Id").getAsInt() + ".jpg";
    }

    /** The actions the app looks up by rel; {profileid} is filled in by the app. */
    private JsonArray links(JsonObject c) {
        int id = c.get("Id").getAsInt();
        JsonArray links = new JsonArray();
        links.add(link("details", "GET", base + "/consultas/ficha/" + id));
        links.add(signedLink("fav_add", "POST", base + "/cuenta/favoritos/{profileid}/" + id));
        links.add(signedLink("fav_delete", "DELETE", base + "/cuenta/favoritos/{profileid}/" + id));
        // The bookmark service is one link (rel "bookmark") per method it allows; the app files them
        // as book_add and book_delete, and fills the form's position when it posts.
        JsonObject bookAdd = allowing(signedLink("bookmark", "POST", base + "/cuenta/bookmarks/{profileid}/" + id), "POST");
        JsonObject form = new JsonObject();
        form.addProperty("timeElapsed", 0);
        bookAdd.add("form", form);
        links.add(bookAdd);
        links.add(allowing(signedLink("bookmark", "DELETE", base + "/cuenta/bookmarks/{profileid}/" + id), "DELETE"));
        if (c.has("Temporadas")) {
            links.add(signedLink("unfollow2", "DELETE", base + "/cuenta/seguimiento/" + id));
        }
        // The favourite actions as the app resolves them: one rel, told apart by the method allowed.
        links.add(signedLink("favorite", "POST", base + "/cuenta/favoritos/{profileid}/" + id));
        links.add(signedLink("favorite", "DELETE", base + "/cuenta/favoritos/{profileid}/" + id));
        // The content's public web page, the address a share sends.
        JsonObject web = link("alternate", "GET", base + "/web/ficha/" + id);
        web.addProperty("class", "entrypoint");
        JsonObject webHints = new JsonObject();
        JsonArray devices = new JsonArray();
        devices.add("web");
        webHints.add("devices", devices);
        web.add("hints", webHints);
        links.add(web);
        return links;
    }

    /** A link to a personal service: its hints ask for the access token as a bearer, as the app reads them. */
    private static JsonObject signedLink(String rel, String method, String href) {
        JsonObject l = link(rel, method, href);
        JsonObject bearer = new JsonObject();
        bearer.addProperty("scheme", "Bearer");
        JsonArray realms = new JsonArray();
        realms.add("fau");
        bearer.add("realms", realms);
        JsonArray authReq = new JsonArray();
        authReq.add(bearer);
        JsonObject hints = new JsonObject();
        hints.add("auth-req", authReq);
        JsonArray allow = new JsonArray();
        allow.add(method);
        hints.add("allow", allow);
        l.add("hints", hints);
        return l;
    }

    private static JsonObject allowing(JsonObject link, String method) {
        JsonArray allow = new JsonArray();
        allow.add(method);
        link.getAsJsonObject("hints").add("allow", allow);
        return link;
    }

    private static JsonObject link(String rel, String method, String href) {
        JsonObject l = new JsonObject();
        l.addProperty("rel", rel);
        l.addProperty("href", href);
        l.addProperty("type", method);
        return l;
    }

    /**
     * A page of catalogue items (CatalogModel): filtered by tipo/genero/term, paged by start/end
     * (positions from 1, end included, as the app asks start=1&end=20; start=0 counts as 1).
     */
    private Reply list(Req r, List<JsonObject> chosen) {
        return Reply.ok(listTree(r, chosen));
    }

    private JsonObject listTree(Req r, List<JsonObject> chosen) {
        services.optionalAccess(r);
        String type = r.query.get("tipo");
        String genre = r.query.get("genero");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : chosen != null ? chosen : new ArrayList<>(contents.values())) {
            if ((type == null || type.equalsIgnoreCase(c.get("TipoContenido").getAsString()))
                    && (genre == null || genre.equalsIgnoreCase(c.get("Genero").getAsString()))) {
                items.add(c);
            }
        }
        int start = Math.max(intParam(r, "start", 1), 1) - 1;
        int end = Math.min(intParam(r, "end", items.size()), items.size());
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            page.add(item(items.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("Contenidos", page);
        o.addProperty("count", page.size());
        o.addProperty("totalCount", items.size());
        JsonObject self = new JsonObject();
        self.addProperty("href", base + "/" + String.join("/", r.path));
        o.add("self", self);
        return o;
    }

    /** One catalogue entry (Contenido). */
    private JsonObject item(JsonObject c) {
        JsonObject ed = new JsonObject();
        ed.addProperty("Id", c.get("Id").getAsInt());
        ed.addProperty("Titulo", c.get("Titulo").getAsString());
        ed.addProperty("Imagen", image(c));
        // The cards' titles and covers: horizontal and vertical carousels each read their own.
        JsonArray images = new JsonArray();
        for (String kind : new String[]{"default", "hor-cover", "ver-cover"}) {
            JsonObject img = new JsonObject();
            img.addProperty("id", kind);
            img.addProperty("uri", base + "/img/content/" + c.get("Id").getAsInt() + "/" + kind + ".jpg");
            images.add(img);
        }
        ed.add("Imagenes", images);
        ed.addProperty("TituloHorLinea1", c.get("Titulo").getAsString());
        ed.addProperty("TituloHorLinea2", c.get("Genero").getAsString());
        ed.addProperty("TituloVerLinea1", c.get("Titulo").getAsString());
        ed.addProperty("TituloVerLinea2", c.get("Genero").getAsString());
        ed.addProperty("TituloAccesible", c.get("Titulo").getAsString());
        ed.addProperty("GeneroComAntena", c.get("Genero").getAsString());
        ed.addProperty("Ficha", base + "/consultas/ficha/" + c.get("Id").getAsInt());
        if (c.has("Duracion")) {
            ed.addProperty("Duracion", c.get("Duracion").getAsInt());
        }
        ed.addProperty("Seguible", c.has("Temporadas"));
        // The detail a card opens.
        JsonArray edLinks = new JsonArray();
        edLinks.add(link("related", "GET", base + "/consultas/ficha/" + c.get("Id").getAsInt()));
        ed.add("links", edLinks);
        JsonObject o = new JsonObject();
        o.addProperty("contentID", c.get("Id").getAsInt());
        o.add("DatosEditoriales", ed);
        o.addProperty("Descargable", c.has("Descargable") && c.get("Descargable").getAsBoolean());
        o.add("links", links(c));
        return o;
    }

    private static int intParam(Req r, String name, int fallback) {
        try {
            return r.query.containsKey(name) ? Integer.parseInt(r.query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            throw new HttpError(400, 400, "bad " + name);
        }
    }

    private Reply related(Req r) {
        JsonObject c = content(r.query.get("contentId"));
        if (c == null) {
            throw new HttpError(404, 404, "no such content");
        }
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : contents.values()) {
            if (o != c && o.get("Genero").getAsString().equals(c.get("Genero").getAsString())) {
                same.add(o);
            }
        }
        return list(r, same);
    }

    /** Items whose title, synopsis or cast holds every word of term (case and accents ignored). */
    private Reply search(Req r) {
        String term = r.query.get("term");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            String text = fold(c.get("Titulo").getAsString() + " " + Services.str(c, "Sinopsis") + " " + Services.str(c, "Actores"));
            boolean all = true;
            for (String w : fold(term == null ? "" : term).split("\\s+")) {
                all &= text.contains(w);
            }
            if (all) {
                found.add(c);
            }
        }
        JsonObject o = listTree(r, found);
        JsonArray tags = new JsonArray();
        Map<String, Integer> byType = new LinkedHashMap<>();
        for (JsonObject c : found) {
            byType.merge(c.get("TipoContenido").getAsString(), 1, Integer::sum);
        }
        for (String type : byType.keySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", type);
            tag.addProperty("type", "TipoContenido");
            tag.addProperty("name", type + " (" + byType.get(type) + ")");
            JsonArray links = new JsonArray();
            links.add(link("self", "GET", base + "/consultas/buscar_best_f3?tipo=" + type + "&term="
                    + java.net.URLEncoder.encode(term == null ? "" : term, java.nio.charset.StandardCharsets.UTF_8)));
            tag.add("links", links);
            tags.add(tag);
        }
        o.add("tags", tags);
        return Reply.ok(o);
    }

    private static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The episode to watch (rel first or next) as the app reads it: a published episode link to its ficha. */
    private JsonObject next(int id, String rel) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        JsonArray links = new JsonArray();
        JsonObject episode = link(rel, "GET", base + "/consultas/ficha/" + id);
        episode.addProperty("type", "episode");
        episode.addProperty("id", id);
        episode.addProperty("published", true);
        links.add(episode);
        o.add("links", links);
        return o;
    }

    private List<Integer> episodes(JsonObject series) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement s : series.getAsJsonArray("Temporadas")) {
            for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                ids.add(ep.getAsJsonObject().get("Id").getAsInt());
            }
        }
        return ids;
    }

    private Reply firstEpisode(Req r) {
        services.optionalAccess(r);
        JsonObject series = content(r.seg(2));
        if (series == null || !series.has("Temporadas")) {
            throw new HttpError(404, 404, "no such series");
        }
        return Reply.ok(next(episodes(series).get(0), "first"));
    }

    private Reply nextEpisode(Req r) {
        services.optionalAccess(r);
        Integer series;
        try {
            series = seriesOf.get(Integer.parseInt(r.seg(2)));
        } catch (NumberFormatException | NullPointerException e) {
            series = null;
        }
        if (series == null) {
            throw new HttpError(404, 404, "not an episode");
        }
        List<Integer> ids = episodes(contents.get(series));
        int i = ids.indexOf(Integer.parseInt(r.seg(2)));
        return i + 1 < ids.size() ? Reply.ok(next(ids.get(i + 1), "next")) : Reply.empty(204);
    }

    // ---- lists (per profile) ----

    /** The profile named in the path; "0", the app's id of the main profile before one is chosen, is the account's first. */
    private static String profileOf(Account a, Req r) {
        String p = r.seg(2);
        if ("0".equals(p)) {
            p = a.profile(null).get("id").getAsString();
        }
        if (a.profile(p) == null || p == null || p.isEmpty()) {
            throw new HttpError(404, 404, "no such profile");
        }
        return p;
    }

    private Reply favourites(Req r) {
        Account a = services.access(r);
        JsonArray out = new JsonArray();
        for (String id : a.favourites.getOrDefault(profileOf(a, r), java.util.Set.of())) {
            JsonObject c = content(id);
            JsonObject f = new JsonObject();
            f.addProperty("id", Integer.parseInt(id));
            f.addProperty("catalogItemType", c == null ? "" : c.get("TipoContenido").getAsString());
            f.addProperty("isRecording", false);
            out.add(f);
        }
        return Reply.ok(out);
    }

    /** The profile's favourites as a catalogue page (the header's favourites collection). */
    private Reply favouriteContents(Req r) {
        Account a = services.access(r);
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : a.favourites.getOrDefault(profileOf(a, r), java.util.Set.of())) {
            JsonObject c = content(id);
            if (c != null) {
                chosen.add(c);
            }
        }
        return list(r, chosen);
    }

    private Reply favourite(Req r) {
        Account a = services.access(r);
        String profile = profileOf(a, r);
        String id = requireContent(r.seg(3));
        java.util.Set<String> set = a.favourites.computeIfAbsent(profile, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        if ("DELETE".equals(r.method)) {
            return set.remove(id) ? Reply.empty(204) : Reply.error(404, 404, "not a favourite");
        }
        set.add(id);
        return Reply.empty(201);
    }

    private String requireContent(String id) {
        if (content(id) == null) {
            throw new HttpError(404, 404, "no such content");
        }
        return id;
    }

    private Reply bookmarks(Req r) {
        Account a = services.access(r);
        JsonArray viewings = new JsonArray();
        for (Map.Entry<String, Integer> b : a.bookmarks.getOrDefault(profileOf(a, r), Map.of()).entrySet()) {
            JsonObject c = content(b.getKey());
            int duration = c != null && c.has("Duracion") ? c.get("Duracion").getAsInt() * 60 : 0;
            JsonObject v = new JsonObject();
            v.addProperty("id", Integer.parseInt(b.getKey()));
            v.addProperty("contentId", Integer.parseInt(b.getKey()));
            v.addProperty("offset", b.getValue());
            v.addProperty("timeElapsed", b.getValue());
            v.addProperty("duration", duration);
            v.addProperty("seen", duration > 0 && b.getValue() * 100 >= duration * 95);
            v.addProperty("isCompleted", duration > 0 && b.getValue() * 100 >= duration * 95);
            v.addProperty("catalogItemType", c == null ? "" : c.get("TipoContenido").getAsString());
            viewings.add(v);
        }
        // The list is the bare array of the profile's bookmarks.
        return Reply.ok(viewings);
    }

    /** POST sets the position (offset, seconds, from the query or a JSON body), DELETE drops it. */
    private Reply bookmark(Req r) {
        Account a = services.access(r);
        String profile = profileOf(a, r);
        String id = requireContent(r.seg(3));
        Map<String, Integer> map = a.bookmarks.computeIfAbsent(profile, k -> new java.util.concurrent.ConcurrentHashMap<>());
        if ("DELETE".equals(r.method)) {
            return map.remove(id) != null ? Reply.empty(204) : Reply.error(404, 404, "no bookmark");
        }
        String offset = r.query.get("offset");
        if (offset == null) {
            offset = Services.str(r.json(), "offset");
        }
        if (offset == null) {
            offset = Services.str(r.json(), "timeElapsed");
        }
        map.put(id, offset == null ? 0 : Integer.parseInt(offset));
        JsonObject o = new JsonObject();
        o.addProperty("contentId", Integer.parseInt(id));
        o.addProperty("offset", map.get(id));
        return Reply.json(201, o);
    }

    private JsonObject tracked(String seriesId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", Integer.parseInt(seriesId));
        t.addProperty("watched", false);
        JsonArray links = new JsonArray();
        links.add(link("details", "GET", base + "/consultas/ficha/" + seriesId));
        links.add(signedLink("unfollow2", "DELETE", base + "/cuenta/seguimiento/" + seriesId));
        t.add("links", links);
        return t;
    }

    private Reply followedSeries(Req r) {
        Account a = services.access(r);
        JsonArray out = new JsonArray();
        for (String id : a.followed.getOrDefault(a.accountNumber, java.util.Set.of())) {
            out.add(tracked(id));
        }
        return Reply.ok(out);
    }

    /** GET: the followed series (404 if not followed); POST follows; DELETE unfollows. */
    private Reply follow(Req r) {
        Account a = services.access(r);
        String id = r.seg(2);
        JsonObject series = content(id);
        if (series == null || !series.has("Temporadas")) {
            throw new HttpError(404, 404, "no such series");
        }
        java.util.Set<String> set = a.followed.computeIfAbsent(a.accountNumber, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        switch (r.method) {
            case "GET":
                return set.contains(id) ? Reply.ok(tracked(id)) : Reply.error(404, 404, "not followed");
            case "DELETE":
                return set.remove(id) ? Reply.empty(204) : Reply.error(404, 404, "not followed");
            default:
                set.add(id);
                return Reply.json(201, tracked(id));
        }
    }

    // ---- recordings ----

    private Reply recordings(Req r) {
        Account a = services.access(r);
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        synchronized (a) {
            for (JsonObject rec : a.recordings.values()) {
                JsonObject o = rec.deepCopy();
                long end = Long.parseLong(o.get("endTime").getAsString());
                long start = Long.parseLong(o.get("beginTime").getAsString());
                o.addProperty("state", end <= now ? "RECORDED" : start <= now ? "RECORDING" : "SCHEDULED");
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("recordings", list);
        o.add("scheduledSeasons", new JsonArray());
        return Reply.ok(o);
    }

    /**
     * The account's recordings as a catalogue page (the header's recordings collection): the
     * programme's content where the guide names one, else the recorded programme itself.
     */
    private Reply recordedContents(Req r) {
        Account a = services.access(r);
        List<JsonObject> chosen = new ArrayList<>();
        synchronized (a) {
            for (JsonObject rec : a.recordings.values()) {
                JsonObject c = rec.has("contentId") ? content(rec.get("contentId").getAsString()) : null;
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("Id", rec.get("id").getAsInt());
                    c.addProperty("Titulo", rec.get("name").getAsString());
                    c.addProperty("Genero", "");
                    c.addProperty("TipoContenido", "PRO");
                    c.addProperty("Duracion", rec.get("duration").getAsInt());
                }
                chosen.add(c);
            }
        }
        return list(r, chosen);
    }

    /** POST records a guide event that hasn't ended (40355 otherwise, 409 if already); DELETE removes it. */
    private Reply recording(Req r) {
        Account a = services.access(r);
        int eventId;
        try {
            eventId = Integer.parseInt(r.seg(2));
        } catch (NumberFormatException | NullPointerException e) {
            throw new HttpError(404, 404, "no such programme");
        }
        synchronized (a) {
            String key = String.valueOf(eventId);
            if ("DELETE".equals(r.method)) {
                return a.recordings.remove(key) != null ? Reply.empty(204) : Reply.error(404, 404, "not recorded");
            }
            JsonObject ev = event(eventId);
            if (ev == null) {
                throw new HttpError(404, 404, "no such programme");
            }
            if (!ev.get("Grabable").getAsBoolean()) {
                throw new HttpError(403, 40355, "programme finished");
            }
            if (a.recordings.containsKey(key)) {
                throw new HttpError(409, 409, "already recorded");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", eventId);
            if (ev.has("Id")) {
                rec.addProperty("contentId", ev.get("Id").getAsInt());
            }
            rec.addProperty("name", ev.get("Titulo").getAsString());
            rec.addProperty("duration", ev.get("Duracion").getAsInt());
            rec.addProperty("beginTime", ev.get("FechaHoraInicio").getAsString());
            rec.addProperty("endTime", ev.get("FechaHoraFin").getAsString());
            rec.addProperty("broadcastDate", ev.get("FechaHoraInicio").getAsString());
            a.recordings.put(key, rec);
            return Reply.empty(201);
        }
    }

    // ---- stream sessions, tokens, downloads ----

    private JsonObject streamToken(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", services.issue(a, true));
        o.addProperty("expires_in", Services.accessTtl());
        o.addProperty("token_type", "Bearer");
        o.addProperty("scope", "stream");
        return o;
    }

    /** Opens a stream session unless the account already has its maximum open (403/40301). */
    private Reply setUpStream(Req r) {
        Account a = services.access(r);
        JsonObject body = r.json();
        String contentId = Services.str(body, "contentId");
        String channelCode = Services.str(body, "channelCode");
        if (contentId != null && content(contentId) == null && channelCode == null) {
            throw new HttpError(404, 404, "no such content");
        }
        synchronized (a) {
            long now = System.currentTimeMillis();
            a.sessions.values().removeIf(last -> now - last > SESSION_IDLE_MS);
            if (a.sessions.size() >= a.maxStreams) {
                return sessionRefused(40301, "too many streams");
            }
            String id = UUID.randomUUID().toString();
            a.sessions.put(id, now);
            JsonObject o = streamToken(a);
            o.addProperty("scope", id);
            return Reply.json(201, o);
        }
    }

    /** A refused stream session: 403 with the reason code in the body the app reads (errorCode). */
    private static Reply sessionRefused(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("detail", text);
        o.addProperty("status", 403);
        return Reply.json(403, o);
    }

    /**
     * The stream link of a VOD content (enlaces): the address of its manifest on the CDN, for a
     * DASH/Widevine request of an account whose rights cover one of the content's products.
     */
    private Reply streamLink(Req r) {
        Account a = services.access(r);
        JsonObject c = content(r.seg(2));
        if (c == null || !c.has("tvProducts")) {
            throw new HttpError(404, 404, "no such stream");
        }
        if (!"DASH".equals(r.query.get("streamFormat")) || !"Widevine".equals(r.query.get("streamDrm"))) {
            throw new HttpError(400, 400, "unsupported stream: " + r.query);
        }
        boolean entitled = false;
        for (JsonElement p : c.getAsJsonArray("tvProducts")) {
            for (JsonElement right : a.initData.getAsJsonArray("distilledTvRights")) {
                entitled |= p.getAsString().equals(right.getAsString());
            }
        }
        if (!entitled) {
            throw new HttpError(403, 403, "not entitled");
        }
        return Reply.ok(new com.google.gson.JsonPrimitive(services.base + "/video/vod/" + c.get("Id").getAsInt() + "/manifest.mpd"));
    }

    private Reply keepAliveStream(Req r) {
        Account a = services.access(r);
        String id = Services.str(r.json(), "sessionId");
        synchronized (a) {
            if (id == null || a.sessions.replace(id, System.currentTimeMillis()) == null) {
                throw new HttpError(404, 40302, "no such session");
            }
        }
        return Reply.ok(new JsonObject());
    }

    private Reply tearDownStream(Req r) {
        Account a = services.access(r);
        String id = r.seg(2);
        return id != null && a.sessions.remove(id) != null ? Reply.empty(204) : Reply.error(404, 404, "no such session");
    }

    /** The account's devices: the activated apps (no association code) and the home's set-top boxes. */
    private JsonArray devices(Account a) {
        JsonArray out = new JsonArray();
        for (String d : a.devices) {
            JsonObject o = new JsonObject();
            o.addProperty("id", d);
            o.addProperty("deviceID", d);
            o.addProperty("deviceType", "MOBILE");
            o.addProperty("friendlyName", d);
            out.add(o);
        }
        for (JsonElement stb : a.stbs) {
            JsonObject o = stb.getAsJsonObject().deepCopy();
            o.addProperty("deviceType", "STB");
            out.add(o);
        }
        return out;
    }

    /** Registers a download of a downloadable content (403 otherwise). */
    private Reply registerDownload(Req r) {
        Account a = services.access(r);
        JsonObject c = content(r.seg(2));
        if (c == null) {
            throw new HttpError(404, 404, "no such content");
        }
        if (!c.has("Descargable") || !c.get("Descargable").getAsBoolean()
                || !a.initData.get("canDownload").getAsBoolean()) {
            throw new HttpError(403, 403, "not downloadable");
        }
        a.downloads.put(r.seg(2), "registered");
        return Reply.json(201, streamToken(a));
    }

    private Reply confirmDownload(Req r) {
        Account a = services.access(r);
        if (!a.downloads.containsKey(String.valueOf(r.seg(2)))) {
            throw new HttpError(404, 404, "download not registered");
        }
        a.downloads.put(r.seg(2), "confirmed");
        return Reply.empty(204);
    }

    // ---- voucher ----

    /** The voucher stay of the account and device named in the path. */
    private Reply voucher(Req r) {
        Account a = services.anyGrant(r.bearer());
        if (!a.accountNumber.equals(r.seg(2))) {
            throw new HttpError(403, 403, "account mismatch");
        }
        if (a.voucher == null || a.voucherInfo == null) {
            throw new HttpError(404, 404, "no voucher");
        }
        JsonObject o = a.voucherInfo.deepCopy();
        o.addProperty("deviceId", r.seg(3));
        return Reply.ok(o);
    }
}
