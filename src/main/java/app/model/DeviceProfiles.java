/*
 * Holds the device profile lists that Gson maps from the JSON keys "Specific" and "Generic", and
 * lets them be passed through a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceProfiles implements Parcelable {

    /**
     * Stays null when the JSON has no "Specific" entry.
     */
    @Expose
    @SerializedName("Specific")
    private List<SpecificDevice> specificProfiles = null;
    @Expose
    @SerializedName("Generic")
    private List<GenericDevice> genericProfiles = null;

    protected DeviceProfiles(Parcel in) {
        // The lists are created before readList because it adds into an existing list. The read
        // order must match writeToParcel: specific first, then generic.
        specificProfiles = new ArrayList<>();
        in.readList(specificProfiles, SpecificDevice.class.getClassLoader());
        genericProfiles = new ArrayList<>();
        in.readList(genericProfiles, GenericDevice.class.getClassLoader());
    }

    public DeviceProfiles() {
    }

    public List<GenericDevice> getGenericProfiles() {
        return genericProfiles;
    }

    public List<SpecificDevice> getSpecificProfiles() {
        return specificProfiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order that the Parcel constructor reads.
        dest.writeList(specificProfiles);
        dest.writeList(genericProfiles);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DeviceProfiles> CREATOR = new Parcelable.Creator<DeviceProfiles>() {
        @Override
        public DeviceProfiles createFromParcel(Parcel in) {
            return new DeviceProfiles(in);
        }

        @Override
        public DeviceProfiles[] newArray(int size) {
            return new DeviceProfiles[size];
        }
    };
}
