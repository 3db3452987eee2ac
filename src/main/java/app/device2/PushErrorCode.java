/*
 * Maps each push failure kind to a numeric error id in hundreds bands: initialization 1000,
 * reception 1200, topics 1400, device 1500, event 1600, token 17xx. Names match PushErrorMessage
 * except PUSH_DISABLED_CHANNEL.
 */
package app.device2;

public enum PushErrorCode {
    PUSH_INITIALIZATION_ERROR(1000),
    PUSH_RECEPTION_ERROR(1200),
    PUSH_TOPICS_ERROR(1400),
    PUSH_DEVICE_ERROR(1500),
    PUSH_EVENT_ERROR(1600),
    PUSH_TOKEN_ERROR(1700),
    PUSH_FCM_REGISTRATION(1701),
    PUSH_FCM_GET_INSTANCE(1702),
    PUSH_BAD_REQUEST(1704),
    PUSH_DISABLED_CHANNEL(4404),
    PUSH_EXTERNAL_APPS(1802);

    private final Integer errorId;

    PushErrorCode(Integer errorId) {
        this.errorId = errorId;
    }

    public final Integer getErrorId() {
        return errorId;
    }
}
