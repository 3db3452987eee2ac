/*
 * Serves the interactive ad page. AdsWebViewClient maps the name "InteractiveAdManager" to this
 * object and calls its methods by name with an MSPRequest. getPosition and getDuration answer
 * through the request's callback on AdsWebViewTarget. The send methods push named events. Work
 * touching the player or the web view is posted to the main looper, except in sendPositionEvent,
 * which relies on its caller already being on the main thread. startContentPlayback forwards to
 * the listener that AdsManager sets.
 */
package com.callarix.android.views.player.ads;

import movistar.msp.player.msp.MSPRequest;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;

import org.json.JSONObject;

import logging.Logger;

public class AdsWebInteractiveManager
{
    /**
     * Event name for the once-per-second position pushes.
     */
    private static final String CURRENT_TIME_PLAYER_EVENT = "positionChanged";

    private AdsWebViewTarget adsWebViewTarget;
    private final ExoPlayer player;
    /**
     * Set by AdsManager; startContentPlayback does nothing while it is null.
     */
    private InteractiveAdManagerListener listener;

    public interface InteractiveAdManagerListener
    {
        void onStartContentPlayback();
    }

    public AdsWebInteractiveManager(AdsWebViewTarget adsWebViewTarget, ExoPlayer player)
    {
        this.adsWebViewTarget = adsWebViewTarget;
        this.player = player;
    }

    public void setListener( InteractiveAdManagerListener listener )
    {
        this.listener = listener;
    }

    /*
    * Function called from AdsWebViewClient -> processRequestAndCreateResponse
    */
    public void getPosition(MSPRequest request)
    {
        Logger.trace("+");

        final String callback = request.getCallback();
        if(callback != null){
            new Handler(Looper.getMainLooper()).post(() -> {
            final JSONObject jsonObj = AdsInteractiveUtils.JSONResponse(String.valueOf((int)player.getCurrentPosition()/1000), false);
            if (jsonObj != null){
                adsWebViewTarget.callCallback(callback, jsonObj.toString());
            } else {
                Logger.error("Unexpected null JSONObject.");
            }
            });
        }

        Logger.info("("+request+")");
    }

    /**
     * Same path as getPosition, using the player's duration.
     */
    public void getDuration(MSPRequest request)
    {
        Logger.trace("+");

        final String callback = request.getCallback();
        if(callback != null){
            new Handler(Looper.getMainLooper()).post(() -> {
            final JSONObject jsonObj = AdsInteractiveUtils.JSONResponse(String.valueOf((int)player.getDuration()/1000), false);
            if (jsonObj != null){
                adsWebViewTarget.callCallback(callback, jsonObj.toString());
            } else {
                Logger.error("Unexpected null JSONObject.");
            }
            });
        }
        Logger.info("("+request+")");
    }

    public void startContentPlayback(MSPRequest request){
        Logger.info("--> startContentPlayback");
        if (listener !=null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onStartContentPlayback());
        Logger.info("<-- startContentPlayback");
    }

    public void sendErrorEvent(){
        Logger.trace("+sendErrorEvent");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(()->{
            adsWebViewTarget.callEvent("error", "interactiveAdManager", null );
        });
        Logger.trace("-sendErrorEvent");
    }

    public void sendFinishEventVideoAds(){
        Logger.trace("+sendFinishEventVideoAds");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(()->{
            adsWebViewTarget.callEvent("finish", "interactiveAdManager", null );
        });
        Logger.trace("-sendFinishEventVideoAds");
    }

    /**
     * Not posted, so it must be called on the main thread; AdsManager calls it from a main-looper
     * handler.
     */
    public void sendPositionEvent(int iPosition){
        Logger.trace("+  iPosition: "+iPosition);
        final JSONObject jsonObj = AdsInteractiveUtils.JSONResponse(String.valueOf(iPosition), false);
        adsWebViewTarget.callEvent(CURRENT_TIME_PLAYER_EVENT, "interactiveAdManager", jsonObj.toString() );
        Logger.trace("-");
    }

    /**
     * Posts to the main thread even when the caller is already on it.
     */
    public void sendDurationEvent(int iDuration){
        Logger.trace("+sendDurationEvent  iDuration: "+iDuration);
        final int duration =  iDuration;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(()->{
            final JSONObject jsonObj = AdsInteractiveUtils.JSONResponse(String.valueOf(duration), false);
            adsWebViewTarget.callEvent("durationChanged", "interactiveAdManager", jsonObj.toString() );
        });
        Logger.trace("- sendDurationEvent");
    }

}
