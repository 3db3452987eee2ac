/*
 * Describes one active purchase: item UID, product type, name and a license expiry kept as the raw
 * JSON string, all filled by Gson. It can travel in a Parcel, where writeToParcel and the Parcel
 * constructor must agree on a layout that includes a presence flag for the nullable UID.
 */
package com.callarix.android.models.database.entities.initDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivePurchase implements Parcelable{

    @SerializedName("purchasedItemUID")
    @Expose
    private Integer purchasedItemUID;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("licenseExpiryDate")
    @Expose
    private String licenseExpiryDate;

    public ActivePurchase() {
    }

    public String getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public Integer getPurchasedItemUID() {
        return purchasedItemUID;
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchasedItemUID(Integer purchasedItemUID) {
        this.purchasedItemUID = purchasedItemUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeInt takes a primitive, so a null UID would fail on unboxing; a flag byte goes first
        // instead. For example, null writes only the byte 0, while 42 writes the byte 1 followed
        // by the int 42.
        if (this.purchasedItemUID == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.purchasedItemUID);
        }
        parcel.writeString(this.productType);
        parcel.writeString(this.name);
        parcel.writeString(this.licenseExpiryDate);
    }

    protected ActivePurchase(Parcel in) {
        // Any nonzero flag means an int follows. Reading an int when the flag is 0 would misalign
        // every later string read.
        if (in.readByte() == 0) {
            this.purchasedItemUID = null;
        } else {
            this.purchasedItemUID = in.readInt();
        }
        // The three strings come back in the order written: product type, name, expiry;
        // writeString and readString keep nulls as null.
        this.productType = in.readString();
        this.name = in.readString();
        this.licenseExpiryDate = in.readString();
    }

    public static final Parcelable.Creator<ActivePurchase> CREATOR = new Parcelable.Creator<ActivePurchase>() {
        @Override
        public ActivePurchase createFromParcel(Parcel source) {
            return new ActivePurchase(source);
        }

        @Override
        public ActivePurchase[] newArray(int size) {
            return new ActivePurchase[size];
        }
    };
}
