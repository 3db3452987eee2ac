package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import s9.a_2;
import s9.c_2;

/**
 * The JSON key "sessionID" maps to resultData, which is exposed through getData and setData.
 */
public class RequestResultDataSession {

    @a_2
    @c_2("sessionID")
    private String resultData;
    @a_2
    @c_2("cToken")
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


    /**
     * Reads resultData and then cToken as strings. A writer must emit them in this order.
     */
    protected RequestResultDataSession(Parcel in) {
        this.resultData = in.readString();
        this.cToken = in.readString();

    }


}
