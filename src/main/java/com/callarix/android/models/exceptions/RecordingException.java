/*
 * Unchecked exception for recording failures that carries either a numeric error code with a
 * recoverable flag or an ErrorResponse with an in-creation flag, depending on which constructor
 * built it.
 */
package com.callarix.android.models.exceptions;

import com.callarix.android.models.domain.ErrorResponse;

public class RecordingException extends RuntimeException {

    /**
     * Stays -1 unless the code-and-flag constructor is used, so -1 means no code was supplied.
     */
    private int errorCode = -1;
    /**
     * Defaults to true, so the message-only and ErrorResponse constructors both report the failure
     * as recoverable.
     */
    private boolean recoverable = true;
    /**
     * Null unless the ErrorResponse constructor was used.
     */
    private ErrorResponse errorResponse;
    private boolean inCreation = true;

    public RecordingException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    public RecordingException(String message, int errorCode, boolean isRecoverable) {
        super(message);
        this.errorCode = errorCode;
        this.recoverable = isRecoverable;
    }

    public RecordingException(String message, ErrorResponse errorResponse, boolean inCreation) {
        super(message);
        this.errorResponse = errorResponse;
        this.inCreation = inCreation;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean getInCreation() {
        return inCreation;
    }
}
