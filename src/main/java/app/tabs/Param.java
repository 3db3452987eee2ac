package app.tabs;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * The parameter class represents a key/value structure that should be inserted
 * inside the payload. Every bean field should be a string.
 */

public class Param implements Serializable {

    /**
     * Reporters turn booleans and ints into strings before setting them. Keys and values from
     * caller arrays are copied unchecked and may be null.
     */
    @SerializedName("k")
    @Expose
    private String key;
    @SerializedName("v")
    @Expose
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
