/*
 * Holds an error payload as Gson maps it from JSON: a message plus an error code and a result
 * code, all nullable. The keys Message, ErrorCode and resultCode differ in capitalisation, so each
 * annotation must match the server's casing exactly.
 */
package com.callarix.android.models.database.entities.initDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitDataError implements Parcelable {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("resultCode")
    @Expose
    private Integer resultCode;

    public InitDataError() {
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type tag per entry, so a null message or code survives the round
        // trip; the constructor below reads the values back in this same order.
        parcel.writeValue(this.message);
        parcel.writeValue(this.errorCode);
        parcel.writeValue(this.resultCode);
    }

    /**
     * Each cast matches the type written at the same position, so reading out of order would throw
     * a ClassCastException.
     */
    protected InitDataError(Parcel in) {
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<InitDataError> CREATOR = new Parcelable.Creator<InitDataError>() {
        @Override
        public InitDataError createFromParcel(Parcel source) {
            return new InitDataError(source);
        }

        @Override
        public InitDataError[] newArray(int size) {
            return new InitDataError[size];
        }
    };
}
