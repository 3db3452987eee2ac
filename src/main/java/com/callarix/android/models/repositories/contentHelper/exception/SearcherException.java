/*
 * Checked exception carrying only an integer error code, which callers read back with getErrorCode
 * and which toString prints; it has no message or cause.
 */
package com.callarix.android.models.repositories.contentHelper.exception;

public class SearcherException extends Exception {

    private final int errorCode;

    public SearcherException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "SearcherThrowable{" +
                "errorCode=" + errorCode +
                '}';
    }
}
