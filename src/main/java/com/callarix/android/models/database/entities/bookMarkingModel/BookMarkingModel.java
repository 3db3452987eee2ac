/*
 * Holds bookmarking data read from JSON by Gson under the keys named in @SerializedName. It has an
 * error code, a message and a result code, plus lists of tracked series, seen series and viewings.
 * writeToParcel and the Parcel constructor carry the three lists in the order trackedSeries,
 * seenSeries, viewings, and each typed list element goes through its own Parcelable code.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookMarkingModel implements Parcelable {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("resultCode")
    @Expose
    private Integer resultCode;
    /**
     * The lists start as null, not empty. A JSON body without the key leaves them null, so callers
     * must check before iterating.
     */
    @SerializedName("trackedSeries")
    @Expose
    private List<TrackedSeries> trackedSeries = null;
    /**
     * The element type is Object, so Gson fills this list with its generic forms, such as maps,
     * lists, strings and doubles, rather than typed objects.
     */
    @SerializedName("seenSeries")
    @Expose
    private List<Object> seenSeries = null;
    @SerializedName("viewings")
    @Expose
    private List<Viewing> viewings = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public List<Object> getSeenSeries() {
        return seenSeries;
    }

    public List<TrackedSeries> getTrackedSeries() {
        return trackedSeries;
    }

    public List<Viewing> getViewings() {
        return viewings;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setSeenSeries(List<Object> seenSeries) {
        this.seenSeries = seenSeries;
    }

    public void setTrackedSeries(List<TrackedSeries> trackedSeries) {
        this.trackedSeries = trackedSeries;
    }

    public void setViewings(List<Viewing> viewings) {
        this.viewings = viewings;
    }

    /**
     * createFromParcel rebuilds one instance through the Parcel constructor. newArray allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BookMarkingModel> CREATOR = new Parcelable.Creator<BookMarkingModel>() {
        @Override
        public BookMarkingModel createFromParcel(Parcel in) {
            return new BookMarkingModel(in);
        }

        @Override
        public BookMarkingModel[] newArray(int size) {
            return new BookMarkingModel[size];
        }
    };

    protected BookMarkingModel(Parcel in) {
        // readArrayList keeps null lists null and creates the list otherwise
        this.trackedSeries = in.readArrayList((TrackedSeries.class.getClassLoader()));
        this.seenSeries = in.readArrayList((Object.class.getClassLoader()));
        // readValue must find each element's class by name, so each list is read with the loader
        // of its own element type.
        this.viewings = in.readArrayList((Viewing.class.getClassLoader()));
    }

    public BookMarkingModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes every element through writeValue. TrackedSeries and Viewing entries are
        // therefore stored as their class name followed by the output of their own writeToParcel.
        dest.writeList(trackedSeries);
        dest.writeList(seenSeries);
        dest.writeList(viewings);
    }

}
