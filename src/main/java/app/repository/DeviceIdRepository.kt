/*
 * Passes device-id reads and clears straight to a DeviceIdStore; clearing suspends, while reading
 * returns the stored id, or null, directly.
 */
package app.repository

import app.database.dao.DeviceIdStore
import java.util.concurrent.Executor

class DeviceIdRepository (private val deviceIdDao: DeviceIdStore, private val executor: Executor) {

    suspend fun clearDeviceId() {
        deviceIdDao.clearDeviceId()
    }

    fun getDeviceId(): String? {
        return deviceIdDao.getDeviceId()
    }

}
