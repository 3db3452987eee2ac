/*
 * Wraps a session response: a numeric result code, a result text and a nested
 * RequestResultDataSession, bound to the JSON keys "resultCode", "resultText" and "resultData".
 * writeToParcel writes them as an int, a string and a value, and the Parcel constructor reads them
 * back in that order. The nested object goes through writeValue and readValue, which allow null
 * and store enough type information to rebuild it.
 */
package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestResultSession implements Parcelable {

    @Expose
    @SerializedName("resultCode")
    private  int resultCode;
    @Expose
    @SerializedName("resultText")
    private  String resultText;
    @Expose
    @SerializedName("resultData")
    private RequestResultDataSession resultData;

    protected RequestResultSession(Parcel in) {
        this.resultCode = in.readInt();
        this.resultText = in.readString();
        // The class loader lets readValue find the CREATOR of RequestResultDataSession. The cast
        // holds because writeToParcel writes only this type or null at this position.
        this.resultData = (RequestResultDataSession) in.readValue(RequestResultDataSession.class.getClassLoader());
    }

    public static final Creator<RequestResultSession> CREATOR = new Creator<RequestResultSession>() {
        @Override
        public RequestResultSession createFromParcel(Parcel source) {
            return new RequestResultSession(source);
        }

        @Override
        public RequestResultSession[] newArray(int size) {
            return new RequestResultSession[size];
        }
    };


    public RequestResultSession() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public RequestResultDataSession getResultData() {
        return resultData;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultData(RequestResultDataSession resultData) {
        this.resultData = resultData;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultText);
        dest.writeValue(this.resultData);
    }
}
