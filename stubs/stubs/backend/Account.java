// Stands in for the backend's account records (part of the Backend stand-in): one subscriber from
// data/accounts.json (with its set-top boxes) and what the app changes for it while the server runs (profiles, devices, lists,
// recordings, stream sessions, downloads).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Account {
    final String username;
    final String password;
    final String accountNumber;
    final String login;
    final String email;
    final String type;
    final String voucher;
    /** The IPTV PIN (four digits) that validar_iptv checks. */
    final String pin;
    final int maxProfiles;
    final int maxStreams;
    final JsonArray offers;
    final JsonObject initData;
    final JsonObject voucherInfo;
    final JsonArray profiles;
    int nextProfileId;
    final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** The set-top boxes of the home (data "stbs"): id, name, association code, private IP. */
    final JsonArray stbs;
    /** Per profile id: content ids marked favourite, followed series, bookmarks (content id -> seconds). */
    final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    final Map<String, Set<String>> followed = new ConcurrentHashMap<>();
    final Map<String, Map<String, Integer>> bookmarks = new ConcurrentHashMap<>();
    /** Recordings by id (programme id), stream sessions by id, downloads by content id. */
    final Map<String, JsonObject> recordings = new LinkedHashMap<>();
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    final Map<String, String> downloads = new ConcurrentHashMap<>();

    Account(JsonObject o) {
        username = o.get("username").getAsString();
        password = o.get("password").getAsString();
        accountNumber = o.get("accountNumber").getAsString();
        login = Services.str(o, "login");
        email = Services.str(o, "email");
        type = Services.str(o, "tipo");
        voucher = Services.str(o, "voucher");
        pin = Services.str(o, "pin");
        maxProfiles = o.get("maxProfiles").getAsInt();
        maxStreams = o.get("maxStreams").getAsInt();
        offers = o.getAsJsonArray("ofertas");
        initData = o.getAsJsonObject("initData");
        voucherInfo = o.getAsJsonObject("voucherInfo");
        profiles = o.getAsJsonArray("profiles").deepCopy();
        stbs = o.has("stbs") ? o.getAsJsonArray("stbs") : new JsonArray();
        int max = 0;
        for (JsonElement p : profiles) {
            max = Math.max(max, p.getAsJsonObject().get("id").getAsInt());
        }
        nextProfileId = max + 1;
    }

    /** The profile of that id, or the first one when id is null or empty. */
    synchronized JsonObject profile(String id) {
        for (JsonElement p : profiles) {
            if (id == null || id.isEmpty() || id.equals(p.getAsJsonObject().get("id").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized JsonObject profilesDto() {
        JsonObject o = new JsonObject();
        o.addProperty("maxNumProfiles", maxProfiles);
        o.add("profiles", profiles.deepCopy());
        return o;
    }

    /** A stable opaque user id (the "ciphered" user code). */
    String userId() {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(accountNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
