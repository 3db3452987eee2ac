/*
 * Holds the parts of an API request and turns them into strings for a caller: path placeholders,
 * headers, a JSON body, extra query text, and the app key and package name read from the Context.
 * The constructor creates both maps and reads the key, so it must run before any other method.
 * body and extraQuery start as null. Each string-building method catches any exception and logs it
 * through Logger with a general error code instead of throwing.
 */
package app.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.data.ApiErrorCode;
import app.support.ErrorFactory;
import app.support.Logger;
import app.support.Preferences;

public class BaseRequest {
    /**
     * Each key is placeholder text that applyPathParams searches for literally in a path, and its
     * value is the replacement. Entries with null values are skipped.
     */
    protected Map<String, String> pathParams;
    protected Map<String, String> headers;
    protected JSONObject body;
    /**
     * Appended after the app key with an "&" exactly as given, without encoding.
     */
    protected String extraQuery;

    protected Context context;
    protected String appKey;
    protected String packageName;

    protected BaseRequest(Context context) {
        pathParams = new HashMap<String, String>();
        headers = new HashMap<String, String>();
        this.context = context;

        packageName = context.getPackageName();
        // Read once here and cached, so a later change in Preferences is not seen by this request.
        appKey = Preferences.getAppKey(context);
    }

    /**
     * Returns a single {key, value} pair: the first entry with a non-null value in the map's
     * iteration order, which for the HashMap made in the constructor is not insertion order.
     * Returns null when there is no such entry.
     */
    public String[] getFirstHeader() {
        Logger logger = new Logger("[IND]api.BaseRequest", context);

        try {
            // Headers
            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    if (value != null) {
                        return new String[]{key, value};
                    }
                }
            }
        } catch (Exception e) {
            logger.errorWithCode(ErrorFactory.fromErrorId(
                ApiErrorCode.GENERAL_ERROR.getErrorId(),
                "addHeaders" + e.getLocalizedMessage()));
        }

        return null;
    }

    /**
     * Pretty-prints the body with an indent of four, and falls back to the compact form if that
     * throws JSONException. With no body it returns an empty string, not null.
     */
    public String getBody() {
        Logger logger = new Logger("[IND]api.BaseRequest", context);

        String stringBody = "";

        try {
            if (body != null) {
                try {
                    stringBody = body.toString(4);
                } catch (JSONException jsonException) {
                    stringBody = body.toString();
                }

            }
        } catch (Exception e) {
            logger.errorWithCode(ErrorFactory.fromErrorId(
                ApiErrorCode.GENERAL_ERROR.getErrorId(),
                "getBody: " + e.getLocalizedMessage()));
        }

        return stringBody;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * For example, appKey "k1" with extraQuery "lang=es" gives "?appKey=k1&lang=es", and a null
     * extraQuery gives "?appKey=k1".
     */
    public String buildQueryString() {
        return "?" +
            "appKey=" + appKey +
            ((extraQuery != null) ? "&" + extraQuery : "");
    }

    /**
     * Replaces every literal occurrence of each key, one key after another in map order;
     * "/users/{id}" with "{id}" -> "42" becomes "/users/42". On any exception it returns an empty
     * string, not the partly replaced path.
     */
    public String applyPathParams(String path) {
        Logger logger = new Logger("[IND]api.BaseRequest", context);

        try {
            // Paths
            if (pathParams != null) {
                for (String key : pathParams.keySet()) {
                    if (pathParams.get(key) != null) {
                        path = path.replace(key, pathParams.get(key));
                    }
                }
            }
        } catch (Exception e) {
            logger.errorWithCode(ErrorFactory.fromErrorId(
                ApiErrorCode.GENERAL_ERROR.getErrorId(),
                "getPath: " + e.getLocalizedMessage()));

            return "";
        }

        return path;
    }
}
