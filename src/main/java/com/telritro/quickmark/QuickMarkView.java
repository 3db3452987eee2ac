package com.telritro.quickmark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Quickmark view
 *
 * Draws a watermark over the screen
 */
@Keep
public class QuickMarkView extends WebView
{
    /**
     * Queued event
     */
    private class QueuedEvent
    {
        /**
         * Name selects the JavaScript call in processQMEvent. Value is its argument, empty for
         * start and stop.
         */
        String name;
        String value;
        QueuedEvent(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
    }

    private class JavascriptBridge
    {
        QuickMarkView owner;

        JavascriptBridge(QuickMarkView owner)
        {
            this.owner = owner;
        }

        @JavascriptInterface
        public void message(String message)
        {
            owner.message(message);
        }

        @JavascriptInterface
        public void setStarted(boolean state)
        {
            // This is the only place mStarted becomes true: when the page reports that the
            // watermark is running.
            owner.mStarted = state;
        }

        @JavascriptInterface
        public void error(int id, String message)
        {
            owner.error(ErrorID.values()[id], message);
        }

        @JavascriptInterface
        public void setCoreVersion(String version)
        {
            owner.mCoreVersion = version;
        }
    }


    /**
     * Queue of pending events
     */
    private BlockingQueue<QueuedEvent> mEventQueue;

    /**
     * True if the watermark is running
     */
    private volatile boolean mStarted;

    /**
     * Watermark token
     */
    private String mToken;

    /**
     * Api key
     */
    private String mApiKey;

    /**
     * Base URL of the Quickmark server
     */
    private String mURL;

    /**
     * Quickmark tenant ID
     */
    private String mTenant;

    /**
     * @brief True if the page is loaded and the quick mark is ready
     */
    private Boolean mPageLoaded;

    /**
     * @brief Lock for mPageLoaded
     */
    private final Object mPageLoadedLock = new Object();

    /**
     * @brief Registered error listeners
     */
    private Vector<ErrorListener> mErrorListeners;

    /**
     * @brief Registered message listeners
     */
    private Vector<MessageListener> mMessageListeners;

    /**
     * @brief Core version string
     */
    private String mCoreVersion;

    /**
     * @brief Thread processing queued events
     */
    private Thread mEventThread;

    public QuickMarkView(Context context) {
        super (context);
        createQuickmark();
    }

    public QuickMarkView(Context context, AttributeSet attrs) {
        super (context, attrs);
        // Must run before the attributes are read, because setTenant and setURL put events on
        // mEventQueue, which createQuickmark creates.
        createQuickmark();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.QuickMark,
                0, 0
        );
        try {
            // Tenant and url are optional attributes. Absent ones keep the defaults set in
            // createQuickmark.
            CharSequence tenant = a.getString(R.styleable.QuickMark_tenant);
            if (tenant != null)
            {
                setTenant(tenant.toString());
            }
            CharSequence url = a.getString(R.styleable.QuickMark_url);
            if (url != null)
            {
                setURL(url.toString());
            }
        } finally {
            // In finally, the TypedArray is recycled even if a setter throws.
            a.recycle();
        }
    }

    /**
     * @brief Create the quick mark
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void createQuickmark()
    {
        // Initialises state, loads the page and starts the event thread. The queue must exist
        // before the thread starts and before any setter queues an event.
        mStarted = false;
        mToken = "";
        mApiKey = "";
        mURL = "";
        mTenant = "";
        mCoreVersion = "Unknown";
        mErrorListeners = new Vector<>();
        mMessageListeners = new Vector<>();
        mEventQueue = new LinkedBlockingQueue<>();
        getSettings().setJavaScriptEnabled(true);
        // The page script and the evaluateJavascript strings refer to this name.
        addJavascriptInterface(new JavascriptBridge(this),"player_interface");

        // Colour 0 is fully transparent, so only what the page draws covers the content beneath.
        setBackgroundColor(0);

        // Add HTML/JS code
        loadDataWithBaseURL("blarg://ignored", WatermarkPage.getHtml(), "text/html", "utf-8", "");

        // A high elevation draws this view above its siblings.
        setElevation(1000);

        Log.d("quickmark", "WebKit started");
        // The event thread blocks until onPageFinished sets this to true.
        mPageLoaded = false;

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page answers through the bridge's setCoreVersion, so mCoreVersion stays
                // "Unknown" until then.
                evaluateJavascript("player_interface.setCoreVersion(marker.getVersion());", null);
                Log.d("quickmark", "Page finished loading");
                // Setting the flag and calling notifyAll under the same lock ensures
                // processQMEvent cannot miss the wake-up.
                synchronized (mPageLoadedLock) {
                    mPageLoaded = true;
                    mPageLoadedLock.notifyAll();
                }

            }
        });

        // Launch QM event processing
        mEventThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The event loop blocks on the lock and the queue, so it runs on its own thread
                // rather than the UI thread.
                processQMEvent();
            }
        });
        mEventThread.start();
    }

    /***
     * Check url
     * @param url The url to check
     * @return True if the url is a valid one
     */
    private boolean isValidUrl(String url)
    {
        return (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Waits for the page to load, then processes queued QuickMark events
     */
    private void processQMEvent() {
        // Events queued before the page loads wait in the queue and are applied in call order once
        // it is ready. The loop ends only when the thread is interrupted.
        try
        {
            Log.d("quickmark", "Wait for page to be loaded");
            synchronized (mPageLoadedLock) {
                // The while loop re-checks the flag after each wake-up, which guards against
                // spurious wake-ups.
                while (! mPageLoaded)
                    mPageLoadedLock.wait();
            }
            Log.d("quickmark", "Page loaded, process queue");
            while (true) {
                QueuedEvent event = mEventQueue.take();
                Log.d("quickmark", "New event '" + event.name + "\"");
                String jsCode = null;
                switch (event.name) {
                    case "start":
                        jsCode = "marker.start()";
                        break;
                    case "stop":
                        jsCode = "marker.stop()";
                        // The flag is cleared when the stop is processed, before the page has
                        // actually stopped.
                        mStarted = false;
                        break;
                    case "token":
                        // quote turns the value into a JavaScript string literal, so abc becomes
                        // "abc" with any embedded quotes escaped.
                        jsCode = "marker.setToken(" + JSONObject.quote(event.value) + ")";
                        break;
                    case "apikey":
                        jsCode = "marker.setApiKey(" + JSONObject.quote(event.value) + ")";
                        break;
                    case "tenant":
                        jsCode = "marker.setTenant(" + JSONObject.quote(event.value) + ")";
                        break;
                    case "url":
                        jsCode = "marker.setURL(" + JSONObject.quote(event.value) + ")";
                        break;
                    // Unknown event names produce no JavaScript and are dropped.
                    default:
                        break;
                }

                if (jsCode != null) {
                    final String finalJS = jsCode;
                    // WebView methods must be called on the UI thread, so the script is posted
                    // there rather than run on this thread.
                    post(new Runnable() {
                             @Override
                             public void run() {
                                 evaluateJavascript(finalJS, null);
                             }
                         }
                    );
                }
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @brief Add an error listener
     *
     * The specified listener is called when an error occurs
     *
     * @param listener Listener
     */
    public void addOnErrorListener(ErrorListener listener)
    {
        mErrorListeners.add(listener);
    }

    /**
     * @brief Add a message listener
     *
     * The specified listener is called when a message comes from the core
     *
     * @param listener Listener
     */
    public void addOnMessageListener(MessageListener listener)
    {
        mMessageListeners.add(listener);
    }

    /**
     * @brief Called on an error
     * @param id Error id
     * @param message Error message
     */
    void error(ErrorID id, String message)
    {
        // Listeners run on the caller's thread. For setters that is the app's thread; for page
        // errors it is the JavaScript bridge thread.
        for (ErrorListener listener: mErrorListeners)
        {
            listener.onQuickMarkError(this, id, message);
        }
    }

    /**
     * @brief Get the API key
     * @return Api key
     */
    public String getApiKey()
    {
        return mApiKey;
    }

    /**
     * @brief Get the core version
     * @return Core version string
     */
    public String getCoreVersion()
    {
        return mCoreVersion;
    }

    /**
     * @brief Get quickmark tenant id
     * @return Tenant id
     */
    public String getTenant()
    {
        return mTenant;
    }

    /**
     * @brief Get the current watermark token
     * @return Token value
     */
    public String getToken()
    {
        return mToken;
    }

    /**
     * @brief Get URL of the Quickmark service
     * @return The URL
     */
    public String getURL()
    {
        return mURL;
    }

    /**
     * @brief Get the plugin version
     * @return The plugin version
     */
    public String getVersion() { return "#gitversion#"; }

    /**
     * @brief Check if the watermark is started
     * @return true if started
     */
    public boolean isStarted()
    {
        // True after the page reports a start, and false again once a queued stop has been
        // processed.
        return mStarted;
    }

    /**
     * @brief Called when a message comes from JS
     * @param message The message
     */
    void message(String message)
    {
        for (MessageListener listener: mMessageListeners)
        {
            listener.onQuickMarkMessage(this, message);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Let all touch events pass through
        return false;
    }

    @Override
    public void destroy()
    {
        if (mEventThread != null)
        {
            mEventThread.interrupt();
        }
        super.destroy();
    }

    /**
     * @brief Remove an error listener
     * @param listener Listener
     */
    public void removeOnMessageListener(ErrorListener listener)
    {
        mErrorListeners.remove(listener);
    }

    /**
     * @brief Remove a message listener
     * @param listener Listener
     */
    public void removeOnMessageListener(MessageListener listener)
    {
        mMessageListeners.remove(listener);
    }

    /**
     * @brief Sets the API key
     * @param apiKey API key
     * @return true if the API key is OK
     */
    public boolean setApiKey(String apiKey)
    {
        if (apiKey == null)
        {
            error(ErrorID.InvalidURL, "Wrong ApiKey given to setApiKey()");
            return false;
        }

        // getApiKey returns the new value at once. The page receives it only after load, through
        // the queue.
        mApiKey = apiKey;
        Log.d("quickmark", "Queuing setApiKey");
        try
        {
            // The queue is unbounded, so put does not wait for space. An interrupt returns false
            // after the field was already updated.
            mEventQueue.put( new QueuedEvent("apikey", apiKey));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * @brief Sets the quick mark tenant id
     * @param tenant Tenant id
     * @return true if the id is OK
     */
    public boolean setTenant(String tenant)
    {
        if (tenant == null)
        {
            error(ErrorID.InvalidURL, "Wrong tenant given to setTenant()");
            return false;
        }

        mTenant = tenant;

        try
        {
            mEventQueue.put( new QueuedEvent("tenant", tenant));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * @brief Sets the watermark token
     * @param token Token value
     * @return true if the token is OK
     */
    public boolean setToken(String token)
    {
        if (token == null)
        {
            error(ErrorID.InvalidToken, "Wrong token given to setToken()");
            return false;
        }

        mToken = token;
        Log.d("quickmark", "Queuing setToken");
        try
        {
            mEventQueue.put( new QueuedEvent("token", token));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * @brief Sets URL of the Quickmark service
     * @param url The URL
     * @return true if the URL is OK
     */
    public boolean setURL(String url)
    {
        // A null or non-http(s) URL raises an error callback and queues nothing.
        if ((url == null) || (! isValidUrl(url))) {
            error(ErrorID.InvalidURL, "Wrong url given to setURL()");
            return false;
        }

        mURL = url;
        Log.d("quickmark", "Queuing setURL");
        try
        {
            mEventQueue.put( new QueuedEvent("url", url));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Starts the watermark display
     * @return true in case of success
     */
    public boolean startWatermark()
    {
        if ((mToken == null)) {
            error(ErrorID.InvalidToken, "Token not set, please call setToken");
            return false;
        }
        if ((mURL == null)) {
            error(ErrorID.InvalidURL, "Service URL not set, please call setURL");
            return false;
        }
        if ((mTenant == null)) {
            error(ErrorID.InvalidURL, "Tenant not set, please call setTenant");
            return false;
        }

        Log.d("quickmark", "Queuing startWatermark");
        try
        {
            // The start event is processed after any earlier setter events. Token, URL and tenant
            // set before this call therefore reach the page first.
            mEventQueue.put(new QueuedEvent("start", ""));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Stops the watermark display
     */
    public void stopWatermark()
    {
        Log.d("quickmark", "Queuing stoptWatermark");
        try
        {
            // isStarted keeps returning true until the event thread processes this stop.
            mEventQueue.put(new QueuedEvent("stop", ""));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

}
