package callbacks;

import java.util.ArrayList;

import app.inapp.ErrorModel;
import app.inapp.Topic;

/**
 * Receives the in-app topic list after it was saved or trimmed, or the error that stopped it.
 */
public interface TopicsCallback {

    void onSuccess(ArrayList<Topic> topics);

    void onError(ErrorModel error);
}
