/*
 * Maps named error cases to integer codes in three groups: the 600s, the same numbers as HTTP
 * status codes, and values above 4000.
 */
package app.push.data;

public enum ApiErrorCode {
    GENERAL_ERROR(600),
    APPKEY_BAD_REQUEST(604),
    CALL_TIME_OUT(605),
    DEVICE_FIELD_MISSING(601),
    DEVICE_NOT_REGISTERED(602),
    DEVICE_ID_FIELD_MISSIN(603),

    /*-----------------------*/
    /*        API            */
    /*-----------------------*/

    API_SERVER_ERROR(500),
    API_PARAMETER_MISSING(400),
    API_APPKEY_NOT_VALID(401),
    API_FORBIDDEN_REQUEST(403),
    API_NOT_FOUND(404),
    API_TOPICS_ARE_INSERTED(409),

    BAD_REQUEST_SERVER_ERROR(4800),
    IN_APP_NOT_ENABLED(4801),

    DISABLED_CHANNEL(4404);

    /**
     * The code is boxed, so values like 600 lie outside the Integer cache and must be compared
     * with equals, not ==.
     */
    private final Integer errorId;

    ApiErrorCode(Integer errorId) {
        this.errorId = errorId;
    }

    public final Integer getErrorId() {
        return errorId;
    }
}
