/*
 * Exception that carries a cause together with the device it concerns.
 */
package com.callarix.android.cast.BoBMedia.exceptions

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice

class BoBDiscoveryException(override val cause: Throwable, private val device: BoBDevice) : Exception() {

}
