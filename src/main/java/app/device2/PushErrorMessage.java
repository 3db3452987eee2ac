/*
 * Pairs each push failure kind with a short text. The constant names mirror PushErrorCode, so a
 * code and its message share a name, except PUSH_DISABLED_CHANNEL, which has no entry here. The
 * texts are fixed English strings and are not localized.
 */
package app.device2;

public enum PushErrorMessage {
    PUSH_INITIALIZATION_ERROR("initialization error"),
    PUSH_RECEPTION_ERROR("reception push error"),
    PUSH_TOPICS_ERROR("topics error"),
    PUSH_DEVICE_ERROR("device error"),
    PUSH_EVENT_ERROR("event error"),
    PUSH_TOKEN_ERROR("token error"),
    PUSH_FCM_REGISTRATION("Fetching FCM registration token failed"),
    PUSH_FCM_GET_INSTANCE("get Instance token error"),
    PUSH_BAD_REQUEST("AppKey or deviceId null or empty"),
    PUSH_EXTERNAL_APPS("Push notifications permissions are declined");

    private final String errorMessage;

    PushErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
