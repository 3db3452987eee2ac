/*
 * Holds five string fields that describe a device and converts them into a Device object.
 */
package com.callarix.android.cast.stbMedia.models.DeviceModelFAU

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device

data class DeviceFAUItem(
    val associationCode: String,
    val deviceID: String,
    val deviceType: String,
    val friendlyName: String,
    val privateIP: String
){
    /**
     * Builds a new Device on each call and passes each of the five fields to its own setter.
     */
    fun getSTBDevice():Device{
        val device = Device()
        device.setDeviceID(deviceID)
        device.setAssociationCode(associationCode)
        device.setDeviceType(deviceType)
        device.setFriendlyName(friendlyName)
        device.setPrivateIP(privateIP)
        return device
    }
}
