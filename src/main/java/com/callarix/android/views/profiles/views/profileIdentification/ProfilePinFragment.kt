/*
 * Hosts the profile PIN entry screen and connects the ProfilesPinLayout widget to
 * ProfileModifyViewModel. Input from the layout's listener goes to validatePin, and the view model
 * answers through LiveData observed here. A validated pin is posted as the fragment result
 * "validatePin" before the screen closes, and a rejected one marks every cell as an error. A
 * popBack value navigates up, and an errorMessage opens a secure web view. Back presses and the
 * back image both close through the view model, and injection in onCreate must come before the
 * lazily built viewModel is first read.
 */
package com.callarix.android.views.profiles.views.profileIdentification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.content.MapViewModelFactory
import app.databinding.ProfilesPinFragmentBinding
import app.util.AppUtils
import app.util.setInvisible
import app.util.setVisible
import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout
import es.belbefen.yomvi.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.NavigationUtils
import viewmodel.ProfileModifyViewModel

class ProfilePinFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var binding: ProfilesPinFragmentBinding
    /**
     * Lazy: built with the injected factory on first access, so nothing may read it before
     * AndroidSupportInjection.inject runs in onCreate.
     */
    private val viewModel: ProfileModifyViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Registered with the fragment as lifecycle owner, so back presses are intercepted only
        // while the fragment is started, and they close through the view model instead of popping
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.close()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and not attached to container; the view
        // lifecycle owner lets binding expressions observe LiveData only while the view exists.
        binding = ProfilesPinFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        AppUtils.applyTopAndBottomInsetsListener(binding.root)
        // The pin layout's lateinit listener is set here, before the view is returned and any cell
        // can gain focus or receive text.
        bindListeners()
        observeViewModel()
        return binding.root
    }

    /**
     * Also clears the flag shared by all pin layouts, so the next time the first cell is empty
     * ProfilesPinLayout opens the keyboard again.
     */
    private fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
        ProfilesPinLayout.setKeyboardHidden(false)
    }

    private fun bindListeners() {
        // A tap on the background moves focus to layoutContainer, and focus landing on the root
        // hides the keyboard.
        binding.root.setOnClickListener(this::onRootClicked)
        binding.root.setOnFocusChangeListener(this::onFocusChanged)
        binding.imageBack.setOnClickListener(this::onCancelClick)
        binding.pinLayout.setPinLayoutListener(object : ProfilesPinLayout.PinLayoutListener {
            override fun onError() {
                binding.layoutError.setVisible()
            }

            // The keyboard is hidden before validation, and the answer comes back asynchronously
            // through pinValidated.
            override fun onPinComplete(pin: String) {
                hideKeyboard()

                viewModel.validatePin(pin)
            }

            // Runs whenever the first cell is found empty, for example after a completed pin is
            // wiped, so any stale error is hidden and the first cell is highlighted.
            override fun onPinEmpty() {
                binding.layoutError.setInvisible()
                binding.pinLayout.focusPin(true)
            }

        })
        binding.textInsertPass.setOnClickListener(this::onContinueClick)
    }

    private fun onRootClicked(v: View) {
        binding.layoutContainer.requestFocus()
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            hideKeyboard()
        }
    }

    private fun onCancelClick(v: View) {
        viewModel.close()
    }

    /**
     * Either lets the view model route to the password step or, when no password is required,
     * navigates there directly with fromPinFragment=true as the origin flag.
     */
    private fun onContinueClick(v: View) {
        if (viewModel.isPasswordRequired()) {
            viewModel.goToPassword()
        } else {
            val bundle = Bundle()
            bundle.putBoolean("fromPinFragment",true)
            NavigationUtils.navController(this).navigate(R.id.profilePasswordFragment, bundle)
        }
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so the callbacks stop when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.popBack.observe(viewLifecycleOwner, this::onPopBack)
        viewModel.pinValidated.observe(viewLifecycleOwner, this::onValidatePin)
        viewModel.errorMessage.observe(viewLifecycleOwner, this::onErrorMessage)
    }

    /**
     * Any non-null value, false included, navigates up, and the view model is reset only after
     * navigating.
     */
    private fun onPopBack(shouldPopBack: Boolean?) {
        shouldPopBack?.let {
            NavigationUtils.navController(this).navigateUp()
            viewModel.resetPopBack()
        }
    }

    /**
     * Null is ignored. true posts key "b"=true under "validatePin" for the caller and closes.
     * false makes the layout mark and empty all four cells, and its onError callback then shows
     * layoutError.
     */
    private fun onValidatePin(pinValidated: Boolean?) {
        pinValidated?.let {
            if (it) {
                setFragmentResult("validatePin", bundleOf("b" to true))
                viewModel.close()
            } else {
                binding.pinLayout.onPinError()
            }
        }
    }

    /**
     * The observed string is handed unchanged to AppUtils.openSecureWebView.
     */
    private fun onErrorMessage(message: String) {
        AppUtils.openSecureWebView(requireActivity(), message)
    }

    /**
     * Posts the same success result as a validated pin and closes, without going through
     * validatePin.
     */
    fun sendPinResult(){
        setFragmentResult("validatePin", bundleOf("b" to true))
        viewModel.close()
    }

}
