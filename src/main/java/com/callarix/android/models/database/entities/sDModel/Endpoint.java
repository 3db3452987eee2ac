/*
 * Holds the attributes of one endpoint as decoded by Gson from JSON whose keys carry a leading @,
 * and makes them Parcelable. Every mapped value is a String, including timeout, version and
 * refresh time, so callers do any conversion. primaryKey and serviceName have no JSON mapping and
 * are not parcelled; only their setters fill them. writeToParcel and the Parcel constructor share
 * one fixed order of fourteen values.
 */
package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Endpoint implements Parcelable {

    /**
     * primaryKey has no annotation and is absent from writeToParcel, so it comes back null from a
     * parcel. A default Gson would still bind a JSON key named primaryKey to it.
     */
    private String primaryKey;
    @SerializedName("@name")
    @Expose
    private String name;
    /**
     * serviceName is handled like primaryKey: it is set through setServiceName, skipped by the
     * parcel and null after createFromParcel.
     */
    private String serviceName;
    @SerializedName("@address")
    @Expose
    private String address;
    @SerializedName("@type")
    @Expose
    private String type;
    @SerializedName("@ref_host")
    @Expose
    private String ref_host;
    @SerializedName("@verb")
    @Expose
    private String verb;
    @SerializedName("@cors")
    @Expose
    private String cors;
    /**
     * t, thz, v and tfau keep the bare key names; nothing here gives them a meaning, and they pass
     * through as strings.
     */
    @SerializedName("@t")
    @Expose
    private String t;
    @SerializedName("@thz")
    @Expose
    private String thz;
    @SerializedName("@timeout")
    @Expose
    private String timeout;
    @SerializedName("@tr")
    @Expose
    private String refreshtime;
    @SerializedName("@version")
    @Expose
    private String version;
    @SerializedName("@v")
    @Expose
    private String v;
    @SerializedName("@tfau")
    @Expose
    private String tfau;
    /**
     * token is parcelled like the other strings and is also included in toString output.
     */
    @SerializedName("@token")
    @Expose
    private String token;

    /**
     * Gson uses this constructor; any key missing from the JSON leaves its field null.
     */
    public Endpoint() {
    }

    public static final Creator<Endpoint> CREATOR = new Creator<Endpoint>() {
        @Override
        public Endpoint createFromParcel(Parcel source) {
            return new Endpoint(source);
        }

        @Override
        public Endpoint[] newArray(int size) {
            return new Endpoint[size];
        }
    };

    /**
     * Reads the fourteen values in writeToParcel's order. Each readValue returns the stored
     * String, or null, from its type tag, and the cast fails only if another type sits at that
     * slot. Because every slot holds a String, a reordering fails silently by shifting values; for
     * example, name and address would swap.
     */
    protected Endpoint(Parcel in) {
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.address = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.ref_host = (String) in.readValue(String.class.getClassLoader());
        this.verb = (String) in.readValue(String.class.getClassLoader());
        this.cors = (String) in.readValue(String.class.getClassLoader());
        this.t = (String) in.readValue(String.class.getClassLoader());
        this.thz = (String) in.readValue(String.class.getClassLoader());
        this.timeout = (String) in.readValue(String.class.getClassLoader());
        this.refreshtime = (String) in.readValue(String.class.getClassLoader());
        this.version = (String) in.readValue(String.class.getClassLoader());
        this.v = (String) in.readValue(String.class.getClassLoader());
        this.tfau = (String) in.readValue(String.class.getClassLoader());
        this.token = (String) in.readValue(String.class.getClassLoader());

    }

    public String getAddress() {
        return address;
    }

    public String getCors() {
        return cors;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getRef_host() {
        return ref_host;
    }

    public String getRefreshtime() {
        return refreshtime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getT() {
        return t;
    }

    public String getTfau() {
        return tfau;
    }

    public String getThz() {
        return thz;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getV() {
        return v;
    }

    public String getVerb() {
        return verb;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCors(String cors) {
        this.cors = cors;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setRef_host(String ref_host) {
        this.ref_host = ref_host;
    }

    public void setRefreshtime(String refreshtime) {
        this.refreshtime = refreshtime;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTfau(String tfau) {
        this.tfau = tfau;
    }

    public void setThz(String thz) {
        this.thz = thz;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists primaryKey, serviceName and every mapped field except v, each in quotes; a null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "Endpoint{" +
                "primaryKey='" + primaryKey + '\'' +
                ", name='" + name + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", address='" + address + '\'' +
                ", type='" + type + '\'' +
                ", ref_host='" + ref_host + '\'' +
                ", verb='" + verb + '\'' +
                ", cors='" + cors + '\'' +
                ", t='" + t + '\'' +
                ", thz='" + thz + '\'' +
                ", timeout='" + timeout + '\'' +
                ", refreshtime='" + refreshtime + '\'' +
                ", version='" + version + '\'' +
                ", tfau='" + tfau + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Returns 0 because no value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue prefixes each String with a type tag, so nulls round-trip. Any field added here
     * must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.address);
        dest.writeValue(this.type);
        dest.writeValue(this.ref_host);
        dest.writeValue(this.verb);
        dest.writeValue(this.cors);
        dest.writeValue(this.t);
        dest.writeValue(this.thz);
        dest.writeValue(this.timeout);
        dest.writeValue(this.refreshtime);
        dest.writeValue(this.version);
        dest.writeValue(this.v);
        dest.writeValue(this.tfau);
        dest.writeValue(this.token);
    }


}
