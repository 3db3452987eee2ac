/*
 * Checked exception that carries the base code and delay plus the Device, the previousChannel and
 * the channel, all set once in the constructor and exposed through getters.
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

public class ZapToException extends STBBaseException {
    private final Device device;
    private final Channel previousChannel;
    private final Channel channel;

    /**
     * previousChannel comes before channel and both share the Channel type, so swapped arguments
     * compile without error and store the channels reversed.
     */
    public ZapToException(int code, float delay, Device device, Channel previousChannel, Channel channel) {
        super(code, delay);
        this.device = device;
        this.previousChannel = previousChannel;
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }

    public Device getDevice() {
        return device;
    }

    public Channel getPreviousChannel() {
        return previousChannel;
    }

}
