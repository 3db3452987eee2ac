/*
 * Shows the downloads list screen: it builds a DownloadsViewModel from an injected factory and
 * takes an activity-scoped shared view model, fills a RecyclerView through DownloadsAdapter, and
 * turns the adapter's item actions into view model calls. Results come back through four LiveData
 * streams observed against the view lifecycle: list and player states, add-download results shown
 * as dialogs, a back-navigation flag and a settings-icon flag. Back presses from the system and
 * from the top bar's left icon take the same path. The view model lock is held only between
 * onResume and onPause, and the binding exists only between onCreateView and onDestroyView.
 */
package com.callarix.android.views.downloads.newArch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.callarix.android.App
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.custom.TopBarMenu
import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt.ItemAction
import com.callarix.android.views.home.HomeViewModel as SharedViewModel
import app.databinding.DownloadsFragmentBinding
import app.downloads.AddResult
import app.downloads.DeleteConfirmDialogFragment
import app.downloads.DeleteDialogListener
import app.downloads.DownloadChecker
import app.downloads.DownloadState
import app.downloads.DownloadsAdapter
import app.downloads.DownloadsNavDirections
import app.downloads.DownloadsViewModel
import es.belbefen.yomvi.R
import dagger.android.support.AndroidSupportInjection
import logging.Logger
import app.model.DownloadListItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.util.AppUtils
import app.util.DetailHelper
import app.util.setInvisible
import app.util.setVisible
import app.content.MapViewModelFactory

class DownloadFragment: Fragment(),DeleteDialogListener, DownloadChecker {

    /**
     * Set by AndroidSupportInjection in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factoryViewModel: MapViewModelFactory
    lateinit var downloadsViewModel: DownloadsViewModel
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Nullable because the fragment outlives its view; every use goes through a safe call, so a
     * late callback after onDestroyView does nothing.
     */
    private var binding: DownloadsFragmentBinding? = null
    private val navController: NavController by lazy { Navigation.findNavController(requireActivity(),R.id.home_activity_nav_host) }
    /**
     * Created with the fragment itself, which serves as the DownloadChecker for space checks, and
     * with dispatchItemAction as the handler for each row's button.
     */
    private val adapter = DownloadsAdapter(this, ::dispatchItemAction)

    override fun onResume() {
        super.onResume()
        // Paired with releaseLock in onPause, so the lock is held only while the fragment is
        // resumed.
        downloadsViewModel.acquireLock()
    }

    override fun onPause() {
        super.onPause()
        downloadsViewModel.releaseLock()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the factory is used on the next line.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, while the shared view model below is scoped to the activity and
        // shared with other screens.
        downloadsViewModel =
            ViewModelProvider(this, factoryViewModel).get(DownloadsViewModel::class.java)
        sharedViewModel =
            ViewModelProvider(this.requireActivity()).get(SharedViewModel::class.java)

        // Registered with the fragment as lifecycle owner, so the callback takes part only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs the nav action passed in the "actionInDownloads" argument, with 0 when absent, then
        // removes the key so a later onCreateView on the same fragment, for example after
        // returning from the back stack, sees 0 instead of repeating it.
        binding = DownloadsFragmentBinding.inflate(inflater)
        (requireActivity() as HomeActivity).performNavAction(requireArguments().getInt("actionInDownloads", 0))
        requireArguments().remove("actionInDownloads")
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and top bar are set up before observing, so the first emitted state already
        // finds the RecyclerView ready, and onStart is called last.
        setupView()
        observeViewModel()
        downloadsViewModel.onStart()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which is a fragment field and survives the view, so it stops
        // referring to the destroyed RecyclerView.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun checkSpace(specDownloadItem: SpecDownloadItem): Pair<Boolean, Int?> {
        return downloadsViewModel.calculateBitrateFit(specDownloadItem)
    }

    override fun getContentId(): String? {
        return downloadsViewModel.getStoragePath()
    }

    /**
     * Called back by the delete dialog opened for ItemAction.DELETE; only ACCEPT deletes the item
     * with the given id.
     */
    override fun onDeleteAnswer(answerType: DeleteConfirmDialogFragment.AnswerType, itemToDeleteId: String) {
        when (answerType){
            DeleteConfirmDialogFragment.AnswerType.ACCEPT -> downloadsViewModel.deleteDownload(itemToDeleteId)
            DeleteConfirmDialogFragment.AnswerType.CANCEL -> {}
        }
    }

    private fun observeViewModel() {
        downloadsViewModel.getDownloadListLiveData().observe(viewLifecycleOwner){
            handleUiState(it)
        }

        downloadsViewModel.getStateLiveData().observe(viewLifecycleOwner){
            handleEffect(it)
        }

        downloadsViewModel.getBooleanLiveData().observe(viewLifecycleOwner){
            handleSplashNavigation(it)
        }

        downloadsViewModel.getCheckBackLiveData().observe(viewLifecycleOwner){
            updateSettingsIcon(it)
        }

    }

    /**
     * An empty list hides the RecyclerView and shows the no-results layout without submitting, so
     * the adapter keeps its old items behind the hidden list.
     */
    private fun showItems(list: List<DownloadListItem>){
        binding?.apply {
            if (list.isEmpty()){
                recycler.setInvisible()
                layoutNoResults.setVisible()
            } else {
                layoutNoResults.setInvisible()
                recycler.setVisible()
                adapter.submitList(list)
            }
        }
    }

    private fun handleBackPressed(){
        // If the view model has a pending retry to consume, the press stops there and no
        // navigation happens.
        if (downloadsViewModel.consumePendingRetry()) return
        navigateBackOrHome()
    }

    private fun showErrorMessage(space: Int){
        // Zero or negative space shows nothing; for example 0 skips the dialog and 500 shows the
        // not-enough-space dialog with 500.
        if(space > 0){
            DetailHelper.showNotEnoughSpaceDialog(parentFragmentManager, space)
        }
    }

    private fun navigateBackOrHome(){
        // With a connection the view model is asked to check the way back; with none the
        // activity's blocking screen is disabled instead.
        if (AppUtils.getConnectionType(requireActivity()) != AppUtils.CONNECTION_NONE) downloadsViewModel.checkBackToSplash()
        else (requireActivity() as HomeActivity).disableBlockingScreen()
    }

    private fun hasConnection(): Boolean{
        // Shows the no-connection popup as a side effect when the type is CONNECTION_NONE, then
        // returns whether any connection exists.
        return AppUtils.getConnectionType(requireActivity()).also {
            if (it == AppUtils.CONNECTION_NONE) DetailHelper.showPopUpDialog(
                this.parentFragmentManager,
                getString(R.string.download_no_connection_error),
                getString(R.string.download_popup_title)
            )
        } != AppUtils.CONNECTION_NONE
    }

    private fun setupView(){
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            AppUtils.applyTopAndBottomInsetsListener(root)
            sharedViewModel.setFragmentType(SharedViewModel.FragmentType.DOWNLOADS)
            topBarMenu.setLeftIcon(R.drawable.ic_top_bar_back, R.string.acc_back)
            topBarMenu.setTitle(getString(R.string.download_title))
            topBarMenu.setTopMenuClickListener { menuIcon -> handleTopMenuClick(menuIcon) }

            recycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@DownloadFragment.adapter
                // With no item animator, list changes are drawn at once without the default add,
                // remove and change animations.
                itemAnimator = null

            }
        }
    }

    private fun dispatchItemAction(itemAction: ItemAction, item: SpecDownloadItem){
        when (itemAction){
            ItemAction.PLAY -> {
                // Items in states 4, 8 and 9 are not played
                if (
                    item.state != 4 &&
                    item.state != 8 &&
                    item.state != 9
                ) downloadsViewModel.getViewing(item.contentId, item)
            }

            ItemAction.DOWNLOAD,
            ItemAction.RETRY -> {
                // Both actions resume the download and differ only in the isRetry flag; when
                // offline, hasConnection shows its popup and nothing is resumed.
                if (hasConnection()){
                    downloadsViewModel.resumeDownload(
                        contentId = item.contentId,
                        bitrate = item.currentBitrate,
                        isRetry = itemAction == ItemAction.RETRY
                    )
                }
            }

            ItemAction.DELETE ->{
                DetailHelper.showDeleteDownloadDialog(
                    requireActivity().supportFragmentManager,
                    item,
                    this
                )
            }

            ItemAction.PAUSE -> {
                downloadsViewModel.pauseDownload(item.contentId)
            }

            ItemAction.SHOW_SERIE -> {
                // Throws NumberFormatException if contentId is not a plain integer string.
                downloadsViewModel.setPendingRetryId(item.contentId.toInt())
            }
            ItemAction.NONE -> {}
        }
    }

    /**
     * The player starts at viewingPercentage as its bookmark; contentId must parse as an Int or
     * toInt throws.
     */
    private fun openPlayer(viewingPercentage: Int, item: SpecDownloadItem){
        val playerDataModel = PlayerDataModel().apply {
            bookmarking = viewingPercentage
            url = item.url
            id = item.contentId.toInt()
            assetType = "VOD"
            typeOfContent = "DOWNLOAD"
            title = item.title
        }

        val action = DownloadsNavDirections.actionToPlayer(playerDataModel)
        navController.navigate(action)
    }

    /**
     * Dispatches on the DownloadState subtype; Viewing2 opens the player and Downloading only
     * logs.
     */
    private fun handleUiState(it: DownloadState){
        if(it is DownloadState.ListState){
            // A series list with no items does not replace the shown list or title; it consumes
            // the pending retry instead.
            if (it.serieId != null && it.list.isEmpty()){
                downloadsViewModel.consumePendingRetry()
                return
            }
            // A null title falls back to the generic downloads title.
            binding?.topBarMenu?.setTitle(it.title ?: getString(R.string.download_title))
            showItems(it.list)
        } else if (it is DownloadState.Viewing2){
            openPlayer(it.viewing, it.item)
        } else if (it is DownloadState.Resume){
            showErrorMessage(it.space)
        } else if (it is DownloadState.Retry){
            showErrorMessage(it.space)
        } else if (it is DownloadState.Downloading){
            Logger.i("KLV -----> Downloading %s %s. Should be updated automagically", it.download.request.id, it.download.percentDownloaded)
        }
    }

    /**
     * NoSpace and LimitExceeded always show their dialogs; NotLicensed and every other result show
     * the generic error popup only when no popup is already showing.
     */
    private fun handleEffect(it: AddResult){
        if (it is AddResult.NoSpace) {
            DetailHelper.showNotEnoughSpaceDialog(parentFragmentManager, it.neededSpace)
        } else if (it is AddResult.LimitExceeded) {
            DetailHelper.showPopUpDialog(
                this.parentFragmentManager,
                getString(R.string.download_dialog_downloads_limit_reached),
                getString(R.string.download_popup_title)
            )
        } else if (it is AddResult.NotLicensed) {
            if (
                !DetailHelper.isPopUpDialogShowing(parentFragmentManager)
            ) {
                DetailHelper.showPopUpDialog(
                    this.parentFragmentManager,
                    App.appContext.getString(R.string.error_text_default),
                    App.appContext.getString(R.string.download_popup_title)
                )
            }
        }
        else if (
            !DetailHelper.isPopUpDialogShowing(parentFragmentManager)
        ) {
            DetailHelper.showPopUpDialog(
                this.parentFragmentManager,
                App.appContext.getString(R.string.error_text_default),
                App.appContext.getString(R.string.download_popup_title)
            )
        }
    }

    /**
     * A null value is ignored; otherwise the flag is cleared first, then true goes to the splash
     * screen, and false pops the back stack, falling back to homeFragment when nothing was popped.
     */
    private fun handleSplashNavigation(it: Boolean?){
        if(it != null){
            downloadsViewModel.clearBackFlag()
            if(it) navController.navigate(DownloadsNavDirections.actionToSplash())
            else if(
                !navController.popBackStack()
            ) navController.navigate(R.id.homeFragment)
        }
    }

    private fun updateSettingsIcon(it: Boolean?) {
        // Only true sets the settings icon; false or null leaves the top bar as it is.
        if (it == true) binding?.topBarMenu?.setRightIcon(R.drawable.ic_top_bar_settings, R.string.acc_settings)
    }

    private fun handleTopMenuClick(it: TopBarMenu.MenuIcon?){
        when (it){
            // Takes the same path as the system back button.
            TopBarMenu.MenuIcon.LEFT_ICON -> handleBackPressed()
            TopBarMenu.MenuIcon.RIGHT_ICON_2 ->{
                val action = DownloadsNavDirections.actionToSettings()
                navController.navigate(action)
            }
            else -> {}
        }
    }
}
