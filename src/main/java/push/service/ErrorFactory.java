package push.service;

import app.device2.PushErrorCode;
import app.device2.PushErrorMessage;
import app.device2.PushErrorModel;

/**
 * Builds the push errors handed to callbacks. The message is the PushErrorMessage of the same
 * name as the code.
 */
public class ErrorFactory {

    public static PushErrorModel create(PushErrorCode errorCode, String description) {
        return new PushErrorModel(errorCode, messageFor(errorCode), description);
    }

    /**
     * Looks the code up by its id; an unknown id counts as an initialization error.
     */
    public static PushErrorModel createWithCode(int errorId, String description) {
        PushErrorCode found = PushErrorCode.PUSH_INITIALIZATION_ERROR;
        for (PushErrorCode code : PushErrorCode.values()) {
            if (code.getErrorId() == errorId) {
                found = code;
            }
        }
        return create(found, description);
    }

    /**
     * PUSH_DISABLED_CHANNEL has no message of its own and is reported as a device error.
     */
    private static PushErrorMessage messageFor(PushErrorCode errorCode) {
        for (PushErrorMessage message : PushErrorMessage.values()) {
            if (message.name().equals(errorCode.name())) {
                return message;
            }
        }
        return PushErrorMessage.PUSH_DEVICE_ERROR;
    }
}
