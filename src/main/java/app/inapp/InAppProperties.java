/*
 * Display settings of an in-app message, parsed from JSON text or a JSONObject: the click action
 * as an InAppAction, a content URL, a show time, a layout as a ContentBlock, show and click counts
 * and a dismiss-forever flag. InAppMessage builds it from its properties key. toJson writes the
 * same keys back so the text can be parsed again.
 */
package app.inapp;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppProperties {
    private InAppAction action;
    private String contentUrl;
    private int showTime;
    private ContentBlock layout;
    private int numberOfShows = 0;
    private int numberOfClicks = 0;
    private boolean dismissForever = false;

    public InAppProperties(Object jsonObject) throws JSONException {
        if(jsonObject != null) {
            JSONObject properties;
            if(jsonObject instanceof String) {
                properties = new JSONObject((String) jsonObject);
            }else{
                properties = (JSONObject) jsonObject;
            }
            if (properties.has("action")) {
                // The action value may be a nested object or JSON text, and InAppAction accepts
                // both.
                this.action = new InAppAction(properties.get("action"));
            }
            if (properties.has("contentUrl")) {
                this.contentUrl = properties.getString("contentUrl");
            }

            if (properties.has("showTime")) {
                // Held in milliseconds because the JSON value counts seconds, and toJson divides
                // by 1000 again. For example, 5 is held as 5000 and written as 5.
                this.showTime =  properties.getInt("showTime") * 1000;
            }

            if (properties.has("layout")) {
                // layout may be JSON text or a nested object; any other type leaves layout null.
                if(properties.get("layout") instanceof String) {
                    this.layout = new ContentBlock(new JSONObject(properties.getString("layout")));
                }else if(properties.get("layout") instanceof JSONObject){
                    this.layout = new ContentBlock(properties.getJSONObject("layout"));
                }
            }
            if (properties.has("numberOfShows")) {
                this.numberOfShows = properties.getInt("numberOfShows");
            }
            if (properties.has("numberOfClicks")) {
                this.numberOfClicks = properties.getInt("numberOfClicks");
            }
            if (properties.has("dismissForever")) {
                this.dismissForever = properties.getBoolean("dismissForever");
            }
        }
    }

    public InAppAction getAction() {
        return action;
    }

    public void setAction(InAppAction action){ this.action = action;}

    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            if(this.action != null) {
                // action is written as JSON text, which InAppAction reads back on the next parse.
                // A null action or layout is left out rather than written.
                json.put("action", this.action.toString());
            }
            json.put("contentUrl", this.contentUrl);
            json.put("showTime", this.showTime / 1000);
            if(layout != null) {
                json.put("layout", this.layout);
            }
            json.put("numberOfShows", this.numberOfShows);
            json.put("numberOfClicks", this.numberOfClicks);
            json.put("dismissForever",this.dismissForever);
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
