/*
 * Holds an Id, a Path of any JSON type and a Url, mapped by Gson from capitalized keys. It travels
 * as a Parcelable whose constructor reads the three values in the same order writeToParcel writes
 * them, and it compares by value on all three.
 */
package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContenedorRef implements Parcelable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here: null, a String, a
     * Double, a Boolean, a map or a list.
     */
    @SerializedName("Path")
    @Expose
    private Object path;
    @SerializedName("Url")
    @Expose
    private String url;

    public ContenedorRef() {
    }

    protected ContenedorRef(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Object.class belongs to the bootstrap loader, so getClassLoader returns null and
        // readValue falls back to its default loader. That is enough for the built-in types Gson
        // puts in path.
        path = in.readValue(Object.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ContenedorRef> CREATOR = new Creator<ContenedorRef>() {
        @Override
        public ContenedorRef createFromParcel(Parcel in) {
            return new ContenedorRef(in);
        }

        @Override
        public ContenedorRef[] newArray(int size) {
            return new ContenedorRef[size];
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
        ContenedorRef that = (ContenedorRef) o;
        return Objects.equals(id, that.id) && Objects.equals(path, that.path) && Objects.equals(url, that.url);
    }

    public Integer getId() {
        return id;
    }

    public Object getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, url);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id, path or url is written as a null
        // tag and read back as null.
        dest.writeValue(id);
        dest.writeValue(path);
        dest.writeValue(url);
    }
}
