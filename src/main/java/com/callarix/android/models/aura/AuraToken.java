/*
 * Holds the token data that Gson maps from streamUrl, referenceGrammarId, conversationId, token
 * and expires_in. It is Parcelable, so AuraInfoModel can write it into a Parcel as a nested value.
 * writeToParcel writes the five fields with writeValue, and the Parcel constructor reads them back
 * by position. Both methods must therefore list the fields in the same order, and CREATOR routes
 * Android's rebuild through that constructor.
 */
package com.callarix.android.models.aura;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuraToken implements Parcelable {

    @SerializedName("streamUrl")
    @Expose
    private String streamUrl;
    @SerializedName("referenceGrammarId")
    @Expose
    private String referenceGrammarId;
    @SerializedName("conversationId")
    @Expose
    private String conversationId;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * Boxed Integer mapped from expires_in; it is null when the key is absent, so unboxing it
     * without a check throws a NullPointerException.
     */
    @SerializedName("expires_in")
    @Expose
    private Integer expiresIn;

    public AuraToken() {
    }

    public AuraToken(String streamUrl, String referenceGrammarId, String conversationId, String token, Integer expiresIn) {
        super();
        this.streamUrl = streamUrl;
        this.referenceGrammarId = referenceGrammarId;
        this.conversationId = conversationId;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    /**
     * Fields are read by position only. If any two readValue lines were swapped, a conversationId
     * string would land in referenceGrammarId. If a String reached the expiresIn slot, the Integer
     * cast would throw ClassCastException.
     */
    protected AuraToken(Parcel in) {
        streamUrl = (String) in.readValue(String.class.getClassLoader());
        referenceGrammarId = (String) in.readValue(String.class.getClassLoader());
        conversationId = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        expiresIn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getReferenceGrammarId() {
        return referenceGrammarId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getToken() {
        return token;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setReferenceGrammarId(String referenceGrammarId) {
        this.referenceGrammarId = referenceGrammarId;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The order here is the wire format that the Parcel constructor expects. A new field has to be
     * added at the same position in both methods, or every field after it shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(streamUrl);
        dest.writeValue(referenceGrammarId);
        dest.writeValue(conversationId);
        dest.writeValue(token);
        dest.writeValue(expiresIn);
    }

    public static final Creator<AuraToken> CREATOR = new Creator<AuraToken>() {
        public AuraToken createFromParcel(Parcel in) {
            return new AuraToken(in);
        }

        public AuraToken[] newArray(int size) {
            return (new AuraToken[size]);
        }

    };

}
