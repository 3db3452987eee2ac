/*
 * Holds a result code, text and free-form detail decoded by Gson, and makes them Parcelable so
 * they can travel in Intents or Bundles. writeToParcel and the Parcel constructor must stay in
 * step: an int, then a string, then a typed value.
 */
package com.callarix.android.models.database.entities.responseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestResult implements Parcelable {

    /**
     * This is a boxed Integer, so compare it against the int resultCode, which unboxes it, or with
     * equals, rather than with == between two Integers.
     */
    public static final Integer RESPONSE_CREATED = 201;
    @SerializedName("resultCode")
    @Expose
    private int resultCode;
    @SerializedName("resultText")
    @Expose
    private String resultText;
    @SerializedName("resultDetail")
    @Expose
    private Object resultDetail;

    public RequestResult() {
    }
    public static final Parcelable.Creator<RequestResult> CREATOR = new Parcelable.Creator<RequestResult>() {
        @Override
        public RequestResult createFromParcel(Parcel source) {
            return new RequestResult(source);
        }

        @Override
        public RequestResult[] newArray(int size) {
            return new RequestResult[size];
        }
    };

    protected RequestResult(Parcel in) {
        this.resultCode = in.readInt();
        this.resultText = in.readString();
        this.resultDetail = in.readValue(Object.class.getClassLoader());
    }

    public int getResultCode() {
        return resultCode;
    }

    public Object getResultDetail() {
        return resultDetail;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDetail(Object resultDetail) {
        this.resultDetail = resultDetail;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultText);
        dest.writeValue(this.resultDetail);
    }
}
