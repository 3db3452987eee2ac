/*
 * Full-screen landscape player screen that reads a PlayerDataModel from the launching intent, sets
 * up the player navigation graph, and opens either the live or the on-demand video fragment. A
 * WatermarkViewModel shared by all paths starts a watermark interval from the model, applies the
 * watermark when the current VideoViewFragment's stop signal fires or a matching session result
 * arrives, and finishes the activity when its interval signal emits. While resumed, the activity
 * listens to Cast sessions: a started or resumed session reloads the playback data, and an ending
 * one clears it. Leaving the app enters picture-in-picture where the device supports it.
 */
package com.callarix.android.views;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.cast.framework.CastContext;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sessionModel.ResultSession;
import com.callarix.android.views.player.VideoViewFragment;

import app.databinding.PlayerActivityBinding;

import app.player2.VideoViewFragmentDirections;

import es.belbefen.yomvi.R;

import app.content.MapViewModelFactory;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import logging.Logger;

import app.util.AppUtils;
import app.util.PlayServicesCheck;

import app.home.WatermarkViewModel;

/**
 * Registered as a Cast session listener only between onResume and onPause, and only when Play
 * Services is available.
 */
public class PlayerActivity extends AppCompatActivity implements SessionManagerListener<Session> {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it is null before that call and must not
     * be private.
     */
    @Inject
    MapViewModelFactory viewModelFactory;

    //Components
    private PlayerActivityBinding binding;
    /**
     * Created in onCreate before handleIntent runs, because every other path here uses it.
     */
    private WatermarkViewModel viewModel;

    /**
     * Takes a Void so it can be passed as the observer of the view model's interval signal.
     */
    private void finishActivity(Void signal) {
        finish();
    }

    /**
     * Reaches the shown fragment through the primary navigation fragment of the nav host. Nothing
     * happens if there is no nav host or the current destination is not a VideoViewFragment.
     */
    private void onPlaybackStopped() {
        final Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navHostFragment != null) {
            final Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof VideoViewFragment) {
                final VideoViewFragment videoViewFragment = (VideoViewFragment) fragment;
                final ExoPlayer videoPlayer = videoViewFragment.getPlayer();
                final PlayerDataModel playerData = videoViewFragment.getPlayerData();
                viewModel.applyWatermark(videoPlayer, playerData);
            }
        }
    }

    /**
     * Both completion and error of the fragment's stop Completable lead to onPlaybackStopped on
     * the main thread, so the watermark is applied however playback ends. Nothing subscribes if
     * the current destination is not a VideoViewFragment.
     */
    private void subscribeToPlaybackEnd() {
        final Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navHostFragment != null) {
            final Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof VideoViewFragment) {
                final VideoViewFragment videoViewFragment = (VideoViewFragment) fragment;
                videoViewFragment.getStopCompletable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                PlayerActivity.this.onPlaybackStopped();
                            }

                            @Override
                            public void onError(Throwable e) {
                                PlayerActivity.this.onPlaybackStopped();
                            }
                        });
            }
        }
    }

    /**
     * Any failure, such as an intent with no extras, is caught: it is logged, the user sees a
     * launch-error toast, and the activity finishes. A missing model does nothing and leaves the
     * activity open.
     */
    private void handleIntent(Intent intent) {
        try {
            final PlayerDataModel playerDataModel = intent.getExtras().getParcelable("playerDataModel");
            if (playerDataModel != null) {
                // Needs the content view to be set already, because the nav host is looked up by
                // view id.
                final NavController navController = Navigation.findNavController(PlayerActivity.this, R.id.player_activity_nav_host);
                navController.setGraph(R.navigation.player_nav_graph, getIntent().getExtras());

                final String typeOfContent = playerDataModel.getTypeOfContent();
                // A null content type skips navigation, but the watermark interval below still
                // starts. For example, "LIVE" or "INCIDENCE_MODE" opens the live fragment, and any
                // other value such as "VOD" opens the on-demand fragment.
                if (typeOfContent != null) {
                    switch (typeOfContent) {
                        case "INCIDENCE_MODE":
                        case "LIVE":
                            navController.navigate(VideoViewFragmentDirections.actionTransparentFragment2ToVideoViewLiveFragment(playerDataModel));
                            break;
                        default:
                            navController.navigate(VideoViewFragmentDirections.actionTransparentFragment2ToVideoViewVodFragment(playerDataModel));
                            break;
                    }
                }

                viewModel.startWatermarkInterval(playerDataModel.getWatermarkUrl());
            }
        } catch (Exception ex) {
            Logger.e(ex);
            Toast.makeText(this, getString(R.string.player_launch_error), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Applies the watermark only when the session's request type equals "1" and its request result
     * is present with result code 0. Null results or null parts are ignored.
     */
    private void onSessionResult(ResultSession resultSession) {
        if (resultSession != null && resultSession.getTypeRequestSession() != null && resultSession.getTypeRequestSession().equals("1")) {
            if (resultSession.getRequestResultSession() != null && resultSession.getRequestResultSession().getResultCode() == 0) {
                onPlaybackStopped();
            }
        }
    }

    /**
     * Called from the Cast session callbacks to hand the intent's model back to the view model and
     * subscribe again to the fragment's stop signal. Failures are only logged and do not close the
     * screen.
     */
    private void loadPlaybackData() {
        try {
            final PlayerDataModel playerDataModel = getIntent().getExtras().getParcelable("playerDataModel");
            viewModel.setCurrentModel(playerDataModel);
            subscribeToPlaybackEnd();
        } catch (Exception ex) {
            Logger.e(ex);
        }
    }

    //<editor-fold desc="CAST">
    @Override
    public void onSessionStarting(Session connectionState) {

    }

    @Override
    public void onSessionResumed(Session connectionState, boolean b) {
        // Resumed and started sessions take the same path, so playback data is restored either
        // way.
        loadPlaybackData();
    }

    @Override
    public void onSessionSuspended(Session connectionState, int i) {

    }

    @Override
    public void onSessionEnded(Session connectionState, int i) {

    }

    @Override
    public void onSessionStartFailed(Session connectionState, int i) {

    }

    @Override
    public void onSessionStarted(Session connectionState, String s) {
        loadPlaybackData();
    }

    @Override
    public void onSessionResumeFailed(Session connectionState, int i) {

    }

    @Override
    public void onSessionEnding(Session connectionState) {
        // Clears the model that loadPlaybackData set, matching the reset done in onCreate.
        viewModel.setCurrentModel(null);
    }

    @Override
    public void onSessionResuming(Session connectionState, String s) {

    }
    //</editor-fold>

    public boolean isPictureInPictureAllowed() {
        // Returns true only when the picture-in-picture app-op mode is MODE_ALLOWED. Any other
        // mode, or any exception, gives false.
        boolean result = false;
        try {
            final AppOpsManager manager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // From Android Q onward the app-op check uses unsafeCheckOpNoThrow; older versions use
            // checkOpNoThrow. Both are checked against this process's uid and a fixed package
            // name.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                mode = manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), "es.belbefen.yomvi");
            } else {
                mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), "es.belbefen.yomvi");
            }

            if (mode == AppOpsManager.MODE_ALLOWED) {
                result = true;
            }

        } catch (Exception ex) {
            Logger.e(ex);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d(" ---> onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come before the ViewModelProvider line, which reads viewModelFactory.
        AndroidInjection.inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(WatermarkViewModel.class);

        // Locks the screen to landscape, while still allowing either landscape side as the user's
        // setting permits.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        binding = PlayerActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Starts from an empty model, so data from an earlier screen does not carry over before a
        // Cast session reloads it.
        viewModel.setCurrentModel(null);

        // Runs after setContentView because handleIntent finds the nav controller by view id.
        handleIntent(getIntent());

        viewModel.getSessionLiveData().observe(this, this::onSessionResult);
        // When the interval signal emits, the activity finishes.
        viewModel.getIntervalSignal().observe(this, this::finishActivity);

        // Called last, after the session observer above is attached, so a session result produced
        // by this call reaches onSessionResult.
        viewModel.ensureSessionStarted();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives the new intent here and goes through the same launch path as
        // onCreate.
        handleIntent(intent);
    }

    //<editor-fold desc="ACTIVITY BEGIN">

    /**
     * Life cycle methods
     */
    @Override
    protected void onPause() {
        ((App) getApplicationContext()).checkNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        // After a successful check, the listener is removed only when the network
                        // check reports true. A failed check still tries to remove it below.
                        if (value) {
                            if (PlayServicesCheck.isPlayServicesAvailable(PlayerActivity.this)) {
                                try {
                                    CastContext.getSharedInstance(PlayerActivity.this).getSessionManager().removeSessionManagerListener(PlayerActivity.this); // added again in onResume
                                } catch (Exception ex) {
                                    Logger.e(ex);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PlayServicesCheck.isPlayServicesAvailable(PlayerActivity.this)) {
                            try {
                                CastContext.getSharedInstance(PlayerActivity.this).getSessionManager().removeSessionManagerListener(PlayerActivity.this); // added again in onResume
                            } catch (Exception ex) {
                                Logger.e(ex);
                            }
                        }
                    }
                });

        // Runs at once, without waiting for the network check, so the listener removal happens
        // after the activity has already paused.
        super.onPause();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        Logger.d("onPictureInPictureModeChanged");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume.
        AppUtils.keepImmersiveMode(this);

        ((App) getApplicationContext()).checkNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        // The listener is added only when the check reports true or the check
                        // fails, mirroring the rules for removal in onPause.
                        if (value) {
                            if (PlayServicesCheck.isPlayServicesAvailable(PlayerActivity.this)) {
                                try {
                                    CastContext.getSharedInstance(PlayerActivity.this).getSessionManager().addSessionManagerListener(PlayerActivity.this); // session callbacks reload the playback data; removed in onPause
                                } catch (Exception ex) {
                                    Logger.e(ex);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PlayServicesCheck.isPlayServicesAvailable(PlayerActivity.this)) {
                            try {
                                CastContext.getSharedInstance(PlayerActivity.this).getSessionManager().addSessionManagerListener(PlayerActivity.this); // session callbacks reload the playback data; removed in onPause
                            } catch (Exception ex) {
                                Logger.e(ex);
                            }
                        }
                    }
                });
    }

    @Override
    public void onUserLeaveHint() {
        Logger.d("onUserLeaveHint");

        // The picture-in-picture request is tried only on devices with the feature, and it is
        // skipped if the activity is already in that mode. Errors are logged.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                if (!isInPictureInPictureMode()) {
                    enterPictureInPictureMode();
                }
            } catch (Exception ex) {
                Logger.e(ex);
            }
        }
    }
    //</editor-fold>
}
