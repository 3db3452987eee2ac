package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a request type string with its RequestResultSession.
 */
public class ResultSession {

    @Expose
    @SerializedName("typeRequestSession")
    private String typeRequestSession;
    @Expose
    @SerializedName("requestResultSession")
    private com.callarix.android.models.database.entities.sessionModel.RequestResultSession requestResultSession;

    /**
     * CREATOR builds instances only through the Parcel constructor.
     */
    public static final Parcelable.Creator<ResultSession> CREATOR = new Parcelable.Creator<ResultSession>() {
        @Override
        public ResultSession createFromParcel(Parcel source) {
            return new ResultSession(source);
        }

        @Override
        public ResultSession[] newArray(int size) {
            return new ResultSession[size];
        }
    };

    public ResultSession() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public RequestResultSession getRequestResultSession() {
        return requestResultSession;
    }

    public String getTypeRequestSession() {
        return typeRequestSession;
    }

    public void setRequestResultSession(RequestResultSession requestResultSession) {
        this.requestResultSession = requestResultSession;
    }

    public void setTypeRequestSession(String typeRequestSession) {
        this.typeRequestSession = typeRequestSession;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.typeRequestSession);
        dest.writeValue(this.requestResultSession);
    }

    protected ResultSession(Parcel in) {
        this.typeRequestSession = in.readString();
        // The cast fails unless the value read is a RequestResultSession or null.
        this.requestResultSession = (RequestResultSession) in.readValue(Object.class.getClassLoader());
    }
}
