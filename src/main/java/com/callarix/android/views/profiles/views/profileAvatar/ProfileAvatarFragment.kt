/*
 * Screen that lists avatar series and returns the tapped avatar's id to the previous screen as a
 * fragment result. onCreate injects dependencies, registers back handling and passes the kid flag.
 * onCreateView inflates the layout, wires the views, observes the view model and starts loading.
 * After layout, the list's measured width is stored in the view model, and the adapter reads it
 * back when avatars arrive. Back presses, the back image and avatar taps all go through
 * viewModel.onBackClicked. This screen navigates up only when pinValidated emits true.
 */
package com.callarix.android.views.profiles.views.profileAvatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.MapViewModelFactory
import app.databinding.ProfileAvatarFragmentBinding
import app.profile.ProfileAvatarFragmentArgs
import app.profile.ProfileAvatarViewModel
import app.util.AppUtils
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar
import com.callarix.android.views.HomeActivity
import dagger.android.support.AndroidSupportInjection
import app.profiles.AvatarClickListener
import app.profiles.SerieAvatarAdapter
import navigation.NavigationUtils
import javax.inject.Inject

class ProfileAvatarFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var binding: ProfileAvatarFragmentBinding
    /**
     * Scoped to this fragment and built by the injected factory, so it is usable only after inject
     * runs in onCreate.
     */
    private val viewModel by viewModels<ProfileAvatarViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory },
    )
    private lateinit var profileAdapter: SerieAvatarAdapter

    private fun updateListWidth() {
        viewModel.setListWidth(binding.avatarsRecyclerView.width)
    }

    private fun setupViews() {
        binding.imageView.setOnClickListener {
            onBackclicked(it)
        }
        binding.avatarsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun onBackclicked(view: View) {
        viewModel.onBackClicked()
    }

    private fun observerViewModel() {
        viewModel.pinValidated.observe(viewLifecycleOwner, ::onNavigateUp)
        viewModel.avatars.observe(viewLifecycleOwner, ::onAvatarsLoaded)
    }

    private fun onNavigateUp(onNavigateUp: Boolean?) {
        // Null and false are both ignored, and only an explicit true navigates.
        if (onNavigateUp == true) {
            HomeActivity.clearMenuState()
            NavigationUtils.navController(this).navigateUp()
            // Runs after navigateUp has been requested.
            viewModel.resetState()
        }
    }

    private fun onAvatarsLoaded(items: List<ProfileSerieAvatar>?) {
        // A null or empty list leaves the current adapter, or none, in place.
        items?.let { avatars ->
            if (avatars.isNotEmpty()) {
                profileAdapter =
                    SerieAvatarAdapter(avatars, object : AvatarClickListener {
                        override fun onAvatarClick(avatar: ProfileAvatar, view: View) {
                            // Delivers the avatar id under key "newImageId" to whoever listens for
                            // "selectImage".
                            setFragmentResult(
                                "selectImage",
                                bundleOf("newImageId" to avatar.id),
                            )
                            viewModel.onBackClicked()
                        }
                    }, viewModel.listWidth)
                binding.avatarsRecyclerView.adapter = profileAdapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after layout, when the RecyclerView has a measured width rather than
        // 0.
        view.post {
            updateListWidth()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        HomeActivity.resetMenuCache()
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackClicked()
            }
        }
        // Owned by this fragment, so the callback is removed with its lifecycle. It intercepts
        // system back while enabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // requireArguments throws if the fragment was created without arguments.
        val args = ProfileAvatarFragmentArgs.fromBundle(requireArguments())
        viewModel.setKid(args.isKid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileAvatarFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this.viewLifecycleOwner
        if (AppUtils.isTablet()) {
            AppUtils.applyTopAndBottomInsetsListener(binding.root)
            // INVISIBLE hides the back image on tablets but keeps its space in the layout.
            binding.imageView.visibility = View.INVISIBLE
        }
        setupViews()
        observerViewModel()
        // Called after the observers are registered.
        viewModel.load()
        return binding.root
    }
}
