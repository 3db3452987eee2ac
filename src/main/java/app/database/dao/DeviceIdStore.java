/*
 * Declares save, read-as-String and clear operations for a stored device ID.
 */
package app.database.dao;

import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

public interface DeviceIdStore {
    void clearDeviceId();

    void saveDeviceId(DeviceIdModel deviceIdModel);

    String getDeviceId();
}
