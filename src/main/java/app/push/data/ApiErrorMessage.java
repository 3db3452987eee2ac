/*
 * Maps named error cases to readable message text. Most constant names match ApiErrorCode, but
 * TOPICS_NOT_SUBSCRIBE has no code there and DISABLED_CHANNEL has no message here. So
 * ApiErrorMessage.valueOf(code.name()) throws IllegalArgumentException for DISABLED_CHANNEL.
 */
package app.push.data;

public enum ApiErrorMessage {
    GENERAL_ERROR("general error"),
    APPKEY_BAD_REQUEST("AppKey null or empty"),
    CALL_TIME_OUT("connection timeout"),
    DEVICE_FIELD_MISSING("PUT /device: Response deviceID field is missing"),
    DEVICE_NOT_REGISTERED("Device is not registered yet"),
    DEVICE_ID_FIELD_MISSIN("POST /device: Response deviceID field is missing"),


    /*-----------------------*/
    /*        API            */
    /*-----------------------*/

    API_SERVER_ERROR("server error"),
    API_PARAMETER_MISSING("parameter missing"),
    API_APPKEY_NOT_VALID("appKey not valid"),
    API_FORBIDDEN_REQUEST("forbidden request"),
    API_NOT_FOUND("not found"),
    API_TOPICS_ARE_INSERTED("topics are inserted"),

    /**
     * This constant has no ApiErrorCode counterpart with the same name.
     */
    TOPICS_NOT_SUBSCRIBE("not subscribe to topic"),

    BAD_REQUEST_SERVER_ERROR("bad request server error"),
    IN_APP_NOT_ENABLED("InApp is not enabled on V2 in this project");

    private final String errorMessage;

    ApiErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

}
