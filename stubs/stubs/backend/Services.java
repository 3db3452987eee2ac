// Stands in for the REST services of the app's backend (part of the Backend stand-in): routes each
// request by its first two path segments, as the directory in data/directory.json addresses them, and
// keeps accounts, tokens and what users change in memory while the server runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.Backend.HttpError;
import stubs.backend.Backend.Reply;
import stubs.backend.Backend.Req;

final class Services {

    interface Route {
        Reply handle(Req r);
    }

    /** Lifetime of an access token issued with init data, in seconds (read at each issue). */
    static long accessTtl() {
        return Long.getLong("stubs.backend.tokenTtl", 3600L);
    }

    final String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Grant> tokens = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Catalogue catalogue;
    final Bot bot;

    Services(String base) {
        this.base = base;
        for (JsonElement e : data("accounts.json").getAsJsonArray()) {
            Account a = new Account(e.getAsJsonObject());
            accounts.put(a.username, a);
        }
        catalogue = new Catalogue(this);

        routes.put("ws-directory", r -> Reply.ok(data("directory.json")));
        routes.put("versiones/conf_versiones", r -> Reply.ok(data("versions.json")));
        routes.put("config/config_item_fau", this::menus);
        routes.put("config/config_item2", this::menus);

        routes.put("autenticacion/token", this::token);
        routes.put("autenticacion/actualizacion", this::exchangeToken);
        routes.put("autenticacion/account_info", this::accountInfo);
        routes.put("autenticacion/logout", this::logout);
        routes.put("autenticacion/validar_iptv", this::validateIptv);
        routes.put("initdata_f3/initdata", this::initData);
        routes.put("initdata_f3/initdata2", this::initData);
        routes.put("initdata_f3/initdata3", this::initData);
        routes.put("initDigest/initdata_ligero_perfiles", this::initData);
        routes.put("initDigest/initdata_ligero_background", this::initData);
        routes.put("devices/activacion_dispositivo_cuenta_tk", this::activateDevice);
        routes.put("devices/reactivacion_dispositivo_cuenta_tk", this::activateDevice);

        routes.put("cuenta/listaperfiles", r -> Reply.ok(access(r).profilesDto()));
        routes.put("cuenta/altaperfil", this::createProfile);
        routes.put("cuenta/editarperfil", this::editProfile);
        routes.put("cuenta/borrarperfil", this::deleteProfile);
        routes.put("consultas/avatares", r -> Reply.ok(data("avatars.json")));

        catalogue.register(routes);
        new Playback(this).register(routes);
        new OfflineMedia(this).register(routes);
        new Telemetry(this).register(routes);
        bot = new Bot(this);
        bot.register(routes);
    }

    Account account(String username) {
        return accounts.get(username);
    }

    Reply dispatch(Req r) {
        Route route = routes.get(r.seg(0) + "/" + r.seg(1));
        if (route == null) {
            route = routes.get(r.seg(0));
        }
        if (route == null) {
            throw new HttpError(404, 404, "no such service: " + r);
        }
        return route.handle(r);
    }

    /**
     * A data file with {base} pointed at this server and {prefix} set to the service-name prefix the app
     * looks its services up by (the setting "stubs.backend.servicePrefix", given by whoever starts the server);
     * {youbora} is the context's video-analytics switch (the setting "stubs.backend.youbora", default "false");
     * {playbackSeconds} and {licenceSeconds} are the licence server's policy (the download windows).
     */
    JsonElement data(String name) {
        return JsonParser.parseString(Backend.readData(name)
                .replace("{adserver}", System.getProperty("stubs.adserver.url", base + "/publicidad"))
                .replace("{base}", base)
                .replace("{minVersion}", System.getProperty("stubs.backend.minVersion", "500"))
                .replace("{youbora}", System.getProperty("stubs.backend.youbora", "false"))
                .replace("{playbackSeconds}", String.valueOf(Playback.PLAYBACK_SECONDS))
                .replace("{licenceSeconds}", String.valueOf(Playback.LICENCE_SECONDS))
                .replace("{prefix}", System.getProperty("stubs.backend.servicePrefix", "app")));
    }

    // ---- tokens ----

    static final class Grant {
        final Account account;
        final boolean access;
        final long expires;

        Grant(Account account, boolean access, long expires) {
            this.account = account;
            this.access = access;
            this.expires = expires;
        }
    }

    String issue(Account account, boolean access) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(access ? "at." : "lt.");
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        long ttl = access ? accessTtl() : 30L * 24 * 3600;
        tokens.put(token, new Grant(account, access, System.currentTimeMillis() + ttl * 1000));
        return token;
    }

    /** The account of a valid, unexpired access token; 401 otherwise. */
    Account access(Req r) {
        String token = r.bearer();
        Grant g = token == null ? null : tokens.get(token);
        if (g == null || !g.access || g.expires < System.currentTimeMillis()) {
            throw new HttpError(401, 401, token == null ? "token missing" : "token invalid or expired");
        }
        return g.account;
    }

    /** Null for an anonymous call (no token at all); else as access(r). */
    Account optionalAccess(Req r) {
        return r.bearer() == null ? null : access(r);
    }

    /** Any token this server issued, expired or not (init data renews them); 401 otherwise. */
    Account anyGrant(String token) {
        Grant g = token == null ? null : tokens.get(token);
        if (g == null) {
            throw new HttpError(401, 401, "unknown token");
        }
        return g.account;
    }

    // ---- authentication ----

    /** OAuth-style token request (form): password grant, or a voucher code. */
    private Reply token(Req r) {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grant_type", "");
        Account account = null;
        if ("password".equals(grant)) {
            // The user name, or the account's login (the user the app keeps and signs in with again).
            Account a = accounts.get(f.get("username"));
            for (Account byLogin : accounts.values()) {
                if (a == null && byLogin.login != null && byLogin.login.equals(f.get("username"))) {
                    a = byLogin;
                }
            }
            if (a != null && a.password.equals(f.get("password"))) {
                account = a;
            }
        } else {
            String voucher = f.get("voucher") != null ? f.get("voucher") : f.get("code");
            for (Account a : accounts.values()) {
                if (voucher != null && voucher.equals(a.voucher)) {
                    account = a;
                }
            }
        }
        if (account == null) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "invalid_grant");
            return Reply.json(400, err);
        }
        return Reply.ok(tokenReply(issue(account, false)));
    }

    /** legacy-token-exchange: a token of ours for a new one. */
    private Reply exchangeToken(Req r) {
        Map<String, String> f = r.form();
        Account a = anyGrant(f.get("subject_token"));
        return Reply.ok(tokenReply(issue(a, false)));
    }

    private JsonObject tokenReply(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 30 * 24 * 3600);
        o.addProperty("scope", "api");
        return o;
    }

    private Reply accountInfo(Req r) {
        Account a = anyGrant(r.bearer());
        JsonObject o = new JsonObject();
        o.addProperty("cod_usuario", a.accountNumber);
        o.addProperty("cod_usuario_cifrado", a.userId());
        o.addProperty("login", a.login);
        o.addProperty("email", a.email);
        o.addProperty("tipo", a.type);
        o.add("ofertas", a.offers);
        return Reply.ok(o);
    }

    private Reply logout(Req r) {
        String token = r.bearer();
        if (token == null || tokens.remove(token) == null) {
            throw new HttpError(401, 401, "unknown token");
        }
        return Reply.empty(204);
    }

    /** Checks the account's IPTV PIN (JSON body {"pin": ...}): 204 when it matches, 403 otherwise. */
    private Reply validateIptv(Req r) {
        Account a = access(r);
        String pin = str(r.json(), "pin");
        if (a.pin == null || !a.pin.equals(pin)) {
            throw new HttpError(403, 403, "wrong PIN");
        }
        return Reply.empty(204);
    }

    /**
     * Links the calling device to the account named by accountId. A device that names no id is new: it
     * gets one, answered as a JSON string (the app keeps it as its device id).
     */
    private Reply activateDevice(Req r) {
        Account a = anyGrant(r.bearer());
        String accountId = r.query.get("accountId");
        if (accountId != null && !accountId.equals(a.accountNumber)) {
            throw new HttpError(403, 403, "account mismatch");
        }
        String device = r.query.get("deviceId");
        if (device == null) {
            device = "dev-" + Long.toHexString(random.nextLong());
        }
        a.devices.add(device);
        return Reply.json(201, Backend.GSON.toJson(device));
    }

    /**
     * Init data for the account of any token this server issued: a fresh access token and SSP token,
     * the chosen profile, and the account's rights. A body naming another account gets 404/40482
     * (unknown subscriber).
     */
    private Reply initData(Req r) {
        String token = r.bearer();
        if (token == null) {
            token = r.header("x-auth-4p");
        }
        Account a = anyGrant(token);
        JsonObject body = r.json();
        String accountNumber = str(body, "accountNumber");
        if (accountNumber != null && !accountNumber.isEmpty() && !accountNumber.equals(a.accountNumber)) {
            throw new HttpError(404, 40482, "unknown subscriber");
        }
        String deviceId = str(body, "deviceId");
        if (deviceId == null) {
            deviceId = r.headerEndingWith("-deviceid");
        }
        if (deviceId != null) {
            a.devices.add(deviceId);
        }
        JsonObject profile = a.profile(str(body, "sessionUserProfile"));
        if (profile == null) {
            // a session profile the account does not hold: the account's first (main) profile
            profile = a.profile(null);
        }
        JsonObject o = a.initData.deepCopy();
        o.addProperty("accountNumber", a.accountNumber);
        o.addProperty("cod_usuario_cifrado", a.userId());
        o.addProperty("hashedUserId", a.userId());
        o.addProperty("accessToken", issue(a, true));
        o.addProperty("sspToken", issue(a, true));
        if (profile != null) {
            o.addProperty("id_perfil", profile.get("id").getAsString());
            o.addProperty("isKidProfile", profile.get("isForKids").getAsBoolean());
        }
        o.addProperty("statusCode", 200);
        return Reply.ok(o);
    }

    // ---- config ----

    /** The menu configuration; a kids profile sees only the submenus marked for kids. */
    private Reply menus(Req r) {
        JsonObject cfg = data("menus.json").getAsJsonObject();
        Account a = optionalAccess(r);
        JsonObject profile = a == null ? null : a.profile(r.seg(2));
        if (profile != null && profile.get("isForKids").getAsBoolean()) {
            JsonObject vod = cfg.getAsJsonObject("VOD");
            for (JsonElement m : vod.getAsJsonArray("Menu")) {
                JsonArray kept = new JsonArray();
                JsonArray subs = m.getAsJsonObject().getAsJsonArray("Submenu");
                if (subs == null) {
                    continue;
                }
                for (JsonElement s : subs) {
                    if ("true".equals(str(s.getAsJsonObject(), "@infantil"))) {
                        kept.add(s);
                    }
                }
                m.getAsJsonObject().add("Submenu", kept);
            }
        }
        return Reply.ok(cfg);
    }

    // ---- profiles ----

    private Reply createProfile(Req r) {
        Account a = access(r);
        JsonObject body = r.json();
        synchronized (a) {
            if (a.profiles.size() >= a.maxProfiles) {
                throw new HttpError(403, 40381, "maximum number of profiles reached");
            }
            String name = str(body, "name");
            if (name == null || name.isBlank()) {
                throw new HttpError(400, 400, "name required");
            }
            for (JsonElement p : a.profiles) {
                if (name.equalsIgnoreCase(str(p.getAsJsonObject(), "name"))) {
                    throw new HttpError(409, 40980, "profile name in use");
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(a.nextProfileId++));
            applyProfile(p, body);
            a.profiles.add(p);
            return Reply.json(201, p);
        }
    }

    private Reply editProfile(Req r) {
        Account a = access(r);
        JsonObject body = r.json();
        synchronized (a) {
            JsonObject p = a.profile(r.seg(2));
            if (p == null) {
                throw new HttpError(404, 404, "no such profile");
            }
            applyProfile(p, body);
            return Reply.ok(p);
        }
    }

    private Reply deleteProfile(Req r) {
        Account a = access(r);
        synchronized (a) {
            JsonObject p = a.profile(r.seg(2));
            if (p == null) {
                throw new HttpError(404, 404, "no such profile");
            }
            if (a.profiles.size() == 1) {
                throw new HttpError(403, 40385, "the last profile can't be deleted");
            }
            a.profiles.remove(p);
            return Reply.empty(204);
        }
    }

    private static void applyProfile(JsonObject p, JsonObject body) {
        if (body.has("name")) {
            p.addProperty("name", body.get("name").getAsString());
        }
        p.addProperty("avatarId", body.has("avatarId") ? body.get("avatarId").getAsInt()
                : p.has("avatarId") ? p.get("avatarId").getAsInt() : 0);
        boolean kids = body.has("isForKids") ? body.get("isForKids").getAsBoolean()
                : p.has("isForKids") && p.get("isForKids").getAsBoolean();
        p.addProperty("isForKids", kids);
        int age = body.has("ageRating") && body.get("ageRating").getAsInt() > 0 ? body.get("ageRating").getAsInt()
                : p.has("ageRating") ? p.get("ageRating").getAsInt() : 18;
        p.addProperty("ageRating", kids ? Math.min(age, 7) : age);
        p.addProperty("isEnabled", true);
        p.addProperty("isBlocked", false);
        p.addProperty("lastModified", java.time.Instant.now().toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
