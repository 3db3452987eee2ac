/*
 * Runs the voice and text assistant screen: it builds the layout, turns taps, typed text and
 * speech results into requests on AuraViewModel, and shows the responses it observes as text,
 * speech, action lists or navigation. Each request goes through playMicAnimation, which starts a
 * looping mic animation and runs the request when the loop starts. A second call while the loop
 * runs plays it backwards to its end, which fires the completion callback and re-enables the
 * buttons. Numbered states in setLayoutState switch which view groups are visible, and setExpanded
 * moves the content between the top of the screen and an anchor with a transition. Keyboard
 * visibility events, the help button and a deferred-help flag meet in onMicToggled.
 */
package com.callarix.android.views.aura

import app.pixel.PixelConstants
import app.pixel.PixelTracker
import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.callarix.android.models.aura.Action
import com.callarix.android.models.domain.AuraCustomDataUI
import com.callarix.android.models.domain.AuraResponseUI
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.home.HomeViewModel
import app.databinding.AuraFragmentBinding
import es.belbefen.yomvi.R
import app.content.MapViewModelFactory
import app.aura.help.HelpAdapter
import app.aura.help.HelpListener
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import javax.inject.Inject
import app.aura3.ActionAdapter
import app.aura3.ActionListener
import suggestions.SuggestionListener
import suggestions.SuggestionsAdapter
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import app.util.AppUtils
import app.util.Disposable
import app.util.observeKeyboardVisibility
import app.util.animateYAndAlpha
import app.util.setGone
import app.util.isVisible
import app.util.setInvisible
import app.util.setVisible
import app.aura.AuraViewModel
import voice.AuraSpeaker
import voice.AuraVoiceRecognizer
import voice.VoiceErrorListener
import voice.VoiceResultListener

/**
 * Is its own listener for clicks, suggestion and action taps, help items and recognizer results
 * and errors, so every callback lands on this one instance and shares its flags.
 */
class AuraFragment : Fragment(), View.OnClickListener, SuggestionListener,
    VoiceResultListener, VoiceErrorListener, HelpListener, ActionListener {

    @Inject
    lateinit var factoryViewModel: MapViewModelFactory

    /**
     * One shared builder serves every pixel method; each call sets its fields and finishes with
     * build().
     */
    @Inject
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder

    private lateinit var mViewModel: AuraViewModel

    private lateinit var sharedViewModel: HomeViewModel

    private lateinit var binding: AuraFragmentBinding

    private lateinit var auraVoiceRecognizer: AuraVoiceRecognizer
    private lateinit var auraSpeaker: AuraSpeaker
    private lateinit var keyboardListener: Disposable
    private lateinit var suggestionsAdapter: SuggestionsAdapter
    private lateinit var helpAdapter: HelpAdapter
    private lateinit var responsesAdapter: ActionAdapter

    // The first keyboard callback only reports the initial state and is skipped
    private var ignoreKeyboardChange: Boolean = true
    /**
     * Set by onHelpClicked when help is tapped with the keyboard up; the next onMicToggled then
     * shows the help state even while the mic loop runs, and clears the flag.
     */
    private var pendingVoiceRestart = false

    /**
     * Reused by every setExpanded call; each call adds a TransitionEndListener that removes itself
     * when its transition ends.
     */
    private val transitionSet = TransitionSet()
    /**
     * Holds micView.isAnimating as read at the start of each playMicAnimation call. onMicAnimationUpdate
     * reads it to choose between returning to forward play and running backwards to the end.
     */
    private var animationReversed = false

    /**
     * The adapters hold these same list instances, so the code refills them in place and then
     * calls notifyDataSetChanged.
     */
    private val suggestions = arrayListOf<Action>()
    private val helpActions = arrayListOf<Action>()
    private val responseActions = arrayListOf<Action>()

    /**
     * View groups read by setLayoutState, refilled in setupViews on each onCreateView so they
     * point at the current binding.
     */
    private val normalViews = arrayListOf<View>()
    private val normalGroups = arrayListOf<View>()
    private val inputViews = arrayListOf<View>()
    private val helpViews = arrayListOf<View>()

    /**
     * Every navigation below uses ?.run, so nothing happens while this is null.
     */
    private var navController: NavController? = null

    override fun onStart() {
        super.onStart()

        try {
            // A failed lookup is recorded to Crashlytics and sent at once; navController then
            // keeps its previous value, which is null on the first start.
            navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host)
        } catch (ex: Exception) {
            val mCrashlytics = FirebaseCrashlytics.getInstance()
            mCrashlytics.recordException(ex)
            mCrashlytics.sendUnsentReports()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AndroidSupportInjection.inject(this)

        // The assistant model is scoped to this fragment, while HomeViewModel comes from the
        // activity; fragmentType is copied across once here.
        mViewModel = ViewModelProvider(this, factoryViewModel).get(AuraViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        mViewModel.fragmentType = sharedViewModel.fragmentType

        // The recognizer and speaker report back to this fragment through the voice listener
        // interfaces and are released in onDestroy.
        auraVoiceRecognizer = AuraVoiceRecognizer(requireContext(), this)
        auraSpeaker = AuraSpeaker(requireContext(), this)

        suggestionsAdapter = SuggestionsAdapter(suggestions, this)
        helpAdapter = HelpAdapter(helpActions, this)
        responsesAdapter = ActionAdapter(responseActions, this)

        // Enabled from creation, so the back button closes the assistant through goHome instead of
        // popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goHome()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Disposed in onDestroy together with the recognizer and the speaker.
        keyboardListener = requireActivity().observeKeyboardVisibility { isKeyboardShown ->
            if (ignoreKeyboardChange) {
                ignoreKeyboardChange = false
            } else {
                onMicToggled(isKeyboardShown)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is replaced on each onCreateView, so setupListeners runs right after to
        // rebuild the view lists and listeners for it.
        binding = AuraFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        AppUtils.addStatusBarPadding(binding.auraFragmentContent)

        if (AppUtils.isTablet()) {
            binding.auraFragmentAuxView.layoutParams.height = 0
        }

        setupListeners()

        return binding.root.apply {
            // The layout appears through showNormalLayout 600 ms after the view is returned.
            postDelayed({ showLayoutDelayed() }, 600)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        observeViewModel()
    }

    override fun onDestroy() {
        auraVoiceRecognizer.destroy()
        auraSpeaker.shutdown()
        keyboardListener.dispose()
        super.onDestroy()
    }

    private fun setupListeners() {
        // Any touch on the container closes the assistant; returning false leaves the event
        // unconsumed, so the container's own touch handling still runs.
        binding.auraFragmentContainer.setOnTouchListener { _, _ ->
            goHome()
            false
        }
        binding.auraFragmentCloseArrow.setOnClickListener(this)

        setupViews()
        setupUnloggedListeners()
        setupTermsListeners()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and are added again on each
        // onViewCreated.
        mViewModel.response.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        mViewModel.urlEvent.observe(viewLifecycleOwner) {
            openTermsPdf(it)
        }

        mViewModel.requestResult.observe(viewLifecycleOwner) {
            onTermsResult(it)
        }

        mViewModel.getStbConnectionResult().observe(viewLifecycleOwner) {
            onRefresh()
        }
    }

    /**
     * Runs when the STB connection check reports back; it may close the screen at once if speech
     * has already finished.
     */
    private fun onRefresh() {
        mViewModel.setRefreshing()
        closeIfSpeechDone()
    }

    private fun closeIfSpeechDone() {
        // Closes only when isRefreshing and pendingRequest both hold. onRefresh and onSpeakingDone
        // each call this after setting their own side, so whichever comes second closes the
        // screen, and clearing both flags keeps it from firing again.
        if (mViewModel.isRefreshing && mViewModel.pendingRequest.get()) {
            mViewModel.setRefreshing(false)
            mViewModel.pendingRequest.set(false)
            goHome()
        }
    }

    /**
     * isLoading doubles as the keyboard-shown flag that onHelpClicked reads. Showing the keyboard
     * hides the aux view, focuses and empties the input, and moves to the listening state; hiding
     * it returns to idle, or to help when pendingVoiceRestart is set.
     */
    private fun onMicToggled(isKeyboardShown: Boolean) {
        mViewModel.isLoading = isKeyboardShown
        setKeyboardSelected(isKeyboardShown)
        if (isKeyboardShown) binding.auraFragmentAuxView.setGone() else binding.auraFragmentAuxView.setVisible()

        fadeInContent()

        if (isKeyboardShown) {
            binding.auraFragmentNormalLayout.auraNormalInput.apply {
                requestFocus()
                setText("")
            }
        }

        // The state changes only while micView.isAnimating is false or a help request is waiting for the
        // keyboard to close.
        if (!binding.auraFragmentNormalLayout.auraNormalControls.auraControlMic.isAnimating || pendingVoiceRestart) {
            // Example: help tapped with the keyboard up sets pendingVoiceRestart and hides the
            // keyboard; this call then gets false, passes the guard because of the flag, and shows
            // the help state.
            if (isKeyboardShown) {
                showListeningState()
            } else {
                if (pendingVoiceRestart) {
                    showHelpState()
                } else {
                    showIdleState()
                }
            }
        }

        // Cleared on every keyboard event, so a deferred help request lasts for one toggle only.
        pendingVoiceRestart = false
    }

    /**
     * Registers the views for each state once per binding; a view left out of all four lists is
     * never hidden by a state change.
     */
    private fun setupViews() = with(binding.auraFragmentNormalLayout) {
        normalViews.run {
            clear()
            addAll(listOf(auraNormalTitle, auraNormalRecycler))
        }

        normalGroups.run {
            clear()
            addAll(listOf(auraNormalAuraComText, auraNormalAuraResponseRecycler))
        }

        inputViews.run {
            clear()
            addAll(listOf(auraNormalInputModeTitle, auraNormalInputModeSubtitle, auraNormalInputLayout))
        }

        helpViews.run {
            clear()
            addAll(listOf(auraHelpTitle, auraHelpRecycler))
        }

        auraNormalControls.auraControlHelp.setOnClickListener(this@AuraFragment)
        auraNormalControls.auraControlMic.setOnClickListener(this@AuraFragment)
        auraNormalControls.auraControlKeyboard.setOnClickListener(this@AuraFragment)
        auraNormalSendButton.setOnClickListener(this@AuraFragment)

        setupSuggestionList()
        setupHelpList()
        setupResponseList()
    }

    private fun setupUnloggedListeners() {
        binding.auraFragmentUnloggedLayout.auraUnloggedButton.setOnClickListener(this)
    }

    private fun setupTermsListeners() = with(binding.auraFragmentTermsLayout) {
        auraTermsButton.setOnClickListener(this@AuraFragment)
        auraTermsMoreInfo.setOnClickListener(this@AuraFragment)
    }

    private fun setupSuggestionList() = with(binding.auraFragmentNormalLayout.auraNormalRecycler) {
        // With isReady the suggestions show as a vertical list, otherwise as a horizontal row;
        // showTerms calls this again to rebuild the layout manager from the current isReady.
        suggestionsAdapter.setVerticalMode(mViewModel.isReady)
        layoutManager = LinearLayoutManager(
            context,
            if (mViewModel.isReady) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        adapter = suggestionsAdapter
        setHasFixedSize(true)
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_similar_animation)
    }

    private fun setupHelpList() = with(binding.auraFragmentNormalLayout.auraHelpRecycler) {
        adapter = helpAdapter
        setHasFixedSize(true)
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_similar_animation)
    }

    private fun setupResponseList() = with(binding.auraFragmentNormalLayout.auraNormalAuraResponseRecycler) {
        adapter = responsesAdapter
        setHasFixedSize(true)
    }

    /**
     * Without a stored preference, only the unlogged layout and the close arrow show. Otherwise
     * the mic loop starts and runFirst calls loadHome with the buttons disabled. When a later
     * playMicAnimation call (for example from showRecommendations) ends the loop, runSecond
     * re-enables the buttons and, if isReady and the terms are accepted, fades in the hint.
     */
    private fun showNormalLayout() {
        binding.auraFragmentCloseArrow.setVisible()

        if (!mViewModel.hasPreference()) {
            binding.auraFragmentUnloggedLayout.auraUnloggedRoot.setVisible()
            return
        }

        binding.auraFragmentNormalLayout.auraNormalRoot.setVisible()

        playMicAnimation({
            setButtonsEnabled(false)
            mViewModel.loadHome()
        }, {
            setButtonsEnabled(true)

            if (mViewModel.isReady && mViewModel.isAuraTermsAccepted) {
                val hint: View = binding.auraFragmentNormalLayout.auraNormalHint.auraHintRoot
                hint.run {
                    alpha = 0f
                    setVisible()
                    // When invoked, KeepAliveAction calls hideHint(3000L), so the hint shown here
                    // is faded out again later.
                    animateYAndAlpha(0f, 1f, 500L, false, 1000L, KeepAliveAction(this@AuraFragment))
                }
            }
        })
    }

    private fun showLayoutDelayed() = showNormalLayout()

    private fun openTermsPdf(url: String) {
        // An empty URL opens nothing; otherwise the view model builds the Uri and an ACTION_VIEW
        // intent opens it.
        if (url.isNotEmpty()) {
            val parsedUri = mViewModel.buildUri(url)
            Timber.i("Aura -----> Terms pdf: %s", parsedUri.toString())
            val browserIntent = Intent(Intent.ACTION_VIEW, parsedUri)
            startActivity(browserIntent)
        }
    }

    // Aura response Section
    private fun showResponse(data: AuraResponseUI?) {
        // A hidden response switcher first gets the default state, which also clears the old
        // actions. Null data or null fields fall back to the default response string and an empty
        // speech string. The custom action runs before the text changes, and the actions appear
        // 1500 ms later, once the content has collapsed.
        if (!binding.auraFragmentNormalLayout.auraNormalAuraComText.isVisible) {
            showDefaultState()
        }

        val message = data?.text ?: getString(R.string.aura_normal_default_response)
        Timber.i("Aura response: %s", message)

        dispatchCustomAction(data?.customDataUI)

        val textSwitcher = binding.auraFragmentNormalLayout.auraNormalAuraComText
        textSwitcher.setText(message)
        // After this clear, onSpeakingDone must set pendingRequest again before closeIfSpeechDone
        // can close the screen.
        mViewModel.pendingRequest.set(false)

        auraSpeaker.speak(data?.speak ?: "")

        textSwitcher.postDelayed({
            showActionsDelayed(data)
        }, 1500)
    }

    private fun showActionsDelayed(data: AuraResponseUI?) {
        setExpanded(false) {
            // setExpanded(false) runs this at once when the content is already collapsed,
            // otherwise when the collapse transition ends.
            setResponses(data?.actions ?: emptyList())
        }
    }

    /**
     * Maps the custom type string to one side effect; null data and unknown types do nothing.
     * Example: type "remoteOn_zapTo" goes to launchOnStb.
     */
    private fun dispatchCustomAction(customData: AuraCustomDataUI?) {
        Timber.i("Preparing to load custom action %s", customData?.type)
        if (customData == null) {
            return
        }
        when (customData.type) {
            "startOver" -> {
                resetViewModel()
            }
            // Following actions launch the content on the STB
            "remoteOn_playTo", "remoteOn_zapTo" -> {
                launchOnStb(customData)
            }
            "channel_list" -> {
                openChannels(customData)
            }
            "content_list" -> {
                openContents(customData)
            }
            "recordingOn" -> {
                onRecordingOn()
            }
            "details" -> {
                openDetail(customData)
            }
            else -> {
            }
        }
    }

    private fun onRecordingOn() {
        mViewModel.subscribeNotifications()
    }

    private fun resetViewModel() {
        mViewModel.subscribeYellowCommand()
    }

    private fun launchOnStb(customData: AuraCustomDataUI) {
        customData.stbData?.run {
            val additionalData = additional
            // Data is sent to the set-top box only with a non-empty device id and additional data.
            // The pixel carries the device id as its single value under the DEVICE_CODE key added
            // by sendVersionPixel, and mediaId as the channel name.
            if (stbDeviceId.isNotEmpty() && !additionalData.isNullOrEmpty()) {
                mViewModel.sendDeviceData(additionalData, stbDeviceId, trailer)
                sendVersionPixel(
                    PixelConstants.PLAY_PRODUCT_EVENT,
                    PixelConstants.LAUNCH_AND_WATCH_ACTION,
                    arrayOf(stbDeviceId),
                    mediaId
                )
            } else {
                Timber.i("Aura trying to launch to stb but deviceId or additional data are empty")
            }
        }
    }

    private fun openDetail(customData: AuraCustomDataUI) {
        val url = customData.url
        if (url.isNullOrEmpty()) {
            return
        }
        // The extracted id is the pixel's channel name and, converted with toInt, the IdUrlDetail
        // id passed to the detail screen in the urlList argument.
        val serviceId = mViewModel.extractContentId(url)
        sendDetailPixel(PixelConstants.AURA_DETAIL_SECTION, PixelConstants.AURA_DETAIL_SECTION, serviceId)
        // Open detail fragment
        navController?.run {
            val extra = Bundle().apply {
                putParcelableArrayList("urlList", arrayListOf(IdUrlDetail(serviceId.toInt(), url)))
                putBoolean("isAuraResult", true)
            }
            sharedViewModel.setModuleName(getString(R.string.aura_to_details_title))
            navigate(R.id.detailFragment, extra)
        }
    }

    private fun openContents(customData: AuraCustomDataUI) {
        // Opens the collection screen when either url or rawZip is present; with both empty it
        // returns without sending a pixel.
        if (customData.url.isNullOrEmpty() && customData.rawZip.isNullOrEmpty()) {
            return
        }
        sendDetailPixel(PixelConstants.AURA_TYPE, PixelConstants.CONTENTS_SECTION)
        navController?.run {
            val extra = Bundle().apply {
                putParcelable(
                    "auradataforcollection",
                    mViewModel.getCustomCollectionData(customData, getString(R.string.aura_to_collections_title))
                )
                putBoolean("isAuraResult", true)
                putBoolean("backToModule", true)
            }
            navigate(R.id.collectionFragment, extra)
        }
    }

    private fun openChannels(customData: AuraCustomDataUI) {
        // Channel lists need rawZip; unlike openContents, a url alone is not enough.
        if (customData.rawZip.isNullOrEmpty()) {
            return
        }
        sendDetailPixel(PixelConstants.AURA_TYPE, PixelConstants.CHANNELS_SECTION)

        navController?.run {
            val extra = Bundle().apply {
                putParcelable(
                    "AuraArgument",
                    mViewModel.getCustomModulesData(customData, getString(R.string.aura_to_modules_title))
                )
                putBoolean("isAuraResult", true)
                putBoolean("backToModule", true)
            }
            navigate(R.id.modulesFragment, extra)
        }
    }

    /**
     * Ends the mic loop started by onHelpClicked, refills the help list and animates it in; an
     * empty list gets the default response as its title instead of data.text.
     */
    private fun showHelpResult(data: AuraResponseUI) {
        Timber.i("Aura -----> Retrieved help result!!")
        Timber.i("Aura -----> Help text: %s", data.text)
        Timber.i("Aura -----> Help actions size %s", data.actions.size)
        playMicAnimation()

        helpActions.run {
            clear()
            addAll(data.actions)
        }

        helpAdapter.notifyDataSetChanged()

        binding.auraFragmentNormalLayout.run {
            auraHelpRecycler.scheduleLayoutAnimation()

            auraHelpTitle.setText(if (helpActions.isEmpty()) getString(R.string.aura_normal_default_response) else data.text)
        }
    }

    /**
     * Same flow for the suggestion list; non-empty results also call saveAuraPreference.
     */
    private fun showRecommendations(data: AuraResponseUI) {
        Timber.i("Aura -----> Retrieved recommendations result!!")
        Timber.i("Aura -----> Recommendations text: %s", data.text)
        Timber.i("Aura -----> Recommendations actions size %s", data.actions.size)
        playMicAnimation()

        suggestions.run {
            clear()
            addAll(data.actions)
        }

        suggestionsAdapter.notifyDataSetChanged()

        binding.auraFragmentNormalLayout.run {
            auraNormalRecycler.scheduleLayoutAnimation()

            auraNormalTitle.setText(if (suggestions.isEmpty()) getString(R.string.aura_normal_default_response) else data.text)
        }

        if (suggestions.isNotEmpty()) {
            mViewModel.saveAuraPreference()
        }
    }

    /**
     * The default empty list clears the response actions, as showDefaultState relies on.
     */
    private fun setResponses(actions: List<Action> = emptyList()) {
        responseActions.run {
            clear()
            addAll(actions)
        }

        responsesAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the terms as not accepted, cancels the mic animation outright and swaps the normal
     * layout for the terms layout. The accept button and the more-info link keep their URLs in
     * their view tags, which onClick reads back. More info appears only when both its text and URL
     * are present, and with no terms data both controls stay invisible.
     */
    private fun showTerms(data: AuraResponseUI) {
        sendDetailPixel(PixelConstants.AURA_TYPE, PixelConstants.TERMS_SECTION)

        mViewModel.isAuraTermsAccepted = false
        setupSuggestionList()
        stopMicAnimation()

        binding.auraFragmentTermsLayout.run {
            val termsData = data.termsDataUI
            auraTermsText.setText(termsData?.termsText ?: getString(R.string.aura_normal_default_response))

            auraTermsMoreInfo.setInvisible()
            auraTermsButton.setInvisible()

            if (termsData != null) {
                if (!termsData.moreInfoText.isNullOrEmpty() && !termsData.moreInfoUrl.isNullOrEmpty()) {
                    auraTermsMoreInfo.setText(termsData.moreInfoText)
                    auraTermsMoreInfo.tag = termsData.moreInfoUrl
                    auraTermsMoreInfo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    auraTermsMoreInfo.setVisible()
                }

                auraTermsButton.tag = termsData.acceptUrl
                auraTermsButton.setVisible()
            }
        }

        binding.auraFragmentNormalLayout.auraNormalRoot.setGone()
        binding.auraFragmentTermsLayout.auraTermsRoot.setVisible()
    }

    /**
     * A false result shows a long toast and keeps the terms layout up; true hides it and runs
     * showNormalLayout again, which calls loadHome again.
     */
    private fun onTermsResult(result: Boolean) {
        sendPixel(PixelConstants.AURA_TYPE, PixelConstants.TERMS_SECTION)

        if (!result) {
            Toast.makeText(
                binding.root.context,
                R.string.aura_normal_default_response,
                Toast.LENGTH_LONG
            ).show()
        } else {
            binding.auraFragmentTermsLayout.auraTermsRoot.setGone()
            showNormalLayout()
        }
    }

    /**
     * Pops once per overlay count reported by HomeActivity, so a count of 0 pops nothing.
     * TransitionEndListener calls this after the content expands.
     */
    internal fun popAuraScreens() {
        val count = HomeActivity.getOverlayCount()
        for (i in 0 until count) {
            navController?.popBackStack()
        }
    }

    /**
     * Opens login and clears the home menu state, only when a navController was found.
     */
    private fun openLogin() {
        navController?.run {
            navigate(R.id.loginFragment)
            HomeActivity.clearMenuState()
        }
    }

    private fun goHome() {
        // Navigating to the assistant while it is shown closes it (the nav bar button toggles it too).
        HomeActivity.openAura()
    }

    // Aura state changes
    private fun showDefaultState() {
        // State 3 shows only the response group and hides the normal, input and help views.
        setResponses()
        setLayoutState(3)
    }

    private fun showIdleState() {
        setLayoutState(1)
    }

    private fun showListeningState() {
        setLayoutState(2)
    }

    private fun showHelpState() {
        setLayoutState(5)
    }

    /**
     * Each view list is visible only for its own number: 1 idle, 2 input, 3 response, 5 help; any
     * other value hides all four lists. Example: 5 shows helpViews, hides the rest and selects the
     * help button.
     */
    private fun setLayoutState(state: Int) {
        setNormalViewsState(state == 1)
        setResponseViewsState(state == 3)
        setInputViewsState(state == 2)
        setHelpViewsState(state == 5)
    }

    private fun setHelpViewsState(visible: Boolean, isEnd: Boolean = false) {
        helpViews.forEach {
            setViewState(it, visible, isEnd)
        }
        // The help button's selected flag follows this state; onHelpClicked treats a selected
        // button as help already open.
        setHelpSelected(visible)
    }

    private fun setInputViewsState(visible: Boolean, isEnd: Boolean = false) {
        inputViews.forEach {
            setViewState(it, visible, isEnd)
        }
    }

    /**
     * isEnd defaults to true only here, so every state change blanks the response switcher and any
     * non-title text in this group.
     */
    private fun setResponseViewsState(visible: Boolean, isEnd: Boolean = true) {
        normalGroups.forEach {
            setViewState(it, visible, isEnd)
        }
    }

    private fun setNormalViewsState(visible: Boolean, isEnd: Boolean = false) {
        normalViews.forEach {
            setViewState(it, visible, isEnd)
        }
    }

    // Pins the content to the top of the screen when expanded, below the anchor view otherwise
    private fun setExpanded(expanded: Boolean = true, onEnd: (() -> Unit)? = null) {
        val layoutParams = binding.auraFragmentContent.layoutParams as ConstraintLayout.LayoutParams
        // topToTop equal to 0 is ConstraintLayout's parent id, meaning the content is already
        // pinned to the top. When that matches the request, onEnd runs at once and no transition
        // starts. Example: a collapse while anchored gives (anchorId == 0) false, which equals
        // expanded false, so the call returns.
        if ((layoutParams.topToTop == 0) == expanded) {
            onEnd?.invoke()
            return
        }

        val container = binding.auraFragmentContainer
        val transition = transitionSet
        // The listener is added before the transition begins so that it sees the end; it runs
        // onEnd, removes itself from the shared set and, on expanding, pops overlay screens.
        transition.addListener(TransitionEndListener(onEnd, transition, expanded, this))
        TransitionManager.beginDelayedTransition(container, transition)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.auraFragmentContainer)
        val topId = if (expanded) ConstraintSet.PARENT_ID else binding.auraFragmentTopAnchor.id
        constraintSet.connect(binding.auraFragmentContent.id, ConstraintSet.TOP, topId, ConstraintSet.TOP, 0)
        constraintSet.applyTo(binding.auraFragmentContainer)

        val content = binding.auraFragmentContent
        if (expanded) {
            // Expanded content gets status bar padding and fits system windows. Collapsed content
            // drops its top padding, and the guideline moves from 33% to 0.
            AppUtils.addStatusBarPadding(content)
        } else {
            content.setPadding(content.paddingLeft, 0, content.paddingRight, content.paddingBottom)
        }
        content.fitsSystemWindows = expanded

        binding.auraFragmentNormalLayout.auraNormalGuideline.setGuidelinePercent(if (expanded) 0.33f else 0f)
    }

    /**
     * Titles and input-mode labels keep their text. With isEnd, other TextViews are emptied, and
     * TextSwitchers are emptied on both children and reset to the first child. EditText children
     * directly inside any ViewGroup are cleared whether or not isEnd is set, before the view is
     * shown or hidden.
     */
    private fun setViewState(view: View, visible: Boolean, isEnd: Boolean) {
        val isTitle = view == binding.auraFragmentNormalLayout.auraNormalTitle ||
                view == binding.auraFragmentNormalLayout.auraNormalInputModeTitle ||
                view == binding.auraFragmentNormalLayout.auraNormalInputModeSubtitle

        if (isEnd && !isTitle && view is TextView) {
            view.setText("")
        }

        if (isEnd && !isTitle && view is TextSwitcher) {
            view.setCurrentText("")
            view.setText("")
            view.displayedChild = 0
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is EditText) {
                    child.setText("")
                }
            }
        }

        if (visible) view.setVisible() else view.setGone()
    }

    private fun showSpokenText(text: String) {
        // Only the first character is capitalized, e.g. "play news" becomes "Play news";
        // setCurrentText replaces the shown text without the switcher animation.
        val newText = if (text.isNotEmpty()) text.replaceFirstChar(Char::uppercaseChar) else text

        binding.auraFragmentNormalLayout.auraNormalAuraComText.setCurrentText(newText)
    }

    private fun setHelpSelected(isOpen: Boolean) {
        binding.auraFragmentNormalLayout.auraNormalControls.auraControlHelp.isSelected = isOpen
    }

    private fun setKeyboardSelected(isKeyboardShown: Boolean) {
        binding.auraFragmentNormalLayout.auraNormalControls.auraControlKeyboard.isSelected = isKeyboardShown
    }

    /**
     * The controls fade in over 500 ms, after a 150 ms delay when the input fades too; with
     * withInput false only the controls fade, with no delay.
     */
    private fun fadeInContent(withInput: Boolean = true) = with(binding.auraFragmentNormalLayout) {
        val delay = if (withInput) 150L else 0L
        auraNormalControls.auraControlsContainer.run {
            alpha = 0f
            animate().alpha(1f).setDuration(500).setStartDelay(delay).start()
        }
        if (withInput) {
            auraNormalInputLayout.run {
                alpha = 0f
                animate().alpha(1f).setDuration(500).start()
            }
        }
    }

    /**
     * KeepAliveAction calls this with 3000 ms, other callers with 0; a hint that is not visible is
     * left alone. A running hint animation is cancelled so the fade-out replaces it, and
     * LayoutFadeInAction sets the hint gone when invoked.
     */
    internal fun hideHint(delay: Long) {
        val hint = binding.auraFragmentNormalLayout.auraNormalHint.auraHintRoot
        if (!hint.isVisible) {
            return
        }

        hint.animate().cancel()

        hint.animateYAndAlpha(0f, 0f, 500L, true, delay, LayoutFadeInAction(hint))
    }

    // Voice stuff from here below
    override fun onSpeechError(errorCode: Int) {
        // Every error is logged as a pixel with its code; the listed codes differ only in the log
        // line. playMicAnimation then ends the loop started by onVoiceClick if it is still
        // running, and the idle state is shown.
        pixelBuilder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.CK_OPTION_EVENT)
            .setFeatureName(mViewModel.fragmentType.name)
            .setSourceName(PixelConstants.VOICE_CODE)
            .setProductName(PixelConstants.AURA_TYPE)
            .setKeyList(arrayOf(PixelConstants.ERROR_TYPE))
            .setValueList(arrayOf(errorCode.toString()))
            .build()
        if (errorCode == SpeechRecognizer.ERROR_AUDIO
            || errorCode == SpeechRecognizer.ERROR_CLIENT
            || errorCode == SpeechRecognizer.ERROR_NO_MATCH
            || errorCode == SpeechRecognizer.ERROR_RECOGNIZER_BUSY
            || errorCode == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
            Timber.i("Normal error")
        } else {
            Timber.i("Weird error $errorCode")
        }

        playMicAnimation()
        showIdleState()
    }

    override fun onReadyForSpeech() {
        // Shows the emptied response area that showSpokenText then fills while the user speaks.
        showDefaultState()
    }

    override fun onSpeechResult(resultString: String, isPartial: Boolean) {
        Timber.i("onSpeechResult: %s", resultString)
        // Partial and final results both update the shown text when non-empty; only the final one
        // is sent to the view model with a pixel, even when it is empty.
        if (resultString.isNotEmpty()) {
            showSpokenText(resultString)
        }
        if (!isPartial) {
            Timber.i("final speech: %s", resultString)
            sendPixel(
                PixelConstants.AURA_TYPE,
                PixelConstants.VOICE_CODE,
                arrayOf(PixelConstants.QUERY_KEY),
                arrayOf(resultString)
            )
            mViewModel.sendUserInput(resultString)
        }
    }

    override fun onSpeakingDone() {
        // Posted to the UI thread because it touches views. Ending the mic loop and setting
        // pendingRequest here lets the screen close if the refresh from the STB check has already
        // arrived.
        requireActivity().runOnUiThread {
            playMicAnimation()
            mViewModel.pendingRequest.set(true)
            closeIfSpeechDone()
        }
    }

    override fun onSuggestionClicked(data: Action) {
        sendPixel(
            PixelConstants.AURA_TYPE,
            PixelConstants.SUGGESTION_SECTION,
            arrayOf(PixelConstants.QUERY_KEY),
            arrayOf(data.text)
        )
        onActionSelected(data)
    }

    override fun onActionClick(data: Action) {
        onActionSelected(data)
    }

    override fun onHelpItemClicked(help: Action) {
        Timber.i("Aura -----> Help item clicked: %s", help)
    }

    /**
     * Views are matched by equality. The terms views read the URLs that showTerms stored in their
     * tags. The keyboard button expands the content and toggles the keyboard, whose visibility
     * change reaches onMicToggled through the keyboard observer.
     */
    override fun onClick(view: View?) {
        val normalLayout = binding.auraFragmentNormalLayout
        when (view) {
            binding.auraFragmentCloseArrow -> goHome()
            binding.auraFragmentUnloggedLayout.auraUnloggedButton -> openLogin()
            normalLayout.auraNormalControls.auraControlHelp -> onHelpClicked()
            normalLayout.auraNormalControls.auraControlMic -> onVoiceClick()
            normalLayout.auraNormalControls.auraControlKeyboard -> {
                setExpanded()
                resetToDefault()
            }
            normalLayout.auraNormalSendButton -> onSendText()
            binding.auraFragmentTermsLayout.auraTermsMoreInfo -> mViewModel.openUrl(view?.tag as String)
            binding.auraFragmentTermsLayout.auraTermsButton -> mViewModel.checkStbConnection(view?.tag as? String)
        }
    }

    private fun onActionSelected(action: Action) {
        // An action of type "ok" closes the screen without a request; any other action is echoed
        // as text and sent when the mic loop starts.
        if (action.type == "ok") {
            goHome()
            return
        }

        playMicAnimation({
            showDefaultState()
            showSpokenText(action.text)
            setButtonsEnabled(false)
            mViewModel.sendAction(action)
        }, {
            setButtonsEnabled(true)
        })
    }

    private fun handleResult(data: AuraResponseUI?) {
        Timber.i("Getting aura Result from ViewModel %s", data?.responseType ?: "null")
        // Null data and unknown types both end in showResponse(null), which shows the default
        // response text.
        if (data == null) {
            showResponse(null)
            return
        }
        when (data.responseType) {
            1 -> { // go to recommendations state
                showRecommendations(data)
            }
            2 -> {
                showResponse(data)
            }
            4 -> {
                showResponse(data)
            }
            3 -> {
                showHelpResult(data)
            }
            -2 -> {
                showTerms(data)
            }
            else -> showResponse(null)
        }
    }

    private fun onVoiceClick() {
        // Clears help, expands the content, and hides the keyboard and hint before the permission
        // check, so a refused permission still leaves the screen expanded. Listening starts only
        // when the mic loop starts, and results arrive through onSpeechResult or onSpeechError.
        clearHelp()
        setExpanded()

        AppUtils.hideKeyboard(requireActivity())
        hideHint(0L)

        if (!checkMicPermission()) {
            return
        }

        playMicAnimation({
            auraVoiceRecognizer.startListening()
            setButtonsEnabled(false)
        }, {
            setButtonsEnabled(true)
        })
    }

    private fun onHelpClicked() {
        // A selected help button means help is already open, so repeated taps do nothing.
        if (binding.auraFragmentNormalLayout.auraNormalControls.auraControlHelp.isSelected) {
            return
        }

        sendDetailPixel(PixelConstants.HELP_SECTION, PixelConstants.AURA_TYPE)
        setExpanded()
        hideHint(0L)

        // isLoading holds the keyboard-shown flag from onMicToggled; with the keyboard up, the
        // help state waits for the keyboard's hide event.
        if (mViewModel.isLoading) {
            pendingVoiceRestart = true
            AppUtils.hideKeyboard(requireActivity())
        } else {
            showHelpState()
        }
        playMicAnimation({
            setButtonsEnabled(false)
            mViewModel.refreshAura()
        }, {
            setButtonsEnabled(true)
        })
    }

    private fun onSendText() {
        val text = binding.auraFragmentNormalLayout.auraNormalInput.text.toString()
        if (text.isEmpty()) {
            return
        }

        playMicAnimation({
            // The text is copied before resetToDefault and showDefaultState run, since those may
            // empty the input through setViewState.
            val textCopy = binding.auraFragmentNormalLayout.auraNormalInput.text.toString()
            setButtonsEnabled(false)
            resetToDefault()
            showDefaultState()
            showSpokenText(textCopy)
            sendPixel(
                PixelConstants.AURA_TYPE,
                PixelConstants.KEYBOARD_SECTION,
                arrayOf(PixelConstants.QUERY_KEY),
                arrayOf(textCopy)
            )
            mViewModel.sendUserInput(textCopy, true)
        }, {
            setButtonsEnabled(true)
        })
    }

    private fun resetToDefault() {
        clearHelp()
        hideHint(0L)
        AppUtils.toggleKeyboard(requireActivity())
    }

    private fun clearHelp() {
        helpActions.clear()
        helpAdapter.notifyDataSetChanged()
        binding.auraFragmentNormalLayout.auraHelpTitle.setText("")
    }

    private fun stopMicAnimation() {
        // Cancels the mic animation directly, without the reverse pass that playMicAnimation uses.
        binding.auraFragmentNormalLayout.auraNormalControls.auraControlMic.cancelAnimation()
    }

    /**
     * Starts an endless back-and-forth loop and runs runFirst when it starts. A second call while
     * it loops flips animationReversed, so the update listener plays it backwards to its start,
     * which ends it and runs runSecond from the first call. Example: onVoiceClick starts listening
     * in runFirst, and the call from onSpeechError later ends the loop and re-enables the buttons.
     */
    private fun playMicAnimation(runFirst: (() -> Unit)? = null, runSecond: (() -> Unit)? = null) {
        val micView = binding.auraFragmentNormalLayout.auraNormalControls.auraControlMic
        animationReversed = micView.isAnimating
        // When micView.isAnimating is true, only animationReversed changes, and the update listener runs
        // the reverse branch.
        if (micView.isAnimating) {
            // Listeners are not replaced on this path, so callbacks passed to this call are
            // dropped.
            return
        }

        // Old listeners are removed so that only this call's callbacks and one update listener
        // stay attached.
        micView.removeAllUpdateListeners()
        micView.addAnimatorUpdateListener { animator -> onMicAnimationUpdate(micView, animator) }
        micView.removeAllAnimatorListeners()
        micView.addAnimatorListener(LottieAnimatorListener(runFirst, runSecond))
        micView.repeatMode = LottieDrawable.REVERSE
        micView.repeatCount = LottieDrawable.INFINITE
        micView.speed = 1f
        micView.progress = 0f
        micView.speed = 1f
        micView.playAnimation()
    }

    // Turns the looping animation back to forward play, or plays it reversed to its end when it was already running
    private fun onMicAnimationUpdate(micView: LottieAnimationView, animator: ValueAnimator) {
        // The animated value is scaled to a percent, e.g. 0.42 becomes 42; if the cast fails,
        // percent stays 0.
        var percent = 0
        try {
            percent = ((animator.animatedValue as Float) * 100).toInt()
        } catch (e: Exception) {
        }

        // While the loop is not ending, a backward pass (negative speed) is turned forward once it
        // reaches 50 percent or less.
        if (!animationReversed && micView.speed < 0f && percent <= 50) {
            micView.pauseAnimation()
            micView.speed = 1f
            micView.resumeAnimation()
        }

        // When ending, the loop switches to backwards play at double speed with no repeats, so it
        // stops at its start and the end callback fires; the speed is then negative, so this
        // branch runs only once.
        if (animationReversed && micView.speed >= 0f) {
            micView.pauseAnimation()
            micView.speed = -2f
            micView.repeatCount = 0
            micView.resumeAnimation()
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted; otherwise it requests the permission
     * and returns false, so onVoiceClick does not listen on this tap. When the system would show a
     * rationale, setTermsPreference(true) is stored; otherwise an onboarded user sees a short
     * denial toast.
     */
    private fun checkMicPermission(): Boolean {
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 100)

            val requestAgain = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.RECORD_AUDIO
            )

            if (requestAgain) {
                mViewModel.setTermsPreference(true)
            } else {
                if (mViewModel.isOnboarded()) {
                    Toast.makeText(
                        activity,
                        R.string.aura_mic_permission_denied,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            return false
        }

        return true
    }

    /**
     * Help, mic and keyboard are disabled while a request's mic loop runs and enabled again in its
     * runSecond.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.auraFragmentNormalLayout.auraNormalControls.run {
            auraControlHelp.isEnabled = isEnabled
            auraControlMic.isEnabled = isEnabled
            auraControlKeyboard.isEnabled = isEnabled
        }
    }

    /**
     * Search-action pixel for the given feature and section; keys and values are set only when
     * passed.
     */
    private fun sendPixel(
        from: String,
        section: String,
        cKeys: Array<String>? = null,
        cValues: Array<String>? = null
    ) {
        pixelBuilder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.SEARCH_ACTION)
            .setFeatureName(from)
            .setSourceName(section)
            .run {
                if (cKeys != null) {
                    setKeyList(cKeys)
                }
                if (cValues != null) {
                    setValueList(cValues)
                }

                build()
            }
    }

    /**
     * Uses the option-event host; serviceId, when present, is sent as the channel name.
     */
    private fun sendDetailPixel(from: String, section: String, serviceId: String? = null) {
        pixelBuilder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.CK_OPTION_EVENT)
            .setFeatureName(from)
            .setSourceName(section)
            .run {
                if (serviceId != null) {
                    setChannelName(serviceId)
                }
                build()
            }
    }

    /**
     * Keys are DEVICE_CODE plus the optional section, and values are the given dimensions, so keys
     * and values pair up by position.
     */
    private fun sendVersionPixel(
        from: String,
        version: String,
        dimensions: Array<String>,
        serviceId: String? = null,
        section: String? = null
    ) {
        val extraDimensions = arrayListOf(PixelConstants.DEVICE_CODE)
        if (section != null) {
            extraDimensions.add(section)
        }

        pixelBuilder.setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(from)
            .setFeatureName(PixelConstants.STB_TYPE)
            .setSourceName(version)
            .setProductName(PixelConstants.AURA_TYPE)
            .setKeyList(extraDimensions.toTypedArray())
            .setValueList(dimensions)
            .run {
                if (serviceId != null) {
                    setChannelName(serviceId)
                }
                build()
            }
    }

    private companion object
}
