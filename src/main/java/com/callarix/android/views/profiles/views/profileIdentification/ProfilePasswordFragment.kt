/*
 * Shows a password prompt for a profile, hands the typed text to ProfileModifyViewModel for
 * checking and reacts to the view model's LiveData. onCreate injects dependencies, registers back
 * handling and stores the fromPinFragment flag. onCreateView then inflates the binding, wires the
 * listeners and starts observing. On a successful check it posts a "validatePin" fragment result
 * and asks the view model to navigate back. Close events pop one or two back stack entries.
 */
package com.callarix.android.views.profiles.views.profileIdentification

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.content.MapViewModelFactory
import app.databinding.ProfilesPasswordFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.login.MaskedPasswordTransformation
import app.util.AppUtils
import es.belbefen.yomvi.R
import javax.inject.Inject
import viewmodel.ProfileModifyViewModel

class ProfilePasswordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var binding: ProfilesPasswordFragmentBinding
    /**
     * Scoped to this fragment. The factory is read lazily on first access, so it is only usable
     * after injection in onCreate.
     */
    private val viewModel: ProfileModifyViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, because factoryProducer reads the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The system back press goes to the view model instead of popping directly. The callback
        // is tied to this fragment's lifecycle and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        })
        // Absent arguments and an absent key both give false.
        val fromPinFragment = arguments?.getBoolean("fromPinFragment") ?: false
        viewModel.setFromPinFragment(fromPinFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfilesPasswordFragmentBinding.inflate(layoutInflater)
        // Uses the view lifecycle so binding observations stop when the view is destroyed, even
        // while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        AppUtils.applyTopAndBottomInsetsListener(binding.root)
        // Both of these read binding, so the assignment above must come first.
        setupListeners()
        observeViewModel()

        return binding.root
    }

    private fun setupListeners() {
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AppUtils.hideKeyboard(requireActivity())
            }
        }

        binding.backButton.setOnClickListener {
            viewModel.navigateBack()
        }
        binding.titleText.setOnClickListener {
            // The text is read at click time. titleText is only enabled while the field is
            // non-empty, as set by the watcher below.
            viewModel.validatePassword(binding.edittextPassword.editableText.toString())
        }
        setupPasswordField()
        setupForgotPassword()
    }

    private fun setupPasswordField() {
        // Hidden until the user types something.
        binding.passwordLayout.setEndIconVisible(false)

        binding.passwordLayout.setEndIconOnClickListener {
            binding.passwordLayout.editText?.let { editText ->
                val selection = editText.selectionEnd
                editText.transformationMethod =
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        null
                    } else {
                        if (AppUtils.isSamsung()) {
                            PasswordTransformationMethod.getInstance()
                        } else {
                            MaskedPasswordTransformation()
                        }
                    }

                if (selection >= 0) {
                    editText.setSelection(selection)
                }
            }
        }

        // Same masking choice as the toggle's re-mask branch: the platform method when
        // AppUtils.isSamsung() is true, MaskedPasswordTransformation otherwise.
        binding.edittextPassword.transformationMethod =
            if (AppUtils.isSamsung()) {
                PasswordTransformationMethod.getInstance()
            } else {
                MaskedPasswordTransformation()
            }

        binding.edittextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Clearing the field, as the wrong-password branch does, hides the icon and
                    // disables titleText.
                    binding.passwordLayout.setEndIconVisible(s.isNotEmpty())
                    binding.titleText.setEnabled(s.isNotEmpty())
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupForgotPassword() {
        val text = SpannableString(getString(R.string.login_dont_remember_pass))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppUtils.openSecureWebView(requireActivity(), viewModel.getForgotPasswordUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The span runs from index 17 to one before the end, so the last character stays unlinked.
        // setSpan throws unless the string has at least 18 characters.
        text.setSpan(clickableSpan, 17, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.helpText.text = text
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        binding.helpText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        // Null emissions are ignored. onCloseHandled runs after the pops so the view model knows
        // the event was consumed.
        viewModel.closeEvent().observe(viewLifecycleOwner) {
            it?.let {
                // Leave one more screen when the view model asks for it
                if (viewModel.shouldPopExtraScreen()) {
                    findNavController().popBackStack()
                }
                // This screen is always popped.
                findNavController().popBackStack()
                viewModel.onCloseHandled()
            }
        }
        viewModel.pinValidated.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    // A listener for key "validatePin" on another screen receives b=true. The back
                    // navigation itself is left to the view model.
                    setFragmentResult("validatePin", bundleOf("b" to true))
                    viewModel.navigateBack()
                } else {
                    // A rejected password clears the field, which through the watcher also hides
                    // the end icon and disables titleText.
                    binding.edittextPassword.setText("")
                }
            }
        }
        viewModel.userName().observe(viewLifecycleOwner) {
            it?.let {
                binding.errorText.setText(it)
                showUserName(it)
            }
        }
    }

    private fun showUserName(userName: String) {
        // With a prefix of 8 characters, index 8 is the added space. The span at 9..length-1 then
        // covers exactly the user name and excludes the trailing "?".
        val text = SpannableString(getString(R.string.login_arent_you) + " " + userName + "?")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val args = Bundle().apply {
                    putBoolean("fromAfterUnlinked", true)
                }
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.nav_graph, true)
                    .build()
                // Popping up to nav_graph inclusively clears the whole back stack, so the login
                // screen becomes the only destination. It receives fromAfterUnlinked=true.
                findNavController()
                    .navigate(R.id.loginFragment, args, navOptions)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        text.setSpan(clickableSpan, 9, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.forgotPasswordText.text = text
        binding.forgotPasswordText.movementMethod = LinkMovementMethod.getInstance()
    }
}
