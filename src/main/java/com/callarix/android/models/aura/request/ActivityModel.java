/*
 * Models an activity message made of type, text, sender, id and a ChannelData payload. toString
 * renders it to JSON text by hand and nests ChannelData's own toString. The five-argument
 * constructor fills a full message. The two-argument one sets only type and from, and pairs with
 * toStringForFinishConversation, which emits just those two keys.
 */
package com.callarix.android.models.aura.request;

import java.io.Serializable;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityModel implements Serializable {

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
    private ChannelData requestChannelData;
    @SerializedName("id")
    @Expose
    private String id;

    public ActivityModel(String type, String text, String from, ChannelData requestChannelData, String id) {
        super();
        this.text = text;
        this.type = type;
        this.from = from;
        this.requestChannelData = requestChannelData;
        this.id = id;
    }

    /**
     * Leaves text, id and requestChannelData null, so toString would throw on the null channel
     * data; render such objects with toStringForFinishConversation.
     */
    public ActivityModel(String type, String from) {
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

    public ChannelData getRequestChannelData() {
        return requestChannelData;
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

    public void setRequestChannelData(ChannelData requestChannelData) {
        this.requestChannelData = requestChannelData;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * text goes through JSONObject.quote, which escapes quotes and control characters; a null text
     * first becomes the word null through String.valueOf and is then quoted. type and id are
     * quoted without escaping. from is inserted verbatim, so it must already be JSON, such as a
     * quoted string or an object.
     */
    @Override
    public String toString() {
        return "{" +
                "\"type\":\"" + type + "\"" +
                ",\"text\":" + JSONObject.quote(String.valueOf(text)) +
                ",\"from\":" + from +
                ",\"channelData\":" + requestChannelData.toString() +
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
