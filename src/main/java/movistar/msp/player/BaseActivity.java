/*
 * Hosts the player's web view and keeps it in step with the app's lifecycle. The first
 * ConfigManager notification builds a reload countdown. When the app goes to background the
 * countdown starts; when it returns the countdown is cancelled, and if it had run out the page is
 * reloaded. The page is a tablet or phone page, taken from the network when online or from a
 * bundled asset when offline. Both transitions push state events to the web side through
 * MSPWebTarget, and going to background also prepares the playback singletons.
 */
package movistar.msp.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import butterknife.BindView;

import es.belbefen.yomvi.R;

import java.util.Observable;
import java.util.Observer;

import movistar.msp.player.aura.manager.AuraManager;
import movistar.msp.player.preferences.PlaybackPreferences;
import movistar.msp.player.controller.PlayerController;
import movistar.msp.player.manager.PlaybackManager;
import movistar.msp.player.util.ConfigManager;
import movistar.msp.player.util.LifecycleMonitor;
import movistar.msp.player.util.Logger2;
import movistar.msp.player.util.LoggerProvider;
import movistar.msp.player.msp.MSPUtils;
import movistar.msp.player.msp.MSPWebTarget;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements Observer {

    static final String TAG = "Playerapp " + BaseActivity.class.getSimpleName();


  /*--------------------*/
 /*   ---  VIEWS  ---   */
/*--------------------*/

    @BindView(R.id.webView)
    WebView mWebView;


  /*---------------------*/
 /*    DECLARATIONS     */
/*---------------------*/
    private Boolean countDownFinished = false;
    /**
     * Stays null until update() first runs. After that it is reused: started on background,
     * cancelled on foreground and on destroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only between onResume and the next onPause, onStop or finish; subclasses can read it.
     */
    protected boolean resumed = false;

        /*----------------------------------------*/
       /*                LISTENERS               */
      /*----------------------------------------*/

    LifecycleMonitor.LifecycleListener lifecycleListener = new LifecycleMonitor.LifecycleListener() {
        @Override
        public void onBackground() {
            Logger2.trace(TAG, "+");

            // Until ConfigManager has notified update() there is no timer, so going to background
            // starts no reload countdown.
            if (countDownTimer != null) {
                countDownTimer.start();
            }

            // Sends stateChanged with true to the web side on entering background; onForeground
            // sends the same event with false.
            JSONObject result = MSPUtils.JSONResponse(true, LoggerProvider.get());
            MSPWebTarget.getInstance().callEvent("stateChanged", "userManager", result.toString(), LoggerProvider.get());
            // Drops the PlaybackManager listener and turns playback preferences on if they were
            // off.
            PlaybackManager.getInstance().setListener(null);
            if(!PlaybackPreferences.getInstance().isEnabled()) {
                PlaybackPreferences.getInstance().setEnabled(true);
            }

            // The controller is marked as backgrounded only if normal or premium playback is
            // active at this moment.
            if (PlayerController.getInstance().isPlaying() ||
                    PlayerController.getInstance().isPremiumPlaying()) {
                PlayerController.getInstance().setInBackground(true);
            }

            AuraManager.getInstance().onBackground();

            Logger2.trace(TAG, "-");
        }

        @Override
        public void onForeground() {
            Logger2.trace(TAG, "+");

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Reloads only if the whole countdown ran out while away. For example, with t_recarga
            // 60 the app must stay in background at least 60 s. The flag is then reset so the next
            // return does not reload again.
            if (countDownFinished) {
                Logger2.verbose(TAG, "countDownTimerIsFinish is true al venir de background");
                loadWebPage();
            }
            countDownFinished = false;

            JSONObject result = MSPUtils.JSONResponse(false, LoggerProvider.get());
            MSPWebTarget.getInstance().callEvent("stateChanged", "userManager", result.toString(), LoggerProvider.get());

            // Send the accessibility state again when coming back to foreground
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Touch exploration is re-read on each return, since it may have changed while the
                // app was away.
                sendAccessibilityState();
            }

            Logger2.trace(TAG, "-");
        }
    };


  /*--------------------------*/
 /*       ANDROID METHODS    */
/*--------------------------*/
    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the closing transition; startActivity does the same
        // for opening.
        overridePendingTransition(0,0);
        resumed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumed = false;

        // Do not start a second instance when launched from the launcher while the task already exists
        if (!isTaskRoot()) {

            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // Only a launcher MAIN intent finishes a non-root instance; any other intent delivered
            // to it continues with normal setup.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intentAction)) {
                Logger2.warn(TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The flag is needed for the status bar colour below to take effect; both are applied
            // only on API 21 and above.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.splash_background));
        }

        // Para detectar that the App is coming from background
        LifecycleMonitor.get(getApplication()).addListener(lifecycleListener);

        //Relanzar WebView
        ConfigManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //Eliminar timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Undoes the two registrations made in onCreate, so app-wide monitors stop calling back
        // into this destroyed activity.
        LifecycleMonitor.get(getApplication()).removeListener(lifecycleListener);

        ConfigManager.getInstance().deleteObserver(this);

        resumed = false;
    }



    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation is set again on every resume, not just once at creation.
        applyOrientation();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0,0);
    }

    /**
     * Specific for send the state of accessibility
     */
    private void sendAccessibilityState() {

        // Touch exploration is used as the accessibility signal and is sent as a
        // deviceAccesibility event.
        boolean isAccEnabled = ((AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
        Logger2.info(TAG, "Accessibility isTouchExplorationEnabled: " + isAccEnabled);
        JSONObject jsonObj = MSPUtils.JSONResponse(isAccEnabled, LoggerProvider.get());
        MSPWebTarget.getInstance().callEvent("deviceAccesibility", "userManager", jsonObj.toString(), LoggerProvider.get());
    }

  /*-----------------------------*/
 /*    ORIENTATION SETTINGS     */
/*-----------------------------*/

    protected void applyOrientation() {
        // Tablets, by the isTablet resource, get sensor-driven landscape; everything else is fixed
        // to portrait.
        setRequestedOrientation(getResources().getBoolean(R.bool.isTablet) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

  /*---------------------------------*/
 /*    Chack net for url to load    */
/*---------------------------------*/

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadWebPage() {

        String URL;

        // Four outcomes: tablet or phone, times online or offline. Online loads the remote page
        // with a bv query; offline loads the matching bundled asset.
        if (MSPUtils.isTabletDevice(this)) {
            Logger2.debug(TAG, " isTabletDevice");
            if (isNetworkAvailable()) {
                URL = "https://apps.player.example/nmp_tablet.html?bv=0.7.4";
                Logger2.verbose(TAG, " Loading URL for tablet online : " + URL);
            } else {
                URL = "file:///android_asset/nmp_tablet.html";
                Logger2.verbose(TAG, " Loading URL for tablet offine : " + URL);
            }

        } else {
            Logger2.info(TAG, " isPhoneDevice");
            if (isNetworkAvailable()) {
                URL = "https://apps.player.example/nmp.html?bv=0.7.4";
                Logger2.verbose(TAG, " Loading URL for Phone online : " + URL);
            } else {
                URL = "file:///android_asset/nmp_smartphone.html";
                Logger2.verbose(TAG, " Loading URL for Phone offline : " + URL);
            }
        }

        // If the view was never bound, nothing is loaded and no error is raised.
        if (mWebView != null)
            mWebView.loadUrl(URL);
    }

  /*-------------------------------------*/
 /*  Listening events Config Manager    */
/*-------------------------------------*/
    @Override
    public void update(Observable observable, Object o) {
        // Only the first notification builds the timer; later configuration changes do not alter
        // its length.
        if (countDownTimer == null) {
            Integer countDownInterval = ConfigManager.getInstance().getInteger("t_recarga");

    /*--------------------------*/
   /*   Start for countdown    */
  /*--------------------------*/
            // 7200000 = 2h x 60min x 60secs x 1000 millis
            countDownTimer = new CountDownTimer(countDownInterval != null ? countDownInterval * 1000 : 7200000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger2.verbose(TAG, "onTick :" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    Logger2.verbose(TAG, "countDownTimerIsFinish");
                    // This flag is read on the next onForeground, which decides whether to reload.
                    countDownFinished = true;
                }
            };
        }
    }
}
