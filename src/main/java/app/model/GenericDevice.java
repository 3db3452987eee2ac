/*
 * A generic device profile entry with CPU core count, CPU frequency, Neon and max bit rate. All
 * four are kept as strings as Gson maps them from JSON, and the entry is passed between components
 * as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericDevice implements Parcelable {

    /**
     * Numeric-looking values are kept as strings, so callers parse them if they need numbers.
     */
    @Expose
    @SerializedName("CpuCores")
    private String cpuCores;
    @Expose
    @SerializedName("CpuFreq")
    private String cpuFreq;
    @Expose
    @SerializedName("Neon")
    private String neon;
    @Expose
    @SerializedName("MaxBitRate")
    private String maxBitRate;

    protected GenericDevice(Parcel in) {
        // readValue restores each field, including null, in the same order writeToParcel writes
        // them. Reordering either side mixes the fields up.
        this.cpuCores = (String) in.readValue(String.class.getClassLoader());
        this.cpuFreq = (String) in.readValue(String.class.getClassLoader());
        this.neon = (String) in.readValue(String.class.getClassLoader());
        this.maxBitRate = (String) in.readValue(String.class.getClassLoader());
    }

    public GenericDevice() {
    }

    public String getCpuCores() {
        return cpuCores;
    }

    public String getCpuFreq() {
        return cpuFreq;
    }


    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getNeon() {
        return neon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cpuCores);
        dest.writeValue(cpuFreq);
        dest.writeValue(neon);
        dest.writeValue(maxBitRate);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GenericDevice> CREATOR = new Parcelable.Creator<GenericDevice>() {
        @Override
        public GenericDevice createFromParcel(Parcel in) {
            return new GenericDevice(in);
        }

        @Override
        public GenericDevice[] newArray(int size) {
            return new GenericDevice[size];
        }
    };
}
