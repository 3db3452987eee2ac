/*
 * Models one link entry of rel, href, class, type, title, a numeric id, a published flag, season
 * and episode numbers and a nested Hints value, which Gson reads through the annotated keys.
 * toJson mirrors those keys into an org.json object and calls Hints' own toJson for the nested
 * value. writeToParcel and the Parcel constructor must walk the fields in the same order. They put
 * a marker byte before each nullable number and use a three-state byte for the Boolean.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.catalogModel.Hints;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkOld implements Parcelable, JsonArrays.JsonConvertible {

    public static final Creator<LinkOld> CREATOR = new Creator<LinkOld>() {
        @Override
        public LinkOld createFromParcel(Parcel in) {
            return new LinkOld(in);
        }

        @Override
        public LinkOld[] newArray(int size) {
            return new LinkOld[size];
        }
    };

    @SerializedName("rel")
    @Expose
    private String rel;
    @SerializedName("href")
    @Expose
    private String href;
    /**
     * The JSON key is "class", which cannot be a Java field name, so both Gson and toJson map it
     * to mClass.
     */
    @SerializedName("class")
    @Expose
    private String mClass;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("published")
    @Expose
    private Boolean published;
    @SerializedName("seasonNumber")
    @Expose
    private Integer seasonNumber;
    @SerializedName("episodeNumber")
    @Expose
    private Integer episodeNumber;
    @SerializedName("hints")
    @Expose
    private Hints hints;

    public LinkOld() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses instanceof rather than a class match, so a subclass instance holding the same
        // ten fields compares equal to a LinkOld. hashCode hashes the same ten fields, so equal
        // objects hash alike.
        if (!(o instanceof LinkOld)) return false;
        LinkOld link = (LinkOld) o;
        return Objects.equals(rel, link.rel) &&
                Objects.equals(href, link.href) &&
                Objects.equals(mClass, link.mClass) &&
                Objects.equals(type, link.type) &&
                Objects.equals(title, link.title) &&
                Objects.equals(id, link.id) &&
                Objects.equals(published, link.published) &&
                Objects.equals(seasonNumber, link.seasonNumber) &&
                Objects.equals(episodeNumber, link.episodeNumber) &&
                Objects.equals(hints, link.hints);
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public Hints getHints() {
        return hints;
    }

    public String getHref() {
        return href;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getPublished() {
        return published;
    }

    public String getRel() {
        return rel;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getmClass() {
        return mClass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rel, href, mClass, type, title, id, published, seasonNumber, episodeNumber, hints);
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setHints(Hints hints) {
        this.hints = hints;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmClass(String mClass) {
        this.mClass = mClass;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("rel", rel);
            json.put("href", href);
            json.put("class", mClass);
            json.put("type", type);
            json.put("title", title);
            json.put("id", id);
            json.put("published", published);
            json.put("seasonNumber", seasonNumber);
            json.put("episodeNumber", episodeNumber);
            // hints.toJson() runs last. When hints is null it throws, the catch swallows that, and
            // the result keeps every earlier key but has no hints entry.
            json.put("hints", hints.toJson());
        } catch (Exception e) {

        }

        return json;
    }

    @Override
    public String toString() {
        return "LinkOld{" +
                "rel='" + rel + '\'' +
                ", href='" + href + '\'' +
                ", mClass='" + mClass + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", id=" + id +
                ", published=" + published +
                ", seasonNumber=" + seasonNumber +
                ", episodeNumber=" + episodeNumber +
                ", hints=" + hints +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rel);
        dest.writeString(href);
        dest.writeString(mClass);
        dest.writeString(type);
        dest.writeString(title);
        // Each nullable Integer is written as a marker byte: 0 for null, or 1 followed by the int.
        // A null id costs one byte, and an id of 42 is written as byte 1 then int 42.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        // Packs the Boolean into one byte: null is 0, true is 1, false is 2.
        dest.writeByte((byte) (published == null ? 0x00 : published ? 0x01 : 0x02));
        if (seasonNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(seasonNumber);
        }
        if (episodeNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(episodeNumber);
        }
        // writeParcelable records the class name of hints before its data, so readParcelable in
        // the constructor can find its creator. A null hints comes back as null.
        dest.writeParcelable(hints, flags);
    }

    /**
     * Reads back in the exact order writeToParcel wrote: the five strings, then id, published,
     * seasonNumber, episodeNumber and hints. The stream has no field tags, so reordering either
     * side shifts every later read onto the wrong bytes.
     */
    protected LinkOld(Parcel in) {
        rel = in.readString();
        href = in.readString();
        mClass = in.readString();
        type = in.readString();
        title = in.readString();
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpPublished = in.readByte();
        // Byte 0 gives null and 1 gives true; any other value, such as the 2 written for false,
        // gives false.
        published = tmpPublished == 0 ? null : tmpPublished == 1;
        if (in.readByte() == 0x00) {
            seasonNumber = null;
        } else {
            seasonNumber = in.readInt();
        }
        if (in.readByte() == 0x00) {
            episodeNumber = null;
        } else {
            episodeNumber = in.readInt();
        }
        hints = in.readParcelable(Hints.class.getClassLoader());
    }
}
