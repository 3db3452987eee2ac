/*
 * Carries one web socket event: which callback kind fired, the okhttp WebSocket involved, and any
 * bot response parsed from it, all set and read through plain accessors.
 */
package com.callarix.android.models.aura;

import okhttp3.WebSocket;

public class AuraWebSocketModel {
    /**
     * Callback kinds run from 1 to 4, so the field's default of 0 means no kind has been set yet.
     */
    public final static int SOCKET_CALLBACK_TYPE_OPEN    = 1;
    public final static int SOCKET_CALLBACK_TYPE_MESSAGE = 2;
    public final static int SOCKET_CALLBACK_TYPE_CLOSE   = 3;
    public final static int SOCKET_CALLBACK_TYPE_FAILURE = 4;

    private int typeSocketCallback;
    private WebSocket webSocket;
    private AuraResponseModel auraResponse;


    public AuraResponseModel getAuraResponse() {
        return auraResponse;
    }

    public int getTypeSocketCallback() {
        return typeSocketCallback;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }


    public void setAuraResponse(AuraResponseModel auraResponse) {
        this.auraResponse = auraResponse;
    }


    public void setTypeSocketCallback(int typeSocketCallback) {
        this.typeSocketCallback = typeSocketCallback;
    }


    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }
}
