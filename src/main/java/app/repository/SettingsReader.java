/*
 * Reads the stored device id through DeviceIdDao on the calling thread and returns whatever the
 * DAO gives back.
 */
package app.repository;

import app.database.DeviceIdDao;

import java.util.concurrent.Executor;

public class SettingsReader {
    DeviceIdDao store;
    private final Executor executor;

    public SettingsReader(DeviceIdDao store,
                          Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    public String getStoredValue() {
        return store.getDeviceId();
    }
}
