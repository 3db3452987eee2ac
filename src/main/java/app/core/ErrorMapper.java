/*
 * Turns numeric failure codes from three sources (push operations, request handling and API
 * responses) into SdkError values that pair an ErrorCode category with a message. Each method
 * replaces a null message with its own default text and a null code with a default number. It then
 * picks the category by numeric range or exact value, with GENERAL_ERROR for anything unmatched.
 * The class keeps no state and is reached through the single INSTANCE.
 */
package app.core;

import app.model.ErrorCode;
import app.model.SdkError;

public final class ErrorMapper {

    /**
     * Sole instance, because the private constructor below stops any other from being created.
     */
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {}

    /**
     * Ranges run in ascending hundreds and include both ends, so 1250 gives PUSH_RECEPTION_ERROR
     * and 1699 gives PUSH_EVENT_ERROR. A null code becomes 1999, which lies past 1799 and so gives
     * GENERAL_ERROR, as does any code below 1000.
     */
    public final SdkError toPushError(Integer code, String message) {
        if (message == null) message = "pushError";
        if (code == null) code = 1999;

        if (1000 <= code && code <= 1199) { //Init errors
            return new SdkError(
                    ErrorCode.PUSH_INITIALIZATION_ERROR,
                    message
            );
        } else if (1200 <= code && code <= 1399) { //Reception errors
            return new SdkError(
                    ErrorCode.PUSH_RECEPTION_ERROR,
                    message
            );
        } else if (1400 <= code && code <= 1499) { //Topics errors
            return new SdkError(
                    ErrorCode.PUSH_TOPICS_ERROR,
                    message
            );
        } else if (1500 <= code && code <= 1599) { //Device errors
            return new SdkError(
                    ErrorCode.PUSH_DEVICE_ERROR,
                    message
            );
        } else if (1600 <= code && code <= 1699) { //Event errors
            return new SdkError(
                    ErrorCode.PUSH_EVENT_ERROR,
                    message
            );
        } else if (1700 <= code && code <= 1799) { //Token errors
            return new SdkError(
                    ErrorCode.PUSH_TOKEN_ERROR,
                    message
            );
        } else { //General error
            return new SdkError(
                    ErrorCode.GENERAL_ERROR,
                    message
            );
        }

    }

    /**
     * Only codes 4700 to 4800 inclusive map to BAD_REQUEST_SERVER_ERROR. The null default 999 and
     * every other code, for example 4801, give GENERAL_ERROR.
     */
    public final SdkError toRequestError(Integer responseCode, String message) {
        if (message == null) message = "requestError";
        if (responseCode == null) responseCode = 999;

        if (4700 <= responseCode && responseCode <= 4800) { //Server error [fail]
            return new SdkError(
                    ErrorCode.BAD_REQUEST_SERVER_ERROR,
                    message
            );
        } else { //General error
            return new SdkError(
                    ErrorCode.GENERAL_ERROR,
                    message
            );
        }
    }

    /**
     * Any code from 500 to 599, say 503, becomes API_SERVER_ERROR before the switch is reached.
     * The switch then matches exact client codes, and the null default 999 or an unlisted code
     * such as 402 falls to GENERAL_ERROR.
     */
    public final SdkError toApiError(Integer responseCode, String message) {
        if (message == null) message = "apiError";
        if (responseCode == null) responseCode = 999;

        boolean serverErrorRange = 500 <= responseCode && responseCode <= 599;

        if (serverErrorRange) {
            return new SdkError(
                    ErrorCode.API_SERVER_ERROR,
                    message
            );
        } else {
            switch (responseCode) {
                case 400:
                    return new SdkError(
                            ErrorCode.API_PARAMETER_MISSING,
                            message
                    );
                case 401:
                    return new SdkError(
                            ErrorCode.API_APPKEY_NOT_VALID,
                            message
                    );
                case 403:
                    return new SdkError(
                            ErrorCode.API_FORBIDDEN_REQUEST,
                            message
                    );
                case 404:
                    return new SdkError(
                            ErrorCode.API_DEVICE_NOT_FOUND,
                            message
                    );
                case 409:
                    return new SdkError(
                            ErrorCode.API_TOPICS_ARE_INSERTED,
                            message
                    );
                default:
                    return new SdkError(
                            ErrorCode.GENERAL_ERROR,
                            message
                    );
            }
        }
    }



}
