/*
 * Holds a catalog response that Gson maps from the JSON keys named in the annotations: Self, Next
 * and Prev objects, tags, two counts, a heading, a list of Contenido items, and message, error and
 * result codes. The Parcel constructor and writeToParcel exchange the eight values from self
 * through contenidos in one fixed order, so both must change together. equals and hashCode use all
 * eleven fields.
 */
package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogModel implements Parcelable {

    @Expose
    @SerializedName("self")
    private Self self;

    @Expose
    @SerializedName("next")
    private Next next;

    @Expose
    @SerializedName("prev")
    private Prev prev;

    @Expose
    @SerializedName("tags")
    private List<Tag> tags = null;

    /**
     * count and totalCount are primitive ints, so they stay 0 when the JSON omits them, and the
     * Integer setters unbox their argument.
     */
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("heading")
    private Heading heading;

    /**
     * This key is the capitalized "Contenidos", as are "Message" and "ErrorCode", while the other
     * keys are lower camel case. Renaming the field does not change the key Gson reads.
     */
    @Expose
    @SerializedName("Contenidos")
    private List<Contenido> contenidos = null;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("resultCode")
    private Integer resultCode;

    public CatalogModel() {
    }

    /**
     * Each readValue call consumes one tagged value written by writeValue and casts it back to its
     * type. Reading out of order would cast the wrong value and throw ClassCastException.
     */
    protected CatalogModel(Parcel in) {
        self = (Self) in.readValue(Self.class.getClassLoader());
        next = (Next) in.readValue(Next.class.getClassLoader());
        prev = (Prev) in.readValue(Prev.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        tags = new ArrayList<>();
        in.readList(tags, Tag.class.getClassLoader());
        // writeValue boxed count to an Integer, so it comes back as an Integer and unboxes into
        // the int field; totalCount follows the same path.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        heading = (Heading) in.readValue(Heading.class.getClassLoader());
        contenidos = new ArrayList<>();
        in.readList(contenidos, Contenido.class.getClassLoader());
    }

    public static final Creator<CatalogModel> CREATOR = new Creator<CatalogModel>() {
        @Override
        public CatalogModel createFromParcel(Parcel in) {
            return new CatalogModel(in);
        }

        @Override
        public CatalogModel[] newArray(int size) {
            return new CatalogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // count and totalCount are compared with == because they are primitives. The rest go
        // through Objects.equals, which treats two nulls as equal.
        CatalogModel that = (CatalogModel) o;
        return count == that.count && totalCount == that.totalCount && Objects.equals(self, that.self) && Objects.equals(next, that.next) && Objects.equals(prev, that.prev) && Objects.equals(tags, that.tags) && Objects.equals(heading, that.heading) && Objects.equals(contenidos, that.contenidos) && Objects.equals(message, that.message) && Objects.equals(errorCode, that.errorCode) && Objects.equals(resultCode, that.resultCode);
    }

    public List<Contenido> getContenidos() {
        return contenidos;
    }

    /**
     * Returns the int boxed as an Integer, so the result is never null.
     */
    public Integer getCount() {
        return count;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public Heading getHeading() {
        return heading;
    }

    public String getMessage() {
        return message;
    }

    public Next getNext() {
        return next;
    }

    public Prev getPrev() {
        return prev;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public Self getSelf() {
        return self;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(self, next, prev, tags, count, totalCount, heading, contenidos, message, errorCode, resultCode);
    }

    public void setContenidos(List<Contenido> contenidos) {
        this.contenidos = contenidos;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext(Next next) {
        this.next = next;
    }

    public void setPrev(Prev prev) {
        this.prev = prev;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setSelf(Self self) {
        this.self = self;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "CatalogModel{" +
                "self=" + self +
                ", next=" + next +
                ", prev=" + prev +
                ", tags=" + tags +
                ", count=" + count +
                ", totalCount=" + totalCount +
                ", heading=" + heading +
                ", contenidos=" + contenidos +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                ", resultCode=" + resultCode +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag ahead of each value and writes a null as a null tag. That
        // lets the constructor's readValue return null for a null self, next, prev or heading.
        dest.writeValue(self);
        dest.writeValue(next);
        dest.writeValue(prev);
        // writeList writes the element count and then each element through writeValue. A null list
        // is written as count -1, which readList treats as no elements, so the constructor's fresh
        // list comes back empty rather than null.
        dest.writeList(tags);
        dest.writeValue(count);
        dest.writeValue(totalCount);
        dest.writeValue(heading);
        dest.writeList(contenidos);
    }
}
