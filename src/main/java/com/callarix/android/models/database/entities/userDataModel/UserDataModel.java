/*
 * Groups a device id model, an init data model and a common values model into one object that
 * callers fill and read through plain getters and setters, with no checks or copying.
 */
package com.callarix.android.models.database.entities.userDataModel;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

public class UserDataModel {

/**
 * Fields are package-private and start as null, so each getter returns null until its setter runs.
 */
DeviceIdModel deviceIdModel;

InitDataModel initDataModel;

CommonValuesModel commonValuesModel;

    public DeviceIdModel getDeviceIdModel() {
        return deviceIdModel;
    }

    public void setDeviceIdModel(DeviceIdModel deviceIdModel) {
        this.deviceIdModel = deviceIdModel;
    }

    public InitDataModel getInitDataModel() {
        return initDataModel;
    }

    public void setInitDataModel(InitDataModel initDataModel) {
        this.initDataModel = initDataModel;
    }

    public CommonValuesModel getCommonValuesModel() {
        return commonValuesModel;
    }

    public void setCommonValuesModel(CommonValuesModel commonValuesModel) {
        this.commonValuesModel = commonValuesModel;
    }
}
