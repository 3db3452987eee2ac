package app.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.d0_2
import app.push.PushDevice
import app.push.PushPermission
import app.push.PushTopic
import app.repository.InitDataRepository
import app.repository.ServiceDirectoryRepository
import callbacks.DeviceCallback
import callbacks.InitCallback
import callbacks.TopicsCallback
import com.callarix.android.App
import errors.IndigitallError
import es.belbefen.yomvi.MockDateConverter
import io.reactivex.Single
import java.util.ArrayList
import java.util.Arrays
import java.util.Hashtable
import push.sdk.PushOperations
import push.sdk.RemoteConfig
import xh.a_2

/**
 * Holds push SDK state for the app: whether the SDK finished initializing, whether the device is
 * enabled, and the topic list with its sorted view.
 */
class PushNotificationManager {

    private var context: Context? = null
    private var appKey: String? = null
    private var senderId: String? = null
    private var deviceEnabled: Boolean = false
    private var oblazoEnabled: Boolean = false
    internal var topics: ArrayList<PushTopic>? = null
    private var topicArray: Array<PushTopic?>? = null
    /**
     * Maps a topic name to its index in topics. It is filled by sortTopics, and a repeated name
     * keeps its last index.
     */
    private var topicIndexMap: Hashtable<Any?, Any?>? = Hashtable()

    var initDataStore: InitDataRepository? = null
    var userInfo: ServiceDirectoryRepository? = null

    val deviceIdData = d0_2<String?>()
    private val topicsData = d0_2<Array<String?>?>()



    /**
     * Always succeeds and never errors. It emits false when there is no stored context.
     */
    fun observeNotificationsEnabled(): Single<Boolean> {
        return Single.create<Boolean> { singleEmitter ->
            val obj = userInfo?.storedContext

            if (obj != null) {
                // A missing setting counts as enabled. Any other string, including "True", counts
                // as disabled.
                if (obj.notificaciones == null || obj.notificaciones == "true"){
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
     * The work runs on each subscription, not at call time. It succeeds with the device id from
     * either SDK callback. The error override emits nothing, so subscribers keep waiting.
     */
    fun initialize(context: Context?, isWithoutAccount:Boolean?): Single<String>{

        val mockDateConverter = MockDateConverter()

        return Single.create<String>{ singleEmitter ->
            this.context = context
            a_2.a.i("---> RMS PushNotificationManager Env PROD")
            appKey = mockDateConverter.getkeyProdIndigital(App.appContext.packageName)
            senderId = mockDateConverter.getkeySenderProdIndigital(App.appContext.packageName)

            val initCallback = object : InitCallback(context) {
                override fun onErrorInitialized(string: String) {
                    a_2.a.i("---> PushNotificationManager::onErrorInitialized")
                    super.onErrorInitialized(string)

                }


                override fun onNewUserRegistered(device: PushDevice) {
                    super.onNewUserRegistered(device)
                    // Set first because activateNotifications and subscribeAllTopics do nothing
                    // while this flag is false.
                    setOblazoEnabled(true)

                    // A null isWithoutAccount is treated as having an account, so notifications
                    // get enabled.
                    val isPush = isWithoutAccount != true
                    activateNotifications(isPush)

                    subscribeAllTopics()

                    registerAccount()
                    // Emitted as soon as the calls above are started; their own callbacks may
                    // arrive later.
                    singleEmitter.onSuccess(device.deviceId)
                    a_2.a.i("---> RMS PushNotificationManager onNewUserRegistered deviceID = %s",device.deviceId)

                }

                override fun onOblazoInitialized(pushPermissions: Array<PushPermission>, device: PushDevice) {
                    super.onOblazoInitialized(pushPermissions, device)
                    a_2.a.i("---> PushNotificationManager::onOblazoInitialized device Id = %s",device.deviceId);
                    // An already-registered device only sets the flag; notifications and topics
                    // are left untouched.
                    setOblazoEnabled(true)
                    singleEmitter.onSuccess(device.deviceId)
                }
            }

            val remoteConfig = RemoteConfig.Builder(appKey, senderId).setTestMode(true).build()
            PushOperations.initialize(context, remoteConfig, initCallback)

            topicIndexMap = Hashtable()
        }

    }



    /**
     * Publishes sorted topic names to observeTopics, or null on error. It publishes nothing when
     * the SDK isn't ready or context is null.
     */
    fun initTopicList(context: Context?){
        a_2.a.i("---> RMS PushNotificationManager::initTopicList oblazoEnabled  = " + oblazoEnabled);
        a_2.a.i("---> RMS PushNotificationManager::initTopicList deviceID  = " + deviceIdData);

        if(!oblazoEnabled || context==null) return;
        PushOperations.removeDevice(context,
            object : TopicsCallback() {
                override fun onError(oblazoError: IndigitallError) {
                    a_2.a.i("---> NOTIF PushNotificationManager::initTopicList onFail")
                    topicsData.l(null)
                }

                override fun onSuccess(pushTopics: Array<PushTopic>) {
                    a_2.a.i("---> RMS PushNotificationManager::InitTopicList onSucess topics length = " + 

                            pushTopics.size);
                    // An existing list is kept, so the fetched topics are only stored the first
                    // time.
                    if (topics == null) {
                        topics = pushTopics.toCollection(ArrayList())
                    }
                    topicsData.l(getTopicNames())

                }
            })
    }




    fun activateNotifications(enable: Boolean){
        a_2.a.i("---> RMS PushNotificationManager activateNotifications = "+ enable)
        if (enable) {
            enableNotifications()
        } else {
            disableNotifications()
        }
    }


    private fun disableNotifications(){
        if(oblazoEnabled){
            PushOperations.registerDevice(context, object : DeviceCallback(context) {
                override fun onError(oblazoError: IndigitallError) {
                    a_2.a.i("---> RMS::PushNotificationManager disableNotifications onFail");
                }

                override fun onSuccess(pushDevice: PushDevice) {
                    // Mirrors the state the server reports, not the requested one. It is left
                    // unchanged on error.
                    deviceEnabled = pushDevice.isEnabled;
                    a_2.a.i("---> RMS PushNotificationManager disableNotifications onSucess enable = " + deviceEnabled)
                }
            })
        }
    }


    private fun enableNotifications(){
        if(oblazoEnabled)
            PushOperations.updateDevice(context, object : DeviceCallback(context) {
                override fun onError(oblazoError: IndigitallError) {
                    a_2.a.i("---> RMS PushNotificationManager enableNotifications onFail");
                }

                override fun onSuccess(pushDevice: PushDevice) {
                    initTopicList(context);
                    deviceEnabled = pushDevice.isEnabled;
                    a_2.a.i("---> RMS PushNotificationManager enableNotifications onSucess enable = " + deviceEnabled)
                }
            })
    }


    val observeTopics: LiveData<Array<String?>?> get() = topicsData

    /**
     * Returns names ordered by topic code, or null while topics is null. For codes ["b","a"] with
     * names ["Beta","Alpha"] it returns ["Alpha","Beta"]. It also rebuilds topicArray and
     * topicIndexMap.
     */
    fun getTopicNames(): Array<String?>? {

        val pushTopics = getTopicArray()
        return if (pushTopics != null) {
            sortTopics()
            val sortedTopics = topicArray
            sortedTopics?.let {
                    val names: Array<String?> = arrayOfNulls(it.size)
                    val size = it.size
                    for (i in 0 until size) {
                        names[i] = it[i]?.name
                    }
                // Returns from getTopicNames itself, not just from let.
                return names
            }
        } else null
    }



    fun fetchDeviceId(){
        if(oblazoEnabled)
            PushOperations.fetchDeviceInfo(context, object : DeviceCallback(context) {
                override fun onError(oblazoError: IndigitallError) {
                    a_2.a.i("---> RMS PushNotificationManager deviceGet fail")
                    deviceIdData.l(null)
                }
                override fun onSuccess(pushDevice: PushDevice) {
                    deviceIdData.l(pushDevice.deviceId)
                    a_2.a.i("---> RMS PushNotificationManager deviceGet sucess ID")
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
     * topicIndex is a position in the sorted order that getTopicNames returned. Before any sort,
     * it maps to the first topic.
     */
    fun subscribeTopic(topicIndex: Int){
        if(!oblazoEnabled) return;
        if(topics==null) return;
        val pushTopicList = ArrayList<PushTopic?>()
        pushTopicList.add(topics!![getTopicPosition(topicIndex)])
        // The callback replaces topics. topicArray and topicIndexMap stay stale until
        // getTopicNames runs again.
        PushOperations.subscribeTopicObjects(context, pushTopicList.toTypedArray(), TopicSubscribeCallback(topicIndex,this))
    }


    fun unsubscribeTopic(topicIndex: Int){
        if(!oblazoEnabled) return;
        if(topics==null) return;
        val pushTopicList = ArrayList<PushTopic?>()
        pushTopicList.add(topics?.get(getTopicPosition(topicIndex)))
        PushOperations.unsubscribeTopicObjects(context, pushTopicList.toTypedArray(), TopicUnsubscribeCallback(topicIndex,this))
    }






    /**
     * The account number is null when there is no local init data.
     */
    private fun registerAccount(){
        val pushNotificationService = ExternalCodeCallback(context)
        val localInitData = initDataStore?.localInitData
        val accountNumber = localInitData?.accountNumber
        PushOperations.registerTokenLegacy(context, accountNumber, pushNotificationService)

    }



    /**
     * Uses the same sorted-order index as subscribeTopic. Returns false while topics is null.
     */
    fun isTopicActive(topicIndex: Int): Boolean {
        if (getTopicArray() != null){
            val pushTopic = getTopicArray()!![getTopicPosition(topicIndex)]
            return pushTopic?.isSubscribed == true
        }
        return false
    }

    // Sorts the topics by code and remembers each topic's original position by name
    private fun sortTopics(){
        val pushTopicHashtable = Hashtable<Any?, Any?>()

        getTopicArray()?.let {
            val length = it.size

            topicArray = arrayOfNulls(length)
            val topicNameArray: Array<String?> = arrayOfNulls(length)
            for (i in 0 until length) {

                val pushTopic = it[i]
                // Hashtable rejects null keys and values, so every topic needs a non-null code and
                // name. With duplicate codes the later topic wins, and both sorted slots hold it.
                pushTopicHashtable[pushTopic?.code] = pushTopic
                topicNameArray[i] = pushTopic?.code
                // i is the unsorted index, which getTopicPosition needs to index topics.
                topicIndexMap?.put(pushTopic?.name, i)

            }
            // Natural String order is case-sensitive, so "B" sorts before "a".
            Arrays.sort(topicNameArray)

            for (i in 0 until length) {
                topicArray?.set(i, pushTopicHashtable[topicNameArray[i]] as PushTopic?)
            }
            pushTopicHashtable.clear()
        }


    }

    private fun getTopicArray(): Array<PushTopic>? {
        // A fresh array each call, so later changes to topics don't affect it.
        return topics?.toTypedArray()
    }

    // Maps a position in the sorted topic array to the topic's original position
    private fun getTopicPosition(position: Int):Int{
        return topicArray?.let {
            val obj = topicIndexMap?.get(it[position]?.name)
            // An unknown name maps to 0, the first topic.
            if(obj is Int) obj
            else 0
        } ?:0
    }

    /**
     * Subscribes to every topic the SDK returns. The callback then replaces topics with the
     * result.
     */
    fun subscribeAllTopics(){
        if(!oblazoEnabled || context==null) return;
        PushOperations.removeDevice(context, object : TopicsCallback() {

            override fun onError(oblazoError: IndigitallError) {
                a_2.a.i("---> PushNotificationManager::onFail");

            }

            override fun onSuccess(pushTopics: Array<PushTopic>) {
                a_2.a.i("---> RMS PushNotificationManager  subscribeAlltopics topics.length" +pushTopics.size);
                PushOperations.subscribeTopicObjects(context, pushTopics, SubscribeTopicsCallback(this@PushNotificationManager))

            }
        })
    }



}
