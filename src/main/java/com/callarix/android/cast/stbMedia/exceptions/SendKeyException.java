/*
 * Checked exception that records the Device and the key String given to its constructor alongside
 * the base code and delay; both fields are final and only readable through getters.
 */
package com.callarix.android.cast.stbMedia.exceptions;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

public class SendKeyException extends STBBaseException {
    private final Device device;
    private final String key;

    public SendKeyException(int code, float delay, Device device, String key) {
        super(code, delay);
        this.device = device;
        this.key = key;
    }

    public Device getDevice() {
        return device;
    }

    public String getKey() {
        return key;
    }
}
