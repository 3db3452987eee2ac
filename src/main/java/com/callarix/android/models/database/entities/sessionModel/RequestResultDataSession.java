/*
 * Holds the data part of a session response: the JSON "sessionID" value, reached through getData
 * and setData, and a "cToken" string. writeToParcel writes both strings, resultData first and then
 * cToken. The Parcel constructor reads them back in that same order.
 */
package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestResultDataSession implements Parcelable {

    /**
     * The field is named resultData in code but is bound to the JSON key "sessionID", so renaming
     * the field does not change what Gson reads.
     */
    @Expose
    @SerializedName("sessionID")
    private String resultData;
    @Expose
    @SerializedName("cToken")
    private String cToken;


    public static final Parcelable.Creator<RequestResultDataSession> CREATOR = new Parcelable.Creator<RequestResultDataSession>() {
        @Override
        public RequestResultDataSession createFromParcel(Parcel source) {
            return new RequestResultDataSession(source);
        }

        @Override
        public RequestResultDataSession[] newArray(int size) {
            return new RequestResultDataSession[size];
        }
    };

    public RequestResultDataSession() {
    }

    public String getData() {
        return resultData;
    }

    public String getcToken() {
        return cToken;
    }

    public void setData(String data) {
        this.resultData = data;
    }

    public void setcToken(String cToken) {
        this.cToken = cToken;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null on the other side.
        dest.writeString(this.resultData);
        dest.writeString(this.cToken);
    }

    protected RequestResultDataSession(Parcel in) {
        this.resultData = in.readString();
        this.cToken = in.readString();

    }


}
