/*
 * Runs the app's main screen: a WebView that loads a phone or tablet web page, with native
 * managers wired around it. onCreate picks a layout and an assistant manager by whether Cast is
 * available, then starts the playback SDK, configures the WebView and its JavaScript bridges, and
 * registers for connectivity changes. When Cast is available it also sets up the floating button,
 * the assistant panel and the Cast controls. Connectivity, accessibility and back-press events
 * reach the web page through MSPWebTarget.callEvent with the "userManager" target. Fragment
 * changes check the inherited resumed flag, while floatingButtonVisible records the button's
 * intended state so onPostResume can apply it later.
 */
package movistar.msp.player;

import a.b.g.a.t;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import es.belbefen.yomvi.R;

import movistar.msp.player.aura.AuraFragment;
import movistar.msp.player.aura.FloatingButtonFragment;
import movistar.msp.player.aura.connection.AuraManager;
import movistar.msp.player.aura.connection.model.AuraRequest;
import movistar.msp.player.aura.speech.TextToSpeechManager;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.utils.CastAvailabilityChecker;
import movistar.msp.player.cast.views.CastMediaRouteButton;
import movistar.msp.player.cast.views.stb.STBMiniControllerFragment;
import movistar.msp.player.controller.PlayerController;
import movistar.msp.player.indigitall.IndigitalManager;
import movistar.msp.player.login.LoginActivity;
import movistar.msp.player.login.LoginReactivationActivity;
import movistar.msp.player.msp.IMSPAuraManager;
import movistar.msp.player.msp.MSPAuraManager;
import movistar.msp.player.msp.MSPLinkManager;
import movistar.msp.player.msp.MSPNativeSignonManager;
import movistar.msp.player.msp.MSPSignonManager;
import movistar.msp.player.msp.MSPUserManager;
import movistar.msp.player.msp.MSPUtils;
import movistar.msp.player.msp.MSPWebTarget;
import movistar.msp.player.msp.MSPWebViewClient;
import movistar.msp.player.msp.NonGoogleAuraManager;
import movistar.msp.player.nmp.DeviceContext;
import movistar.msp.player.velmenix.VelmenixManager;
import movistar.msp.player.playback.PlaybackManager;
import movistar.msp.player.preferences.PlaybackPreferences;
import movistar.msp.player.utils.ActivityUtils;
import movistar.msp.player.utils.ConfigManager;
import movistar.msp.player.utils.ConnectivityReceiver;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.utils.LoggerProvider;
import movistar.msp.player.utils.ServerConfig;
import movistar.msp.player.utils.ServerManager;
import movistar.msp.player.utils.SessionSettings;
import movistar.msp.player.utils.notices.PhoneConnectionNotice;
import movistar.msp.player.utils.notices.TabletConnectionNotice;

import dorsafen.nmp.sdk.NMPSDK;
import dorsafen.nmp.sdk.calibration.DeviceCalibration;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements a.b.g.a.a_2.b_2, MSPUserManager.UserManagerCallback,
        ConnectivityReceiver.ConnectivityListener, FloatingButtonFragment.FragmentInteractionListener,
        FloatingButtonFragment.FloatingButtonListener,
        AuraFragment.HideListener, IMSPAuraManager.AURAFloatManagerCallback,
        STBMiniControllerFragment.STBMiniControllerActionListener, CastManager.StandByListener {

  /**
   * Prefix for every log line this class writes.
   */
  static final String LOG_TAG = "Tvplayer " + MainActivity.class.getSimpleName();
  /**
   * Static, so it outlives any one instance. onBackPressed calls it without a null check, and
   * onStart installs one here only when Cast is unavailable.
   */
  public static BackPressedCallback backPressCallback;
  /**
   * Hidden in onCreate and again after each onclick_tv_ method loads a page.
   */
  @BindView(R.id.ll_buttons_selector) LinearLayout ll_buttons_selector;
  /**
   * Splash overlay. loadWebPage hides it and tolerates the binding being null.
   */
  @BindView(R.id.ll_background_splash) RelativeLayout ll_background_splash;
  // Cast button
  @BindView(R.id.media_route_mini_button) CastMediaRouteButton mMediaRouteButton;
  // Intent action constants
  public static String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
  /**
   * Compared with the launch or new intent's action to decide whether its data is a deep link.
   */
  public static String VIEW_ACTION = "android.intent.action.VIEW";
  /**
   * Last pair passed to loadPageForNetwork. onConnectivityChanged reloads from this pair and skips
   * the reload while phoneUrl is null or empty.
   */
  private String phoneUrl;
  private String tabletUrl;
  /**
   * Registered on the application context in onCreate and unregistered from that same context in
   * onDestroy.
   */
  private ConnectivityReceiver connectivityReceiver;
  // CAST
  private CastManager castManager;
  /**
   * Exists only when Cast is available; showController and hideController act on it.
   */
  private STBMiniControllerFragment stbMiniControllerFragment;
  // AURA FLOAT
  private IMSPAuraManager auraManager;
  /**
   * Assigned only when Cast is available, as are auraFragment and castManager.
   */
  private FloatingButtonFragment floatingButtonFragment;
  private AuraFragment auraFragment;
  /**
   * Intended visibility of the floating button. showFloatingButton sets it even when not resumed,
   * and hideFloatingButtonFragment clears it either way, so onPostResume can apply the latest
   * request.
   */
  private boolean floatingButtonVisible = false;
  // NMP SDK
  private ServerConfig selectedServer;
  /**
   * Passed to DeviceContext.initialize by initNmpSdk, which calls it only when selectedServer is
   * non-null, so selectedServer can be read here without a check.
   */
  DeviceContext.InitializeListener initializeCallback =
      new DeviceContext.InitializeListener() {

        @Override public void onInitializeComplete(boolean isNDRMEnabled) {

          Logger2.verbose(LOG_TAG, "+");

          // The server URL is saved whether or not DRM came up, so the choice is stored even after
          // a failed initialization.
          ServerManager.saveSelectedServer(MainActivity.this, selectedServer.getUrl());
          // With DRM disabled the log says only clear streams can play; the user is told by a
          // short toast.
          if (!isNDRMEnabled) {
            Logger2.error(LOG_TAG, "Initialize error happens, only clear stream can be playback");
            Toast.makeText(getApplicationContext(), R.string.initialize_failed, Toast.LENGTH_SHORT)
                .show();
          }

          Logger2.verbose(LOG_TAG, "-");
        }
      };
  /**
   * Null when no intro overlay is showing. showCastIntro removes any previous one, and the dismiss
   * listener clears it.
   */
  private IntroductoryOverlay castIntroOverlay;
  /**
   * Kept in a field so onDestroy can remove the same listener instance.
   */
  private AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

  /**
   * Called from onCreate only on KitKat and later, because addTouchExplorationStateChangeListener
   * needs that API level.
   */
  private void registerAccessibilityListener() {

    AccessibilityManager accessibilityManager =
        (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

    touchExplorationListener =
        new AccessibilityManager.TouchExplorationStateChangeListener() {
          @Override public void onTouchExplorationStateChanged(boolean enabled) {

            Logger2.info(LOG_TAG, "Accesibility onTouchExplorationStateChanged: " + enabled);
            // Sends the new state as a deviceAccesibility event in the same JSON form
            // reportTouchExploration uses, so the page sees one format for the initial value and
            // for later changes.
            JSONObject jsonChangedType =
                MSPUtils.JSONResponse(enabled, LoggerProvider.get());
            MSPWebTarget.getInstance()
                .callEvent("deviceAccesibility", "userManager", jsonChangedType.toString(), LoggerProvider.get());
          }
        };
    accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
  }

  /**
   * Places auraFragment into the fl_aura_content container under its simple class name. Unlike the
   * hide and toggle helpers, it does not check resumed.
   */
  private void showAuraFragment() {
    Logger2.verbose(LOG_TAG, "+");
    t fragmentTransaction1 = this.getSupportFragmentManager().a();
    fragmentTransaction1.a(R.id.fl_aura_content, auraFragment, AuraFragment.class.getSimpleName());
    fragmentTransaction1.d();
    fragmentTransaction1.c();
    Logger2.verbose(LOG_TAG, "-");
  }

  private void showFloatingButtonFragment() {
    Logger2.verbose(LOG_TAG, "+");
    t fragmentTransaction2 = this.getSupportFragmentManager().a();
    fragmentTransaction2.a(R.id.fl_button_aura_content, floatingButtonFragment,
        FloatingButtonFragment.class.getSimpleName());
    fragmentTransaction2.d();
    fragmentTransaction2.c();
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Places the mini controller into stb_mini_controller under its full class name. In the same
   * transaction it applies the single-fragment call that hideController uses, so the controller
   * starts in the state hideController leaves it in until showController runs.
   */
  private void showStbMiniController() {
    Logger2.verbose(LOG_TAG, "+");
    t fragmentTransaction = this.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.stb_mini_controller, stbMiniControllerFragment,
        STBMiniControllerFragment.class.getName());
    fragmentTransaction.a(stbMiniControllerFragment);
    fragmentTransaction.d();
    fragmentTransaction.c();
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Reads whether touch exploration is on right now and pushes it to the page. onCreate calls it
   * on KitKat and later, and loadWebPage calls it again once the splash is gone.
   */
  private AccessibilityManager reportTouchExploration() {
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
    boolean isAcessibiltyEnabled = accessibilityManager.isTouchExplorationEnabled();
    Logger2.info(LOG_TAG, "Accessibility isTouchExplorationEnabled: " + isAcessibiltyEnabled);
    JSONObject jsonChangedType =
        MSPUtils.JSONResponse(isAcessibiltyEnabled, LoggerProvider.get());
    MSPWebTarget.getInstance()
        .callEvent("deviceAccesibility", "userManager", jsonChangedType.toString(), LoggerProvider.get());
    return accessibilityManager;
  }

  /**
   * Called only for debuggable builds on KitKat and later. An IllegalArgumentException is logged
   * and swallowed, so WebView setup carries on without debugging.
   */
  private void enableWebDebugging() {
    try {
      WebView.setWebContentsDebuggingEnabled(true);
    } catch (IllegalArgumentException illegalArgumentException) {
      Logger2.debug(LOG_TAG, "You have one job! To turn on Remote Web Debugging! YOU HAVE FAILED! ");
      illegalArgumentException.printStackTrace();
    }
  }

  /**
   * Does nothing while the activity is not resumed, and no pending request is recorded for the
   * aura panel.
   */
  private void hideAuraFragment() {
    Logger2.verbose(LOG_TAG, "+");
    if (resumed) {
      t fragmentTransaction4 = this.getSupportFragmentManager().a();
      fragmentTransaction4.a(auraFragment);
      fragmentTransaction4.d();
      fragmentTransaction4.c();
      Logger2.verbose(LOG_TAG, "-");
    }
  }

  /**
   * The fragment is touched only while resumed, but the flag is cleared in every case, so
   * onPostResume keeps the button hidden.
   */
  private void hideFloatingButtonFragment() {
    if (resumed) {
      Logger2.verbose(LOG_TAG, "+");
      t fragmentTransaction3 = this.getSupportFragmentManager().a();
      fragmentTransaction3.a(floatingButtonFragment);
      fragmentTransaction3.d();
      fragmentTransaction3.c();
    }
    floatingButtonVisible = false;
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Order matters: the SDK is loaded and given this activity before ServerManager.init, and
   * getServer is only valid after init.
   */
  private void initNmpSdk() {
    NMPSDK.load(getApplicationContext());

    // Hand the activity to the device context
    DeviceContext.getInstance().setActivity(MainActivity.this);

    //Prepare nmp server
    ServerManager.init(this);
    // Fixed profile value passed to ServerManager.getServer.
    int profile = 2;
    selectedServer = ServerManager.getServer(profile);

    //Initialize device context
    DeviceContext ctx = DeviceContext.getInstance();
    // When no server is found, initialize is never called, so initializeCallback does not run and
    // no server is saved.
    if (selectedServer != null && ctx != null) {
      Logger2.debug(LOG_TAG, "Selected Server =" + selectedServer.getName());
      ctx.initialize(selectedServer, initializeCallback);
    }
  }

  /**
   * A null active network, such as with no interface up, counts as offline, as does one that
   * exists but is not connected.
   */
  private boolean isNetworkConnected() {
    ConnectivityManager cm =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * While resumed, if auraFragment.L() is true the existing fragment is reused through a
   * single-fragment transaction; otherwise showAuraFragment places it. onShown is called in both
   * branches. Nothing happens while not resumed.
   */
  private void toggleAuraFragment() {
    Logger2.verbose(LOG_TAG, "+");
    if (resumed) {
      if (auraFragment.L()) {
        t fragmentTransaction3 = this.getSupportFragmentManager().a();
        fragmentTransaction3.c(auraFragment);
        fragmentTransaction3.d();
        fragmentTransaction3.c();
      } else {
        showAuraFragment();
      }
      auraFragment.onShown();
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Same branching as toggleAuraFragment but for the button. floatingButtonVisible is set to true
   * even when not resumed, so onPostResume shows the button later.
   */
  private void showFloatingButton() {
    Logger2.verbose(LOG_TAG, "+");
    if (resumed) {
      if (floatingButtonFragment.L()) {
        t fragmentTransaction4 = this.getSupportFragmentManager().a();
        fragmentTransaction4.c(floatingButtonFragment);
        fragmentTransaction4.d();
        fragmentTransaction4.c();
      } else {
        showFloatingButtonFragment();
      }
    }
    floatingButtonVisible = true;
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Stores the pair first, so a later connectivity change reloads the latest choice. It then picks
   * one of four pages. For example, a tablet with no network loads the bundled nmp_tablet.html
   * asset instead of tabletUrl.
   */
  private void loadPageForNetwork(String phoneUrl, String tabletUrl) {
    Logger2.verbose(LOG_TAG, "+");
    this.phoneUrl = phoneUrl;
    this.tabletUrl = tabletUrl;
    // Uses MSPUtils.isTabletDevice, whereas onConnectivityChanged chooses its notice from the
    // R.bool.isTablet resource.
    if (MSPUtils.isTabletDevice(this)) {
      Logger2.error(LOG_TAG, " isTabletDevice");
      if (isNetworkConnected()) {
        Logger2.debug(LOG_TAG, " Loading URL for tablet online : " + tabletUrl);
        mWebView.loadUrl(tabletUrl);
      } else {
        String phoneOfflineUrl = "file:///android_asset/nmp_tablet.html";
        Logger2.debug(LOG_TAG, " Loading URL for tablet offine : " + phoneOfflineUrl);
        mWebView.loadUrl(phoneOfflineUrl);
      }
    } else {
      Logger2.info(LOG_TAG, " isPhoneDevice");
      if (isNetworkConnected()) {
        Logger2.debug(LOG_TAG, " Loading URL for Phone online : " + phoneUrl);
        mWebView.loadUrl(phoneUrl);
      } else {
        String phoneOfflineUrl = "file:///android_asset/nmp_smartphone.html";
        Logger2.debug(LOG_TAG, " Loading URL for Phone offline : " + phoneOfflineUrl);
        mWebView.loadUrl(phoneOfflineUrl);
      }
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Replaces the static callback for all instances; the last caller wins.
   */
  public static void setBackPressCallback(BackPressedCallback backPressedCallback) {
    backPressCallback = backPressedCallback;
  }

  /**
   * Any overlay already showing is removed first. A new one is built only when the Cast button is
   * visible and has been laid out with a non-zero width and height.
   */
  public void showCastIntro() {
    if (this.castIntroOverlay != null) {
      this.castIntroOverlay.remove();
    }
    if (this.mMediaRouteButton != null && this.mMediaRouteButton.getVisibility() == View.VISIBLE && this
        .mMediaRouteButton.getHeight() > 0 && this.mMediaRouteButton.getWidth() > 0) {
      // new Handler() binds to the calling thread's Looper. Posting defers building the overlay
      // until the current message has finished.
      new Handler().post(new Runnable() {
        @Override public void run() {
          MainActivity activity = MainActivity.this;
          IntroductoryOverlay.Builder castIntroBuilder =
              new IntroductoryOverlay.Builder(activity, activity.mMediaRouteButton);
          castIntroBuilder.a(MainActivity.this.getString(R.string.introducing_cast));
          castIntroBuilder.a(R.color.backgroundColorIntroductoryOverlay);
          // Asks the Cast library to show this intro only once, so repeated standby events do not
          // show it again after the first time.
          castIntroBuilder.setSingleTime();
          castIntroBuilder.setOnOverlayDismissedListener(new IntroductoryOverlay.OnOverlayDismissedListener() {
            @Override public void onOverlayDismissed() {
              // Cleared on dismiss so the next showCastIntro does not call remove on an overlay
              // that is already gone.
              MainActivity.this.castIntroOverlay = null;
            }
          });
          activity.castIntroOverlay = castIntroBuilder.build();
          MainActivity.this.castIntroOverlay.show();
        }
      });
    }
  }

  /**
   * May be called off the main thread, so each branch runs its fragment work through
   * runOnUiThread.
   */
  @Override public void AURAManagerSetVisibilityAuraFloat(Boolean show) {
    Logger2.verbose(LOG_TAG, "+");
    Logger2.verbose(LOG_TAG, "show: " + show);
    // show is a boxed Boolean and is unboxed here, so it must be non-null.
    if (show) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // The button is shown only when S() is false on both the button and the aura fragment.
          if (!MainActivity.this.floatingButtonFragment.S()&&
              !MainActivity.this.auraFragment.S()
              ) {
            showFloatingButton();
          }
        }
      });
    } else {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // Hidden only when S() is true on the button fragment; hiding also clears
          // floatingButtonVisible.
          if (MainActivity.this.floatingButtonFragment.S()) {
            hideFloatingButtonFragment();
          }
        }
      });
    }
  }

  /**
   * Only the move into standby triggers the Cast intro; leaving standby does nothing.
   */
  @Override public void onStandByChanged(boolean deviceIsInStandBy) {
    if (deviceIsInStandBy) {
      showCastIntro();
    }
  }

  /**
   * Skips the notices and the reload until a page URL is known, but the connectionTypeChanged
   * event and the Cast forwarding below always run.
   */
  @Override public void onConnectivityChanged(String changedType) {
    if (phoneUrl != null && !phoneUrl.equals("")) {
      // When offline, a phone or tablet notice is created. When online and the assistant
      // connection is down, a lost-connection recovery request is sent.
      if (!ConfigManager.getInstance().isConnected()) {
        if (getApplicationContext().getResources().getBoolean(R.bool.isTablet)) {
          new TabletConnectionNotice();
        } else {
          new PhoneConnectionNotice();
        }
      } else {
        if (!AuraManager.getInstance().isConnected()) {
          AuraManager.getInstance().sendRequest(AuraRequest.Type.REQUEST_RECOVER_LOST_CONNECTION);
        }
      }
      // Runs in both branches. loadPageForNetwork checks the network again itself, so going
      // offline swaps in the bundled offline page.
      loadPageForNetwork(phoneUrl, tabletUrl);
    } else Logger2.warn(LOG_TAG, "Url equal null or empty");

    // Built with the changed type and false and sent to the page even when no URL is set yet.
    JSONObject jsonChangedType =
        MSPUtils.JSONResponse(changedType, false, LoggerProvider.get());
    Logger2.info(LOG_TAG, "Connectivity: " + jsonChangedType.toString());

    MSPWebTarget.getInstance()
        .callEvent("connectionTypeChanged", "userManager", jsonChangedType.toString(), LoggerProvider.get());
    if (CastAvailabilityChecker.isAvailable(this)) {
      CastManager.getInstance().onConnectivityChanged(changedType);
    }
  }

  /**
   * The Cast context gets the key first. The || short-circuits, so a key it consumes never reaches
   * super.dispatchKeyEvent.
   */
  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    if (CastAvailabilityChecker.isAvailable(this)) {
      return CastContext.getSharedInstance(this)
          .onDispatchVolumeKeyEventBeforeJellyBean(event) || super.dispatchKeyEvent(event);
    }

    return super.dispatchKeyEvent(event);
  }

  /**
   * Runs loadWebPage on the UI thread, since the caller's thread is not assumed.
   */
  @Override public void hideSplash() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        loadWebPage();
      }
    });
  }

  /**
   * Order: place the aura fragment if the button fragment's L() is false, toggle the panel, then
   * hide the button, which also clears floatingButtonVisible.
   */
  @Override public void onFloatingButtonClick() {
    Logger2.verbose(LOG_TAG, "+");
    if (!floatingButtonFragment.L()) {
      showAuraFragment();
    }
    toggleAuraFragment();
    hideFloatingButtonFragment();
  }

  /**
   * super.onBackPressed is not called, so back handling rests entirely on the static callback.
   */
  @Override public void onBackPressed() {
    Logger2.verbose(LOG_TAG, "+");
    backPressCallback.onBack();
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Order matters: the layout must be set before ButterKnife.bind, and auraManager must exist
   * before configureWebView, which hands it to MSPWebViewClient.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger2.verbose(LOG_TAG, "+");

    // Loading the appropriate view layout according to the Google Play availability
    if (CastAvailabilityChecker.isAvailable(this)) {
      setContentView(R.layout.activity_main);
    } else {
      setContentView(R.layout.activity_main_nogoogle);
    }
    ButterKnife.bind(this);

    initNmpSdk();
    DeviceCalibration.disableHardwareDecoding();

    // Instantiating the appropriate Aura manager according to the Google Play availability
    if (CastAvailabilityChecker.isAvailable(this)) {
      auraManager = new MSPAuraManager();
    } else {
      auraManager = new NonGoogleAuraManager();
    }

    // Needs mWebView from the inflated layout. If it is null, no JavaScript bridges are installed.
    configureWebView();
    ll_buttons_selector.setVisibility(View.GONE);

    // ********** Set fix url *******************
    this.phoneUrl = "https://apps.player-portal.example/nmp.html?bv=0.7.4";
    // Only stored here. The page is loaded later by onConnectivityChanged or an onclick_tv_ method
    // through loadPageForNetwork.
    this.tabletUrl = "https://apps.player-portal.example/nmp_tablet.html?bv=0.7.4";

    // Register BroadcastReceiver to track connection changes.
    this.connectivityReceiver = new ConnectivityReceiver(this);
    // Registered on the application context; onDestroy unregisters it from the same context.
    getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter(CONNECTIVITY_ACTION));

    // User manager
    MSPUserManager userManager = MSPUserManager.getMSPUserManager();
    // Registers this activity as the user manager's callback listener.
    userManager.registerUserManagerListener(this);

    // Native signon
    MSPNativeSignonManager mspNativeSignonManager =
        MSPNativeSignonManager.getMSPNativeSignonManager();
    mspNativeSignonManager.setAppContext(getApplicationContext());

    // Signon
    MSPSignonManager mspSignonManager = MSPSignonManager.getMSPSignonManager();
    mspSignonManager.setAppContext(getApplicationContext());

    // AURA
    if (CastAvailabilityChecker.isAvailable(this)) {
      // Each fragment is created, placed, given this activity as listener, then hidden.
      // hideFloatingButtonFragment clears floatingButtonVisible, so the button stays hidden after
      // resume until the assistant manager asks for it.
      floatingButtonFragment =
          FloatingButtonFragment.newInstance(null, null);
      showFloatingButtonFragment();
      floatingButtonFragment.setListener(this);
      hideFloatingButtonFragment();

      auraManager.registerAURAFLoatListener(this);
      auraFragment = AuraFragment.getInstance();
      auraFragment.setAuraManager(auraManager);
      showAuraFragment();
      auraFragment.setListener(this);
      hideAuraFragment();
    }

    // Set app version
    PackageInfo pInfo = new PackageInfo();
    // If the lookup fails, the empty PackageInfo stays: versionName is null and versionCode is 0,
    // so the version logged is null and the version string set is "null_0".
    try {
      pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    Logger2.info(LOG_TAG, "CVI::Player version = " + pInfo.versionName);
    PlaybackPreferences.getInstance().setAppVersion(pInfo.versionName);
    // The controller is started before its version, device type, tablet and accessibility values
    // are set.
    PlayerController.getInstance().start();
    PlayerController.getInstance().setVersion(pInfo.versionName + "_" + pInfo.versionCode);
    PlayerController.getInstance().setDeviceType(PlayerController.getInstance().getDeviceType(getApplicationContext()));
    PlayerController.getInstance().setTablet(MSPUtils.isTabletDevice(getApplicationContext()));
    // The initial accessibility state goes to PlayerController on every API level. The page event
    // and the change listener follow only on KitKat and later.
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
    boolean isEnabled = accessibilityManager.isTouchExplorationEnabled();
    PlayerController.getInstance().setAccessibilityEnabled(isEnabled);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      reportTouchExploration();
      registerAccessibilityListener();
    }

    SessionSettings.getInstance().init(getApplicationContext());

    // Google Cast
    if (CastAvailabilityChecker.isAvailable(this)) {
      // The only place castManager is assigned. onResume, onDestroy and the Cast intro rely on the
      // same availability check.
      this.castManager = CastManager.init(this);
      stbMiniControllerFragment = STBMiniControllerFragment.newInstance();
      showStbMiniController();
    }
    // Init Oblazo SDK
    if (CastAvailabilityChecker.isAvailable(this)) {
      // Initialized only when Cast is available, matching the guarded finish call in onDestroy.
      IndigitalManager.getInstance()
          .init(getApplicationContext());
    }
    // Handle if exists a deep link
    Intent intent = getIntent();
    Logger2.verbose(LOG_TAG, "Deep link Action = " + intent.getAction());
    Logger2.verbose(LOG_TAG, "Deep link Link = " + intent.getData());
    // Only a VIEW intent with data counts as a deep link; its URI string is handed to
    // MSPLinkManager. onNewIntent repeats this check for intents delivered to the running
    // activity.
    if (intent.getAction() != null && intent.getAction().equals(VIEW_ACTION) && intent.getData() != null) {
      MSPLinkManager.getMSPLinkManager()
          .setDeepLink(intent.getData()
              .toString());
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Tears down what onCreate and onStart set up. The receiver and accessibility listener are
   * removed, and the Cast-only managers are released under the same availability check that
   * created them.
   */
  @Override protected void onDestroy() {
    Logger2.verbose(LOG_TAG, "+");
    super.onDestroy();
    DeviceContext.setEnabled(false);
    auraManager.destroy();
    PlayerController.getInstance().release();
    PlaybackPreferences.getInstance().release();
    getApplicationContext().unregisterReceiver(this.connectivityReceiver);
    if (touchExplorationListener != null) {
      ((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE))
          .removeTouchExplorationStateChangeListener(touchExplorationListener);
    }
    if (CastAvailabilityChecker.isAvailable(this)) {
      //Force finish oblazo SDK
      IndigitalManager.getInstance()
          .finish();
    }
    // The engine is stopped and shut down only when TextToSpeechManager already holds one.
    if (TextToSpeechManager.getInstance(this)
        .getTextToSpeech() != null) {
      TextToSpeechManager.getInstance(this)
          .getTextToSpeech()
          .stop();
      TextToSpeechManager.getInstance(this)
          .getTextToSpeech()
          .shutdown();
    }
    if (CastAvailabilityChecker.isAvailable(this)) castManager.release();
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * Handles deep links for intents delivered while this activity already exists, using the same
   * VIEW-plus-data rule as onCreate.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Handle if exists a deep link
    Logger2.verbose(LOG_TAG, "Deep link Action = " + intent.getAction());
    Logger2.verbose(LOG_TAG, "Deep link Link = " + intent.getData());
    if (intent.getAction() != null && intent.getAction().equals(VIEW_ACTION) && intent.getData() != null) {
      MSPLinkManager.getMSPLinkManager()
          .setDeepLink(intent.getData()
              .toString());
    }
  }

  @Override protected void onPause() {
    Logger2.verbose(LOG_TAG, "+");
    super.onPause();
  }

  /**
   * Runs after the activity has fully resumed. It applies the remembered button state and always
   * hides the aura panel, so a panel open before a pause is closed on return.
   */
  @Override protected void onPostResume() {
    super.onPostResume();
    if (CastAvailabilityChecker.isAvailable(this)) {
      if (floatingButtonVisible) {
        showFloatingButton();
      } else {
        hideFloatingButtonFragment();
      }
      hideAuraFragment();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    Logger2.verbose(LOG_TAG, "+");
    // Every permission result is first forwarded to this call, whatever the request code.
    com.oblazo.android.b_2.a(this, requestCode, permissions, grantResults);

    switch (requestCode) {
      case 0: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Logger2.info(LOG_TAG, this.getResources().getString(R.string.permission_stroage_granted));
        } else {
          Logger2.warn(LOG_TAG, this.getResources().getString(R.string.permission_stroage_denied));
        }
      }
      break;
      default:
        // Request codes other than 0 fall through to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * The Cast button is set up again and the standby listener re-registered on every resume, before
   * castManager.resume.
   */
  @Override protected void onResume() {
    Logger2.verbose(LOG_TAG, "+");
    super.onResume();
    if (CastAvailabilityChecker.isAvailable(this)) {
      // Sets the Google Cast SDK up
      FrameLayout containerCastButton = (FrameLayout) findViewById(R.id.containerCastButton);
      mMediaRouteButton.initCastButton(containerCastButton);
      mMediaRouteButton.listenVisibility();
      castManager.setStandByListener(this);
      castManager.resume();
    }
  }

  /**
   * Without Cast, back presses are forwarded to the page as an onBackPressed event with no
   * payload. With Cast, this method leaves backPressCallback unchanged.
   */
  @Override protected void onStart() {
    super.onStart();
    Logger2.verbose(LOG_TAG, "+");
    if (!CastAvailabilityChecker.isAvailable(this)) {
      setBackPressCallback(new BackPressedCallback() {
        @Override public void onBack() {
          Logger2.verbose(LOG_TAG, "+");
          MSPWebTarget.getInstance()
              .callEvent("onBackPressed", "userManager", null, LoggerProvider.get());
        }
      });
    }
    TextToSpeechManager.getInstance(this);
    // auraFragment exists only when Cast is available.
    if (auraFragment != null) {
      auraFragment.setupWebTouch(mWebView);
    }
    VelmenixManager.getInstance();
    VelmenixManager.getInstance().init(this);
    PlaybackManager.getInstance();
    Logger2.verbose(LOG_TAG, "-");
  }

  //------------------------------------------------------------------------------------------------

  public void onclick_tv_local() {
    // Schedules the splash to hide after 7000 ms, loads the local pair and hides the selector. The
    // other onclick_tv_ methods follow the same steps with their own URL pairs.
    hideSplashDelayed();
    loadPageForNetwork("http://local.player-dev.example/nmp.html",
        "http://local.player-dev.example/nmp_tablet.html");
    ll_buttons_selector.setVisibility(View.GONE);
  }

  /**
   * Production pair; the same steps as onclick_tv_local.
   */
  public void onclick_tv_produccion() {
    hideSplashDelayed();
    loadPageForNetwork("https://apps.player-portal.example/nmp.html", "https://apps.player-portal.example/nmp_tablet.html");
    ll_buttons_selector.setVisibility(View.GONE);
  }

  /**
   * Validation pair; the same steps as onclick_tv_local.
   */
  public void onclick_tv_validar() {
    hideSplashDelayed();
    loadPageForNetwork("http://validation.player-dev.example/nmp.html",
        "http://validation.player-dev.example/nmp_tablet.html");
    ll_buttons_selector.setVisibility(View.GONE);
  }

  /**
   * Third validation pair; the same steps as onclick_tv_local.
   */
  public void onclick_tv_validar3() {
    hideSplashDelayed();
    loadPageForNetwork("http://validation3.player-dev.example/nmp.html",
        "http://validation3.player-dev.example/nmp_tablet.html");
    ll_buttons_selector.setVisibility(View.GONE);
  }

  // ------------------------------------------------------------------------------------------
  // STBMiniControllerFragment.STBMiniControllerActionListener
  // ------------------------------------------------------------------------------------------
  @Override public void showController() {

    // Dropped while not resumed. Unlike the floating button, no state is stored to replay on
    // resume.
    Logger2.verbose(LOG_TAG, "+");
    if (resumed) {
      t fragmentTransaction2 = this.getSupportFragmentManager().a();
      fragmentTransaction2.c(stbMiniControllerFragment);
      fragmentTransaction2.d();
      fragmentTransaction2.a();
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  @Override public void hideController() {

    // Dropped while not resumed, like showController.
    Logger2.verbose(LOG_TAG, "+");
    if (resumed) {
      Logger2.verbose(LOG_TAG, "Oculto MiniSTB");
      t fragmentTransaction2 = this.getSupportFragmentManager().a();
      fragmentTransaction2.a(stbMiniControllerFragment);
      fragmentTransaction2.d();
      fragmentTransaction2.a();
    }
    Logger2.verbose(LOG_TAG, "-");
  }

  // ------------------------------------------------------------------------------------------
  // AuraFragment.HideListener
  // ------------------------------------------------------------------------------------------
  @Override public void onHidden() {

    // The button is requested before the panel is hidden. showFloatingButton sets the flag even
    // when paused, so onPostResume will show the button.
    Logger2.verbose(LOG_TAG, "+");
    showFloatingButton();
    hideAuraFragment();
  }

  //------------------------------------------------------------------------------------------------
  public void sendAccessibilityState() {
    // Starts LoginActivity only when its static isVisible flag is false, so a second copy is not
    // stacked on one already showing.
    if (!LoginActivity.isVisible) {
      Intent loginIntent = new Intent(this, LoginActivity.class);
      startActivity(loginIntent);
    }
  }

  /**
   * Starts LoginReactivationActivity with the reactivation user stored under the USER_REACTIVATION
   * key as a Serializable extra.
   */
  public void isNetworkAvailable() {
    Intent loginReactivation_intent = new Intent(this, LoginReactivationActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("USER_REACTIVATION",
        SessionSettings.getInstance()
            .getReactivationUser());
    loginReactivation_intent.putExtras(bundle);
    startActivity(loginReactivation_intent);
  }

  /**
   * Hides the splash, lets ActivityUtils react, then sends the accessibility state again. Unlike
   * onCreate, this call has no API-level check.
   */
  public void loadWebPage() {
    Logger2.verbose(LOG_TAG, "+");

    if (null != this.ll_background_splash) this.ll_background_splash.setVisibility(View.GONE);
    ActivityUtils.onSplashHidden(MainActivity.this);
    reportTouchExploration();
    Logger2.verbose(LOG_TAG, "-");
  }

  /**
   * The runnable runs after 7000 ms on the calling thread's Looper, and nothing cancels it.
   */
  public void hideSplashDelayed() {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        loadWebPage();
      }
    }, 7000);
  }

  //------------------------------------------------------------------------------------------------

  protected void configureWebView() {

    // Registering the WebView with MSPWebTarget first gives callEvent a target. With no WebView
    // the method returns before any settings or bridges are applied.
    Logger2.verbose(LOG_TAG, "+");
    if (mWebView == null) {
      Logger2.error(LOG_TAG, "Unable to instantiate the WebView object from the main layout.");
      return;
    }
    MSPWebTarget.getInstance()
        .setWebView(mWebView);

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    // The database path is set only before KitKat; from KitKat on, WebView ignores it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      StringBuilder databasePath = new StringBuilder().append("data/data/")
          .append(getApplicationContext()
              .getPackageName())
          .append("/databases/");
      String path = databasePath.toString();
      webSettings.setDatabasePath(path);
    }
    webSettings.setAllowFileAccess(true);
    webSettings.setAllowContentAccess(true);
    webSettings.setUseWideViewPort(true);
    // These two setters exist only from Jelly Bean on, hence the API check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      webSettings.setAllowUniversalAccessFromFileURLs(true);
      webSettings.setAllowFileAccessFromFileURLs(true);
    }
    // for remote data debugging
    if (0 != (mWebView.getContext()
        .getApplicationContext()
        .getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
      // Remote debugging needs the debuggable flag in the application info and KitKat or later.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        enableWebDebugging();
      }
    }
    mWebView.setInitialScale(1);
    // Receives the assistant manager chosen in onCreate, which must already be assigned.
    mWebView.setWebViewClient(new MSPWebViewClient(this, this.auraManager));
    mWebView.setWebChromeClient(new WebChromeClient());

    //JavaScript
    mWebView.addJavascriptInterface(MSPNativeSignonManager.getMSPNativeSignonManager(),
        "MSPNativeSignonManager");
    // Page scripts reach the two signon managers as global objects under these names.
    mWebView.addJavascriptInterface(MSPSignonManager.getMSPSignonManager(), "MSPSignonManager");

    Logger2.verbose(LOG_TAG, "-");
  }

  // ------------------------------------------------------------------------------------------
  // Back pressed callback
  // ------------------------------------------------------------------------------------------
  public interface BackPressedCallback {
    /**
     * Called by onBackPressed in place of the default back behavior.
     */
    void onBack();
  }

}
