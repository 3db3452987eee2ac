/*
 * Checked exception that carries an integer error code, read through getErrorCode and printed by
 * toString as SearcherThrowable{errorCode=N}.
 */
package com.callarix.android.repositories.contentHelper.exception;

public class SearcherException extends Exception {

    private final int errorCode;

    public SearcherException(int errorCode){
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
