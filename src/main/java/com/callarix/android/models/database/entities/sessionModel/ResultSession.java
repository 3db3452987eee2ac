/*
 * Bundles a session request's type string, its RequestResultSession and an optional code, filled
 * from JSON or set directly, together with an ErrorResponse that has no JSON binding.
 * writeToParcel writes the type, the nested session and the code through writeValue, and the
 * Parcel constructor reads them back in that order, so each may be null. errorResponse is not
 * written, so a copy rebuilt from a parcel has it null.
 */
package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.domain.ErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultSession implements Parcelable {

    @Expose
    @SerializedName("typeRequestSession")
    private String typeRequestSession;
    @Expose
    @SerializedName("requestResultSession")
    private com.callarix.android.models.database.entities.sessionModel.RequestResultSession requestResultSession = new RequestResultSession();
    @Expose
    @SerializedName("code")
    private Integer code;
    private ErrorResponse errorResponse;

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

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * Passes the code to the nested session instead of storing it here, does nothing when that
     * session is null, and leaves the code field untouched.
     */
    public void setResultCode(int resultCode) {
        if (requestResultSession != null) {
            requestResultSession.setResultCode(resultCode);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.typeRequestSession);
        dest.writeValue(this.requestResultSession);
        dest.writeValue(this.code);
    }

    protected ResultSession(Parcel in) {
        this.typeRequestSession = (String) in.readValue(String.class.getClassLoader());
        this.requestResultSession = (RequestResultSession) in.readValue(RequestResultSession.class.getClassLoader());
        // A null code written by writeValue comes back as null, so callers must check it before
        // unboxing.
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
