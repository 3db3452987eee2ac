package app.tabs;

import java.io.Serializable;

import app.json.Exposed;
import app.json.JsonName;

/*
 * The parameter class represents a key/value structure that should be inserted
 * inside the payload. Every bean field should be a string.
 */

public class Param implements Serializable {

    /**
     * Reporters turn booleans and ints into strings before setting them. Keys and values from
     * caller arrays are copied unchecked and may be null.
     */
    @JsonName("k")
    @Exposed
    private String key;
    @JsonName("v")
    @Exposed
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
