package push.service;

import android.content.Context;

import app.api.PushApi;
import app.device.PushEventRequest;
import app.device2.PushMessage;

/**
 * Acknowledges a shown push: the app hears of it by broadcast, and the push API gets a
 * "received" event when the message asks for one (sendEventAck).
 */
public class PushReceiptHelper {

    public static void send(Context context, PushMessage message) {
        PushServiceUtils.sendPushReceivedBroadcast(context, message);
        if (message.getSendEventAck()) {
            PushEventRequest request = new PushEventRequest(context);
            request.setPushId(String.valueOf(message.getPushId()));
            if (message.getApplicationId() != null) {
                request.setApplicationId(message.getApplicationId());
            }
            request.setPushSecure(message.getSecuredData() != null);
            PushApi.sendPushReceived(request);
            PushServiceUtils.sendPushAckBroadcast(context, message);
        }
    }
}
