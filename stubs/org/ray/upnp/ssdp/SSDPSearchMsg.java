// Stand-in for org.ray.upnp.ssdp.SSDPSearchMsg (a small UPnP SSDP library, not served): an M-SEARCH
// request; the constructor takes the whole search-target header line ("ST:...").
package org.ray.upnp.ssdp;

public class SSDPSearchMsg {
    static final String START_LINE = "M-SEARCH * HTTP/1.1";

    private final String searchTarget;

    public SSDPSearchMsg(String searchTarget) {
        this.searchTarget = searchTarget;
    }

    @Override
    public String toString() {
        return START_LINE + SSDP.NEWLINE
                + "HOST: " + SSDP.ADDRESS + ":" + SSDP.PORT + SSDP.NEWLINE
                + "MAN: \"ssdp:discover\"" + SSDP.NEWLINE
                + "MX: 3" + SSDP.NEWLINE
                + searchTarget + SSDP.NEWLINE
                + SSDP.NEWLINE;
    }
}
