/*
 * Full-screen remote control for the current cast session. onCreate fixes the orientation, injects
 * dependencies and builds a PlayerViewModel from the injected factory. It binds every control to a
 * CastMediaController only when isReady() finds both that controller and the cast SessionManager;
 * otherwise the activity finishes. Most update methods branch on whether the remote client reports
 * a live stream, and some also on isSeekable(). Controller callbacks arrive only between onResume
 * and onPause. The local play button sends the cast timeline to the view model: its player data
 * opens PlayerActivity, and a non-empty error message closes this screen.
 */
package com.callarix.android.views.cast.chrome;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.media.MediaRouter;

import app.cast3.CastData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.custom.TopBarMenu;
import app.content.MapViewModelFactory;
import app.injection2.AndroidInjection;
import app.databinding.CastExpandedControllerBinding;
import app.dialog.VolumeDialogFragment;
import app.pixel.PixelTracker;
import app.player.PlayerEventAdapter;
import app.player.PlayerViewModel;
import app.util.AppUtils;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CastExpandedControllerActivity extends AppCompatActivity implements TopBarMenu.TopMenuClickListener, VolumeDialogFragment.VolumeChangeListener, CastMediaController.CastControllerListener {

    private CastExpandedControllerBinding binding;

    /**
     * MediaRouter instance; its selected route supplies the status title and receives volume
     * changes.
     */
    private MediaRouter sessionManager;

    /**
     * Created in onCreate and disposed in onDestroy; all view bindings and cast callbacks go
     * through it.
     */
    private CastMediaController castController;

    /**
     * Must be set before onCreate builds the PlayerViewModel; CastExpandedControllerInjector has
     * the setter for it.
     */
    MapViewModelFactory viewModelFactory;
    private PlayerViewModel viewModel;

    /**
     * Holds the cast SessionManager; finishCallback is added to it in onResume and removed in
     * onPause.
     */
    private SessionManager castSession;

    PixelTracker.PixelTrackerBuilder castCallbacks;
    /**
     * Passed to the artwork bindings as their loading-indicator view; created only on the
     * isReady() path.
     */
    private View placeholderView;

    /**
     * Registered with castSession while resumed, so a playback failure reported through it closes
     * the screen.
     */
    private final PlayerEventAdapter finishCallback = new PlayerEventAdapter() {
        @Override
        public void onPlaybackFailed() {
            closeActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets may rotate freely as the user allows; phones stay in portrait.
        if (AppUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AndroidInjection.injectActivity(this);

        // viewModelFactory is only valid after the injection call above.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);

        makeStatusBarTransparent();

        castController = new CastMediaController(this);

        sessionManager = MediaRouter.getInstance(getApplicationContext());

        // Without a cast context, castSession stays null. isReady() then returns false and the
        // activity closes.
        castSession = CastContext.getSharedInstance() != null
                ? CastContext.getSharedInstance().getSessionManager()
                : null;

        binding = CastExpandedControllerBinding.inflate(getLayoutInflater());

        // The layout must be inflated and set before any binding below, because every update
        // method reads its views from binding.
        setContentView(binding.getRoot());

        // Only the bound path creates placeholderView before layoutArtwork() needs it; the else
        // path finishes without binding any view.
        if (isReady()) {

            this.placeholderView = new View(this);
            setupTopBar();
            layoutArtwork();
            updateMetadataText();
            updatePlayPauseButton();
            updateSeekControls();
            bindSeekBarAction();
            updateSecondaryControls();
            updateTitle();
            updateAudioButton();

        } else {
            closeActivity();
        }

        // Runs whether or not isReady() held, tying both observers to this activity's lifecycle.
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        // dispose() releases the framework bindings made to views through this controller.
        if (castController != null) {
            castController.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Uses the same isReady() guard as onResume, so it removes what was added there and
        // controller updates stop while paused.
        if (isReady()) {
            castController.detachListener();
            castSession.removeSessionManagerListener(finishCallback);

        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReady()) {

            castController.attachListener(this);
            castSession.addSessionManagerListener(finishCallback);
        }
    }

    @Override
    public void onStopRequested() {
        // Triggered by the stop button, ahead of the remote pause and stop.
        viewModel.reset();
    }

    @Override
    public void onIdle(int idleReason) {
        // Only these idle reasons close the screen; IDLE_REASON_ERROR, for example, leaves it
        // open.
        if (idleReason == MediaStatus.IDLE_REASON_FINISHED
                || idleReason == MediaStatus.IDLE_REASON_CANCELED
                || idleReason == MediaStatus.IDLE_REASON_INTERRUPTED) {
            closeActivity();
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {

        // Bindings are redone on each change because the set of views shown depends on isLiveStream().
        if (isReady()) {

            updatePlayPauseButton();
            updateSeekControls();
            bindSeekBarAction();
            updateSecondaryControls();
            updateTitle();
            updateAudioButton();
        }
    }


    @Override
    public void onMetadataChanged() {
        // Called from the controller's progress listener about once a second, so it only refreshes
        // texts and enabled states and never rebinds views.
        updateTimeLabels();
        updateAudioButton();
        updateSeekBarEnabled();
        updateRewindButton();
    }

    @Override
    public void onLoadingStateChanged(int playerState) {
        // Example: PLAYER_STATE_BUFFERING disables the four buttons; PLAYING or PAUSED enables
        // them again on the next status update.
        boolean isDisabled = playerState == MediaStatus.PLAYER_STATE_LOADING
                || playerState == MediaStatus.PLAYER_STATE_BUFFERING;
        binding.castExpandedActivityRwdButton.setEnabled(!isDisabled);
        binding.castExpandedActivityStopButton.setEnabled(!isDisabled);
        binding.castExpandedActivityZapLiveLeft.setEnabled(!isDisabled);
        binding.castExpandedActivityZapLiveRight.setEnabled(!isDisabled);
    }

    @Override
    public void onTopBarMenuClicked(TopBarMenu.MenuIcon icon) {
        // Any other icon is ignored.
        if (icon.equals(TopBarMenu.MenuIcon.LEFT_ICON)) {
            closeActivity();
        }
    }

    @Override
    public void finish() {
        // Hold plus slide-down reverses the slide-up and hold that the mini controller uses when
        // it opens this screen.
        super.finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.slide_down);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // The value from the volume dialog is applied to the MediaRouter's selected route, not to
        // the cast session.
        if (sessionManager != null) {
            sessionManager.getSelectedRoute().requestSetVolume(volume);
        }
    }

    @Override
    public void onTimelineUpdated(final CastData castData, final long position, final long duration) {

        // castData may be null when the media's custom data could not be parsed; the view model's
        // outputs are observed in observeViewModel().
        viewModel.load(castData, position, duration);
    }


    private void bindSeekBarAction() {
        castController.bindSeekBar(binding.seekBar);
    }

    private void layoutArtwork() {

        // isPlaying here is true only when a ready session's remote client reports a live stream.
        boolean isPlaying = isReady() &&
                castController.getRemoteMediaClient() != null &&
                castController.getRemoteMediaClient().isLiveStream();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The poster takes the upper half over a fixed background; otherwise the artwork fills the screen
        if (isPlaying) {
            // Example: on a 1080×2340 screen the poster is requested at 1080×1170 and the
            // full-screen artwork at 1080×2340.
            castController.bindImageViewToImageOfCurrentItem(binding.posterImage, new ImageHints(4, width, height / 2), placeholderView);
            binding.backgroundImage.setImageResource(R.drawable.ic_cast_expanded_channel_background);
        } else {
            castController.bindImageViewToImageOfCurrentItem(binding.backgroundImage, new ImageHints(4, width, height), placeholderView);
        }

        // Side buttons are shown and clickable only in the isLiveStream() branch.
        updateSideButtons(isPlaying);

        // The loading spinner is bound in both branches.
        castController.bindViewToLoadingIndicator(binding.loadingProgress);
    }

    private void updateTitle() {
        // The status text shows the selected route's name; INVISIBLE keeps its space when the name
        // is empty.
        String title = sessionManager.getSelectedRoute().getName();
        binding.castExpandedActivityStatusText.setText(title);
        binding.castExpandedActivityStatusText.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);

        // When tapped, the local play button sends the current cast timeline to onTimelineUpdated.
        castController.bindInfoClick(binding.castExpandedActivityLocalPlayButton);

        // Called here so the local play button's enabled state follows each playing change.
        updateSeekBarEnabled();
    }

    private void updateAudioButton() {

        // isSeekable() picks both the guideline for the audio button and whether the go-to-direct
        // button is shown.
        boolean haveAudioTracks = castController.isSeekable();

        // The container's current constraints are cloned so that applyTo changes only the audio
        // button's top anchor.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.castExpandedActivityActionsContainer);

        constraintSet.connect(R.id.cast_expanded_activity_play_audio_button,
                ConstraintSet.TOP, haveAudioTracks ? R.id.guideline_top_mini_buttons_with_direct : R.id.guideline_top_mini_buttons,
                ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(binding.castExpandedActivityActionsContainer);

        binding.castExpandedActivityGoToDirectButton.setVisibility(haveAudioTracks ? View.VISIBLE : View.GONE);
        // The click listener is cleared whenever the button is hidden.
        binding.castExpandedActivityGoToDirectButton.setOnClickListener(!haveAudioTracks ? null : this::onSubtitleClick);
    }

    private void updatePlayPauseButton() {

        boolean isPlaying = isReady() &&
                castController.getRemoteMediaClient() != null &&
                castController.getRemoteMediaClient().isLiveStream();

        // Rewind is bound in both branches and jumps back 10 000 ms per tap.
        castController.bindViewToRewind(binding.castExpandedActivityRwdButton, 10 * DateUtils.SECOND_IN_MILLIS);

        // The stop and fast-forward buttons are exclusive: one is VISIBLE and the other GONE.
        if (isPlaying) {
            binding.castExpandedActivityStopButton.setVisibility(View.GONE);
            binding.castExpandedActivityFfwButton.setVisibility(View.VISIBLE);
            castController.bindViewToForward(binding.castExpandedActivityFfwButton, 10 * DateUtils.SECOND_IN_MILLIS);
        } else {
            binding.castExpandedActivityStopButton.setVisibility(View.VISIBLE);
            binding.castExpandedActivityFfwButton.setVisibility(View.GONE);
            castController.bindStopClick(binding.castExpandedActivityStopButton);
        }

        // Both drawables must load or requireNonNull throws; the nulls leave no stop drawable or
        // loading indicator, and false keeps the view visible while loading.
        castController.bindImageViewToPlayPauseToggle(binding.pauseImage,
                Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_cast_expanded_play)),
                Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_cast_expanded_pause)),
                null, null, false);
    }

    private void updateSecondaryControls() {
        binding.castExpandedActivityGoToInitButton.setOnClickListener(this::onLiveClick);
        updateRewindButton();
        // The next button becomes GONE whenever there is no media session.
        castController.bindViewVisibilityToMediaSession(binding.castExpandedActivityNextButton, View.GONE);
        binding.castExpandedActivityPlayAudioButton.setOnClickListener(this::onVolumeClick);

        boolean haveTracksToChoose;
        try {
            // More than two tracks are needed: two hides the tracks button and three shows it. Any
            // exception, such as a missing remote client or media info, counts as none.
            haveTracksToChoose = castController.getRemoteMediaClient().getMediaInfo().getMediaTracks().size() > 2;
        } catch (Exception e) {
            haveTracksToChoose = false;
        }
        binding.tracksImage.setVisibility(haveTracksToChoose ? View.VISIBLE : View.GONE);

        if (haveTracksToChoose) {
            // The closed-caption binding is made only when the button is visible.
            castController.bindViewToClosedCaption(binding.tracksImage);
        }
    }

    private boolean isReady() {
        return castController != null && castSession != null;
    }

    private void onSubtitleClick(View v) {
        // Calls the controller's enableSubtitles(), which seeks the remote stream to its end and
        // resumes.
        castController.enableSubtitles();
    }

    private void updateSeekControls() {

        boolean toolbarController = isReady() && castController.getRemoteMediaClient() != null && castController.getRemoteMediaClient().isLiveStream();

        // Live streams get fixed section labels from updateTimeLabels(); other media bind the
        // labels to the remote position and duration.
        if (toolbarController) {
            updateTimeLabels();
        } else {
            if (isReady()) {
                castController.bindTextViewToStreamPosition(binding.castExpandedActivityProgressText1, true);
                castController.bindTextViewToStreamDuration(binding.castExpandedActivityProgressText2);
            }
        }
    }

    private void onLiveClick(View v) {
        // Moves playback to the start of the live window.
        castController.seekToLive();
    }

    private void updateMetadataText() {

        boolean toolbarController = isReady() &&
                castController.getRemoteMediaClient() != null &&
                castController.getRemoteMediaClient().isLiveStream();

        List<String> metadataList = new ArrayList<>();

        // Live streams show subtitle and series title in the title label; other media show the
        // plain title there.
        if (toolbarController) {
            metadataList.add(MediaMetadata.KEY_SUBTITLE);
            metadataList.add(MediaMetadata.KEY_SERIES_TITLE);
        } else {
            metadataList.add(MediaMetadata.KEY_TITLE);
        }
        castController.bindTextViewToMetadataOfCurrentItem(binding.titleLabel, metadataList);

        // Only the non-live branch fills the subtitle text, using the two keys the other branch
        // puts in titleLabel.
        if (!toolbarController) {
            List<String> subtitleMetadata = new ArrayList<>();
            subtitleMetadata.add(MediaMetadata.KEY_SUBTITLE);
            subtitleMetadata.add(MediaMetadata.KEY_SERIES_TITLE);

            castController.bindTextViewToMetadataOfCurrentItem(binding.castExpandedActivitySubtitleText, subtitleMetadata);
        }
    }

    private void setupTopBar() {

        // The right icon is cleared, which leaves the down arrow on the left as the only control.
        binding.menuBar.setLeftIcon(R.drawable.ic_top_bar_down, R.string.acc_expand);
        binding.menuBar.setTitle(getString(R.string.cast_expanded_activity_top_title));
        binding.menuBar.setTopMenuClickListener(this);
        binding.menuBar.setRightIcon(null, null);

    }

    private void updateRewindButton() {

        boolean toolbarController = isReady() && castController.getRemoteMediaClient() != null && castController.getRemoteMediaClient().isLiveStream();

        // The go-to-init button is disabled whenever isSeekable() returns true.
        boolean isLive = isReady() && castController.isSeekable();

        // Example: a live stream 3 s into its window gives isSeekable() false, so the button is
        // visible and enabled.
        binding.castExpandedActivityGoToInitButton.setVisibility(toolbarController ? View.VISIBLE : View.GONE);
        binding.castExpandedActivityGoToInitButton.setEnabled(!isLive);
    }

    private void updateSideButtons(boolean isPlaying) {

        // INVISIBLE rather than GONE keeps the layout's space for the side buttons.
        binding.castExpandedActivityZapLiveLeft.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
        binding.castExpandedActivityZapLiveRight.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
        // Listeners are removed as well, so hidden buttons cannot fire.
        binding.castExpandedActivityZapLiveLeft.setOnClickListener(!isPlaying ? null : this::onCollapseClick);
        binding.castExpandedActivityZapLiveRight.setOnClickListener(!isPlaying ? null : this::onExpandClick);
    }

    private void updateTimeLabels() {

        boolean toolbarController = isReady() &&
                castController.getRemoteMediaClient() != null &&
                castController.getRemoteMediaClient().isLiveStream();

        if (toolbarController) {
            // Each label is "--:--" if the controller fails to read its metadata.
            Pair<String, String> timeLabels = castController.getTimeLabels();
            binding.castExpandedActivityProgressText1.setText(timeLabels.first);
            binding.castExpandedActivityProgressText2.setText(timeLabels.second);
        }
    }

    /**
     * The left side button sets muted to false, and the right one sets it to true.
     */
    private void onCollapseClick(View v) {
        viewModel.setMuted(false);
    }

    private void onExpandClick(View v) {
        viewModel.setMuted(true);
    }

    private void updateSeekBarEnabled() {

        boolean toolbarController = isReady() && castController.getRemoteMediaClient() != null && castController.getRemoteMediaClient().isLiveStream();

        boolean isLive = isReady() && castController.isSeekable();

        // Example: isLiveStream() true and isSeekable() true gives false, which disables the local
        // play button. Every other combination enables it.
        boolean shouldDisable = !toolbarController || !isLive;
        binding.castExpandedActivityLocalPlayButton.setEnabled(shouldDisable);
    }

    private void observeViewModel() {
        // Both observers are tied to this activity's lifecycle.
        viewModel.getPlayerData().observe(this, this::onPlayerModelLoaded);
        viewModel.getErrorMessage().observe(this, this::onCloseSignal);
    }

    private void onPlayerModelLoaded(final PlayerDataModel dataModel) {

        // A null model shows the default error toast and keeps this screen open.
        if (dataModel != null) {
            openPlayer(dataModel);
        } else {
            Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeActivity() {
        finish();
    }

    private void onCloseSignal(final String error) {
        // Null and empty strings are ignored; any other message closes the screen.
        if (error != null) {
            if (!error.isEmpty()) {
                closeActivity();
            }
        }
    }

    private void openPlayer(final PlayerDataModel dataModel) {

        // An empty URL is treated like a missing model: a toast only, with no navigation.
        if (!TextUtils.isEmpty(dataModel.getUrl())) {
            final Intent intent = new Intent(this, PlayerActivity.class);
            final Bundle bundle = new Bundle();
            // The model travels as a Parcelable under the key "playerDataModel"; viewModel.stop()
            // follows the startActivity call.
            bundle.putParcelable("playerDataModel", dataModel);
            intent.putExtras(bundle);
            startActivity(intent);
            viewModel.stop();
        } else {
            Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_SHORT).show();
        }
    }

    private void makeStatusBarTransparent() {
        // Both values are fully transparent in ARGB, so the status and navigation bars show the
        // layout behind them.
        final int transpBlue = Color.parseColor("#00000000");
        final int transpColor = Color.parseColor("#00000000");
        AppUtils.setStatusAndNavBarColors(getWindow(), transpBlue, transpColor);
    }

    private void showVolumeDialog() {
        new VolumeDialogFragment().show(getSupportFragmentManager(), "CAST_VOLUME_FRAGMENT");
    }

    private void onVolumeClick(View v) {
        showVolumeDialog();
    }
}
