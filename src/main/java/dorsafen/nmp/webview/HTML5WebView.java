/*
 * Hosts web pages in a WebView set up for JavaScript, DOM and database storage and an application
 * cache, inside the activity's uiContainer frame. When a page finishes loading, the first URL is
 * kept as the root page and network state and bridge start-up calls are injected through
 * executeJS. Full-screen video is handled by swapping this view out of the container for the
 * page's video view. Reflection then reaches the player, seeks to the position saved by
 * setCurrentPosition and asks for autostart; onHideCustomView swaps back. mCustomView is non-null
 * exactly while a video is in full screen.
 */
package dorsafen.nmp.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.lang.reflect.Field;

import dorsafen.html.HomeActivity;
import dorsafen.nmp.R;
import dorsafen.nmp.agents.Netinfo;
import dorsafen.nmp.utils.NMPCLogger;

/**
 * DESCRIPTION: This class provides the WebView for HTML5 channel access
 * OVERVIEW: Full screen video is shown in a custom view; its MediaController
 *           is used to control the video player.
 */
public class HTML5WebView extends WebView {
    /**
     * Fills the parent both ways; used for landscape full-screen video.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    static final String TAG = "HTML5WebView";

    private final int MAX_APP_CACHE = 8 * 1024 * 1024;
    private HTML5WebViewClient mWebViewClient = null;
    private HomeActivity mActivity;
    private MediaController.MediaPlayerControl mPlayerCtrl = null;
    /**
     * Milliseconds to seek to when the next video view appears; ConfigurePlayer uses it and resets
     * it to 0.
     */
    private int mPlayedDuration = 0;
    /**
     * URL of the first page that finished loading; canGoBack treats it as the start of history.
     */
    private String mRootPageUrl = null;

    private MyWebChromeClient mWebChromeClient;
    private FrameLayout mCustomViewContainer;
    private FrameLayout mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Each constructor needs the context to be a HomeActivity whose layout already contains
     * R.id.uiContainer, because init casts the context and looks the container up.
     */
    public HTML5WebView(Context xActivity) {
        super(xActivity);
        init(xActivity);
    }

    public HTML5WebView(Context xActivity, AttributeSet attrs) {
        super(xActivity, attrs);
        init(xActivity);
    }

    public HTML5WebView(Context xActivity, AttributeSet attrs, int defStyle) {
        super(xActivity, attrs, defStyle);
        init(xActivity);
    }

    /**
     * True while a full-screen video view is shown; isPlaying makes the same test.
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    public boolean isPlaying() {
        return (mCustomView != null);
    }

    public void setOrentation(boolean isPortrait) {
        final WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();

        display.getSize(size);
        if (isPortrait) {
            // In portrait the container keeps full width and takes a height giving the screen's
            // ratio turned sideways: on a 1080 by 1920 screen, 1080 * 1080 / 1920 = 607 pixels by
            // integer division, centred vertically.
            mCustomViewContainer.setLayoutParams(new FrameLayout.LayoutParams(size.x, (size.x
                    * size.x / size.y), Gravity.CENTER_VERTICAL));
        } else {
            mCustomViewContainer.setLayoutParams(COVER_SCREEN_PARAMS);
        }
    }

    public void executeJS(final String xJsContent) {
        // The WebView is driven from the UI thread, so the call is posted there; a javascript: URL
        // runs the code in the current page.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loadUrl("javascript:" + xJsContent);
            }

        });
    }

    private void init(Context xActivity) {
        mActivity = (HomeActivity) xActivity;
        WebSettings setting = getSettings();
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSaveFormData(true);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setDatabasePath(xActivity.getFilesDir().getPath() + "/databases/");

        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAppCacheMaxSize(MAX_APP_CACHE);
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);

        mCustomViewContainer = (FrameLayout) mActivity.findViewById(R.id.uiContainer);
        mWebViewClient = new HTML5WebViewClient();
        setWebViewClient(mWebViewClient);
        mWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mWebChromeClient);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InlinedApi")
    private void setStatusBarVisibility(boolean xVisible) {
        // The mask limits the change to FLAG_FULLSCREEN: 0 clears it and shows the status bar, the
        // flag sets it and hides the bar.
        int flag = xVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns 0 until ConfigurePlayer has found a player, then reads the last player found.
     */
    public int getCurrentPosition() {
        if (mPlayerCtrl != null) {
            return mPlayerCtrl.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public void setCurrentPosition(int xMilliseconds) {
        // Save the current position
        mPlayedDuration = xMilliseconds;
    }

    @Override
    public boolean canGoBack() {
        // root page of WebView is at Home
        String url = getUrl();
        // On the root page back navigation is reported as unavailable, even if history holds older
        // entries.
        if (url != null && url.equals(mRootPageUrl)) {
            return false;
        } else {
            return super.canGoBack();
        }
    }

    private class HTML5WebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(final WebView view, String url) {
            if (mRootPageUrl == null) {
                // stores the root page at the first time
                mRootPageUrl = url;
            }
            super.onPageFinished(view, url);
            // Runs after the base handling, in this order: connection type, the activity's JS
            // adapters, onJSBridgeAvailable(), then window.ononline() or window.onoffline() by
            // current network state.
            executeJS(Netinfo.constructJsConnectionType(mActivity.getNetworkType()));
            mActivity.loadJSAdapters();
            executeJS("onJSBridgeAvailable()");
            if (mActivity.isNetworkAvailable()) {
                executeJS("window.ononline()");
            } else {
                executeJS("window.onoffline()");
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        /**
         * Copies page console output to the Android log under TAG with its source line and file;
         * returning true marks the message as handled.
         */
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String msg = consoleMessage.message() + " -- From line " + consoleMessage.lineNumber()
                    + " of " + consoleMessage.sourceId();
            String tag = TAG;
            switch (consoleMessage.messageLevel()) {
                case DEBUG:
                    Log.d(tag, msg);
                    break;
                case ERROR:
                    Log.e(tag, msg);
                    break;
                case LOG:
                    Log.i(tag, msg);
                    break;
                case TIP:
                    Log.v(tag, msg);
                    break;
                case WARNING:
                    Log.w(tag, msg);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            NMPCLogger.NMPC_DEBUG("Enter");
            setVisibility(GONE);
            // A second request while one is shown is refused at once by reporting it hidden
            // through its own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The video view takes this WebView's place in the container; it is cast to
            // FrameLayout, so any other view type throws ClassCastException.
            mCustomViewContainer.removeView(HTML5WebView.this);
            mCustomViewContainer.addView(view);
            mCustomView = (FrameLayout) view;
            mCustomViewCallback = callback;
            mCustomViewContainer.bringToFront();
            // Hide the status bar
            setStatusBarVisibility(false);
            // Configuration of controller of video player
            ConfigurePlayer();
            NMPCLogger.NMPC_DEBUG("Leave");
        }

        private void ConfigurePlayer() {
            // Find controller of video player
            Field field;
            try {
                // Expects the focused child of the video view to be an inner-class instance whose
                // enclosing object, held in its this$0 field, is the player. Without a focused
                // child nothing is configured.
                View focusedView = mCustomView.getFocusedChild();
                if (focusedView == null) {
                    return;
                }
                field = focusedView.getClass().getDeclaredField("this$0");
                field.setAccessible(true);
                Object obj = field.get(focusedView);

                // Set video position to the current position
                if (obj instanceof MediaController.MediaPlayerControl) {
                    // The saved position is applied once and cleared, so a later video starts from
                    // 0 unless setCurrentPosition is called again.
                    mPlayerCtrl = (MediaController.MediaPlayerControl) obj;
                    mPlayerCtrl.seekTo(mPlayedDuration);
                    mPlayedDuration = 0;
                }

                // Request the playing status from HomeActivity
                boolean isPaused = mActivity.getPlayingStatus();
                // When the activity is not paused, the player's superclass gets its
                // start-when-prepared flag set to true, trying mAutostart first and
                // mStartWhenPrepared second; if neither exists, the NoSuchFieldException catch
                // below ends the method.
                if (!isPaused) {
                    try {
                        // Start the video automatically
                        field = obj.getClass().getSuperclass().getDeclaredField("mAutostart");
                    } catch (NoSuchFieldException e) {
                        // Fall back to the older field name
                        field = obj.getClass().getSuperclass()
                                .getDeclaredField("mStartWhenPrepared");
                    }
                    field.setAccessible(true);
                    field.set(obj, true);
                }
            } catch (SecurityException e1) {
                e1.printStackTrace();
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            NMPCLogger.NMPC_DEBUG("Enter");
            if (mCustomView == null) {
                NMPCLogger.NMPC_DEBUG("Leave CustomView is null");
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomViewContainer.addView(HTML5WebView.this);
            // Tells the WebView the custom view is gone, then restores the status bar and shows
            // the page again.
            mCustomViewCallback.onCustomViewHidden();
            setStatusBarVisibility(true);
            setVisibility(VISIBLE);

            // Clearing it makes inCustomView and isPlaying false and lets the next
            // onShowCustomView go ahead; mPlayerCtrl keeps the last player.
            mCustomView = null;
            // Show the status bar after the video finished
            setStatusBarVisibility(true);
            NMPCLogger.NMPC_DEBUG("Leave");
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded on first request and reused afterwards.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(),
                        R.drawable.default_video_poster);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once without a parent and reused for every video.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);

            }
            return mVideoProgressView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports 0 to 100 while the window progress feature runs 0 to 10000, so 45
            // becomes 4500.
            mActivity.getWindow().setFeatureInt(
                    Window.FEATURE_PROGRESS, newProgress * 100);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                GeolocationPermissions.Callback callback) {
            final String requestOrigin = origin;
            final GeolocationPermissions.Callback requestCallback = callback;
            // Asks the user before the page gets location: OK grants it, Cancel or dismissing
            // denies it, and the false third argument means the choice is not remembered.
            new AlertDialog.Builder(mActivity)
                    .setMessage(requestOrigin + " wants to use your device location.")
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestCallback.invoke(requestOrigin, true, false);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestCallback.invoke(requestOrigin, false, false);
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestCallback.invoke(requestOrigin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

}
