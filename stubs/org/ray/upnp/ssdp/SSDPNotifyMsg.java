// Stand-in for org.ray.upnp.ssdp.SSDPNotifyMsg (a small UPnP SSDP library, not served): tells a NOTIFY
// message and its kind (NTS ssdp:alive, ssdp:byebye or ssdp:update).
package org.ray.upnp.ssdp;

import java.net.DatagramPacket;

public final class SSDPNotifyMsg {
    private SSDPNotifyMsg() {
    }

    public static boolean isSSDPNotifyMsg(DatagramPacket dp) {
        return SSDP.parseStartLine(dp).toUpperCase().startsWith("NOTIFY * HTTP/1.1");
    }

    private static boolean hasNts(DatagramPacket dp, String nts) {
        return nts.equalsIgnoreCase(SSDP.parseHeaderValue(dp, "NTS"));
    }

    public static boolean isAlive(DatagramPacket dp) {
        return hasNts(dp, "ssdp:alive");
    }

    public static boolean isByeByte(DatagramPacket dp) {
        return hasNts(dp, "ssdp:byebye");
    }

    public static boolean isUpdate(DatagramPacket dp) {
        return hasNts(dp, "ssdp:update");
    }
}
