package com.callarix.android.models.aura;

/**
 * The text one socket event carried (null for every event but a message); AuraService builds one
 * per event and AuraController reads the message back.
 */
public class AuraResponseModel {

    private final String message;

    public AuraResponseModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
