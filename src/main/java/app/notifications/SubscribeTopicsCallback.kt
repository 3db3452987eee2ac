/*
 * After a bulk topic subscription succeeds, replaces the manager's topic list with a new ArrayList
 * of the returned topics, clearing the old list object first when one exists. Failures are only
 * logged, and the sorted array and index map stay as they are until getTopicNames runs.
 */
package app.notifications

import app.device2.Topic
import app.callbacks.UserListCallback
import app.push.data.ErrorModel
import timber.log.Timber
import java.util.ArrayList

class SubscribeTopicsCallback(private val pushNotificationManager: PushNotificationManager): UserListCallback(){
    override fun onError(oblazoError: ErrorModel) {
        Timber.i("---> PushNotificationManager::onFail");
    }

    override fun onUsersLoaded(pushTopics: Array<Topic>) {
        pushNotificationManager.topics?.let{topic ->
            topic.clear()
            pushNotificationManager.topics = null
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        } ?: run{
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        }
    }


}
