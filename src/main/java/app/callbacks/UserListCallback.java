/*
 * Turns a successful JSON response into a Topic array through Topic.parseTopics and passes it to
 * onUsersLoaded. An error model is split into id, message and description for the inherited log.
 */
package app.callbacks;

import app.device2.PushErrorModel;
import app.device2.Topic;
import app.network.ResponseCallback;

import org.json.JSONObject;

public abstract class UserListCallback extends ResponseCallback {
    @Override
    public void onSuccess(JSONObject json) {
        onUsersLoaded(Topic.parseTopics(json));
    }

    public void handleError(PushErrorModel pushErrorModel) {
        log(pushErrorModel.getErrorCode().getErrorId(), pushErrorModel.getErrorMessage().getErrorMessage(), pushErrorModel.getDescriptionMessage());
    }

    public abstract void onUsersLoaded(Topic[] topics);
}
