/*
 * Handles the result of unsubscribing a single topic. On success the manager's topics become a new
 * list of the returned topics, with any old list cleared first, and failures are ignored. The
 * index is only logged, and the sorted array stays stale until getTopicNames runs.
 */
package app.notifications

import app.device2.Topic
import app.callbacks.UserListCallback
import app.push.data.ErrorModel
import timber.log.Timber
import java.util.ArrayList

class TopicUnsubscribeCallback(val index:Int, private val pushNotificationManager: PushNotificationManager): UserListCallback(){

    override fun onError(oblazoError: ErrorModel) {
    }

    override fun onUsersLoaded(pushTopics: Array<Topic>) {
        Timber.d("---> RMS topicsUnsuscribed success index = " + index);

        pushNotificationManager.topics?.let{
            it.clear()
            pushNotificationManager.topics = null
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        } ?: run {
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        }


    }


}
