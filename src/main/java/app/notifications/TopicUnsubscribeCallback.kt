package app.notifications

import app.push.PushTopic
import callbacks.TopicsCallback
import errors.IndigitallError
import xh.a_2
import java.util.ArrayList

class TopicUnsubscribeCallback(val index:Int, private val pushNotificationManager: PushNotificationManager): TopicsCallback(){

    /**
     * Errors are ignored, leaving the topic list unchanged.
     */
    override fun onError(oblazoError: IndigitallError) {
    }

    /**
     * Replaces the manager's topic list with the SDK's result. The sorted view isn't rebuilt here;
     * index is only logged.
     */
    override fun onSuccess(pushTopics: Array<PushTopic>) {
        a_2.a.a("---> RMS topicsUnsuscribed success index = " + index);

        pushNotificationManager.topics?.let{
            it.clear()
            pushNotificationManager.topics = null
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        } ?: run {
            pushNotificationManager.topics = pushTopics.toCollection(ArrayList())
        }


    }


}
