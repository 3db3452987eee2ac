package app.database;

import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

/**
 * DAO interface for device ID related database operations.
 */
public interface DeviceIdDao {

    /**
     * Retrieves the device ID from the database.
     *
     * @return The device ID string.
     */
    String getDeviceId();

    /**
     * Inserts a new device ID model or replaces an existing one.
     *
     * @param model The DeviceIdModel to insert.
     */
    void insertDeviceId(DeviceIdModel model);
}
