/*
 * Builds one in-app message from a JSONObject or its text, taking each field only when its key is
 * present and leaving defaults otherwise. Nested parts are handed on: schema to InAppSchema,
 * properties to InAppProperties, show statistics to ShowStats, and filters, together with the
 * Context, to FilterModel. version and all customData entries are also copied as strings into
 * customValues. toJson writes most fields back, and toString returns that JSON as text.
 */
package app.inapp;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppMessage implements Serializable {
    private int inAppId;
    private int lastVersionId;
    private String cacheTtl;
    private InAppSchema schema;
    private InAppProperties properties;
    private boolean showOnce;
    private String creationDate;
    private String expiredDate;
    private ShowStats inAppShow;
    private int version = 0;

    private JSONObject customData;

    /**
     * Filled in order, version first and then customData, so a customData key named version
     * replaces the value taken from the version field.
     */
    private HashMap<String, String> customValues = new HashMap<>();

    private FilterModel filters;
    private String name = "";

    private int inAppVersion = 0;

    /**
     * Stays null unless the JSON has a profile key, and toJson writes it only then.
     */
    private String profile = null;

    public InAppMessage(Context context, JSONObject jsonObject) throws JSONException {
        // A null input leaves every field at its default, including a null inAppShow and an empty
        // customValues.
        if (jsonObject != null) {
            if (jsonObject.has("inAppId")) {
                this.inAppId = jsonObject.getInt("inAppId");
            }
            if (jsonObject.has("lastVersionId")) {
                this.lastVersionId = jsonObject.getInt("lastVersionId");
            }
            if (jsonObject.has("cacheTtl")) {
                this.cacheTtl = jsonObject.getString("cacheTtl");
            }
            if (jsonObject.has("schema")) {
                this.schema = new InAppSchema(jsonObject.get("schema"));
            }
            if (jsonObject.has("properties")) {
                this.properties = new InAppProperties(jsonObject.get("properties"));
            }
            if (jsonObject.has("showOnce")) {
                this.showOnce = jsonObject.getBoolean("showOnce");
            }
            if (jsonObject.has("creationDate")) {
                this.creationDate = jsonObject.getString("creationDate");
            }
            if (jsonObject.has("expiredDate")) {
                this.expiredDate = jsonObject.getString("expiredDate");
            }
            // With non-null input inAppShow is never null: it starts from empty text and is
            // replaced when the key exists. The value is turned into text whether the JSON holds a
            // string or a nested object.
            this.inAppShow = new ShowStats("");
            if (jsonObject.has("inAppShow")) {
                this.inAppShow = new ShowStats(jsonObject.get("inAppShow").toString());
            }

            if (jsonObject.has("version")) {
                this.version = jsonObject.getInt("version");
                customValues.put("version",String.valueOf(this.version));
            }

            if (jsonObject.has("customData")) {
                this.customData = jsonObject.getJSONObject("customData");
                // Each customData value goes through getString, so customValues holds only text.
                // getJSONObject above throws JSONException when customData is not an object.
                Iterator<String> keys = customData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    customValues.put(key,customData.getString(key));
                }
            }

            if (jsonObject.has("filters")) {
                // filters may arrive as JSON text, as toJson writes it, or as a nested object. Any
                // other type leaves filters null.
                if(jsonObject.get("filters") instanceof String) {
                    this.filters = new FilterModel(context, new JSONObject(jsonObject.getString("filters")));
                }else if(jsonObject.get("filters") instanceof JSONObject){
                    this.filters = new FilterModel(context, jsonObject.getJSONObject("filters"));
                }
            }

            if (jsonObject.has("name")) {
                this.name = jsonObject.getString("name");
            }

            // Falls back to version when the key is missing. For example, version 3 with no
            // inAppVersion gives 3, while an explicit inAppVersion 1 stays 1.
            if (jsonObject.has("inAppVersion")) {
                this.inAppVersion = jsonObject.getInt("inAppVersion");
            }else{
                this.inAppVersion =this.version;
            }

            if (jsonObject.has("profile")){
                this.profile = jsonObject.getString("profile");
            }
        }
    }

    public InAppMessage(Context context,String json) throws JSONException {
        // The text is parsed first, so malformed JSON throws JSONException before any field is
        // set.
        this(context,new JSONObject(json));
    }

    public int getInAppId() {
        return inAppId;
    }

    public InAppProperties getProperties() {
        return this.properties;
    }

    public int getVersion() {
        return version;
    }

    /**
     * schema, properties and filters are written as JSON text, which the constructor parses back.
     * Any of them that is null is left out. A null value from put drops that key. inAppVersion and
     * customValues are not written. profile is written only when set.
     */
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("inAppId", this.inAppId);
            json.put("lastVersionId",this.lastVersionId);
            json.put("showOnce",this.showOnce);
            json.put("cacheTtl",this.cacheTtl);
            json.put("schema",this.schema == null ? null : this.schema.toString());
            json.put("properties",this.properties == null ? null : this.properties.toString());
            json.put("creationDate",this.creationDate);
            json.put("expiredDate",this.expiredDate);
            json.put("inAppShow",this.inAppShow);
            json.put("version",this.version);
            json.put("customData",this.customData);
            json.put("filters",this.filters == null ? null : this.filters.toString());
            json.put("name",this.name);
            if(profile!=null) {
                json.put("profile", this.profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString(){
        return this.toJson().toString();
    }
}
