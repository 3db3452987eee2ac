// Stand-in for org.ray.upnp.ssdp.SSDP (a small UPnP SSDP library, not served): the SSDP multicast
// group and the reading of a received message's start line and headers.
package org.ray.upnp.ssdp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramPacket;
import java.nio.charset.StandardCharsets;

public final class SSDP {
    /** The SSDP multicast group and port (UPnP Device Architecture). */
    public static final String ADDRESS = "239.255.255.250";
    public static final int PORT = 1900;
    public static final String NEWLINE = "\r\n";

    private SSDP() {
    }

    static String text(DatagramPacket dp) {
        return new String(dp.getData(), dp.getOffset(), dp.getLength(), StandardCharsets.UTF_8);
    }

    /** The first line of the message, e.g. "NOTIFY * HTTP/1.1" or "HTTP/1.1 200 OK". */
    public static String parseStartLine(DatagramPacket dp) {
        String s = text(dp);
        int end = s.indexOf('\n');
        return (end < 0 ? s : s.substring(0, end)).trim();
    }

    /** The value of header [name] (case ignored), trimmed; null if the message has no such header. */
    public static String parseHeaderValue(DatagramPacket dp, String name) {
        try (BufferedReader r = new BufferedReader(new StringReader(text(dp)))) {
            r.readLine();
            String line;
            while ((line = r.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException ignored) {
            // a StringReader does not fail
        }
        return null;
    }
}
