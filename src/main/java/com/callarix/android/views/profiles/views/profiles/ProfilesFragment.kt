/*
 * Shows the user's profiles in a grid and lets the user add, edit and pick one, with
 * ProfilesViewModel holding the state and ProfilesAdapter drawing the items. onCreate injects
 * dependencies, copies the navigation arguments into the view model, and registers a back handler
 * and two fragment result listeners. onCreateView builds the binding and adapter, then subscribes
 * to the view model's LiveData. Several observers react to a flag or value by navigating and then
 * calling a view model method such as hideOtt or showError(null). Picking a profile chains
 * updateProfileId, fetchBookMark and navigation home, and falls back to resetKidState plus an
 * error dialog when the init data is missing or has a bad status.
 */
package com.callarix.android.views.profiles.views.profiles

import profiles.adapter.ProfilesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.callarix.android.App
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.home.HomeViewModel
import app.content.MapViewModelFactory
import app.databinding.ProfileFragmentBinding
import es.belbefen.yomvi.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import logging.Logger
import app.notifications.PushNotificationManager
import profiles.ProfilesFragmentArgs
import profiles.ProfilesViewModel
import app.util.AppPreferences
import app.util.AppUtils
import app.util.ProfilesErrors

class ProfilesFragment : Fragment() {

    @Inject lateinit var viewModelFactory: MapViewModelFactory
    @Inject lateinit var preferenceHandler: AppPreferences
    @Inject lateinit var pushNotificationManager: PushNotificationManager

    private lateinit var binding: ProfileFragmentBinding
    private lateinit var profilesListAdapter: ProfilesAdapter

    /**
     * The delegate is lazy and reads viewModelFactory, so inject must run in onCreate before the
     * first access to viewModel.
     */
    private val viewModel: ProfilesViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so setRefreshing in navigateToHome reaches the same instance the
     * home screen uses.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * contentLayout works as the loading indicator; GONE also removes it from layout.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fed by pushNotificationManager.deviceIdData; a null emission leaves currentUserId as it was.
     */
    private fun onProfileNameChanged(str: String?) {
        str?.let {
            viewModel.currentUserId = str
        }
    }

    /**
     * Must run before observeViewModel, because submitProfiles and onProfileSelected read the
     * lateinit profilesListAdapter.
     */
    private fun setupViews() {
        binding.backgroundImage.setOnClickListener(::onAddClick)
        binding.posterImage.setOnClickListener(::onEditClick)
        binding.subtitleText.setOnClickListener(::onDeleteClick)
        binding.titleText.setOnClickListener(::onDoneClick)

        profilesListAdapter = ProfilesAdapter(viewModel)
        binding.itemsRecycler.adapter = profilesListAdapter
        profilesListAdapter.setSelectedProfile(viewModel.currentProfileId.toString())
    }

    private fun onAddClick(view: View) {
        viewModel.addProfile()
    }

    private fun onEditClick(view: View) {
        // The adapter does not learn of the mode change, so every item is rebound to redraw for
        // the new mode.
        viewModel.toggleMode()
        profilesListAdapter.notifyDataSetChanged()
    }

    private fun onDeleteClick(view: View) {
        viewModel.showDialog()
    }

    private fun onDoneClick(view: View) {
        viewModel.toggleMode()
        profilesListAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        viewModel.logoutEvent().observe(viewLifecycleOwner, ::handleLogout)

        // Clearing the edited profile before editedProfile is observed makes the first delivered
        // value null, so navigateToEditProfile does not reopen the edit screen when the view is
        // recreated in editable mode.
        if (viewModel.mode == ProfilesViewModel.ProfileMode.EDITABLE) {
            viewModel.startEditing()
            viewModel.setEditedProfile(null)
        }
        viewModel.modeState.observe(viewLifecycleOwner, ::updateEditMode)
        viewModel.error.observe(viewLifecycleOwner, ::showDialog)

        // The column count only follows the profile count on phones
        if (!resources.getBoolean(R.bool.isTablet)) {
            viewModel.profileCount.observe(viewLifecycleOwner, ::updateColumns)
        }

        viewModel.profiles.observe(viewLifecycleOwner, ::submitProfiles)
        viewModel.profileTitle.observe(viewLifecycleOwner, ::showUserName)
        viewModel.dialogVisible.observe(viewLifecycleOwner, ::navigateToCreateProfile)
        viewModel.editedProfile.observe(viewLifecycleOwner, ::navigateToEditProfile)
        viewModel.ottVisible.observe(viewLifecycleOwner, ::navigateToProfilePin)
        viewModel.nonOttVisible.observe(viewLifecycleOwner, ::navigateToProfilePassword)
        viewModel.kidDialogVisible.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.kidProfile.observe(viewLifecycleOwner, ::onProfileSelected)
    }

    /**
     * After the dialog is shown, the error is cleared so that re-observing does not show it again.
     * A null second element becomes an empty string.
     */
    private fun showDialog(pair: Pair<String?, String?>?) {
        pair?.let {
            ProfilesErrors.showErrorDialog(this.requireActivity(), it.first, it.second.orEmpty())
            viewModel.showError(null)
        }
    }

    private fun updateColumns(integer: Int?) {
        integer?.let {
            // A new layout manager is set on each emission. For example, 3 profiles give 2
            // columns, while 1 or 0 give a single column.
            binding.itemsRecycler.layoutManager = GridLayoutManager(context, if (it > 1) 2 else 1)
        }
    }

    private fun submitProfiles(it: List<Profile>?) {
        it?.let {
            profilesListAdapter.submitList(it)
        }
    }

    private fun showUserName(userName: String?) {
        userName ?: return
        // The label and the name are joined with one space.
        val text = resources.getString(R.string.profiles_textview_user) + " " + userName
        binding.footerText.text = text
    }

    /**
     * Only a true value navigates; null and false do nothing.
     */
    private fun navigateToCreateProfile(shouldNavigate: Boolean?) {
        if (shouldNavigate == true) {
            findNavController().navigate(
                ProfilesFragmentDirections.actionToProfileCreate()
            )
            // Edit mode is left after the create screen is opened.
            viewModel.exitEditMode()
        }
    }

    private fun navigateToEditProfile(profile: Profile?) {
        profile?.let {
            findNavController().navigate(
                ProfilesFragmentDirections.actionLoadProfileEditFragment(it)
            )
            // Entered after navigating, while the edited profile stays set in the view model.
            viewModel.enterEditMode()
        }
    }

    private fun navigateToProfilePin(shouldNavigate: Boolean?) {
        if (shouldNavigate == true) {
            findNavController().navigate(R.id.profilePinFragment)
            // The flag is reset after navigating so the same value does not navigate twice.
            viewModel.hideOtt()
        }
    }

    private fun navigateToProfilePassword(shouldNavigate: Boolean?) {
        if (shouldNavigate == true) {
            findNavController().navigate(R.id.profilePasswordFragment)
            viewModel.hideNonOtt()
        }
    }

    private fun handleLoading(showLoading: Boolean) {
        setProgressVisible(showLoading)
    }

    /**
     * A null profile only hides the progress view. Each selection adds a new observer on the
     * LiveData that updateProfileId returns, and the profile counts as a kid profile only when
     * kidProfile equals 1.
     */
    private fun onProfileSelected(profile: Profile?) {
        if (profile != null) {
            profilesListAdapter.setSelectedProfile(profile.id)
            viewModel.updateProfileId(profile.id, profile.kidProfile == 1).observe(viewLifecycleOwner,
                ::handleInitData
            )
        } else
            setProgressVisible(false)
    }

    /**
     * A null model and a failing status take the same path. The error pair has a null first
     * element and a general message, and it reaches showDialog through the error LiveData.
     */
    private fun handleInitData(initDataModel: InitDataModel?) {
        if (initDataModel == null) {
            viewModel.resetKidState()
            viewModel.showError(null to App.appContext.getString(R.string.profiles_error_general))
        } else {
            if (viewModel.isStatusOk(initDataModel.statusCode)) {
                viewModel.fetchBookMark().observe(viewLifecycleOwner, ::navigateToHome)
            } else {
                viewModel.resetKidState()
                viewModel.showError(null to App.appContext.getString(R.string.profiles_error_general))
            }
        }
    }

    /**
     * The model is not read, so any emission, null included, leads home.
     */
    private fun navigateToHome(model: BookMarkingModel?) {
        viewModel.resetKidState()
        homeViewModel.setRefreshing(true)

        // Clears the whole navigation graph from the back stack
        findNavController().navigate(
            R.id.homeFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build())
        // Called after the navigation request to the home destination.
        HomeActivity.restoreOverlay()
    }

    /**
     * When loaded came from autologin, the user goes home. Otherwise, when opened from the menu,
     * the stack is popped and overlays cleared; in every other case the user also goes home.
     * Navigation state is cleared afterwards.
     */
    private fun handleLogout(success: Boolean?) {
        if (true == success) {
            HomeActivity.clearMenuState()
            if (viewModel.loaded) {
                findNavController().navigate(ProfilesFragmentDirections.actionProfilesFragmentToHomeFragment())
            } else if (viewModel.isEditingEnabled) {
                findNavController().popBackStack()
                HomeActivity.clearOverlays()
            } else {
                findNavController().navigate(ProfilesFragmentDirections.actionProfilesFragmentToHomeFragment())
            }
            viewModel.clearNavigation()
        }
    }

    private fun updateEditMode(state: ProfilesViewModel.ProfileMode) {
        if (state == ProfilesViewModel.ProfileMode.NORMAL) {
            // Tablet and phone use opposite visibilities. For example, NORMAL on a phone gives
            // INVISIBLE, which hides the text but keeps its space.
            binding.emptyText.visibility = if (resources.getBoolean(R.bool.isTablet)) View.VISIBLE else View.INVISIBLE
        } else {
            // Called only when the mode is not NORMAL.
            viewModel.trackOttClick()

            binding.emptyText.visibility = if (resources.getBoolean(R.bool.isTablet)) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.debug("---> onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // A keyboard left open by the previous screen is hidden.
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("---> onCreate")
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // requireArguments throws if the fragment was opened without arguments.
        val args = ProfilesFragmentArgs.fromBundle(requireArguments())

        // showCloseButton also decides below which back callback is installed.
        viewModel.headerVisible = args.showCloseButton
        viewModel.loaded = args.autologin
        viewModel.isEditingEnabled = args.fromMenu
        preferenceHandler.setScreenProfilesShowed(true)
        HomeActivity.resetMenuCache()
        // Back is only handled while the header is visible; otherwise it is swallowed
        val callbackBack = if (args.showCloseButton) {
            // In NORMAL mode back behaves like onAddClick; in any other mode it toggles the mode
            // like the edit and done buttons.
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.modeState.value == ProfilesViewModel.ProfileMode.NORMAL) {
                        viewModel.addProfile()
                    } else {
                        viewModel.toggleMode()
                        profilesListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        else {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        }
        // Tied to this fragment's lifecycle, and enabled from creation, so while the fragment is
        // alive back presses reach this callback.
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackBack)

        // The profile is only selected when the result's "b" flag is true. selectedProfile is then
        // cleared so a later result cannot select it again.
        setFragmentResultListener("validatePin") { _, bundle ->
            if (bundle.getBoolean("b")) {
                viewModel.selectedProfile?.let { profile ->
                    viewModel.selectKidProfile(profile)
                    viewModel.selectedProfile = null
                }
            }
        }

        // A profile sent back under "profile" is selected straight away; a missing parcelable is
        // ignored.
        setFragmentResultListener("selectedProfileUpdatedKidVariable") { _, bundle ->
            bundle.getParcelable<Profile>("profile")?.let { profile ->
                viewModel.selectKidProfile(profile)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFragmentBinding.inflate(inflater)
        // LiveData used in binding expressions then follows the view's lifecycle, not the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(viewModel)
        AppUtils.applyTopAndBottomInsetsListener(binding.root)
        // The adapter has to exist before observeViewModel subscribes, as noted on setupViews.
        setupViews()
        observeViewModel()

        pushNotificationManager.fetchDeviceId()
        // The fetch is started first and its result is delivered through deviceIdData.
        pushNotificationManager.deviceIdData.observe(viewLifecycleOwner, ::onProfileNameChanged)

        // Called each time the view is created.
        viewModel.trackNonOttClick()

        return binding.root
    }
}
