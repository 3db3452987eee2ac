/*
 * Holds an in-app message's id, scheme, dates and its show, click and version counters, all
 * nullable, and converts it to and from JSON with matching keys. Null fields are left out when
 * writing, and absent keys stay null when reading. So the output of toString parses back into the
 * same set of fields. Dates are kept as raw strings with no parsing.
 */
package app.inapp3;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * In-app message record that is read from and written to JSON.
 */
public final class InAppMessage {

    /**
     * Empty holder with a private constructor; it has no members.
     */
    public static final Companion Companion = new Companion();

    private String inAppId;
    private String scheme;
    private String createdDate;
    private String expiredDate;
    private Integer numberOfShowed;
    private Integer numberOfClicked;
    private Integer lastVersionId;

    public InAppMessage(
            String inAppId,
            String scheme,
            String createdDate,
            String expiredDate,
            Integer numberOfShowed,
            Integer numberOfClicked,
            Integer lastVersionId
    ) {
        this.inAppId = inAppId;
        this.scheme = scheme;
        this.createdDate = createdDate;
        this.expiredDate = expiredDate;
        this.numberOfShowed = numberOfShowed;
        this.numberOfClicked = numberOfClicked;
        this.lastVersionId = lastVersionId;
    }

    public static final class Companion {
        private Companion() {}
    }

    /** Expiration date string. */
    public final String getExpiredDate() {
        return this.expiredDate;
    }

    /**
     * Method converts object to JSONObject
     * @return JSONObject
     */
    public final JSONObject toJson() {
        // The catch passes any failure from JSONObject.put on unchanged as an unchecked throw, so
        // callers need not handle JSONException.
        try {
            JSONObject json = new JSONObject();
            String value = this.inAppId;
            if (value != null) {
                json.put("inAppId", value);
            }

            value = this.scheme;
            if (value != null) {
                json.put("scheme", value);
            }

            value = this.createdDate;
            if (value != null) {
                json.put("createdDate", value);
            }

            value = this.expiredDate;
            if (value != null) {
                json.put("expiredDate", value);
            }

            Number count = this.numberOfShowed;
            if (count != null) {
                json.put("numberOfShowed", count.intValue());
            }

            count = this.numberOfClicked;
            if (count != null) {
                json.put("numberOfClicked", count.intValue());
            }

            count = this.lastVersionId;
            if (count != null) {
                json.put("lastVersionId", count.intValue());
            }

            return json;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the message from its JSON string representation
     * @param jsonString - String - string representation for json
     */
    public InAppMessage(String jsonString) throws JSONException {
        // Starts with every field null; only keys present in the JSON overwrite them.
        this(null, null, null, null, null, null, null);
        // A null jsonString fails here, before any parsing.
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        // Malformed text, or a present counter that cannot be read as an int, throws JSONException
        // out of the constructor.
        JSONObject jsonObject = new JSONObject(jsonString);

        if (jsonObject.has("inAppId")) {
            inAppId = jsonObject.getString("inAppId");
        }

        if (jsonObject.has("scheme")) {
            scheme = jsonObject.getString("scheme");
        }

        if (jsonObject.has("createdDate")) {
            createdDate = jsonObject.getString("createdDate");
        }

        if (jsonObject.has("expiredDate")) {
            expiredDate = jsonObject.getString("expiredDate");
        }

        if (jsonObject.has("numberOfShowed")) {
            numberOfShowed = jsonObject.getInt("numberOfShowed");
        }

        if (jsonObject.has("numberOfClicked")) {
            numberOfClicked = jsonObject.getInt("numberOfClicked");
        }

        if (jsonObject.has("lastVersionId")) {
            lastVersionId = jsonObject.getInt("lastVersionId");
        }
    }

    /**
     * Converts it to JSONObject and calls its toString method.
     * @return String - data as json string
     */
    @Override
    public String toString() {
        // A message with every field null gives {}.
        String jsonText = this.toJson().toString();
        Intrinsics.checkNotNullExpressionValue(jsonText, "toJson().toString()");
        return jsonText;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast throws the
        // original throwable itself, checked or not. The RuntimeException return type lets callers
        // write throw rethrow(...) so the branch visibly ends.
        throw (T) thrown;
    }
}
