/*
 * Drives a small set-top-box controller panel from Cast session events. The fragment listens to
 * the Cast session manager only between onStart and onStop. Each event that carries a StbRoute or
 * BoBCastSession updates the title and subtitle from DeviceViewModel, then shows or hides the
 * fragment through the activity's fragment manager, and failures open an StbErrorDialogFragment.
 * Tapping the container asks the view model to load the device, reads the metadata once, and opens
 * STBExpandedControllerActivity with a layout code.
 */
package com.callarix.android.views.cast.stb

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.mediarouter.media.MediaRouter
import app.cast.StbRoute
import app.content.MapViewModelFactory
import app.databinding.StbMiniControllerBinding
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.util3.LiveDataUtils
import cast2.BoBCastSession
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import dagger.android.support.AndroidSupportInjection
import device.viewmodel.DeviceViewModel
import es.belbefen.yomvi.R
import javax.inject.Inject
import stb.status.StbErrorDialogFragment
import stb.status.StbStatusMessage
import timber.log.Timber

/**
 * The listener is typed on the base Session, so it also hears about other session kinds, and every
 * handler with a body filters them before acting.
 */
class STBMiniFragment : Fragment(), SessionManagerListener<Session> {
    lateinit var binding: StbMiniControllerBinding

    @field:Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var castContext: CastContext

    @Inject
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder

    /**
     * The delegate is lazy and reads viewModelFactory on first access, so nothing may touch
     * viewModel before onCreate has run the injection.
     */
    private val viewModel: DeviceViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of castContext, pixelBuilder or viewModel, and all of
        // those are first reached in onCreateView or later.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StbMiniControllerBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The panel starts hidden, and onStart or a session callback decides later whether to show
        // it.
        hideFragment()

        // The lookup is nullable, so a layout without this view gets no click handler and the
        // panel cannot open the expanded view.
        binding.contentLayout.findViewById<View?>(R.id.stb_container_all)
            ?.setOnClickListener { onContainerClick(this@STBMiniFragment, it) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Any exception here is only logged, and the steps after the failing call are skipped,
        // which can leave the panel hidden with stale text.
        try {
            castContext.sessionManager.addSessionManagerListener(this)
            // The subtitle shows the device id from the view model, not a media title.
            val trackName = viewModel.getDeviceId()
            binding.stbTitleView.setText(R.string.connected_state)
            binding.stbSubtitleView.setText(trackName)
            if(viewModel.isConnected()){
                showFragment()
            } else {
                hideFragment()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // This pairs with the registration in onStart, so session callbacks that touch binding
            // only arrive while the fragment is started.
            castContext.sessionManager.removeSessionManagerListener(this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        Timber.d("onSessionResumed...")
        // A resumed session refreshes both view model sources and shows the panel, but unlike
        // onSessionStarted it sends no pixel and fetches no device.
        if (session is StbRoute || session is BoBCastSession) {
            viewModel.refreshPrimary()
            viewModel.refreshSecondary()
            binding.stbTitleView.setText(R.string.connected_state)
            binding.stbSubtitleView.setText(viewModel.getDeviceId())
            showFragment()
        }
    }

    override fun onSessionEnded(session: Session, error: Int) {
        Timber.d("onSessionEnded...")
        if (session is StbRoute || session is BoBCastSession) {
            resetState()
        }
    }

    override fun onSessionStarted(session: Session, s: String) {
        Timber.d("onSessionStarted : %s", s)
        if (session is StbRoute || session is BoBCastSession) {
            // The pixel is sent only on a fresh start, so a resumed session is not counted again.
            sendPlaybackPixel()
            viewModel.refreshPrimary()
            viewModel.refreshSecondary()
            binding.stbTitleView.setText(R.string.connected_state)
            binding.stbSubtitleView.setText(viewModel.getDeviceId())
            // When the fetch fails, each extra falls back to -1 if absent. For example, a bundle
            // with only code=5 gives the dialog status 5, encoded -1.0 and use case -1. A null
            // bundle shows no dialog at all.
            viewModel.fetchDevice(object: MediaRouter.ControlRequestCallback() {
                override fun onError(command: String?, extras: Bundle?) {
                    Timber.e("Play error. %s", command)
                    extras?.let {
                        val status = it.getInt("code", -1)
                        val statusEncoded = it.getFloat("RESULT_CODE", -1.0F)
                        val type = it.getInt("USE_CASE", -1)
                        showErrorDialog(status, statusEncoded, type)
                    }
                    super.onError(command, extras)
                }
            })
        }
    }

    override fun onSessionStarting(session: Session) {
        Timber.d("Starting...")
        if (session is StbRoute || session is BoBCastSession) {
            binding.stbTitleView.setText(R.string.connecting_state)
            // The device id is not shown yet while connecting, so the subtitle is blanked.
            binding.stbSubtitleView.setText("")
            showFragment()
        }
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        Timber.d("onSessionStartFailed...")
        if (session is StbRoute || session is BoBCastSession) {
            // A start failure always uses use case 11 with encoded code 0.0 and passes the Cast
            // error code as the status.
            showErrorDialog(error, 0.0F, 11)
            hideFragment()
            viewModel.clearSession()
        }
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        Timber.d("onSessionSuspended...")
        if (session is StbRoute || session is BoBCastSession) {
            resetState()
        }
    }

    override fun onSessionResuming(session: Session, s: String) {}

    override fun onSessionResumeFailed(session: Session, error: Int) {
        Timber.d("onSessionResumeFailed...")
        if (session is StbRoute || session is BoBCastSession) {
            resetState()
        }
    }

    override fun onSessionEnding(session: Session) {}

    private fun showFragment() {
        Timber.d("show")
        // commit() schedules the transaction rather than running it at once, and requireActivity
        // throws if the fragment is not attached.
        requireActivity().supportFragmentManager.beginTransaction().show(this@STBMiniFragment).commit()
    }

    private fun hideFragment() {
        Timber.d("hide")
        requireActivity().supportFragmentManager.beginTransaction().hide(this@STBMiniFragment).commit()
    }

    private fun launchExpandedView(isMediaContent: Boolean) {
        Timber.d("--> launchExpandedView()")
        Timber.d("Is mediaContent: %b", isMediaContent)
        val intent = Intent(requireActivity(), STBExpandedControllerActivity::class.java)
        if(isMediaContent){
            // The expanded activity receives 1 for media content and 2 otherwise, under the same
            // extra key.
            intent.putExtra("KEY_INIT_STB_LAYOUT", 1)
        } else {
            intent.putExtra("KEY_INIT_STB_LAYOUT", 2)
        }
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_hold)
    }

    private fun sendPlaybackPixel() {
        // The id of the route selected at session start is reported as the device code value.
        val storeStatus = MediaRouter.getInstance(requireContext()).selectedRoute.id
        pixelBuilder
            .setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.CK_OPTION_EVENT)
            .setFeatureName(PixelConstants.LAUNCH_AND_WATCH_ACTION)
            .setSourceName(PixelConstants.DEVICES_SECTION)
            .setProductName(PixelConstants.STB_TYPE)
            .setKeyList(arrayOf(PixelConstants.DEVICE_CODE))
            .setValueList(arrayOf(storeStatus))
            .build()
    }

    private fun resetState() {
        // This hides any spinner still running from a container tap before the panel goes away.
        binding.progressBar.setVisibility(View.INVISIBLE)
        hideFragment()
        viewModel.clearSession()
    }

    private fun showErrorDialog(code: Int?, codeEncoded: Float?, useCase: Int?) {
        StbErrorDialogFragment().apply {
            arguments = Bundle().apply {
                // The constructor order is use case, code, encoded code, and the last two fields
                // are left null.
                putParcelable("stb_error_model", StbStatusMessage(useCase, code, codeEncoded, null, null))
            }
        }.show(parentFragmentManager, "Error dialog")
    }

    private fun onContainerClick(fragment: STBMiniFragment, view: View) {
        // The spinner stays visible until the load's onError or resultMetadata hides it.
        binding.progressBar.setVisibility(View.VISIBLE)
        viewModel.loadDevice(object: MediaRouter.ControlRequestCallback() {
            override fun onError(command: String?, extras: Bundle?) {
                super.onError(command, extras)
                Timber.e("WatchingNow error")
                binding.progressBar.setVisibility(View.INVISIBLE)
            }

            override fun onResult(extras: Bundle?) {
                super.onResult(extras)
                // The metadata is read through observeOnce and passed to resultMetadata, which
                // hides the spinner.
                LiveDataUtils.observeOnce(viewModel.getStbMetadata()) { resultMetadata(it) }
            }
        })
    }

    private fun resultMetadata(metadata: STBMetadata?) {
        Timber.d("--> resultMetadata()")
        binding.progressBar.setVisibility(View.INVISIBLE)
        // The expanded view opens only when metadata arrived and the session is still connected.
        // Otherwise the tap only clears the spinner.
        if(metadata != null && viewModel.isConnected()){
            launchExpandedView(metadata.isMediaContent)
        }
    }
}
