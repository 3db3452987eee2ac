package com.callarix.android.views.notifications

import adapters.NotificationsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.callarix.android.views.HomeActivity
import app.content.MapViewModelFactory
import app.viewmodel.NotificationsViewModel
import app.databinding.NotificationsFragmentBinding
import es.belbefen.yomvi.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import logging.Logger
import app.notifications.PushNotificationManager
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.settings.SettingsCallbacks
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.util.AppUtils

/**
 * NotificationsFragment
 * Displays the list of notifications and handles user interaction and configuration.
 * Implements [NotificationsAdapter.Listener] for callbacks from the adapter.
 * Injected dependencies: [MapViewModelFactory], [PixelTracker.PixelTrackerBuilder], [PushNotificationManager].
 */
class NotificationsFragment : Fragment(), NotificationsAdapter.Listener {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    @JvmField
    var pixelTracker: PixelTracker.PixelTrackerBuilder? = null
    @Inject
    @JvmField
    var pushNotificationManager: PushNotificationManager? = null

    /** ViewModel instance for this fragment. */
    lateinit var mViewModel: NotificationsViewModel
    /** Navigation controller for this fragment. */
    private var navController: NavController? = null
    /** Data binding object for this fragment. */
    lateinit var binding: NotificationsFragmentBinding
    /** Action handler for settings navigation. */
    var actionHandler: SettingsCallbacks? = null
    /** Stores the currently selected device/topic ID. */
    private var selectedId: String? = null

    /**
     * Called when the fragment's activity is created.
     * @param savedInstanceState Previous saved state, if any.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // navController is resolved only on phones. On tablets it stays null, and navigation goes
        // through actionHandler instead.
        if (!AppUtils.isTablet()) {
            navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host)
        }
    }

    /**
     * Called to do initial creation of the fragment.
     * @param savedInstanceState Previous saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("---> onCreate")
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because reading the lateinit viewModelFactory
        // earlier would throw.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
        if (!AppUtils.isTablet()) {
            HomeActivity.resetMenuCache()
            // Because this callback is enabled, back presses are consumed while the fragment is
            // alive. Until onActivityCreated sets navController, back does nothing.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navController?.navigateUp()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater The LayoutInflater object.
     * @param container If non-null, this is the parent view.
     * @param savedInstanceState Previous saved state, if any.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.d("---> onCreateView")
        binding = NotificationsFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        if (!AppUtils.isTablet()) {
            AppUtils.applyTopAndBottomInsetsListener(binding.root)
        }
        // Must run after binding is inflated, since showNotifications writes to binding. Observers
        // tied to viewLifecycleOwner end with the view, so a recreated view registers fresh ones
        // without doubling up.
        observeData()
        binding.headerImage.setOnClickListener { onActionClick(it) }
        // A null pixelTracker silently skips the page-view event.
        pixelTracker
            ?.setTypeCode(13)
            ?.setPageTitle(PixelConstants.MARKED_TYPE)
            ?.setPixelHost(PixelConstants.VIEW_TYPE)
            ?.setFeatureName(PixelConstants.SETTINGS_SECTION)
            ?.setSourceName(PixelConstants.NOTIFICATIONS_SECTION)
            ?.build()
        return binding.root
    }

    /**
     * The header click mirrors back handling. Phones pop through navController and tablets
     * delegate to actionHandler, and either path does nothing while its target is null.
     */
    private fun onActionClick(view: View) {
        if (!AppUtils.isTablet()) {
            navController?.navigateUp()
        } else {
            actionHandler?.onNavigateUp()
        }
    }


    /**
     * Delegates the item at the given position to the view model.
     * @param position The index of the item.
     * @return The view model's result for the item.
     */
    override fun onItemClick(position: Int): Boolean {
        return mViewModel.isTopicSubscribed(position)

    }

    override fun onNotificationToggled(position: Int, item: String?, isEnabled: Boolean) {
        if (isEnabled) {
            mViewModel.topicSubscribed(position)
        } else {
            mViewModel.topicUnSubscribed(position)
        }
        // valueList must stay in the same order as keyList. selectedId is null until deviceIdData
        // has delivered a value.
        val status: String = if (isEnabled) PixelConstants.ACTIVATE_ACTION else PixelConstants.DEACTIVATE_ACTION
        pixelTracker
            ?.setTypeCode(13)
            ?.setPageTitle(PixelConstants.MARKED_TYPE)
            ?.setPixelHost(PixelConstants.CK_OPTION_EVENT)
            ?.setFeatureName(PixelConstants.SETTINGS_SECTION)
            ?.setSourceName(PixelConstants.NOTIFICATIONS_SECTION)
            ?.setKeyList(arrayOf(PixelConstants.ACTION_KEY, PixelConstants.ITEM_KEY, PixelConstants.PUSH_DEVICE_ID_KEY))
            ?.setValueList(arrayOf(status, item, selectedId))
            ?.build()
    }


    /**
     * Observes notification topics and device ID data.
     */
    private fun observeData() {
        pushNotificationManager?.fetchDeviceId()
        pushNotificationManager?.observeTopics?.observe(viewLifecycleOwner) { notificationTopics ->
            showNotifications(notificationTopics)
        }
        pushNotificationManager?.deviceIdData?.observe(viewLifecycleOwner) { deviceId ->
            storeSelectedId(deviceId)
        }
    }

    /**
     * Shows the notifications list in the UI.
     * @param notificationTopics The array of notification topics.
     */
    private fun showNotifications(notificationTopics: Array<String?>?) {
        // Every emission builds a new adapter and layout manager. A null topic array hides the
        // list but keeps its layout space.
        if (notificationTopics != null) {
            val adapter = NotificationsAdapter(this, notificationTopics)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Stores the selected device/topic ID.
     * @param selectedId The selected ID to store.
     */
    private fun storeSelectedId(selectedId: String?) {
        this.selectedId=selectedId
    }
}
