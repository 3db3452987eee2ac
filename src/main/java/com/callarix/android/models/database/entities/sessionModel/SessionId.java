/*
 * Wraps a session ID string read from the JSON key "sessionId", together with a local int id. Only
 * sessionId is written to the parcel, so a SessionId rebuilt through CREATOR has its sessionId
 * restored and its id at 0.
 */
package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionId implements Parcelable {

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Has no JSON binding; it changes only through setId.
     */
    private int id;

    /**
     * Builds an instance from a known ID; id stays 0 until setId is called.
     */
    public SessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
    }

    public static final Creator<SessionId> CREATOR = new Creator<SessionId>() {
        @Override
        public SessionId createFromParcel(Parcel source) {
            return new SessionId(source);
        }

        @Override
        public SessionId[] newArray(int size) {
            return new SessionId[size];
        }
    };

    protected SessionId(Parcel in) {
        // A null string in the parcel produces a SessionId with a null sessionId.
        this.sessionId = in.readString();
    }
}
