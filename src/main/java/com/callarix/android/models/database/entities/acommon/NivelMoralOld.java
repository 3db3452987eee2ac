/*
 * Holds three strings, ud, id and logo, under the JSON keys "_ud", "Id" and "Logo". Gson uses
 * these keys for parsing and toJson repeats them, so both paths produce the same key names.
 * Instances move between components through writeToParcel and the Parcel constructor, which must
 * agree on field order. equals and hashCode cover all three fields.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NivelMoralOld implements Parcelable, JsonArrays.JsonConvertible {

    public static final Creator<NivelMoralOld> CREATOR = new Creator<NivelMoralOld>() {
        @Override
        public NivelMoralOld createFromParcel(Parcel in) {
            return new NivelMoralOld(in);
        }

        @Override
        public NivelMoralOld[] newArray(int size) {
            return new NivelMoralOld[size];
        }
    };

    /**
     * The field name drops the leading underscore of its key, so code and JSON differ here. Gson
     * and toJson use the key, not the field name.
     */
    @SerializedName("_ud")
    @Expose
    private String ud;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Logo")
    @Expose
    private String logo;

    public NivelMoralOld() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NivelMoralOld that = (NivelMoralOld) o;
        return Objects.equals(ud, that.ud) &&
                Objects.equals(id, that.id) &&
                Objects.equals(logo, that.logo);
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getUd() {
        return ud;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ud, id, logo);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("_ud", ud);
            json.put("Id", id);
            json.put("Logo", logo);
        } catch (Exception e) {

        }

        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ud);
        dest.writeString(id);
        dest.writeString(logo);
    }

    /**
     * Reads ud, id and logo in the order they were written. All three are strings, so a reordering
     * would not fail; it would put values into the wrong fields.
     */
    protected NivelMoralOld(Parcel in) {
        ud = in.readString();
        id = in.readString();
        logo = in.readString();
    }
}
