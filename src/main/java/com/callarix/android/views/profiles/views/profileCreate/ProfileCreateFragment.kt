/*
 * Runs the screen that creates a new profile. On first creation it gives the view model an empty
 * Profile. It passes name edits, the kid toggle, the avatar picker and the buttons to view model
 * calls, and then reacts to the view model's saved, error and avatar LiveData. A chosen avatar
 * comes back as a fragment result, goes to onImageSelected and returns through avatarLiveData,
 * where Glide draws it. Injection in onCreate has to run before the view model is first read,
 * because the lazy viewModels delegate needs viewModelFactory.
 */
package com.callarix.android.views.profiles.views.profileCreate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.custom.CustomSwitch
import app.databinding.ProfileCreationBinding
import app.content.MapViewModelFactory
import dagger.android.support.AndroidSupportInjection
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import logging.Logger
import app.ui.profile.LoadProfileAvatarDirections
import profile.ProfileCreateViewModel
import app.util.AppUtils
import app.util.ProfilesErrors
import app.util.setInvisible
import app.util.setVisible
import javax.inject.Inject

class ProfileCreateFragment : Fragment() {
    @Inject
    lateinit var transitionOptions: DrawableTransitionOptions

    /**
     * Read only by the lazy viewModels delegate, so it must be injected before the first viewModel
     * access.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileCreationBinding

    private val viewModel: ProfileCreateViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("---> onCreate")
        super.onCreate(savedInstanceState)

        // Must come before setProfile below, since that first touch of viewModel creates it
        // through the injected factory.
        AndroidSupportInjection.inject(this)
        HomeActivity.resetMenuCache()

        // The callback is enabled and tied to this fragment's lifecycle, so system back goes to
        // onClose instead of the default back stack pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onClose()
                }
            }
        )

        // After recreation the view model already holds the profile being edited, so it is seeded
        // only when there is no saved state.
        if (savedInstanceState == null) {
            viewModel.setProfile(
                Profile()
            )
        }

        val self = this
        // getInt gives 0 if the bundle has no "newImageId" entry, and that 0 is still passed to
        // onImageSelected.
        parentFragmentManager.setFragmentResultListener("selectImage", self) { _, bundle ->
            val imageId = bundle.getInt("newImageId")
            viewModel.onImageSelected(imageId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.log("---> onCreateView")

        binding = ProfileCreationBinding.inflate(inflater)
        // Lets binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        AppUtils.applyTopAndBottomInsetsListener(binding.root)

        setupViews()
        observeViewModel()

        // Called after observeViewModel, so values that loadData publishes reach observers that
        // are already attached.
        viewModel.loadData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.hideKeyboard(requireActivity())
    }

    private fun setupViews() {
        // INVISIBLE keeps the back button's space in the layout on tablets, where it gets no close
        // action.
        if (AppUtils.isTablet()) {
            binding.buttonBack.visibility = View.INVISIBLE
        } else {
            binding.buttonBack.setOnClickListener { viewModel.onClose() }
        }

        // Moving focus to the background container closes the soft keyboard.
        binding.container.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AppUtils.hideKeyboard(requireActivity())
            }
        }

        binding.profileView.getTextView().visibility=View.GONE
        binding.profileView.getAvatarView().selectIndicator.visibility=View.VISIBLE
        binding.profileView.getAvatarView().rootLayout.setOnClickListener {
            val action = LoadProfileAvatarDirections.actionLoadProfileAvatarFragment()
            // Gives true only when kidProfile equals 1; a null profile or any other value gives
            // false.
            action.setIsKid(viewModel.profileLiveData().value?.kidProfile == 1)
            findNavController().navigate(action)
        }

        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each edit sends the full text to the view model, and the create button and the
                // clear icon are enabled only while the text is non-empty.
                override fun afterTextChanged(s: Editable?) {
                    val isEmpty = s.toString()
                    viewModel.onNameChanged(isEmpty)
                    binding.buttonCreate.isEnabled = isEmpty != ""
                    binding.layoutEditText.isEndIconVisible = isEmpty != ""
                }
            }
        )

        binding.layoutEditText.setEndIconOnClickListener {
            // Setting empty text fires afterTextChanged, which also reports an empty name and
            // disables the create button.
            binding.editText.setText("")
            binding.layoutEditText.isEndIconVisible = false
        }

        if(viewModel.isRestrictionEnabled()){
            val custom = binding.toggle

            if(viewModel.profileLiveData().value?.kidProfile==1){
                custom.showOn()
            }else{
                custom.showOff()
            }

            // The age-restriction text starts hidden even when the toggle is shown on, and appears
            // only after the switch changes state to ON.
            binding.layoutTextAgeRestriction.setInvisible()

            custom.setSwitchListener(object : CustomSwitch.SwitchListener {
                override fun onStateChanged(state: CustomSwitch.SwitchState) {
                    if(state == CustomSwitch.SwitchState.ON) {
                        viewModel.setKidProfile(true)
                        binding.layoutTextAgeRestriction.setVisible()
                    }else{
                        viewModel.setKidProfile(false)
                        binding.layoutTextAgeRestriction.setInvisible()
                    }
                }
            })

        }else{
            // With restriction turned off, the whole age-restriction row is hidden but keeps its
            // layout space.
            binding.layoutAgeRestriction.setInvisible()
        }

        val toggle = binding.toggle
        if(viewModel.profileLiveData().value?.kidProfile==1){
            toggle.showOn()
        }else{
            toggle.showOff()
        }
        binding.layoutTextAgeRestriction.setInvisible()
        toggle.setSwitchListener(object : CustomSwitch.SwitchListener {
            override fun onStateChanged(state: CustomSwitch.SwitchState) {
                if(state == CustomSwitch.SwitchState.ON) {
                    viewModel.setKidProfile(true)
                    binding.layoutTextAgeRestriction.setVisible()
                }else{
                    viewModel.setKidProfile(false)
                    binding.layoutTextAgeRestriction.setInvisible()
                }
            }
        })



        // Stays disabled until the text watcher sees a non-empty name.
        binding.buttonCreate.isEnabled = false
        binding.buttonCreate.setOnClickListener { viewModel.onContinueClicked() }

        binding.buttonCancel.setOnClickListener { viewModel.onClose() }
    }

    private fun observeViewModel() {
        // LiveData sends its last value again to each new observer, so onSavedHandled resets the
        // flag after popping; without it a recreated view would pop a second time.
        viewModel.savedLiveData().observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                HomeActivity.clearMenuState()

                findNavController().popBackStack()

                viewModel.onSavedHandled()
            }
        }
        viewModel.errorLiveData().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // error.first and error.second are passed to the dialog in that order, and
                // onErrorHandled then clears the error so the dialog is not shown again on
                // re-observation.
                ProfilesErrors
                    .showErrorDialog(requireActivity(), error.first, error.second)
                viewModel.onErrorHandled()
            }
        }
        viewModel.avatarLiveData().observe(viewLifecycleOwner) { newImage ->
            if(newImage != null){
                // Glide.with(this) ties the request to the fragment's lifecycle.
                Glide.with(this)
                    .load(newImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(transitionOptions)
                    .into(binding.profileView.getAvatarView().avatarImage)
            }

        }
    }
}
