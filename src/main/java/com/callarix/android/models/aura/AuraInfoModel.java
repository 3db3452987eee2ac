/*
 * Pairs an aura_id with an AuraToken, both read by Gson, and implements Parcelable so the pair can
 * be written to an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. CREATOR is what Android calls to rebuild instances from a Parcel.
 */
package com.callarix.android.models.aura;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuraInfoModel implements Parcelable {

    @SerializedName("aura_id")
    @Expose
    private String auraId;
    @SerializedName("aura_token")
    @Expose
    private AuraToken auraToken;

    /**
     * No-argument constructor leaves both fields null; Gson can use it when mapping JSON.
     */
    public AuraInfoModel() {
    }

    public AuraInfoModel(String auraId, AuraToken auraToken) {
        super();
        this.auraId = auraId;
        this.auraToken = auraToken;
    }

    /**
     * Reads auraId and then auraToken, the exact order writeToParcel wrote them; swapping the
     * lines would break the casts. The AuraToken class loader lets readValue rebuild the nested
     * Parcelable.
     */
    protected AuraInfoModel(Parcel in) {
        auraId = (String) in.readValue(String.class.getClassLoader());
        auraToken = (AuraToken) in.readValue(AuraToken.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public String getAuraId() {
        return auraId;
    }

    public AuraToken getAuraToken() {
        return auraToken;
    }

    public void setAuraId(String auraId) {
        this.auraId = auraId;
    }

    public void setAuraToken(AuraToken auraToken) {
        this.auraToken = auraToken;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(auraId);
        dest.writeValue(auraToken);
    }

    public static final Creator<AuraInfoModel> CREATOR = new Creator<AuraInfoModel>() {
        public AuraInfoModel createFromParcel(Parcel in) {
            return new AuraInfoModel(in);
        }

        public AuraInfoModel[] newArray(int size) {
            return (new AuraInfoModel[size]);
        }

    };

}
