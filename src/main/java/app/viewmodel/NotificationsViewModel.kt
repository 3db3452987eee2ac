/*
 * Exposes push-topic state and changes through an injected PushNotificationManager. Subscribe and
 * unsubscribe run in viewModelScope, so they return before the change finishes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.PushNotificationManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(): ViewModel() {

    /**
     * Field injection means this is unset until injection runs, so any earlier call throws.
     */
    @Inject
    lateinit var pushNotificationsManager: PushNotificationManager

    fun isTopicSubscribed(position:Int):Boolean = pushNotificationsManager.isTopicActive(position)

    fun topicSubscribed(topicId:Int) {
        viewModelScope.launch {
            pushNotificationsManager.subscribeTopic(topicId)
        }
    }

    fun topicUnSubscribed(topicId:Int) {
        viewModelScope.launch {
            pushNotificationsManager.unsubscribeTopic(topicId)
        }
    }

}
