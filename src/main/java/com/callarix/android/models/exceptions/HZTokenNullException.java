/*
 * Unchecked exception whose fixed message reports a null HomeZone token.
 */
package com.callarix.android.models.exceptions;

public class HZTokenNullException extends RuntimeException {
    public HZTokenNullException(){
        super("HomeZone Token is null");
    }
}
