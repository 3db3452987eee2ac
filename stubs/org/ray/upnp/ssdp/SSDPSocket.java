// Stand-in for org.ray.upnp.ssdp.SSDPSocket (a small UPnP SSDP library, not served): a multicast socket
// on the SSDP port that has joined the SSDP group; sends messages to the group and receives the
// replies and announcements.
package org.ray.upnp.ssdp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

public class SSDPSocket {
    private final InetSocketAddress group;
    private final MulticastSocket socket;

    public SSDPSocket() throws IOException {
        group = new InetSocketAddress(InetAddress.getByName(SSDP.ADDRESS), SSDP.PORT);
        socket = new MulticastSocket(null);
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(SSDP.PORT));
            socket.joinGroup(group.getAddress());
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    public void send(String message) throws IOException {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, group));
    }

    /** Blocks until a message comes (or the timeout set by setTimeout passes). */
    public DatagramPacket receive() throws IOException {
        byte[] buf = new byte[2048];
        DatagramPacket dp = new DatagramPacket(buf, buf.length);
        socket.receive(dp);
        return dp;
    }

    public void setTimeout(int millis) throws SocketException {
        socket.setSoTimeout(millis);
    }

    public void close() {
        if (!socket.isClosed()) {
            try {
                socket.leaveGroup(group.getAddress());
            } catch (IOException ignored) {
                // closing anyway
            }
            socket.close();
        }
    }
}
