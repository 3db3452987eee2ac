/*
 * Writes registration and device events to Logger under one fixed tag, using the stored Context.
 * Error models are split into an id, a message and a description and passed to logError.
 * logErrorEvent first writes these fields to the log as one flushed line; logErrorResponse only
 * forwards them.
 */
package app.callbacks;

import app.device2.DeviceInfo;
import app.device2.PermissionState;
import app.device2.PushErrorModel;
import app.push.data.ErrorModel;
import app.support.Logger;

import android.content.Context;

public class LoggingCallback {
    private Context context;

    public LoggingCallback(Context context) {
        this.context = context;
    }

    public void logError(int errorId, String message, String description) {
    }

    /**
     * The log line joins the error code, its id and the message. Example: an id of 5 gives "<code>
     * 5: <message>".
     */
    public void logErrorEvent(ErrorModel errorModel) {
        new Logger("[IND]initCallBack", this.context).error(errorModel.getErrorCode() + " " + errorModel.getErrorCode().getErrorId() + ": " + errorModel.getErrorMessage().getErrorMessage()).flush();
        logError(errorModel.getErrorCode().getErrorId(), errorModel.getErrorMessage().getErrorMessage(), errorModel.getDescriptionMessage());
    }

    /**
     * Logs only when a Context was given. permissionStates must hold at least two entries; only
     * the first two are written, each on its own flushed line.
     */
    public void logDeviceInfo(PermissionState[] permissionStates, DeviceInfo deviceInfo) {
        if (this.context != null) {
            Logger logger = new Logger("[IND]initCallBack", this.context);
            logger.debug("Device: " + deviceInfo.toString()).flush();
            logger.debug("" + permissionStates[0]).flush();
            logger.debug("" + permissionStates[1]).flush();
        }
    }

    public void logNewUserRegistered(DeviceInfo deviceInfo) {
        new Logger("[IND]initCallBack", this.context).debug("onNewUserRegistered: " + deviceInfo.toString()).flush();
    }

    public void logErrorResponse(PushErrorModel pushErrorModel) {
        this.logError(pushErrorModel.getErrorCode().getErrorId(), pushErrorModel.getErrorMessage().getErrorMessage(), pushErrorModel.getDescriptionMessage());
    }


}
