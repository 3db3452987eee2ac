/*
 * Stores topic subscriptions in PushMessage's fields and converts them to and from JSON. Each
 * attribute sits in a message field: code in title, name in body, visible in vibrate, subscribed
 * in urgent, parentCode in data, channel in type. parseTopics reads the array under "topics", or
 * else "data", and parses each entry with parseTopic. toJson and toJsonArray write the same keys
 * back.
 */
package app.device2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.push.data.MessageType;
import app.push.data.PushMessage;

public class Topic extends PushMessage{

	public Topic(){

	}

	public Topic(String code, String name, boolean visible, boolean subscribed, String parentCode, MessageType channel){
		setTitle(code);
		setBody(name);
		setVibrate(visible);
		setUrgent(subscribed);
		setData(parentCode);
		setType(channel);
	}

	/**
	 * The array and each element must be non-null, since toJson reads the getters directly. Topics
	 * appear in the output in array order.
	 */
	public static JSONArray toJsonArray(Topic[] topics){
		JSONArray jsonArray = new JSONArray();
		for(int i=0;i<topics.length;i++){
			jsonArray.put(toJson(topics[i]));
		}
		return jsonArray;
	}
	
	public static JSONObject toJson(Topic topic) {
		JSONObject object = new JSONObject();
		try {
			object.put("code", topic.getTitle());
			object.put("name", topic.getBody());
			object.put("visible", topic.isVibrate());
			object.put("subscribed", topic.isUrgent());
			object.put("parentCode", topic.getData());
			object.put("channel", topic.getType());
		} catch (JSONException e) { e.printStackTrace(); }
		return object;
	}
	
    /**
     * Returns an empty array, never null, when the object is null, has neither key, or the chosen
     * key is not an array. "topics" wins when both keys exist.
     */
    public static Topic[] parseTopics(JSONObject object){
    	Topic[] topics = new Topic[0];
    	if(object!=null){
    		try {
    			if(object.has("topics")){
					JSONArray array = object.getJSONArray("topics");
					topics = new Topic[array.length()];
					// An entry that is not an object parses as an empty topic, so no slot stays null.
					for (int i = 0; i < array.length(); i++) {
						JSONObject topicObject = array.optJSONObject(i);
						topics[i] = parseTopic(topicObject);
					}
    			}else if(object.has("data")){
					JSONArray array = object.getJSONArray("data");
					topics = new Topic[array.length()];
					for (int i = 0; i < array.length(); i++) {
						JSONObject topicObject = array.optJSONObject(i);
						topics[i] = parseTopic(topicObject);
					}
    			}
			} catch (JSONException e) {e.printStackTrace();}
    	}
    	return topics;
    }
    
    /**
     * Copies only keys that are present, leaving the others at PushMessage defaults. A null object
     * returns a bare Topic with no type set. A wrongly typed value stops parsing at that key,
     * keeping earlier fields and also skipping setType.
     */
    public static Topic parseTopic(JSONObject object){
    	Topic topic = new Topic();
    	if(object!=null){
    		try {
    			if(object.has("code")){topic.setTitle(object.getString("code"));}
    			if(object.has("name")){topic.setBody(object.getString("name"));}
    			if(object.has("visible")){topic.setVibrate(object.getBoolean("visible"));}
    			if(object.has("subscribed")){topic.setUrgent(object.getBoolean("subscribed"));}
    			if(object.has("parentCode")){topic.setData(object.getString("parentCode"));}
    			// The type is always PUSH after parsing, whatever channel toJson wrote, so other
    			// channels do not survive a round trip.
    			topic.setType(MessageType.PUSH);
			} catch (JSONException e) {e.printStackTrace();}
    	}
    	return topic;
    }
}
