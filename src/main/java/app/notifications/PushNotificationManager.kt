/*
 * Wraps PushManager so the app can start push, switch device notifications on or off, and
 * subscribe to topics by their position in a title-sorted list. initialize must succeed first,
 * because its callbacks set oblazoEnabled and most operations here return early while it is false.
 * Topic lists arrive asynchronously through callbacks that replace the topics field. getTopicNames
 * then sorts that list, storing the sorted array and a body-to-original-index map. subscribeTopic,
 * unsubscribeTopic and isTopicActive use these to translate UI indexes. Results reach callers
 * through LiveData posts or Single emissions.
 */
package app.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.LoggingCallback
import app.callbacks.RegistrationCallback
import app.callbacks.UserListCallback
import app.device2.DeviceInfo
import app.device2.PermissionState
import app.device2.Topic
import app.push.data.ErrorModel
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import com.callarix.android.App
import es.belbefen.yomvi.MockDateConverter
import io.reactivex.Single
import java.util.ArrayList
import java.util.Arrays
import java.util.Hashtable
import push.PushConfig
import push.PushManager
import timber.log.Timber

class PushNotificationManager {

    /**
     * Set by initialize and passed to the PushManager calls; null until then.
     */
    private var context: Context? = null
    private var appKey: String? = null
    private var senderId: String? = null
    /**
     * Mirrors the active flag from the last successful enable or disable request; a failed request
     * leaves it unchanged.
     */
    private var deviceEnabled: Boolean = false
    /**
     * Only the initialize callbacks set it to true; while false, the topic, device and
     * enable/disable methods return without contacting PushManager.
     */
    private var oblazoEnabled: Boolean = false
    /**
     * Unsorted list as last returned by PushManager; it is internal so the subscription callbacks
     * can replace it.
     */
    internal var topics: ArrayList<Topic>? = null
    /**
     * Copy of topics sorted by title, rebuilt by sortTopics; the indexes the UI passes in refer to
     * this order.
     */
    private var topicArray: Array<Topic?>? = null
    /**
     * Maps a topic's body to its index in topics; only initialize resets it, so entries from
     * earlier lists remain until the same body overwrites them.
     */
    private var topicIndexMap: Hashtable<Any?, Any?>? = Hashtable()

    var initDataStore: InitDataRepository? = null
    var userInfo: ServiceDirectoryRepository? = null

    /**
     * Receives the device id from fetchDeviceId, or null when the lookup fails.
     */
    val deviceIdData = MutableLiveData<String?>()
    /**
     * Receives the sorted topic names from initTopicList, or null when fetching the topics fails.
     */
    private val topicsData = MutableLiveData<Array<String?>?>()



    /**
     * A missing repository or stored context gives false; otherwise a null value or the exact
     * string "true" gives true, and any other string gives false.
     */
    fun observeNotificationsEnabled(): Single<Boolean> {
        return Single.create<Boolean> { singleEmitter ->
            val storedContext = userInfo?.getStoredContext()

            if (storedContext != null) {
                if (storedContext.notificaciones == null || storedContext.notificaciones == "true"){
                    singleEmitter.onSuccess(true)
                }else{
                    singleEmitter.onSuccess(false)
                }
            }else{
                singleEmitter.onSuccess(false)
            }

        }
    }


    /**
     * Nothing runs until the Single is subscribed, and each subscription calls PushManager.init
     * again. After a new registration, isWithoutAccount set to true disables notifications, while
     * null or false enables them.
     */
    fun initialize(context: Context?, isWithoutAccount:Boolean?): Single<String>{

        val mockDateConverter = MockDateConverter()

        return Single.create<String>{ singleEmitter ->
            this.context = context
            Timber.i("---> RMS PushNotificationManager Env PROD")
            appKey = mockDateConverter.getkeyProdIndigital(App.appContext.packageName)
            senderId = mockDateConverter.getkeySenderProdIndigital(App.appContext.packageName)

            val initCallback = object : LoggingCallback(context) {
                override fun logError(errorId: Int, message: String?, description: String?) {
                    Timber.i("---> PushNotificationManager::onErrorInitialized")
                    super.logError(errorId, message, description)

                }


                // A first registration also applies the notification setting, subscribes to every
                // topic and logs the account in, all before the device id is emitted.
                override fun logNewUserRegistered(device: DeviceInfo) {
                    super.logNewUserRegistered(device)
                    setOblazoEnabled(true)

                    val isPush = isWithoutAccount != true
                    activateNotifications(isPush)

                    subscribeAllTopics()

                    registerAccount()
                    singleEmitter.onSuccess(device.getDeviceId()!!)
                    Timber.i("---> RMS PushNotificationManager onNewUserRegistered deviceID = %s",device.getDeviceId())

                }

                // An already known device only marks push as enabled and emits its id, without
                // touching topics or the account.
                override fun logDeviceInfo(pushPermissions: Array<PermissionState>, device: DeviceInfo) {
                    super.logDeviceInfo(pushPermissions, device)
                    Timber.i("---> PushNotificationManager::onOblazoInitialized device Id = %s",device.getDeviceId());
                    setOblazoEnabled(true)
                    singleEmitter.onSuccess(device.getDeviceId()!!)
                }
            }

            val pushConfig = PushConfig.ConfigBuilder(appKey, senderId).build()
            PushManager.init(context, pushConfig, initCallback)

            // Discards the original-position entries left from any earlier topic list.
            topicIndexMap = Hashtable()
        }

    }



    fun initTopicList(context: Context?){
        Timber.i("---> RMS PushNotificationManager::initTopicList oblazoEnabled  = " + oblazoEnabled);
        Timber.i("---> RMS PushNotificationManager::initTopicList deviceID  = " + deviceIdData);

        // Requires a successful initialize and a non-null context; otherwise topicsData is not
        // updated.
        if(!oblazoEnabled || context==null) return;
        PushManager.getTopics(context,
            object : UserListCallback() {
                override fun onError(oblazoError: ErrorModel) {
                    Timber.i("---> NOTIF PushNotificationManager::initTopicList onFail")
                    topicsData.postValue(null)
                }

                override fun onUsersLoaded(pushTopics: Array<Topic>) {
                    Timber.i("---> RMS PushNotificationManager::InitTopicList onSucess topics length = " + 

                            pushTopics.size);
                    // An existing list is kept, so this fetch fills topics only the first time;
                    // the names posted come from whatever list is current.
                    if (topics == null) {
                        topics = pushTopics.toCollection(ArrayList())
                    }
                    topicsData.postValue(getTopicNames())

                }
            })
    }




    /**
     * true calls enableDevice and false calls disableDevice; both run only after initialize has
     * succeeded.
     */
    fun activateNotifications(enable: Boolean){
        Timber.i("---> RMS PushNotificationManager activateNotifications = "+ enable)
        if (enable) {
            enableNotifications()
        } else {
            disableNotifications()
        }
    }


    private fun disableNotifications(){
        if(oblazoEnabled){
            PushManager.disableDevice(context, object : RegistrationCallback(context) {
                override fun onError(oblazoError: ErrorModel) {
                    Timber.i("---> RMS::PushNotificationManager disableNotifications onFail");
                }

                override fun onUserRegistered(pushDevice: DeviceInfo) {
                    deviceEnabled = pushDevice.active;
                    Timber.i("---> RMS PushNotificationManager disableNotifications onSucess enable = " + deviceEnabled)
                }
            })
        }
    }


    private fun enableNotifications(){
        if(oblazoEnabled)
            PushManager.enableDevice(context, object : RegistrationCallback(context) {
                override fun onError(oblazoError: ErrorModel) {
                    Timber.i("---> RMS PushNotificationManager enableNotifications onFail");
                }

                override fun onUserRegistered(pushDevice: DeviceInfo) {
                    // Re-enabling also reposts the sorted topic names so observers get a fresh
                    // list.
                    initTopicList(context);
                    deviceEnabled = pushDevice.active;
                    Timber.i("---> RMS PushNotificationManager enableNotifications onSucess enable = " + deviceEnabled)
                }
            })
    }


    val observeTopics: LiveData<Array<String?>?> get() = topicsData

    /**
     * Returns null when no topics are loaded; otherwise it sorts first, so each call also rebuilds
     * topicArray and topicIndexMap for the index-based methods.
     */
    fun getTopicNames(): Array<String?>? {

        val pushTopics = getTopicArray()
        return if (pushTopics != null) {
            sortTopics()
            val sortedTopics = topicArray
            sortedTopics?.let {
                    // Names are the bodies in title order, e.g. titles b and a with bodies B and A
                    // yield [A, B].
                    val names: Array<String?> = arrayOfNulls(it.size)
                    val size = it.size
                    for (i in 0 until size) {
                        names[i] = it[i]?.body
                    }
                return names
            }
        } else null
    }



    fun fetchDeviceId(){
        if(oblazoEnabled)
            // Without a successful initialize, deviceIdData keeps its old value.
            PushManager.getDevice(context, object : RegistrationCallback(context) {
                override fun onError(oblazoError: ErrorModel) {
                    Timber.i("---> RMS PushNotificationManager deviceGet fail")
                    deviceIdData.postValue(null)
                }
                override fun onUserRegistered(pushDevice: DeviceInfo) {
                    deviceIdData.postValue(pushDevice.getDeviceId())
                    Timber.i("---> RMS PushNotificationManager deviceGet sucess ID")
                }
            })
    }


    fun setOblazoEnabled(enabled: Boolean) {
        oblazoEnabled = enabled
    }

    fun isOblazoEnabled(): Boolean {
        return oblazoEnabled
    }

    fun isDeviceEnabled(): Boolean {
        return deviceEnabled
    }



    /**
     * topicIndex is a position in the sorted array; it must be within range, and getTopicPosition
     * maps it back to topics before the topic's title is sent.
     */
    fun subscribeTopic(topicIndex: Int){
        if(!oblazoEnabled) return;
        if(topics==null) return;
        val pushTopicList = ArrayList<Topic?>()
        pushTopicList.add(topics!![getTopicPosition(topicIndex)])
        // The callback replaces topics with the returned list, but topicArray keeps its old order
        // until getTopicNames runs again.
        PushManager.subscribeTopics(context, pushTopicList.map { it?.title }.toTypedArray(), TopicSubscribeCallback(topicIndex,this))
    }


    /**
     * Uses the same index translation as subscribeTopic, unsubscribing by title.
     */
    fun unsubscribeTopic(topicIndex: Int){
        if(!oblazoEnabled) return;
        if(topics==null) return;
        val pushTopicList = ArrayList<Topic?>()
        pushTopicList.add(topics?.get(getTopicPosition(topicIndex)))
        PushManager.unsubscribeTopics(context, pushTopicList.map { it?.title }.toTypedArray(), TopicUnsubscribeCallback(topicIndex,this))
    }






    private fun registerAccount(){
        val pushNotificationService = ExternalCodeCallback(context)
        // The account number passed to logIn is null when initDataStore or its local data is
        // missing; ExternalCodeCallback only logs the result.
        val localInitData = initDataStore?.localInitData
        val accountNumber = localInitData?.accountNumber
        PushManager.logIn(context, accountNumber, pushNotificationService)

    }



    /**
     * Uses the same index translation, so the result is false when no topics are loaded or the
     * topic's isUrgent is not true.
     */
    fun isTopicActive(topicIndex: Int): Boolean {
        if (getTopicArray() != null){
            val pushTopic = getTopicArray()!![getTopicPosition(topicIndex)]
            return pushTopic?.isUrgent == true
        }
        return false
    }

    // Sorts the topics by code and remembers each topic's original position by name
    private fun sortTopics(){
        // Maps title to topic so each topic can be found again after the titles are sorted; with
        // duplicate titles the last topic fills both sorted slots.
        val pushTopicHashtable = Hashtable<Any?, Any?>()

        getTopicArray()?.let {
            val length = it.size

            topicArray = arrayOfNulls(length)
            val topicNameArray: Array<String?> = arrayOfNulls(length)
            for (i in 0 until length) {

                val pushTopic = it[i]
                pushTopicHashtable[pushTopic?.title] = pushTopic
                topicNameArray[i] = pushTopic?.title
                // Hashtable rejects null keys and values, so every title and body must be non-null
                // here.
                topicIndexMap?.put(pushTopic?.body, i)

            }
            // Example: titles [b, a] with bodies [B, A] sort to [a, b], so topicArray becomes
            // [topic A, topic B] and topicIndexMap holds B→0, A→1.
            Arrays.sort(topicNameArray)

            for (i in 0 until length) {
                topicArray?.set(i, pushTopicHashtable[topicNameArray[i]] as Topic?)
            }
            pushTopicHashtable.clear()
        }


    }

    private fun getTopicArray(): Array<Topic>? {
        return topics?.toTypedArray()
    }

    // Maps a position in the sorted topic array to the topic's original position
    private fun getTopicPosition(position: Int):Int{
        return topicArray?.let {
            // Falls back to 0 when nothing has been sorted or the body has no entry; in the
            // example above, position 0 gives body A and original index 1.
            val originalPosition = topicIndexMap?.get(it[position]?.body)
            if(originalPosition is Int) originalPosition
            else 0
        } ?:0
    }

    /**
     * Fetches the current topics and subscribes to all their titles in one request;
     * SubscribeTopicsCallback then stores the returned list.
     */
    fun subscribeAllTopics(){
        if(!oblazoEnabled || context==null) return;
        PushManager.getTopics(context, object : UserListCallback() {

            override fun onError(oblazoError: ErrorModel) {
                Timber.i("---> PushNotificationManager::onFail");

            }

            override fun onUsersLoaded(pushTopics: Array<Topic>) {
                Timber.i("---> RMS PushNotificationManager  subscribeAlltopics topics.length" +pushTopics.size);
                PushManager.subscribeTopics(context, pushTopics.map { it.title }.toTypedArray(), SubscribeTopicsCallback(this@PushNotificationManager))

            }
        })
    }



}
