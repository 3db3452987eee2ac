package app.notifications

import app.push.PushTopic
import callbacks.TopicsCallback
import errors.IndigitallError
import xh.a_2
import java.util.ArrayList

class SubscribeTopicsCallback(private val pushNotificationManager: PushNotificationManager): TopicsCallback(){
    override fun onError(oblazoError: IndigitallError) {
        a_2.a.i("---> PushNotificationManager::onFail");
    }

    /**
     * Replaces the manager's topic list with the SDK's result. The old list is cleared first, so
     * anyone still holding it sees it empty.
     */
    override fun onSuccess(pushTopics: Array<PushTopic>) {
        pushNotificationManager.topics?.let{topic ->
            topic.clear()
            pushNotificationManager.topics = null
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        } ?: run{
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        }
    }


}
