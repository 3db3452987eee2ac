/*
 * A device-specific profile entry holding manufacturer, model, product, device, board and hardware
 * strings plus a max bit rate. Gson maps it from the JSON keys on each field, and it is carried
 * between components as a Parcelable. The fields are written and read back as seven values in
 * declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecificDevice implements Parcelable {

    @Expose
    @SerializedName("Manufacturer")
    private String manufacturer;
    @Expose
    @SerializedName("Model")
    private String model;
    @Expose
    @SerializedName("Product")
    private String product;
    @Expose
    @SerializedName("Device")
    private String device;
    @Expose
    @SerializedName("Board")
    private String board;
    @Expose
    @SerializedName("Hardware")
    private String hardware;
    /**
     * Uses the same JSON key as in GenericDevice, so both profile kinds carry a max bit rate.
     */
    @Expose
    @SerializedName("MaxBitRate")
    private String maxBitRate;

    protected SpecificDevice(Parcel in) {
        // These seven readValue calls must follow the order of writeToParcel exactly. A null
        // written there reads back as null.
        this.manufacturer = (String) in.readValue(String.class.getClassLoader());
        this.model = (String) in.readValue(String.class.getClassLoader());
        this.product = (String) in.readValue(String.class.getClassLoader());
        this.device = (String) in.readValue(String.class.getClassLoader());
        this.board = (String) in.readValue(String.class.getClassLoader());
        this.hardware = (String) in.readValue(String.class.getClassLoader());
        this.maxBitRate = (String) in.readValue(String.class.getClassLoader());
    }

    public SpecificDevice() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getModel() {
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written, including those without getters, so an unparceled copy keeps all
        // seven.
        dest.writeValue(manufacturer);
        dest.writeValue(model);
        dest.writeValue(product);
        dest.writeValue(device);
        dest.writeValue(board);
        dest.writeValue(hardware);
        dest.writeValue(maxBitRate);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SpecificDevice> CREATOR = new Parcelable.Creator<SpecificDevice>() {
        @Override
        public SpecificDevice createFromParcel(Parcel in) {
            return new SpecificDevice(in);
        }

        @Override
        public SpecificDevice[] newArray(int size) {
            return new SpecificDevice[size];
        }
    };
}
