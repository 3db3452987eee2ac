/*
 * Sends ad messages from Java into the page loaded in a WebView. callCallback runs a named
 * function on the page's responseCallbacks object, and callEvent dispatches an event, with or
 * without a payload, on a named window object. Both queue their script with post, so it runs on
 * the WebView's UI thread whatever thread calls them.
 */
package com.callarix.android.views.player.ads;

import android.webkit.WebView;

import java.util.Locale;

import logging.Logger;

public class AdsWebViewTarget {

	private WebView mWebView;

	public AdsWebViewTarget (WebView webView){
		this.mWebView = webView;
	}

	public void callCallback(String id, String value){

		Logger.trace("+");
		if (id != null) {
			// id and value are inserted verbatim, so value must already be valid JavaScript
			// expression text.
			final String js_function = "responseCallbacks." + id + "(" + value + ")";
			mWebView.post(() -> mWebView.evaluateJavascript(js_function, s -> {
				if (s != null && s.length() > 0) {
					Logger.info("evaluateJavascript return a value : " + s);
				}
			}));
			Logger.debug("(" + id + "," + value + ")");
		}else{
			Logger.warn("Unexpected null Callback(" + value + ")");
		}
		Logger.trace("-");
	}

	public void callEvent(final String event, final String targetObject, final String payload){
		Logger.trace("+");
			if (targetObject == null || event == null || mWebView == null){
				Logger.warn("Unexpected null event or targetObject.");
			}else {
				final String data = " target object " + targetObject + " event " + event + (payload!=null?payload:"");
				Logger.info(data);
				mWebView.post(() -> {
					String url;
					// A null payload selects dispatchEvent with the event name as its only
					// argument.
					if(payload != null) {
						url = "javascript:window." + targetObject + ".dispatchEventWithPayload(" + toJsString(event) + "," + toJsString(payload) + ")";
					} else {
						url = "javascript:window." + targetObject + ".dispatchEvent(" + toJsString(event) + ")";
					}
					mWebView.loadUrl(url);
				});
			}
		Logger.trace("-");
	}

	private static String toJsString(String text) {
		StringBuilder sb = new StringBuilder("'");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == ' ' || c == '_' || c == '-' || c == '.') {
				sb.append(c);
			} else {
				sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
			}
		}
		return sb.append('\'').toString();
	}

}
