/*
 * Holds only the code and text of a result, mapped from JSON by Gson. Its hand-written parcel
 * methods write an int and then a string, and read them back in that same order.
 */
package com.callarix.android.models.database.entities.responseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class does not implement Parcelable, so Parcel.writeParcelable and Bundle.putParcelable
 * reject it. CREATOR, writeToParcel and describeContents work only when called directly.
 */
public class RequestResultBase {

    @SerializedName("resultCode")
    @Expose
    private int resultCode;
    @SerializedName("resultText")
    @Expose
    private String resultText;

    public RequestResultBase() {
    }

    public static final Parcelable.Creator<RequestResultBase> CREATOR = new Parcelable.Creator<RequestResultBase>() {
        @Override
        public RequestResultBase createFromParcel(Parcel source) {
            return new RequestResultBase(source);
        }

        @Override
        public RequestResultBase[] newArray(int size) {
            return new RequestResultBase[size];
        }
    };

    /**
     * Expects the int code before the string text, which is the order writeToParcel uses.
     */
    protected RequestResultBase(Parcel in) {
        this.resultCode = in.readInt();
        this.resultText = in.readString();
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultText);
    }
}
