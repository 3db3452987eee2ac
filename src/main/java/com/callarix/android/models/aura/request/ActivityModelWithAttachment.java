/*
 * Has the same message shape as ActivityModel, but its channelData is a ChannelDataWithAttachment,
 * whose JSON adds a customDataAsAttachment flag. toString assembles the JSON text by hand from
 * type, the quoted text, from, the channel data's own toString and id.
 * toStringForFinishConversation emits only type and from, for objects built with the two-argument
 * constructor.
 */
package com.callarix.android.models.aura.request;

import java.io.Serializable;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityModelWithAttachment implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("channelData")
    @Expose
    private ChannelDataWithAttachment requestChannelDataWithAttachment;
    @SerializedName("id")
    @Expose
    private String id;

    public ActivityModelWithAttachment(String type, String text, String from, ChannelDataWithAttachment requestChannelDataWithAttachment, String id) {
        super();
        this.text = text;
        this.type = type;
        this.from = from;
        this.requestChannelDataWithAttachment = requestChannelDataWithAttachment;
        this.id = id;
    }

    /**
     * Sets only type and from. requestChannelDataWithAttachment stays null, so only
     * toStringForFinishConversation can render such an object without a NullPointerException.
     */
    public ActivityModelWithAttachment(String type, String from) {
        super();
        this.type = type;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessors keep the names getRequestChannelData and setRequestChannelData, but they take
     * and return a ChannelDataWithAttachment.
     */
    public ChannelDataWithAttachment getRequestChannelData() {
        return requestChannelDataWithAttachment;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequestChannelData(ChannelDataWithAttachment requestChannelDataWithAttachment) {
        this.requestChannelDataWithAttachment = requestChannelDataWithAttachment;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * type and id are wrapped in quotes without escaping, while text is escaped by
     * JSONObject.quote; a null id therefore renders as "null" in quotes. from is inserted raw and
     * must already be valid JSON.
     */
    @Override
    public String toString() {
        return "{" +
                "\"type\":\"" + type + "\"" +
                ",\"text\":" + JSONObject.quote(String.valueOf(text)) +
                ",\"from\":" + from +
                ",\"channelData\":" + requestChannelDataWithAttachment.toString() +
                ",\"id\":\"" + id + "\"" +
                '}';
    }

    public String toStringForFinishConversation() {
        return "{" +
                "\"type\":\"" + type + "\"" +
                ",\"from\":" + from +
                '}';
    }

}
