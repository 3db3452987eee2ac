/*
 * Sends data from native code into the page shown in a WebView. callCallback calls a named
 * function on the page's responseCallbacks object with the payload inserted as raw script, while
 * callEvent calls dispatchEvent or dispatchEventWithPayload on a window object with the arguments
 * quoted by toJsStringLiteral. Both post their script to the WebView so it runs on that view's
 * thread, and setWebView must be called on the shared instance before either is used.
 */
package movistar.msp.player.msp;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import b.c.c.f_2;

import movistar.msp.player.util.Logger;

import org.json.JSONObject;

public class MSPWebTarget implements IMSPWebTarget {
    private final static String TAG = "Movistarplus " + MSPWebTarget.class.getSimpleName();

    /**
     * Shared instance, created lazily on the first getInstance call.
     */
    private static MSPWebTarget sSingleton = null;

    private WebView mWebView = null;

    public static MSPWebTarget getInstance() {
        if(null == sSingleton) {
            sSingleton = new MSPWebTarget();
        }
        return sSingleton;
    }

    @Override
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * JSONObject.quote adds the surrounding quotes and escapes; % is then escaped so it cannot
     * form a percent sequence inside a javascript: URL, and U+2028/U+2029 are escaped because
     * JavaScript treats them as line terminators inside a literal.
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    // JavaScript has to be run on the WebView's thread, so it is posted as a Runnable
    @Override
    public void callCallback(final String callback, final String payload,Logger l) {
        final Logger logger = l;
        logger.verbose(TAG, "+");
        if (callback!=null){
            // The payload is inserted unquoted, so it must already be a valid JavaScript
            // expression such as JSON text.
            final String jsString = "responseCallbacks." + callback + "(" + payload + ")";
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript needs API 19; older versions fall back to loading a
                    // javascript: URL, which gives no return value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(jsString, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                if (s != null && s.length() > 0)
                                    logger.error(TAG, "evaluateJavascript return a value : " + s);
                            }
                        });
                    }else{
                        logger.info(TAG,"Error for SDK Version");
                        mWebView.loadUrl("javascript:" + jsString);
                    }
                }
            });
            logger.warn(TAG,"(" + callback + "," + payload + ")");
        }else{
            logger.debug(TAG,"Unexpected null Callback(" + payload + ")");
        }
        logger.verbose(TAG, "-");
    }

    @Override
    public void callEvent(final String event, final String targetObject, final String payload,Logger l) {
        final Logger logger = l;
        logger.verbose(TAG, "+");

        // Check if event exist
        if ((targetObject == null) || (event == null) || (mWebView == null)){
            logger.debug(TAG,"Unexpected null event or targetObject.");
            logger.verbose(TAG, "-");
            return;
        }

        logger.error(TAG," target object " + targetObject + " event " + event + (payload != null ? payload : ""));

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String jsonData = "";
                if (payload!=null) {
                    if (event.equals("AURACommandReceived")) {
                        // For AURACommandReceived, the payload is first passed through f_2().a and
                        // the result is quoted in place of the raw payload.
                        jsonData = new f_2().a(payload);
                        jsonData = "javascript:window." + targetObject + ".dispatchEventWithPayload(" + toJsStringLiteral(event) + "," + toJsStringLiteral(jsonData) + ")";
                    } else {
                        jsonData = "javascript:window." + targetObject + ".dispatchEventWithPayload(" + toJsStringLiteral(event) + "," + toJsStringLiteral(payload) + ")";
                    }
                }else{
                    jsonData = "javascript:window." + targetObject + ".dispatchEvent(" + toJsStringLiteral(event) + ")";
                }
                // Every event uses loadUrl on all API levels, so the payload reaches the page as a
                // quoted string, not a parsed object.
                mWebView.loadUrl(jsonData);
            }
        });
        logger.verbose(TAG, "-");
    }
}
