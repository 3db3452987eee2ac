/*
 * Maps a token JSON response with access_token, expires_in, token_type, scope and status_code keys
 * onto fields through Gson, and copies all five through an Android Parcel. The parcel order is
 * accessToken, tokenType, expiresIn, statusCode, scope, unlike the declaration order, and the
 * constructor must read in exactly that sequence.
 */
package com.callarix.android.models.database.entities.signonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenByCredentialsModel implements Parcelable {


    public static final Parcelable.Creator<TokenByCredentialsModel> CREATOR = new Parcelable.Creator<TokenByCredentialsModel>() {
        @Override
        public TokenByCredentialsModel createFromParcel(Parcel source) {
            return new TokenByCredentialsModel(source);
        }

        @Override
        public TokenByCredentialsModel[] newArray(int size) {
            return new TokenByCredentialsModel[size];
        }
    };
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Boxed, like statusCode, so that a key absent from the JSON leaves null instead of 0; callers
     * must check for null before unboxing.
     */
    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("scope")
    private String scope;

    @Expose
    @SerializedName("status_code")
    private Integer statusCode;

    protected TokenByCredentialsModel(Parcel source) {
        accessToken = (String) source.readValue(String.class.getClassLoader());
        tokenType = (String) source.readValue(String.class.getClassLoader());
        // The two Integer reads sit between the string reads just as in writeToParcel; if
        // expiresIn and scope swapped places, a non-null value would fail its cast.
        expiresIn = (Integer) source.readValue(Integer.class.getClassLoader());
        statusCode = (Integer) source.readValue(Integer.class.getClassLoader());
        scope = (String) source.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null strings and null Integers all survive
        // the round trip as null.
        dest.writeValue(accessToken);
        dest.writeValue(tokenType);
        dest.writeValue(expiresIn);
        dest.writeValue(statusCode);
        dest.writeValue(scope);
    }

    public TokenByCredentialsModel() {
    }
}
