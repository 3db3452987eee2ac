package core;

import java.net.URL;

/**
 * A category an ad declares (VAST Category): its value and the authority that defines it.
 */
public class AdExtension {
    public String value;
    public URL authority;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public URL getAuthority() {
        return authority;
    }

    public void setAuthority(URL authority) {
        this.authority = authority;
    }
}
