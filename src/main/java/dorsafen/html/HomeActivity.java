/*
 * Hosts an HTML application in a full-screen web view and bridges it to native playback, DRM and
 * network features. onCreate initializes the SDK, starts the PakCore DRM core with an operator
 * vault and storage path, and takes a Wi-Fi multicast lock; the first onStart builds the web view,
 * exposes seven agent objects to JavaScript and loads either saved state or the bootstrap page.
 * Lifecycle callbacks stop and resume video through setPlayingStatus and report pause, resume and
 * stop to the user agent. Key and back presses are routed to the page's JavaScript key
 * interceptor, the video agent, web history or default handling.
 */
package dorsafen.html;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import dorsafen.cpak.api.PakCore;
import dorsafen.cpak.api.PakCoreAndroidPlatformParameters;
import dorsafen.cpak.api.PakCorePlatformParameters;
import dorsafen.nmp.R;
import dorsafen.nmp.agents.DrmAgent;
import dorsafen.nmp.agents.Netinfo;
import dorsafen.nmp.agents.NetworkAgent;
import dorsafen.nmp.agents.RenderAgent;
import dorsafen.nmp.agents.SecureStorageAgent;
import dorsafen.nmp.agents.ServiceDiscoveryAgent;
import dorsafen.nmp.agents.UserAgent;
import dorsafen.nmp.agents.VideoAgent;
import dorsafen.nmp.agents.VideoAgent.VideoMode;
import dorsafen.nmp.sdk.NMPSDKManager;
import dorsafen.nmp.sdk.statistics.NetworkStatistics;
import dorsafen.nmp.sdk.statistics.RenderingStatistics;
import dorsafen.nmp.webview.HTML5WebView;
import dorsafen.nmp.webview.IJSBridge;

public class HomeActivity extends Activity implements IJSBridge {
    private final static String TAG = "NMP_HTML";
    private HTML5WebView _webView = null;
    private FrameLayout _webViewContrainer = null;
    private UserAgent _userAgent = null;
    private DrmAgent _drmAgent = null;
    private ServiceDiscoveryAgent _serviceDiscoveryAgent = null;
    private SecureStorageAgent _secureStorageAgent = null;
    private VideoAgent _videoAgent = null;
    private NetworkAgent _networkAgent = null;
    private RenderAgent _renderAgent = null;
    public final String BOOTSTRAP = "file:///android_asset/bootstrap.html";
    private Netinfo _netInfo = null;
    /**
     * Last value passed to setPlayingStatus, reported by getPlayingStatus.
     */
    private boolean _isPlaying = false;
    /**
     * Set once setupWebView has run, so later onStart calls only re-register the network receiver
     * instead of rebuilding the web view and agents.
     */
    private boolean _isWebViewInited = false;
    /**
     * Tracks whether _netInfo is registered, so onStop unregisters it at most once and onStart can
     * register it again after a stop.
     */
    private boolean _isNetInfoRegistered = false;
    /**
     * Stays false in this class, so a back press with no web history in overlay mode finishes the
     * activity without the exit dialog.
     */
    private boolean _showExitPopupOnBackPress = false;
    /**
     * Kept from onCreate because setupWebView runs later, in onStart, and needs the bundle to
     * restore the web view.
     */
    private Bundle _savedInstanceState;
    WifiManager.MulticastLock _multicastLock = null;
    /**
     * Source and position captured in onPause (the source also by play) and used by
     * setPlayingStatus to resume at the same point.
     */
    private String _currentURL = null;
    private int _currentTime;
    /**
     * Requested orientation captured in onCreate; -1 until then.
     */
    private int _orientationSetting = -1;
    
    @Override
    protected void onCreate(Bundle xSavedInstanceState) {
        super.onCreate(xSavedInstanceState);
        _savedInstanceState = xSavedInstanceState;
        
        //Inits the NMP SDK
        NMPSDKManager.initialiseSDK(); 

        // Removing the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Make full-screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflate content
        setContentView(R.layout.main_activity);
        
        _orientationSetting = getRequestedOrientation();
        
        
        // A failure to start the DRM core is only printed or logged; the activity goes on to take
        // the multicast lock and later build the web view.
        try {
            initPak();
        } catch (IOException e) {
            e.printStackTrace();
        }
       
        // code to enable multicast in wifi 
        WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
        // Wi-Fi delivers multicast packets to the app only while a lock is held; this single
        // acquire is balanced by the single release in onDestroy.
        _multicastLock = wifi.createMulticastLock("mydebuginfo");
        _multicastLock.setReferenceCounted(true);
        _multicastLock.acquire();
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle xOutState) {
        // Stores the web view's page and history state in the bundle that onCreate and
        // onRestoreInstanceState later receive.
        _webView.saveState(xOutState);

    }
    @Override
    protected void onRestoreInstanceState(Bundle xSavedInstanceState) {
        super.onRestoreInstanceState(xSavedInstanceState);
        _webView.restoreState(xSavedInstanceState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Set the SDK log output severity
        NMPSDKManager.setLogOutputSeverity(4);
        // The first start builds the web view and registers the receiver inside setupWebView; a
        // start after onStop only re-registers the receiver that onStop removed.
        if (!_isWebViewInited) {
            setupWebView(_savedInstanceState);
        } else if (!_isNetInfoRegistered) {
            registerReceiver(_netInfo, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));
            _isNetInfoRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        
        // Position and source are read before setPlayingStatus(false) stops the video, so they
        // hold the point where playback was interrupted.
        _currentTime = _videoAgent.getCurrentTime();
        _currentURL = _videoAgent.getSrc();
       
        setPlayingStatus(false);
        // Lifecycle steps are reported with codes 10 here, 0 in onResume and 20 in onStop.
        _userAgent.notifyEvent(10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        setPlayingStatus(true);
        _userAgent.notifyEvent(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (_isNetInfoRegistered) {
            unregisterReceiver(_netInfo);
            _isNetInfoRegistered = false;
        }
        _userAgent.notifyEvent(20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes service discovery, releases the PakCore instance created in initPak, then
        // releases the multicast lock acquired in onCreate.
        _serviceDiscoveryAgent.close();
        PakCore.releaseInstance();
        _multicastLock.release();

    }

    private void setupWebView(Bundle xSavedInstanceState) {
        // Statistics objects come from the SDK initialized in onCreate; the network one also gets
        // the NetworkAgent as its listener below.
        NetworkStatistics networkStatistics = NMPSDKManager
                .getNetworkStatistics();
        RenderingStatistics renderingStatistics = NMPSDKManager
                .getRenderingStatistics();
        // Get Network Information
        _netInfo = new Netinfo(this);

        // Register for changes in network conditions
        final IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(_netInfo, filter);
        _isNetInfoRegistered = true;

        _webViewContrainer = (FrameLayout) findViewById(R.id.uiContainer);
        _webView = (HTML5WebView) findViewById(R.id.webview);

        // Add userAgent JavaScript Interface
        _userAgent = new UserAgent(this);
        // Each agent becomes a global object of the given name in the page's JavaScript; the
        // network, render and video agents use names with a leading underscore.
        _webView.addJavascriptInterface(_userAgent, "userAgent");

        // Add drmAgent JavaScript Interface
        _drmAgent = new DrmAgent(this);
        _webView.addJavascriptInterface(_drmAgent, "drmAgent");

        // Add serviceDiscoveryAgent JavaScript Interface
        _serviceDiscoveryAgent = new ServiceDiscoveryAgent(this);
        _webView.addJavascriptInterface(_serviceDiscoveryAgent,
                "serviceDiscoveryAgent");

        // Add _secureStorageAgent JavaScript Interface
        _secureStorageAgent = new SecureStorageAgent(this);
        _webView.addJavascriptInterface(_secureStorageAgent,
                "secureStorageAgent");

        // Add NetworkAgent JavaScript Interface
        _networkAgent = new NetworkAgent(this, networkStatistics);
        _webView.addJavascriptInterface(_networkAgent, "_networkAgent");

        // Set the NetworkAgent as the NMP SDK Statistics Message Listener
        networkStatistics.setStatisticsListener(_networkAgent);

        // Add RenderingAgent JavaScript Interface
        _renderAgent = new RenderAgent(renderingStatistics);
        _webView.addJavascriptInterface(_renderAgent, "_renderAgent");

        // Add _videoAgent JavaScript Interface
        _videoAgent = new VideoAgent(this);
        _webView.addJavascriptInterface(_videoAgent, "_videoAgent");

        // Web page rendering using saved state of WebView.
        if (xSavedInstanceState != null) {
            _webView.restoreState(xSavedInstanceState);
        }else{
            //Load the bootstrap page.
            _webView.loadUrl(BOOTSTRAP);
        }
        _webView.requestFocus();
        _isWebViewInited = true;
    }

    /**
     * Runs the three bundled scripts in the order video, render, network; each is read fully, then
     * executed on the UI thread as a javascript: URL.
     */
    public void loadJSAdapters() {
        InputStream videoAgent = getResources().openRawResource(
                R.raw.videoagent);
        loadJSFromFile(videoAgent);
        InputStream renderAgent = getResources().openRawResource(
                R.raw.renderagent);
        loadJSFromFile(renderAgent);
        InputStream networkAgent = getResources().openRawResource(
                R.raw.networkagent);
        loadJSFromFile(networkAgent);

    }

    /**
     * A read failure is printed and only that script is skipped.
     */
    public void loadJSFromFile(InputStream inStream) {
        try {
            final String streamString = getStringFromInputStream(inStream);
            // WebView calls must be made on the UI thread, so posting here lets callers on other
            // threads use this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _webView.loadUrl("javascript:" + streamString);
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Lines are joined without separators, so line breaks are dropped: lines "a();" and "b();"
     * become "a();b();".
     */
    public static String getStringFromInputStream(InputStream is)
            throws Exception {
        String line = "";
        StringBuilder total = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        while ((line = rd.readLine()) != null) {
            total.append(line);
        }
        is.close();
        return total.toString();
    }

    /**
     * Takes a View visibility constant; focus returns to the web view only when it becomes
     * visible.
     */
    public void toggleWebView(int xVisibility) {
        _webView.setVisibility(xVisibility);
        if (xVisibility == View.VISIBLE) {
            _webView.requestFocus();
        }
    }

    public void focusOnWebView() {
        _webView.requestFocus();
    }

    /**
     * With video rendered on top and visible, back stops and hides the video and shows the web
     * view. Otherwise a JavaScript back listener takes priority, then web history, then finishing
     * the activity in overlay mode or default back handling in other modes.
     */
    @Override
    public void onBackPressed() {
        if (_videoAgent.getCurrentVideoMode() == VideoMode.VIDEO_RENDER_ON_TOP) {
            if (_videoAgent.getVideoVisibility() == View.VISIBLE) {
                _videoAgent.stop();
                _videoAgent.hideVideo();
                _webView.setVisibility(View.VISIBLE);
                _webView.requestFocus();

            } else if (_videoAgent.getVideoVisibility() == View.INVISIBLE) {
                if (_userAgent.hasBackPressListener()) {
                    _userAgent.notifyBackPress();
                } else {
                    if (_webView.canGoBack()) {
                        _webView.goBack();

                    } else {
                        if (_showExitPopupOnBackPress) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    this);
                            builder.setTitle(R.string.exit_alert_title);
                            builder.setMessage(R.string.exit_alert_message);
                            builder.setCancelable(true);
                            // OK dismisses the dialog and finishes the activity; the cancel button
                            // only dismisses it.
                            builder.setPositiveButton(R.string.alert_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            builder.setNeutralButton(R.string.alert_cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface xDialog,
                                                int xId) {
                                            xDialog.dismiss();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            finish();
                        }
                    }
                }
            }
        } else {
            if (_userAgent.hasBackPressListener()) {
                _userAgent.notifyBackPress();
            } else {
                if (_webView.canGoBack()) {
                    _webView.goBack();
                } else {
                    super.onBackPressed();
                }
            }

        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent xEvent) {
        // Only key-up events are handled; key-down and other actions go straight to default
        // dispatch.
        if (KeyEvent.ACTION_UP == xEvent.getAction()) {
            Log.i(TAG, "event: " + xEvent.toString());
            switch (xEvent.getKeyCode()) {
            // Navigation and media keys are forwarded to the web application.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_CLOSE:
            case KeyEvent.KEYCODE_MEDIA_EJECT:
            case KeyEvent.KEYCODE_MEDIA_RECORD:
                 // The key code is appended after the digits 200, so DPAD_UP (19) is sent as 20019
                 // and MEDIA_PLAY (126) as 200126; returning true consumes the event.
                 _webView.loadUrl("javascript:$N.apps.core.KeyInterceptor.androidKeyEvent(200"
                                + xEvent.getKeyCode() + ")");
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Do not consume Volume key events.
                _videoAgent.volumeUpPressed();

                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Do not consume Volume key events.
                _videoAgent.volumeDownPressed();

                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                // Do not consume key up events.
                _videoAgent.volumeMuted();

                break;
            default:
                break;
            }
            // Unlisted codes of 300 or more go to the page without the 200 prefix and are
            // consumed, e.g. 305 becomes androidKeyEvent(305); lower codes get default handling.
            if (xEvent.getKeyCode() >= 300) {
                _webView.loadUrl("javascript:$N.apps.core.KeyInterceptor.androidKeyEvent("
                                + xEvent.getKeyCode() + ")");
            } else {
                return super.dispatchKeyEvent(xEvent);
            }
            return true;
        }
        return super.dispatchKeyEvent(xEvent);
    }

    /**
     * Shows a cancellable dialog whose single button only dismisses it.
     */
    protected void displayAlert(String xTitle, String xMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(xTitle);
        builder.setMessage(xMsg);
        builder.setCancelable(true);
        builder.setNeutralButton(R.string.alert_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface xDialog, int xId) {
                        xDialog.dismiss();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A null params does nothing. Otherwise the raw operator vault resource is loaded into the
     * parameters and user storage points at the app's private files directory.
     */
    private void configPakPlatformParameters(PakCorePlatformParameters xParams)
            throws IOException {
        if (xParams != null) {
            InputStream vaultIs = getResources()
                    .openRawResource(R.raw.opvault);
            if (vaultIs != null) {
                try {
                    // The non-short-circuit &= makes the storage path setter run even if the vault
                    // setter failed, and a failure of either logs one error.
                    boolean isSuc = xParams.setOperatorVaultBuffer(getBytes(vaultIs));
                            isSuc &= xParams
                            .setUserStoreFilePath(getApplicationContext()
                                    .getFilesDir().toString());
                    if (!isSuc) {
                        Log.e(TAG, "Initialise the operator vault fault!");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The platform parameters are filled before start(): Android context first, then vault and
     * storage path. A null instance or failed start is only logged.
     */
    private void initPak() throws IOException {
        PakCore.createInstance();
        PakCore pakCore = PakCore.getInstance();
        if (pakCore != null) {
            PakCoreAndroidPlatformParameters params = (PakCoreAndroidPlatformParameters) pakCore
                    .getPlatformParameters();
            params.setContext(this);
            try {
                configPakPlatformParameters(params);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            boolean isSuc = pakCore.start();
            if (!isSuc) {
                Log.e(TAG, "pakCore.start() failure");
            }
        } else {
            Log.e(TAG, "PakCore.getInstance() failure");
        }
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, then closes both
     * streams; a 2500-byte vault could be read as 1024, 1024 and 452 bytes.
     */
    private byte[] getBytes(InputStream xInStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = xInStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        xInStream.close();
        outStream.close();
        return data;
    }

    /**
     * Same mechanism as loadJSFromFile, for script text the caller already holds.
     */
    @Override
    public void loadJSOnUiThread(final String xJsContent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _webView.loadUrl("javascript:" + xJsContent);
            }
        });

    }

    public String getNetworkType() {
    return	Netinfo.getNetworkType(this, _netInfo);
        
    }
    /**
     * Uses _netInfo, which exists only after setupWebView has run in onStart.
     */
    @Override
	public boolean isNetworkAvailable(){
		return _netInfo.isNetworkAvailable(this);
	}
    /**
     * False stops the video if it is playing. True resumes only when the network is up, a source
     * is known, the video view is visible and nothing plays; the resume runs one second later with
     * the position saved in onPause, e.g. 42 is passed as "42". A non-null _videoAgent means
     * setupWebView ran, so _netInfo is set.
     */
    public void setPlayingStatus(boolean xStatus){
        _isPlaying = xStatus;
        if (_videoAgent != null){
            if (_isPlaying == false){
                if (_videoAgent.isCurrentlyPlaying()){
                    _videoAgent.stop();
                }
            }else{
                    if (_netInfo.isNetworkAvailable(this)
                        && _currentURL != null 
                        && _videoAgent.getVideoVisibility() == View.VISIBLE
                        && !_videoAgent.isCurrentlyPlaying()){
                        
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                _videoAgent.resume(Integer.toString(_currentTime));
                            }
                        }, 1000);
                }
            }
        }
    }
    public boolean getPlayingStatus(){
        return _isPlaying;
    }
    /**
     * Records the source for a later resume and hands it to the video agent on the UI thread.
     */
    public void play(final String xTranslateUrl){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _currentURL = xTranslateUrl;
                _videoAgent.setSrc(xTranslateUrl);
            }
        });
    }

    /**
     * Makes the web view transparent and raises its container above its siblings so the page draws
     * over other content; the cast requires the container's parent to be a RelativeLayout.
     */
    public void bringWebViewToFront(){
        _webView.setBackgroundColor(Color.TRANSPARENT);
        _webViewContrainer.getParent().bringChildToFront(_webViewContrainer);
        ((RelativeLayout) _webViewContrainer.getParent()).invalidate();
    }
    public void setMaximumBitrate(int xMaxBitRate){
        NMPSDKManager.setBitrateCap(xMaxBitRate);
        Log.d(TAG, "Set Max Bit Rate: "+ xMaxBitRate);
    }
    public int getDefaultOrientantionSetting(){
        return _orientationSetting;
        
    }
    
    /**
     * Reads the default display's rotation constant anew on each call.
     */
    public int getCurrentRotation(){
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
         return display.getRotation();
    }
}
