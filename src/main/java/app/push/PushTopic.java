/*
 * Holds one topic, with its code, name, visibility, subscription flag and parent code. Topics are
 * parsed from JSON by parseTopics and parseTopic and passed between Android components as a
 * Parcelable. The Parcel constructor has to read the fields in the same order that writeToParcel
 * writes them.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushTopic implements Parcelable {

    private String code;
    private String name;
    private boolean visible;
    private boolean subscribed;
    private String parentCode;

    /**
     * Android uses CREATOR to rebuild single topics and topic arrays from a Parcel.
     */
    public static final Creator<PushTopic> CREATOR = new Creator<PushTopic>() {
        @Override
        public PushTopic createFromParcel(Parcel source) {
            return new PushTopic(source);
        }

        @Override
        public PushTopic[] newArray(int size) {
            return new PushTopic[size];
        }
    };

    /**
     * Reads the fields in the exact order that writeToParcel writes them; each boolean travels as
     * one byte, where 1 means true.
     */
    public PushTopic(Parcel in) {
        code = in.readString();
        name = in.readString();
        visible = in.readByte() == 1;
        subscribed = in.readByte() == 1;
        parentCode = in.readString();
    }

    /**
     * Prefers "topics" over "data". Null input or neither key gives an empty array, never null. An
     * element that is not an object parses as an empty topic, so no slot stays null.
     */
    public static PushTopic[] parseTopics(JSONObject obj)
    {
        PushTopic[] output = new PushTopic[0];
        try {
            if (obj != null) {
                if (obj.has("topics")) {
                    JSONArray topicArray = obj.getJSONArray("topics");
                    // If "topics" exists but is not an array, getJSONArray throws, and the empty
                    // array created above is returned.
                    output = new PushTopic[topicArray.length()];
                    for (int i = 0; i < topicArray.length(); i++)
                        output[i] = parseTopic(topicArray.optJSONObject(i));
                } else if (obj.has("data")) {
                    JSONArray topicArray = obj.getJSONArray("data");
                    output = new PushTopic[topicArray.length()];
                    for (int i = 0; i < topicArray.length(); i++)
                        output[i] = parseTopic(topicArray.optJSONObject(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return output;
    }
    /**
     * Copies only the keys that are present; missing keys leave null strings and false flags. A
     * value that getBoolean cannot read, such as 1, throws at that key, so earlier fields keep
     * their parsed values and later ones stay at their defaults.
     */
    public static PushTopic parseTopic(JSONObject obj)
    {
        PushTopic topic = new PushTopic();

        try {
            if (obj != null) {
                if (obj.has("code"))
                    topic.code = obj.getString("code");
                if (obj.has("name"))
                    topic.name = obj.getString("name");
                if (obj.has("visible"))
                    topic.visible = obj.getBoolean("visible");
                if (obj.has("subscribed"))
                    topic.subscribed = obj.getBoolean("subscribed");
                if (obj.has("parentCode"))
                    topic.parentCode = obj.getString("parentCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topic;
    }

    public String getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
    public boolean isSubscribed() {
        return subscribed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor, so the two must be changed
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (subscribed ? 1 : 0));
        dest.writeString(parentCode);
    }

    /**
     * Used by parseTopic; all fields start out null or false.
     */
    public PushTopic() {}
}
