/*
 * Top-level response wrapper that Gson fills from the "DeviceProfiles" JSON key. It can be sent
 * through a Parcel together with its nested profiles.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse implements Parcelable {

    @Expose
    @SerializedName("DeviceProfiles")
    private DeviceProfiles deviceProfiles;

    protected ProfileResponse(Parcel in) {
        // readValue reads the class name that writeValue wrote and uses this class loader to find
        // DeviceProfiles.CREATOR. A null field comes back as null.
        deviceProfiles = (DeviceProfiles) in.readValue(DeviceProfiles.class.getClassLoader());
    }

    public ProfileResponse() {
    }

    public DeviceProfiles getDeviceProfiles() {
        return deviceProfiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object together with its type so that readValue can rebuild it.
        dest.writeValue(deviceProfiles);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProfileResponse> CREATOR = new Parcelable.Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel in) {
            return new ProfileResponse(in);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };
}
