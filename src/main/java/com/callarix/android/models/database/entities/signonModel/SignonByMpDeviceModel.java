/*
 * Maps a JSON response with result, resultCode, requestId and token keys onto fields through Gson
 * and copies them through an Android Parcel. The parcel order is result, resultCode, token,
 * requestId, which differs from the declaration order, so the constructor and writeToParcel must
 * be kept in step with each other rather than with the field list.
 */
package com.callarix.android.models.database.entities.signonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignonByMpDeviceModel implements Parcelable {

    public static final Parcelable.Creator<SignonByMpDeviceModel> CREATOR = new Parcelable.Creator<SignonByMpDeviceModel>() {
        @Override
        public SignonByMpDeviceModel createFromParcel(Parcel source) {
            return new SignonByMpDeviceModel(source);
        }

        @Override
        public SignonByMpDeviceModel[] newArray(int size) {
            return new SignonByMpDeviceModel[size];
        }
    };

    @Expose
    @SerializedName("result")
    private String result;

    @Expose
    @SerializedName("resultCode")
    private String resultCode;

    /**
     * Boxed so that a requestId key absent from the JSON leaves null rather than 0.
     */
    @Expose
    @SerializedName("requestId")
    private Integer requestId;

    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Carries no Gson annotation and is not parceled, so it reads 0 on an instance restored from a
     * Parcel.
     */
    private int primaryKey;

    protected SignonByMpDeviceModel(Parcel source) {
        result = (String) source.readValue(String.class.getClassLoader());
        resultCode = (String) source.readValue(String.class.getClassLoader());
        token = (String) source.readValue(String.class.getClassLoader());
        // Cast to Integer because writeValue tagged a boxed Integer; a null requestId comes back
        // null, and reading this before token would throw ClassCastException on a non-null value.
        requestId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getToken() {
        return token;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(result);
        dest.writeValue(resultCode);
        dest.writeValue(token);
        dest.writeValue(requestId);
    }

    public SignonByMpDeviceModel() {
    }
}
