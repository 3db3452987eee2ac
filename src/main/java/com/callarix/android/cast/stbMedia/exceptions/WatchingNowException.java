/*
 * Checked exception that adds the Device involved to the code and delay kept by STBBaseException,
 * read back through getDevice().
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

public class WatchingNowException extends STBBaseException {
    private final Device device;

    public WatchingNowException(int code, float delay, Device device) {
        super(code, delay);
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
