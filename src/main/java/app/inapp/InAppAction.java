/*
 * Wraps an action object given as JSON text or a JSONObject, adding an integer actionId to what
 * the parent NotificationAction reads. toJson writes actionId alongside the parent's fields, and
 * toString returns that JSON as text.
 */
package app.inapp;

import app.push.data.NotificationAction;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppAction extends NotificationAction {
    /**
     * Stays -1 when the input is null or has no actionId key.
     */
    private int actionId = -1;
    public InAppAction(Object jsonObject) throws JSONException {
        super(jsonObject);
        if (jsonObject != null) {
            JSONObject pushObject;
            if(jsonObject instanceof String) {
                pushObject = new JSONObject((String) jsonObject);
            }else{
                pushObject = (JSONObject) jsonObject;
            }
            if (pushObject.has("actionId")) {
                this.actionId = pushObject.getInt("actionId");
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("actionId", this.actionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getActionId(){
        return this.actionId;
    }

    @Override
    public String toString(){
        return toJson().toString();
    }
}
