/*
 * Lets the user set a new PIN by typing it twice into two ProfilesPinLayout inputs, and enables
 * the modify button only when both entries match. The first input's listener stores the completed
 * PIN and moves focus to the second input. The second input's listener compares its PIN with the
 * stored one and marks both inputs as errors when they differ. Emptying either input clears the
 * other and hides the error layout. Cancel and back press both call the view model's onCancel, and
 * the screen navigates up when saveResult emits a non-null value.
 */
package com.callarix.android.views.profiles.views.profileIdentification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout
import app.databinding.ProfilesModifyPinBinding
import app.content.MapViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.NavigationUtils
import app.util.AppUtils.applyTopAndBottomInsetsListener
import util.applyTopAndBottomPadding
import app.util.AppUtils.hideKeyboard
import app.util.setGone
import viewmodel.ProfileModifyViewModel

/**
 * [ProfileModifyPin] is a [Fragment] which contains the logic of the profile PIN modification view.
 */
class ProfileModifyPin : Fragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel by viewModels<ProfileModifyViewModel> { viewModelFactory }
    private lateinit var binding: ProfilesModifyPinBinding
    /**
     * Holds the first entry until the repeat entry completes; it stays an empty string until the
     * first input reports a complete PIN.
     */
    private var pinCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel delegate is first read, because that delegate needs the
        // lateinit factory filled here.
        AndroidSupportInjection.inject(this)
        // Registered with this fragment as lifecycle owner and enabled from the start, so every
        // back press goes to onCancel while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onCancel()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {


        binding = ProfilesModifyPinBinding.inflate(layoutInflater)
        // Binding observers follow the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        applyTopAndBottomInsetsListener(binding.root)
        setupListeners()
        observeViewModel()
        return binding.root
    }


    private fun hidePinKeyboard() {
        hideKeyboard(requireActivity())
        ProfilesPinLayout.setKeyboardHidden(false)
    }

    private fun setupListeners() {
        // Tapping the root moves the focus away from the PIN inputs; the root hides the keyboard when it gains focus
        binding.root.setOnClickListener {
            binding.focusHolder.requestFocus()
        }

        binding.root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard(requireActivity())
            }
        }

        binding.buttonCancel.setOnClickListener {
            viewModel.onCancel()
        }


        binding.layoutPinNew.pinLayoutListener = object : ProfilesPinLayout.PinLayoutListener {
            override fun onError() {
                binding.layoutError.applyTopAndBottomPadding()
            }

            override fun onPinComplete(pin: String) {
                pinCode = pin
                // Disabled again whenever a new first PIN arrives, so an earlier matching pair
                // cannot be submitted after the first entry changes.
                binding.buttonModify.isEnabled = false
                binding.layoutPinRepeat.requestPinFocus()
            }

            override fun onPinEmpty() {
                binding.layoutError.setGone()
                binding.layoutPinNew.setPinFocus(true)
                // Clears the old confirmation so it cannot be compared against the next first
                // entry.
                binding.layoutPinRepeat.clearPin()
            }
        }

        binding.layoutPinRepeat.pinLayoutListener = object : ProfilesPinLayout.PinLayoutListener {
            override fun onError() {
                binding.layoutError.applyTopAndBottomPadding()
            }

            override fun onPinComplete(pin: String) {
                hidePinKeyboard()
                // For example, a first entry of 1234 and a repeat of 1234 enable the button, while
                // a repeat of 1243 disables it and marks both inputs as errors.
                val isEqual = pin == pinCode
                if (isEqual) {
                    binding.buttonModify.isEnabled = true

                } else {
                    binding.buttonModify.isEnabled = false
                    binding.layoutPinNew.showPinError()
                    binding.layoutPinRepeat.showPinError()
                }
            }

            override fun onPinEmpty() {
                binding.layoutError.setGone()
                // Emptying the repeat entry also clears the first entry, so both PINs have to be
                // typed again.
                binding.layoutPinNew.clearPin()
                binding.layoutPinRepeat.setPinFocus(true)
            }
        }

        binding.buttonModify.setOnClickListener {
            System.out.print("Modify")
        }
    }

    private fun observeViewModel() {
        // Any non-null result closes this screen
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                NavigationUtils.findNavController(this).navigateUp()
                // Reports the result as handled once navigation back has been triggered.
                viewModel.onSaveComplete()
            }
        }
    }


}
