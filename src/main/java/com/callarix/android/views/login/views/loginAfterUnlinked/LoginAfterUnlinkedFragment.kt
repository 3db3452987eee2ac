/*
 * Drives a password-only sign-in screen: the user name comes from a result of type 10, the user
 * types a password, and the view model performs the login. Results arrive through
 * viewModel.logoutSignal and are dispatched by msgType in openLoginResult. Depending on the
 * result, the screen fills profile texts, loads the avatar, opens a secure web view, navigates
 * home or to a deep link, or shows the error fragment. Whether a session is active, checked many
 * times through viewModel.isSessionActive(), picks the layout and the set of profile views to
 * fill. Password state is shared through loginViewModel.user and loginViewModel.pass, which both
 * sign-in calls read.
 */
package com.callarix.android.views.login.views.loginAfterUnlinked

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.callarix.android.BaseActivity
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.login.views.login.LoginFragment
import app.databinding.LoginAfterUnlinkedFragmentBinding
import app.login.HtmlFormatter
import app.login.LoginMediatorResult
import app.login.MaskedPasswordTransformation
import logging.Logger
import app.navigation.LoginAfterUnlinkedFragmentArgs
import app.navigation.LoginNavDirections
import app.pixel.PixelConstants
import app.util.AppUtils
import app.util.ContentTypeMapper
import app.util.ProfilesErrors
import app.util.setInvisible
import app.util.setVisible
import es.belbefen.yomvi.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginAfterUnlinkedFragment : LoginFragment() {
    /**
     * Nullable because the views exist only between onCreateView and the view's end; every access
     * goes through ?. so calls made without a view do nothing.
     */
    private var binding: LoginAfterUnlinkedFragmentBinding? = null
    /**
     * Deep-link arguments passed in the navigation arguments; when null, a successful login goes
     * straight to the home fragment instead of handing the bundle to HomeActivity.
     */
    private var deepLinkArgs: Bundle? = null
    /**
     * Must be assigned before a type 9 result arrives, because both avatar loaders read it and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var transitionOptions: DrawableTransitionOptions

    override fun onCreate(bundle: Bundle?) {
        Logger.debug("onCreate")
        super.onCreate(bundle)
        val args = LoginAfterUnlinkedFragmentArgs.fromBundle(requireArguments())
        deepLinkArgs = args.deepLinkBundle
        Logger.info("valor de bundle : %s", (deepLinkArgs).toString())
        // Enabled from the start, so every back press on this screen runs observeHomeRequest from
        // the base class instead of the default back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                observeHomeRequest()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.
        addCallback(this, callback)
        setupTracking()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The root layoutFour is what this method returns, so the insets listener and focus
        // listener below apply to the whole screen.
        binding = LoginAfterUnlinkedFragmentBinding.inflate(inflater)
        Logger.debug("LoginAfterUnlinkedFragment Constructor")
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            AppUtils.applyTopAndBottomInsetsListener(layoutFour)
            avatarImage.setOnClickListener {
                observeHomeRequest()
            }
            // With an active session, the loading count decides whether the single sign-on button
            // shows; without one, the other layout is shown and no count is loaded.
            if (viewModel.isSessionActive()) {
                layoutTwo.setVisible()
                layoutThree.setInvisible()
                // The observer is attached before loadCount so the first count value is not
                // missed.
                viewModel.count.observe(viewLifecycleOwner) {
                    updateLoadingState(it)
                }
                viewModel.loadCount()
                buttonSingleSignOn.setOnClickListener {
                    onCancelSkip()
                }
            } else {
                layoutTwo.setInvisible()
                layoutThree.setVisible()
            }
            // The show or hide password icon stays hidden until afterTextChanged sees a non-empty
            // password.
            inputLayout.isEndIconVisible = false
            inputLayout.setEndIconOnClickListener {
                val editText =
                    inputLayout.editText
                        ?: return@setEndIconOnClickListener
                // Reassigning the transformation method can move the cursor, so the selection end
                // is saved and restored below; a value of -1 (no selection) is skipped.
                val selection = editText.selectionEnd
                // An unmasked field is masked again with the same device-dependent choice as the
                // initial setup below.
                if (editText.transformationMethod is PasswordTransformationMethod) {
                    editText.transformationMethod = null

                } else {
                    editText.transformationMethod =
                        if (AppUtils.isSamsung()) {
                            PasswordTransformationMethod.getInstance()
                        } else {
                            MaskedPasswordTransformation()
                        }
                }
                if (selection >= 0) editText.setSelection(selection)
            }
            // Starts masked; AppUtils.isSamsung() picks the platform transformation, other devices
            // get MaskedPasswordTransformation.
            inputEdit.transformationMethod =
                if (AppUtils.isSamsung()) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    MaskedPasswordTransformation()
                }
            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int,
                        i1: Int, i2: Int
                ) {
                    //Empty
                }

                override fun onTextChanged(
                    charSequence: CharSequence, i: Int,
                        i1: Int, i2: Int
                ) {
                    //Empty
                }

                override fun afterTextChanged(editable: Editable) {
                    // The password must be stored before updateLoginButtonState, which reads it
                    // from loginViewModel rather than from the field.
                    loginViewModel.pass = editable.toString()
                    // Hides the toggle icon again once the field is cleared, for example after the
                    // error path sets the text to "".
                    binding?.inputLayout?.isEndIconVisible = editable.isNotEmpty()
                    updateLoginButtonState()
                }
            })
            inputEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done submits only while the login button is enabled, that is, with a
                    // non-empty password.
                    if (buttonLogin.isEnabled) {
                        requestSignon()
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still runs after requestSignon.
                false
            }
            // When focus moves to the root layout, the keyboard is dismissed.
            layoutFour.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) AppUtils.hideKeyboard(requireActivity())
            }
            // Sets the initial button state from any password already held in loginViewModel.
            updateLoginButtonState()
            buttonLogin.setOnClickListener {
                requestSignon()
            }
        }
        return binding?.layoutFour
    }

    override fun openLoginResult(loginMediatorResult: LoginMediatorResult) {
        // msgType selects the handler: 2 opens a URL, 1 completes the login, 7 binds profile
        // texts, 9 loads the avatar, 10 stores user values, 12 and 14 are login errors, and any
        // other value goes to the error fragment.
        when (loginMediatorResult.msgType) {
            // sign-on URL received
            2 -> {
                val result = loginMediatorResult.url
                handleUrlResult(result)
            }

            // login succeeded
            1 -> {
                onLoginSuccess()
            }

            // profile received
            7 -> {
                // The session check picks between the full and the compact handler, each of which
                // fills a different avatar view.
                if (!viewModel.isSessionActive()) {
                    bindProfileTexts(loginMediatorResult.profile)
                } else {
                    bindProfileTextsCompact(loginMediatorResult.profile)
                }
            }

            // avatar received
            9 -> {
                if (!viewModel.isSessionActive()) {
                    loadAvatarImage(loginMediatorResult.profileAvatar)
                } else {
                    loadAvatarImageCompact(loginMediatorResult.profileAvatar)
                }
            }

            // user values received
            10 -> {
                if (!viewModel.isSessionActive()) {
                    handleUserValue(loginMediatorResult.commonValuesModel)
                } else {
                    handleUserValuesLegacy(loginMediatorResult.commonValuesModel)
                }
            }

            // login errors
            12, 14 -> {
                Logger.warn("REQUEST_LOGIN_GENERIC_ERROR")
                // After navigating to the error fragment, user settings are saved as null and the
                // password field is cleared, which also disables the login button through
                // afterTextChanged.
                openLoginErrorFragment()
                viewModel.saveUserSettings(null)
                binding?.inputEdit?.setText("")
            }

            else -> {
                // Unknown message types also end on the error screen, but without clearing
                // settings or the password.
                navController.navigate(LoginNavDirections.actionLoadLoginErrorFragment())
            }
        }
    }

    /**
     * Called from the avatarUrlLive observer in updateLoadingState with a non-empty URL.
     */
    fun onSignOnUrl(url: String) {
        AppUtils.openSecureWebView(
            requireActivity(),
            url
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they are set up again each time the
        // view is recreated.
        observeLoginResult()
        observeSelectedAvatar()
    }

    private fun observeSelectedAvatar() {
        // This runs once per view creation, so logout and the forgot-password link repeat each
        // time the view is created.
        viewModel.logout()
        setForgotPassLink()
        // Both user labels are rewritten from the selected avatar's user; a null value leaves them
        // as they are.
        viewModel.selectedProfileAvatar.observe(viewLifecycleOwner) {
            if (it != null) {
                val user = it.user
                binding?.labelSeven?.text = formatUserLabel(user)
                binding?.labelEight?.text = formatUserLabel(user)
            }

        }

    }

    private fun requestSignon() {
        // The password is read from the field again, so the request uses the current text even if
        // afterTextChanged has not run.
        loginViewModel.pass = binding?.inputEdit?.text!!.toString()
        binding?.layoutOne?.setVisible()
        // The login runs on the io scheduler; errors reach showLoginError on the main thread, and
        // the empty error handler only keeps RxJava from raising an unhandled-error exception.
        viewModel.doLoginAfterUnlink(
            loginViewModel.user,
            loginViewModel.pass
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable: Throwable -> showLoginError(throwable) }
            .subscribe({}, {})
        AppUtils.hideKeyboard(requireActivity())
    }

    /**
     * Long names get a line break after the label. With an 18-character limit on phones, "Usuario:
     * maria" stays on one line, while a 19-character user becomes "Usuario:\n" followed by the
     * name. Tablets allow 30.
     */
    private fun formatUserLabel(userText: String): String {
        return if (AppUtils.isTablet()) {
            if (userText.length > 30) "Usuario:\n$userText" else "Usuario: $userText"
        } else {
            if (userText.length > 18) "Usuario:\n$userText" else "Usuario: $userText"
        }
    }

    /**
     * Shows the subtitle link and opens the avatar URL when the count is 0,
     * otherwise hides the subtitle link.
     */
    private fun updateLoadingState(attemptsRemaining: Int) {
        // At zero, every later non-empty avatarUrlLive value opens the secure web view.
        if (attemptsRemaining == 0) {
            binding?.buttonSingleSignOn?.setVisible()

            // A new observer is attached each time the count reaches zero, and every non-empty URL
            // it delivers opens the secure web view through onSignOnUrl.
            viewModel.avatarUrlLive.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) onSignOnUrl(it)
            }
        } else {
            binding?.buttonSingleSignOn?.setInvisible()
        }
    }

    /**
     * Public entry used by the deep-link callback in onLoginSuccess to go back home.
     */
    fun popBack() {
        navigateBackHome()
    }

    /**
     * Makes the activity skip its next refresh and requests the avatar URL again.
     */
    private fun onCancelSkip() {
        (requireActivity() as BaseActivity).skipNextInitDataRefresh()
        viewModel.loadAvatarUrl()
    }

    private fun setupTracking() {
        // Configures the page-view tracker once in onCreate, using type code 13 and the
        // reactivation constants.
        tracker
            .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.REACTIVATION_ACTION)
                .setSourceName(PixelConstants.REACTIVATION_ACTION)
            .build()
    }

    private fun onLoginSuccess() {
        // Always true; it exists only for the debug log.
        val result = true
        Logger.debug(" ---> resultLogin() :: result : %s", result)
        // Hides the loading layout shown by requestSignon or loginWithBundle.
        binding?.layoutOne?.setInvisible()
        // A null menu config sends the user to the error fragment; a non-null one hides the splash
        // and then waits for a bookmark emission before navigating.
        viewModel.cfgMenu.observe(viewLifecycleOwner) { cfgMenuModel ->
            if (cfgMenuModel != null) {
                viewModel.hideSplashScreen()
                // The bookmark value itself is unused; its arrival only triggers the home refresh
                // flag and the navigation.
                viewModel.bookmark.observe(viewLifecycleOwner) { model: BookMarkingModel? ->
                    homeViewModel.setRefreshing(true)
                   if(deepLinkArgs == null) {
                        navController
                            .navigate(
                                LoginNavDirections
                                    .actionLoadHomeFragment()
                            )
                    } else {
                       // The bundle is marked with this flag before being passed on, and the host
                       // activity must be a HomeActivity or the cast throws.
                       deepLinkArgs?.putBoolean("troughtLoginDeepLink", true)
                       (activity as HomeActivity)
                           .handleDeeplink(
                               deepLinkArgs, false,
                                   object : ContentTypeMapper.Callback {
                                       override fun invoke() {
                                           // When the deep link handler calls back, the fragment
                                           // returns home through navigateBackHome.
                                           popBack()
                                       }

                               })
                   }
                }
            } else {
                navController
                    .navigate(LoginNavDirections
                    .actionLoadLoginErrorFragment())
            }
        }
    }

    private fun loadAvatarImage(profileAvatar: ProfileAvatar?) {
        if (profileAvatar != null) {
            Logger.debug("loading profile image")
            binding?.run {
                // Fills the avatar inside profileAvatarOne, the view that bindProfileTexts also
                // marks as selected.
                val imageView = profileAvatarOne
                    .getAvatarView()
                    .avatarImage
                // Loads the href of the third entry in links, so the list must hold at least three
                // links or the index throws.
                Glide.with(this@LoginAfterUnlinkedFragment)
                    .load(profileAvatar.links[2].href)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(transitionOptions)
                    .into(imageView)
            }
        }
    }

    private fun loadAvatarImageCompact(profileAvatar: ProfileAvatar?) {
        if (profileAvatar != null) {
            Logger.debug("loading profile image")

            binding?.run {
                // Same load as loadAvatarImage, but into profileAvatarTwo, which
                // bindProfileTextsCompact uses.
                val imageView = profileAvatarTwo
                    .getAvatarView()
                    .avatarImage

                Glide.with(this@LoginAfterUnlinkedFragment)
                    .load(profileAvatar.links[2].href)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(transitionOptions)
                    .into(imageView)
            }
        }
    }

    private fun bindProfileTexts(profile: Profile?) {
        if (profile != null) {
            Logger.debug("setting profile textviews")

            binding?.run {
                // The avatar is marked selected before the ellipsized name is set on it.
                profileAvatarOne
                    .getAvatarView().selectIndicator.isSelected = true
                val nameProfile = ProfilesErrors.ellipsize(profile.name)
                profileAvatarOne
                    .setTextView(nameProfile)

                val userNotText = getString(R.string.login_arent_you)
                // The text is built from the ellipsized name, so the link offsets below match the
                // displayed text.
                val youAreText =  "$userNotText ${nameProfile}?"

                labelOne.text = youAreText

                // The span covers only the name: after a 10-character prompt plus a space it
                // starts at 11, and for a 3-character name it ends at 14, leaving the trailing "?"
                // outside the link.
                setYouAreNotLink(
                    youAreText,
                    userNotText.length + 1,
                    userNotText.length + 1 + nameProfile.length
                )
            }

            // The avatar URL is requested after the texts are bound.
            viewModel.requestAvatarUrl(profile.imageID)
        }
    }

    private fun bindProfileTextsCompact(profile: Profile?) {
        if (profile != null) {
            Logger.debug("setting profile textviews")
            binding?.run {
                profileAvatarTwo
                    .getAvatarView().selectIndicator.isSelected = true

                // Unlike the full variant, no prompt text or link is built here.
                val nameProfile = ProfilesErrors.ellipsize(profile.name)
                profileAvatarTwo
                    .setTextView(nameProfile)
            }

            viewModel.requestAvatarUrl(profile.imageID)
        }
    }

    private fun handleUrlResult(url: String) {
        Logger.debug("---> resultRequestUrlSD() : %s", url)
        AppUtils.openSecureWebView(requireActivity(), url)
    }

    private fun handleUserValue(commonValuesModel: CommonValuesModel?) {
        Logger.debug("---> resultRequestUserValue()")
        if (commonValuesModel != null) {
            Logger.info(
                " resultRequestUserValue() :: user : %s",
                commonValuesModel.user
            )
            // Stores the user that requestSignon later sends with the password.
            loginViewModel.user = commonValuesModel.user
            viewModel.selectProfile(commonValuesModel.selectedProfileId)

            // The condition is also true when the binding, the label or its text is null. A label
            // already filled by the selected-avatar observer skips the label texts, the avatar
            // request and the link.
            if (binding?.labelSeven?.text?.isEmpty() != false) {
                binding?.labelSeven?.text = formatUserLabel(
                    commonValuesModel.user
                )

                Logger.info(
                    " selectedProfileId : %d",
                    commonValuesModel.selectedProfileId
                )

                // Inside the guarded branch, so no avatar URL is requested when labelSeven already
                // holds text.
                viewModel.requestAvatarUrl(commonValuesModel.avatarImageId)

                val userNotText = getString(R.string.login_arent_you)
                val youAreText = userNotText +
                        " ${commonValuesModel.avatarName}?"

                binding?.labelOne?.text = youAreText

                // The offsets use avatarName's own length, so the span covers exactly the name
                // between the space and the "?".
                setYouAreNotLink(
                    youAreText,
                    userNotText.length + 1,
                    userNotText.length + 1 + commonValuesModel.avatarName.length
                )
            }
        }
    }

    private fun handleUserValuesLegacy(commonValuesModel: CommonValuesModel?) {
        Logger.debug("---> resultRequestUserValues4p()")
        if (commonValuesModel != null) {
            Logger.info(
                " resultRequestUserValues4p() :: user : %s",
                commonValuesModel.user
            )
            // Same user and profile handling as handleUserValue, but no labels or links are set
            // and the avatar URL is always requested.
            loginViewModel.user = commonValuesModel.user
            viewModel.selectProfile(commonValuesModel.selectedProfileId)
            Logger.info(
                " selectedProfileId : %d",
                commonValuesModel.selectedProfileId
            )
            viewModel.requestAvatarUrl(commonValuesModel.avatarImageId)
        }
    }

    private fun setForgotPassLink() {
        Logger.debug("---> setForgotPassLink()")

        binding?.labelTwo?.apply {
            text = HtmlFormatter.formatForgotPass(viewModel, getString(R.string.login_dont_remember_pass))
            // LinkMovementMethod makes the spans produced by HtmlFormatter respond to taps.
            movementMethod =  LinkMovementMethod.getInstance()
        }
    }

    private fun setYouAreNotLink(text: String, start: Int, end: Int) {
        Logger.debug("---> setYouAreNotLink()")

        binding?.labelOne?.apply {
            // The navController is passed so the link can navigate when tapped.
            this.text = HtmlFormatter.formatYouAreNot(
                navController,
                text,
                start,
                end,

            )
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * Enables the login button only when a password has been entered.
     */
    private fun updateLoginButtonState() {
        Logger.debug("setLoginButtonState()")
        // Reads loginViewModel.pass, not the field, so callers must store the password first.
        binding?.buttonLogin?.isEnabled = loginViewModel.pass.isNotEmpty()
    }

    private fun showLoginError(throwable: Throwable) {
        Logger.error(throwable)
        // The error type is detected by matching the throwable's text. On a match, attempts are
        // set to 8 and navigation waits for the session-close result; any other error navigates at once.
        if (throwable.toString().contains("Error temporal en servicio")) {
            loginViewModel.setAttempts(8)
            // Navigation waits for homeRequest, and a value already held by it is delivered when
            // the observer is attached.
            viewModel.homeRequest.observe(viewLifecycleOwner) {
                navController.navigate(
                    LoginNavDirections
                        .actionLoadLoginErrorFragment()
                )
            }
        } else {
            navController.navigate(LoginNavDirections
                .actionLoadLoginErrorFragment())
        }
    }

    /**
     * Observes the login mediator results of the view model and passes each one to [openLoginResult].
     */
    private fun observeLoginResult() {
        viewModel.logoutSignal
            .observe(viewLifecycleOwner) {
                // Every result, including errors, goes through the msgType dispatch in
                // openLoginResult.
                openLoginResult(it)
            }
    }

    /**
     * Shows the loading layout, logs in with the given bundle on the io scheduler,
     * observes the result on the main thread and hides the keyboard.
     */
    fun loginWithBundle(bundle: Bundle) {
        binding?.layoutOne?.setVisible()
        // Same threading and error path as requestSignon, but the login uses the given bundle
        // instead of the stored user and password.
        viewModel.doLoginByCode(bundle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable: Throwable -> showLoginError(throwable) }
            .subscribe({}, {})
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun handleBackNavigation() {
        AppUtils.hideKeyboard(requireActivity())
        // Sets the home refresh flag before navigating, as the no-deep-link path in onLoginSuccess
        // does.
        homeViewModel.setRefreshing(true)
        navController
            .navigate(
                LoginNavDirections
                    .actionLoadHomeFragment()
            )
    }
}
