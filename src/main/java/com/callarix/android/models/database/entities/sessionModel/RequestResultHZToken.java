/*
 * Holds the JSON "homeZoneID" string and "isHomeZone" flag of a home zone response, read through
 * getters after Gson fills the fields. The Parcel constructor, reached through CREATOR, reads the
 * ID as a string and then the flag as an int.
 */
package com.callarix.android.models.database.entities.sessionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestResultHZToken {

    @Expose
    @SerializedName("homeZoneID")
    private  String homeZoneID;

    @Expose
    @SerializedName("isHomeZone")
    private  boolean isHomeZone;



    public static final Parcelable.Creator<RequestResultHZToken> CREATOR = new Parcelable.Creator<RequestResultHZToken>() {
        @Override
        public RequestResultHZToken createFromParcel(Parcel source) {
            return new RequestResultHZToken(source);
        }

        @Override
        public RequestResultHZToken[] newArray(int size) {
            return new RequestResultHZToken[size];
        }
    };

    public RequestResultHZToken() {
    }

    public String getHomeZoneID() {
        return homeZoneID;
    }
    public boolean getIsHomeZone() {
     return isHomeZone;
    }

    public void setHomeZoneID(String homeZoneID) {
        this.homeZoneID = homeZoneID;
    }

    /**
     * The parameter is named homeZoneID, but it is the boolean stored in isHomeZone.
     */
    public void setIsHomeZone(boolean homeZoneID) {
         this.isHomeZone = homeZoneID;
    }
    protected RequestResultHZToken(Parcel in) {
        this.homeZoneID = in.readString();
        // Only the int 1 becomes true; 0 or any other value gives false.
        this.isHomeZone = in.readInt() == 1;
    }


}
