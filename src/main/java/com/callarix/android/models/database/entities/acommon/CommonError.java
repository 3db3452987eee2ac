/*
 * Carries a numeric result code and a text message from a JSON body and passes them between
 * Android components as a Parcelable. writeToParcel writes the int and then the string, and the
 * Parcel constructor reads them back in that order.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CommonError implements Parcelable {

    @Expose
    @SerializedName("resultCode")
    private int resultCode;

    @Expose
    @SerializedName("resultText")
    private String resultText;

    /**
     * Reads resultCode before resultText, mirroring writeToParcel. Swapping the two reads would
     * misinterpret the Parcel bytes.
     */
    protected CommonError(Parcel in) {
        resultCode = in.readInt();
        resultText = in.readString();
    }

    public static final Creator<CommonError> CREATOR = new Creator<CommonError>() {
        @Override
        public CommonError createFromParcel(Parcel in) {
            return new CommonError(in);
        }

        @Override
        public CommonError[] newArray(int size) {
            return new CommonError[size];
        }
    };

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(resultCode);
        parcel.writeString(resultText);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonError that = (CommonError) o;
        return resultCode == that.resultCode &&
                Objects.equals(resultText, that.resultText);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes resultCode, so two errors with the same code and text hash alike,
        // matching equals.
        return Objects.hash(resultCode, resultText);
    }
}
