// Stand-in for org.ray.upnp.ssdp.SSDPRespMsg (a small UPnP SSDP library, not served): tells a reply to
// an M-SEARCH ("HTTP/1.1 200 OK") from other messages.
package org.ray.upnp.ssdp;

import java.net.DatagramPacket;

public final class SSDPRespMsg {
    private SSDPRespMsg() {
    }

    public static boolean isSSDPRespMsg(DatagramPacket dp) {
        return SSDP.parseStartLine(dp).toUpperCase().startsWith("HTTP/1.1 200");
    }
}
