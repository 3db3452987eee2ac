/*
 * Sends responses back to JavaScript in a WebView, either to a named callback or as an event
 * addressed to a target object.
 */
package movistar.msp.player.msp;

import android.webkit.WebView;

import movistar.msp.player.utils.Logger;

public interface IMSPWebTarget {

    void setWebView(WebView webView);

    void callCallback(String strCallback, String strResponse, Logger logger);

    void callEvent(String event, String type, String params, Logger logger);
}
