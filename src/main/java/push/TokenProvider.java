package push;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The current FCM registration token, when Firebase already has it; null otherwise (no Firebase
 * app, or the token is still being fetched).
 */
public class TokenProvider {

    public static String getToken(Context context) {
        try {
            Task<String> task = FirebaseMessaging.getInstance().getToken();
            if (task.isComplete() && task.isSuccessful()) {
                return task.getResult();
            }
        } catch (Exception e) {
            // No Firebase app in this process.
        }
        return null;
    }
}
