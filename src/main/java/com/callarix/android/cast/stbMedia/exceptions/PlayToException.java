/*
 * Checked exception that carries the base code and delay plus the Device and a source and a target
 * Channel, all fixed at construction and read back through getters.
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

public class PlayToException extends STBBaseException {
    private final Device device;
    private final Channel sourceChannel;
    private final Channel targetChannel;

    /**
     * Both channels share the Channel type, so a call that swaps sourceChannel and targetChannel
     * still compiles and silently stores them the wrong way round.
     */
    public PlayToException(int code, float delay, Device device, Channel sourceChannel, Channel targetChannel) {
        super(code, delay);
        this.device = device;
        this.sourceChannel = sourceChannel;
        this.targetChannel = targetChannel;
    }

    public Channel getTargetChannel() {
        return targetChannel;
    }

    public Device getDevice() {
        return device;
    }

    public Channel getSourceChannel() {
        return sourceChannel;
    }

}
