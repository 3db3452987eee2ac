/*
 * Models a record with a string id and a float price, which Gson fills from the "Id" and "Precio"
 * keys. toJson writes those same two keys back. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two methods must change together.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerfilOld implements Parcelable, JsonArrays.JsonConvertible {

    @Expose @SerializedName("Id")
    private String id;

    @Expose @SerializedName("Precio")
    private float pricing;

    public PerfilOld() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PerfilOld getPerfilResponse = (PerfilOld) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the boxed Float used by Objects.hash, so equal objects keep equal hashes.
        return Float.compare(getPerfilResponse.pricing, pricing) == 0 &&
                Objects.equals(id, getPerfilResponse.id);
    }

    public String getId() {
        return id;
    }

    public float getPricing() {
        return pricing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, pricing);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPricing(float pricing) {
        this.pricing = pricing;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // org.json drops a key whose value is null and rejects NaN or infinite numbers with an
        // exception. That exception is caught here, so a NaN price yields an object holding only
        // "Id".
        try {
            jsonObject.put("Id", id);
            jsonObject.put("Precio", pricing);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte (0 for null, 1 for present) comes before the id, and the constructor
        // reads that byte first to decide whether a string follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.id);
        }
        dest.writeFloat(this.pricing);
    }

    protected PerfilOld(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readString();
        }
        // The price is read last because writeToParcel writes it after the id block; reading it in
        // any other position would misread the stream.
        this.pricing = in.readFloat();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel, and newArray
     * lets it allocate typed arrays.
     */
    public static final Creator<PerfilOld> CREATOR = new Creator<PerfilOld>() {
        @Override
        public PerfilOld createFromParcel(Parcel source) {
            return new PerfilOld(source);
        }

        @Override
        public PerfilOld[] newArray(int size) {
            return new PerfilOld[size];
        }
    };
}
