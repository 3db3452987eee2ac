/*
 * Contract for receiving either an error model or a text message.
 */
package app.callbacks;

import app.device2.PushErrorModel;

public abstract class ResultListener {
    public abstract void onError(PushErrorModel message);

    public abstract void onMessage(String message);
}
