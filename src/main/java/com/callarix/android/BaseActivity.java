/*
 * Base for activities that share process-level start-up and refresh logic. Each instance observes
 * ProcessLifecycleOwner: on stop it stores the background time in preferences, and on start it may
 * reload init data into initData and checks whether the time spent in background exceeds the
 * refresh interval, posting true to refreshApp when it does. onCreate injects dependencies,
 * detects a rotation from the saved bundle and asks the root checker for a status asynchronously;
 * only that result creates the OfflineSnackbarController and calls the subclass's
 * observeNetworkConnection. onResume polls every 500 ms until that controller exists, then runs
 * its check.
 */
package com.callarix.android;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;

import es.belbefen.yomvi.R;

import dagger.android.AndroidInjection;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;

import app.util.AppPreferences;

import app.repository.RootChecker;
import app.repository.ServiceDirectoryRepository;
import app.startup.InitDataProvider;
import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.startup.OfflineSnackbarController;


public abstract class BaseActivity extends AppCompatActivity implements LifecycleObserver, OfflineSnackbarController.SnackbarHost {
    OfflineService offlineService;
    CommonValuesFacade commonValuesFacade;
    RootChecker rootStatusUseCase;
    AppPreferences preferences;
    ServiceDirectoryRepository serviceDirectoryUseCase;
    protected OfflineSnackbarController startupChecker;
    /**
     * True from onCreate until the next process start event, so the start that follows creation
     * does not reload init data.
     */
    private boolean isCreatedBaseActivity;
    InitDataProvider initDataRepository;
    /**
     * True when the activity was recreated with a different orientation; it suppresses one refresh
     * in emitNeedAllDataRefresh and is cleared there.
     */
    private boolean isOrientationChange = false;
    /**
     * Receives init data reloaded when the process returns to the foreground; subclasses observe
     * it.
     */
    protected MutableLiveData<InitDataModel> initData = new MutableLiveData<>();
    private final Handler handler = new Handler();
    private io.reactivex.disposables.Disposable rootStatusDisposable;
    private final Runnable startupCheckRunnable = this::runStartupCheck;
    // When false, the next foreground event skips reloading the init data once.
    private boolean refreshInitDataOnForeground = true;
    /**
     * Receives true when a full refresh is due; this class never posts false.
     */
    protected MutableLiveData<Boolean> refreshApp = new MutableLiveData<>();

    /**
     * Calendar.add with a negative amount carries across minute, hour and day boundaries; for
     * example, 90 seconds before 10:00:30 gives 09:59:00.
     */
    private Date subtractSeconds(Date date, int seconds) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.SECOND, -seconds);
        return instance.getTime();
    }

    private void emitNeedAllDataRefresh(SingleEmitter<Boolean> emitter) {
        try {
            Logger.debug("---> needAllDataRefresh()");
            Context context = serviceDirectoryUseCase.getStoredContext();
            Date lastActivity = new Date(preferences.getLastBackground());
            // The interval in seconds comes from the stored context's recarga, or from the
            // default_refresh_time resource when the context or recarga is null; a non-numeric
            // value throws NumberFormatException, which the catch turns into an error on the
            // Single.
            int refreshSeconds = Integer.parseInt(context != null && context.getRecarga() != null ? context.getRecarga()
                    : getResources().getString(R.string.default_refresh_time));
            Date threshold = subtractSeconds(new Date(), refreshSeconds);
            Logger.debug("isOrientationChange: %b", isOrientationChange);
            // Worked example: with an interval of 300 s and the last background 10 minutes ago,
            // the threshold lies 5 minutes ago, after the last background, so refresh is true; a
            // stored time of 0, as left by resetPreferences, never triggers a refresh.
            boolean refresh = threshold.after(lastActivity) && lastActivity.getTime() > 0L;
            Logger.debug("refresh: %b", refresh);
            // A rotation takes the else branch even when a refresh is due, and clears the flag
            // there so only one check is suppressed.
            if (refresh && !isOrientationChange) {
                Logger.debug("Refresh App");
                // Moving the timestamp to now keeps another check before the next background from
                // firing again.
                preferences.setLastBackground(new Date().getTime());
                Boolean result = Boolean.TRUE;
                refreshApp.postValue(result);
                emitter.onSuccess(result);
            } else {
                isOrientationChange = false;
                emitter.onSuccess(Boolean.FALSE);
            }
        } catch (Exception e) {
            Logger.error(e);
            emitter.onError(e);
        }
    }

    private void onInitDataResult(InitDataModel model) {
        Logger.debug(" Result iniData AppForeground");
        initData.postValue(model);
    }

    private void onRootStatusResult(String rootStatus) {
        // An empty status, including the one passed on error, skips the Crashlytics report.
        if (!TextUtils.isEmpty(rootStatus)) {
            sendRootedStatusToCrashlytics(rootStatus);
        }
        // Created only here, once the root status result or error arrives, so runStartupCheck can
        // find it null and keep polling.
        startupChecker = new OfflineSnackbarController(this, this, this, offlineService, commonValuesFacade);
        observeNetworkConnection();
    }

    private Single<Boolean> needAllDataRefresh() {
        return Single.create(emitter -> emitNeedAllDataRefresh(emitter));
    }

    /**
     * Setting the last background time to 0 also disables the time-based refresh until the app
     * next goes to background.
     */
    private void resetPreferences() {
        preferences.setSessionStarted(false);
        preferences.setUserType("U");
        preferences.setLastBackground(0L);
        preferences.setLaunchCount(1);
        preferences.setTutorialShown(false);
    }

    private void sendRootedStatusToCrashlytics(String value) {
        Logger.info(" sendRootedStatusToCrashlytics(): value %s", value);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("Root Status", value);
        // Recording a non-fatal exception makes Crashlytics send the custom key set above with
        // that report; sendUnsentReports then asks it to upload pending reports.
        crashlytics.recordException(new RuntimeException());
        crashlytics.sendUnsentReports();
    }

    public void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void skipNextInitDataRefresh() {
        // Affects only the next process start; onAppForegrounded restores the flag after skipping
        // once.
        refreshInitDataOnForeground = false;
    }

    /**
     * Runs the startup check, retrying every 500 ms until the checker has been created.
     */
    public void runStartupCheck() {
        // Removing any pending run first keeps at most one retry queued; onDestroy removes it as
        // well.
        handler.removeCallbacks(startupCheckRunnable);
        OfflineSnackbarController checker = startupChecker;
        if (checker != null) {
            checker.observeCommonValues();
        } else {
            handler.postDelayed(startupCheckRunnable, 500L);
        }
    }

    public void unregisterLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    /**
     * Resets the stored preferences when the installed version code differs from the stored one.
     */
    public void checkVersionCode() throws PackageManager.NameNotFoundException {
        int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        Logger.debug("Version Code: %d", versionCode);
        // On a fresh install or an update the stored and installed codes differ; the new code is
        // saved only after the reset succeeds, so a failed reset is tried again on the next
        // creation.
        if (preferences.getVersionCode() != versionCode) {
            try {
                resetPreferences();
                preferences.setVersionCode(versionCode);
            } catch (Throwable e) {
                Logger.error(e);
            }
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP only after the last activity stops, with a short delay,
     * so a rotation alone is not recorded as going to background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Logger.debug(" ---> onAppBackgrounded");
        preferences.setLastBackground(new Date().getTime());
        Logger.debug(" <--- onAppBackgrounded");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Logger.debug(" ---> onAppForegrounded  isCreatedBaseActivity:%b", isCreatedBaseActivity);
        if (!isCreatedBaseActivity) {
            if (refreshInitDataOnForeground) {
                // The LiveData is observed with this activity as owner, so its updates stop once
                // the activity is destroyed.
                initDataRepository.getInitData(false, true).observe(this, model -> onInitDataResult(model));
            } else {
                refreshInitDataOnForeground = true;
            }
        }
        // Runs on the io scheduler; because subscribe() has no error callback, failures go to the
        // RxJava error handler.
        needAllDataRefresh().subscribeOn(Schedulers.io()).subscribe();
        isCreatedBaseActivity = false;
        Logger.debug("<--- onAppForegrounded");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Logger.debug("onCreate");
        super.onCreate(bundle);
        AndroidInjection.inject(this);
        if (bundle != null) {
            // getInt returns -1 when the key is missing, which matches no real orientation, so a
            // saved state without the key counts as a rotation.
            isOrientationChange = bundle.getInt("CURRENT_ORIENTATION", -1) != getResources().getConfiguration().orientation;
        } else {
            isOrientationChange = false;
        }
        isCreatedBaseActivity = true;
        registerLifecycleObserver();
        // The disposable is kept so onDestroy can drop the callback if the root check outlives the
        // activity; both outcomes call onRootStatusResult, so the controller is created even on
        // error.
        rootStatusDisposable = rootStatusUseCase.getToken().subscribeWith(new io.reactivex.observers.DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String rootStatus) {
                BaseActivity.this.onRootStatusResult(rootStatus);
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.this.onRootStatusResult("");
            }
        });
        try {
            checkVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterLifecycleObserver();
        handler.removeCallbacks(startupCheckRunnable);
        if (rootStatusDisposable != null) {
            rootStatusDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        runStartupCheck();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate to tell a rotation apart from other recreations.
        bundle.putInt("CURRENT_ORIENTATION", getResources().getConfiguration().orientation);
    }

    /**
     * Called once the root status result has arrived, right after startupChecker is set.
     */
    public abstract void observeNetworkConnection();
}
