/*
 * Describes a package record with a type string, a numeric uid, an origin key and a list of Perfil
 * entries, mapped by Gson through the capitalised JSON keys. toJson writes the same keys and turns
 * the Perfil list into a JSON array through JsonArrays.fromJsonObjects. The Parcel pair writes the
 * first string, a marker byte plus an int for uid, the second string and then the Perfil list. The
 * constructor must read them back in that order.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageOld implements Parcelable, JsonArrays.JsonConvertible {

    public static final Creator<PackageOld> CREATOR = new Creator<PackageOld>() {
        @Override
        public PackageOld createFromParcel(Parcel in) {
            return new PackageOld(in);
        }

        @Override
        public PackageOld[] newArray(int size) {
            return new PackageOld[size];
        }
    };

    @SerializedName("TipoPackage")
    @Expose
    private String tipoPackage;
    @SerializedName("Uid")
    @Expose
    private Integer uid;
    @SerializedName("OriginKey")
    @Expose
    private String originKey;
    /**
     * The list starts null rather than empty, so a package whose JSON has no "Perfiles" key keeps
     * a null list.
     */
    @SerializedName("Perfiles")
    @Expose
    private List<Perfil> perfiles = null;

    public PackageOld() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PackageOld aPackage = (PackageOld) o;
        return Objects.equals(tipoPackage, aPackage.tipoPackage) &&
                Objects.equals(uid, aPackage.uid) &&
                Objects.equals(originKey, aPackage.originKey) &&
                Objects.equals(perfiles, aPackage.perfiles);
    }

    public String getOriginKey() {
        return originKey;
    }

    public List<Perfil> getPerfiles() {
        return perfiles;
    }

    public String getTipoPackage() {
        return tipoPackage;
    }

    public Integer getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tipoPackage, uid, originKey, perfiles);
    }

    public void setOriginKey(String originKey) {
        this.originKey = originKey;
    }

    public void setPerfiles(List<Perfil> perfiles) {
        this.perfiles = perfiles;
    }

    public void setTipoPackage(String tipoPackage) {
        this.tipoPackage = tipoPackage;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("TipoPackage", tipoPackage);
            json.put("Uid", uid);
            json.put("OriginKey", originKey);
            // Any exception raised while building the array is swallowed by the catch, and the
            // three earlier keys stay in place.
            json.put("Perfiles", JsonArrays.fromJsonObjects(perfiles));
        } catch (Exception e) {

        }

        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipoPackage);
        if (uid == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(uid);
        }
        dest.writeString(originKey);
        // writeTypedList stores a length and then each Perfil through its own writeToParcel. A
        // null list is stored as length -1, which createTypedArrayList reads back as null; an
        // empty list comes back empty.
        dest.writeTypedList(perfiles);
    }

    protected PackageOld(Parcel in) {
        tipoPackage = in.readString();
        if (in.readByte() == 0x00) {
            uid = null;
        } else {
            uid = in.readInt();
        }
        originKey = in.readString();
        perfiles = in.createTypedArrayList(Perfil.CREATOR);
    }
}
