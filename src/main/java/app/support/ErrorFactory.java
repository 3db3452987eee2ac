package app.support;

import app.push.data.ApiErrorCode;
import app.push.data.ApiErrorMessage;
import app.push.data.ErrorModel;

/**
 * Builds the API errors of the request layer. The message is the ApiErrorMessage of the same name
 * as the code, or GENERAL_ERROR when there is none.
 */
public class ErrorFactory {

    /**
     * errorCode is the ordinal of an ApiErrorCode.
     */
    public static ErrorModel create(int errorCode, String description) {
        return build(ApiErrorCode.values()[errorCode], description);
    }

    /**
     * errorId is the id an ApiErrorCode carries; an unknown id counts as GENERAL_ERROR.
     */
    public static ErrorModel fromErrorId(int errorId, String description) {
        ApiErrorCode found = ApiErrorCode.GENERAL_ERROR;
        for (ApiErrorCode code : ApiErrorCode.values()) {
            if (code.getErrorId() == errorId) {
                found = code;
            }
        }
        return build(found, description);
    }

    private static ErrorModel build(ApiErrorCode code, String description) {
        ApiErrorMessage message = ApiErrorMessage.GENERAL_ERROR;
        for (ApiErrorMessage candidate : ApiErrorMessage.values()) {
            if (candidate.name().equals(code.name())) {
                message = candidate;
            }
        }
        return new ErrorModel(code, message, description);
    }
}
