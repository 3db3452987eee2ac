/*
 * Connects an ad session to an ExoPlayer and a PlayerDataModel. setExoplayer hooks playback
 * states: READY starts the progress ticks, and ENDED either closes the current ad or ends the
 * content. The session calls startAdBreak, startAdPlayback and startContentPlayback, which write
 * ad URLs into dataPlayer and post events that the player side acts on. For interactive ads,
 * initInteractiveWebView builds an AdsWebInteractiveManager whose listener resumes content.
 * setDataPlayer and setExoplayer must run before startPulseSession, because several callbacks
 * dereference dataPlayer and exoplayer without a null check.
 */
package com.callarix.android.views.player.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.velmenix.pulse.PauseAd;
import com.velmenix.pulse.SessionListener;
import core.Session;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.velmenix.pulse.MediaFile;
import com.velmenix.pulse.AdBreak;
import com.velmenix.pulse.VideoAd;
import com.velmenix.pulse.RequestSettings;

import app.player.media.PlayerUtils;

import app.player.state.PlayerStateEvent;

import logging.Logger;

/**
 * Bridges Pulse ad callbacks to the player. It posts PlayerStateEvent values to result, reports
 * progress back to Pulse every 250 ms and drives the interactive ad web page. Both handlers are
 * static, so every instance shares them.
 */
public class AdsManager implements SessionListener {

    /**
     * Period in ms of the progress chain, used both as the first delay and as each re-post delay.
     */
    private static final int TIME_PROGRESS_ADS_INIT = 250;
    private ExoPlayer exoplayer;
    private Session pulseSession;
    private VideoAd currentPulseVideoAd;
    /**
     * Null means the progress chain is stopped; pulseTimeInterval checks it on every tick.
     */
    private static Handler progressAdsHandler;
    protected StyledPlayerView playerView;
    private InitDataModel initDataModel;
    /**
     * Filled with postValue, so the session callbacks may run on any thread.
     */
    private MutableLiveData<PlayerStateEvent> result;
    /**
     * Non-null while web notifications run. The duration and position notifiers both assign it,
     * and setting it to null makes any runnable already queued return.
     */
    private static Handler handlerCurrentTimeWebView;
    /**
     * Holds only the last notifier created. sendCurrentTimeToInteracWeb overwrites the duration
     * one, so removeCallbacks reaches only the position runnable; the null check is what silences
     * the other.
     */
    private Runnable notifyCurrentToInteracWeb;
    /**
     * Null until the first startAdBreak call.
     */
    private RequestSettings.AdPosition adBreakType;
    private PlayerDataModel dataPlayer;
    /**
     * Null until initInteractiveWebView runs, which is why sendFinishedEvent checks it.
     */
    private AdsWebInteractiveManager interactiveAdManager;

    public AdsManager(MutableLiveData<PlayerStateEvent> result){
        this.result = result;
    }


    public void setDataPlayer(PlayerDataModel dataPlayer){
        this.dataPlayer = dataPlayer;
    }

    public void setExoplayer(ExoPlayer exoplayer) {
        this.exoplayer = exoplayer;
        // Each call adds another listener and keeps earlier ones.
        exoplayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    // 4 is Player.STATE_ENDED and 3 is Player.STATE_READY.
                    case 4:
                        Logger.debug("STATE_ENDED");
                        // hasAds is set to true by startAdPlayback, so an ended stream with that
                        // flag is the ad, not the content.
                        if (dataPlayer != null  && dataPlayer.getHasAds()){//then it's a ads
                            sendFinishedEvent();
                            stopSendCurrentTimeToInteracWeb();//stop notifications current time to interac local web
                            notifyAdFinished();
                        } else {
                            notifyContentFinished(); // This is final of media
                        }
                        break;
                    case 3:
                        Logger.debug("STATE_READY");
                        // READY is reached again after every rebuffer or seek, so this runs many
                        // times per item.
                        startTimerPulse();//start consume event pulse
                        break;
                }
            }
        });
    }

    /**
     * Stops both timers but leaves the session open; destroyPulseSession ends it.
     */
    public void stopEvents(){
        Logger.debug("-->stopEvents");
        stopTimerPulse();
        stopSendCurrentTimeToInteracWeb();
    }

    /**
     * Setting the handler to null matters as much as removeCallbacks, because the duration
     * runnable posted earlier is not the one removed.
     */
    private void stopSendCurrentTimeToInteracWeb() {
        Logger.debug("-->stopSendCurrentTimeToInteracWeb");
        if (handlerCurrentTimeWebView != null) {
            handlerCurrentTimeWebView.removeCallbacks(notifyCurrentToInteracWeb);
            handlerCurrentTimeWebView = null;
        }
        Logger.debug("<--stopSendCurrentTimeToInteracWeb");
    }

    private void sendCurrentTimeToInteracWeb(){
        Logger.debug("-->sendCurrentTimeToInteracWeb");
        handlerCurrentTimeWebView = new Handler(Looper.getMainLooper());
        // Ticks once per second until stopSendCurrentTimeToInteracWeb nulls the handler. The null
        // check stops a tick that was already dequeued from re-posting. Sends getCurrentPosition()/1000 truncated,
        // e.g. 65900 gives 65.
        notifyCurrentToInteracWeb = () -> {
            if(handlerCurrentTimeWebView == null)
                return;
            int iPosition = exoplayer != null ? (int)(exoplayer.getCurrentPosition()/1000) : 0;
            interactiveAdManager.sendPositionEvent(iPosition);
            handlerCurrentTimeWebView.postDelayed(notifyCurrentToInteracWeb, 1000);
        };
        handlerCurrentTimeWebView.postDelayed(notifyCurrentToInteracWeb, 1000);
        Logger.debug("<-- sendCurrentTimeToInteracWeb");
    }

    /**
     * One-shot: after 1 s it sends the duration in whole seconds, e.g. getDuration() of 30500
     * gives 30. It does not re-post.
     */
    private void sendDurationAdsToInteracWeb(){
        Logger.debug("-->sendDurationAdsToInteracWeb");
        // This handler is replaced right after by sendCurrentTimeToInteracWeb in
        // initInteractiveWebView.
        handlerCurrentTimeWebView = new Handler(Looper.getMainLooper());
        notifyCurrentToInteracWeb = () -> {
            if(handlerCurrentTimeWebView == null)
                return;
            int iDuration = exoplayer != null ? (int)(exoplayer.getDuration()/1000) : 0;
            interactiveAdManager.sendDurationEvent(iDuration);
        };
        handlerCurrentTimeWebView.postDelayed(notifyCurrentToInteracWeb, 1000);
        Logger.debug("<--sendDurationAdsToInteracWeb");
    }

    private void sendFinishedEvent(){
        if(interactiveAdManager!=null){
            interactiveAdManager.sendFinishEventVideoAds();
        }
    }

    /**
     * Registers this object as listener; from then on the session drives the callbacks below.
     */
    public void startPulseSession(Session pulseSession, InitDataModel initDataModel) {
        this.initDataModel = initDataModel;
        this.pulseSession = pulseSession;
        pulseSession.onSessionStart(this);
    }

    /**
     * Stops the progress chain and drops the current ad before stopping the session. Web
     * notifications are left running.
     */
    public void destroyPulseSession() {
        Logger.trace("--> destroyPulseSession <-- ");
        if (progressAdsHandler != null) {
            progressAdsHandler.removeCallbacks(pulseTimeInterval);
            progressAdsHandler = null;
        }
        currentPulseVideoAd = null;
        if (pulseSession != null)
            pulseSession.onSessionStopped();
        pulseSession = null;
        Logger.trace("<-- destroyPulseSession --> ");
    }

    private void cleanInteractiveWebView( WebView webInteracView ){
        Logger.debug("-->cleanInteractiveWebView");
        // Clearing the interactive URL is what lets startContentPlayback pass its interactive
        // guard afterwards.
        dataPlayer.setUrlInteractiveAds(null);
        webInteracView.setVisibility(View.GONE);
        webInteracView.loadUrl("about:blank");
    }

    /**
     * Only called when the app is built debuggable.
     */
    private void enableRemoteDebugging() {
        try {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        catch (IllegalArgumentException e) {
            Logger
                    .error("You have one job! To turn on Remote Web Debugging! YOU HAVE FAILED! ");
            Logger.exception(e);
        }
    }

    public void initInteractiveWebView(WebView webInteracView, String urlInteractive) {
        Logger.debug("-->initInteractiveWebView");
        interactiveAdManager = new AdsWebInteractiveManager(new AdsWebViewTarget(webInteracView), exoplayer);
        // Runs on the main thread, posted by the manager. Order matters: cleanInteractiveWebView
        // must clear the interactive URL before startContentPlayback, or that call returns at once
        // and content never resumes.
        interactiveAdManager.setListener(()->{
            Logger.debug("onStartContentPlayback from FutureSpace");
            stopSendCurrentTimeToInteracWeb();
            cleanInteractiveWebView(webInteracView);
            notifyAdFinished();
            startContentPlayback();
        });
        WebSettings settings = webInteracView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        Context ctx = webInteracView.getContext().getApplicationContext();
        int appFlags = ctx.getApplicationInfo().flags;
        if( (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            enableRemoteDebugging();
        }
        webInteracView.setInitialScale(1);
        // Routes the page's intercepted ad requests to interactiveAdManager by method name.
        AdsWebViewClient mWebViewClient = new AdsWebViewClient(interactiveAdManager);
        webInteracView.setWebViewClient(mWebViewClient);
        WebChromeClient wcc = new WebChromeClient();
        webInteracView.setWebChromeClient(wcc);
        webInteracView.setBackgroundColor(Color.TRANSPARENT);
        webInteracView.setVisibility(View.VISIBLE);
        webInteracView.loadUrl( urlInteractive );
        // Both notifiers fire their first tick 1 s from now. The duration is sent once and the
        // position every second.
        sendDurationAdsToInteracWeb();
        sendCurrentTimeToInteracWeb();//functionality to notify current position every second to local web of interactive ads
        Logger.debug("<-- initInteractiveWebView");
    }

    /**
     * Removes pending ticks but keeps the handler, so the next READY reuses it. It nulls the ad
     * after adFinished, so a second call does not report it again.
     */
    public void notifyAdFinished() {
        Logger.trace("--> notifyAdFinished <-- ");
        if (progressAdsHandler != null) {
            progressAdsHandler.removeCallbacks(pulseTimeInterval);
        }
        if (currentPulseVideoAd != null) {
            currentPulseVideoAd.adFinished();
            currentPulseVideoAd = null;
        }
        Logger.trace("<-- notifyAdFinished --> ");
    }

    /**
     * Stops the ticks and reports content end. The handler is kept.
     */
    public void notifyContentFinished() {
        Logger.trace("--> notifyContentFinished <-- ");
        if (progressAdsHandler != null) {
            progressAdsHandler.removeCallbacks(pulseTimeInterval);
        }
        if (pulseSession != null) {
            pulseSession.onContentEnded();
        }
        Logger.trace("<-- notifyContentFinished --> ");
    }

    public RequestSettings.AdPosition getAdBreakType() {
        return adBreakType;
    }



    /*********************************************
     * PULSE CALLBACKS
     ********************************************/
    @Override
    public void startAdBreak(AdBreak adBreak) {
        Logger.trace("--> startAdBreak <-- %s", adBreak.getBreakPosition().toString());
        adBreakType = adBreak.getBreakPosition();//esta variable es para validar si es Midroll o no
        if(adBreak.getBreakPosition() == RequestSettings.AdPosition.MIDROLL){
            // Bookmarks the content position in whole seconds before the ad replaces it, e.g. an
            // getCurrentPosition() of 754300 stores 754.
            dataPlayer.setBookmarking((int)(exoplayer.getCurrentPosition()/1000));//si hay ads para midroll almacena la posicion del contenido en segundos
        }
    }

    /**
     * Does nothing when getBestStream finds no media file: no event is posted and adStarted is not
     * called.
     */
    @Override
    public void startAdPlayback(VideoAd ad, float position) {
        Logger.trace("--> startAdPlayback <-- ");
        MediaFile ads = PlayerUtils.getBestStream( ad.getMediaFiles() );
        if(ads!= null){
            String urlAds = null;
            String urlInteractiveAds = null;
            if(ads.getUri()!=null)
                urlAds = ads.getUri().toString();
            if(ad.getInteractiveUrl() != null)
                urlInteractiveAds = ad.getInteractiveUrl().toString();

            // urlAds stays null if the chosen file has no URI, yet hasAds is still set.
            dataPlayer.setUrlAds(urlAds);
            dataPlayer.setHasAds(true);
            currentPulseVideoAd = ad;
            if(urlInteractiveAds!=null) {//validamos si hay ads interactivas
                // Appends the pid, or an empty string when initDataModel or its pid is null.
                urlInteractiveAds = PlayerUtils.appendUserParams(urlInteractiveAds, initDataModel!=null && initDataModel.getPid()!=null ?
                        initDataModel.getPid() : "");
                Logger.info("URL publi interactiva: "+urlInteractiveAds);
                dataPlayer.setUrlInteractiveAds( urlInteractiveAds );
                // The web variant tells the player side to show the page; the web page later ends
                // the ad through the listener.
                result.postValue(PlayerStateEvent.START_WEB_ADS_PLAYBACK);
            }
            else{//no hay publi interactiva
                dataPlayer.setUrlInteractiveAds(null);
                result.postValue(PlayerStateEvent.START_ADS_PLAYBACK);
            }
            ad.adStarted();
        }
    }

    @Override
    public void sessionEnded() {
        Logger.trace("--> sessionEnded <-- ");

    }

    /**
     * While an interactive URL is set, the page decides when content resumes, so this returns. The
     * listener in initInteractiveWebView clears the URL and calls this again.
     */
    @Override
    public void startContentPlayback() {
        Logger.trace("--> startContentPlayback <-- ");
        if( dataPlayer.getUrlInteractiveAds() != null )//when is interactive ads
            return;
        result.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK);
        pulseSession.onContentStart();// esta linea es para que retorne de nuevo al video
    }

    /**
     * Only stops the progress chain, which also drops the current ad.
     */
    public void showPauseAd(PauseAd pauseAd) {
        Logger.trace("--> showPauseAd <-- ");
        stopTimerPulse();
    }

    // when the error is announced
    @Override
    public void illegalOperationOccurred(com.velmenix.pulse.Error error) {
        Logger.error("--> illegalOperationOccurred <-- Message:  %s", error.getMessage());
        stopTimerPulse();
        stopSendCurrentTimeToInteracWeb();
        // Falls back to content only when an ad had been set up.
        if(dataPlayer.getHasAds()){
            result.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK);
        }
        Logger.error("<-- illegalOperationOccurred --> ");
    }

    /*********************************************
     * HELPERS
     ********************************************/

    public void startTimerPulse(){
        Logger.trace("--> startTimerPulse <-- ");
        if (pulseSession != null) {
            // Each call replaces any pending tick, so only one chain runs. removeCallbacks in the
            // stop paths drops it.
            if (progressAdsHandler == null) {
                progressAdsHandler = new Handler(Looper.getMainLooper());
            }
            progressAdsHandler.removeCallbacks(pulseTimeInterval);
            progressAdsHandler.postDelayed(pulseTimeInterval, TIME_PROGRESS_ADS_INIT);
        }
        Logger.trace("<-- startTimerPulse --> ");
    }

    /**
     * Unlike notifyAdFinished, this nulls the handler; the next startTimerPulse creates a new one.
     */
    private void stopTimerPulse(){//falta validar si tamabien se ejecuta con finish del onDestroy
        Logger.trace("--> stopTimerPulse <-- ");
        if (progressAdsHandler != null) {
            progressAdsHandler.removeCallbacks(pulseTimeInterval);
            progressAdsHandler = null;
        }
        currentPulseVideoAd = null;
        Logger.trace("<-- stopTimerPulse --> ");
    }

    private Runnable pulseTimeInterval = new Runnable() {
        @Override
        public void run() {
            if (progressAdsHandler == null || exoplayer == null) {
                return;
            }
            // Re-posts before reporting, so the cadence holds whatever branch runs. With
            // truncation to seconds, about four ticks report the same value, e.g. positions 1000
            // to 1999 ms all report 1.
            progressAdsHandler.postDelayed(pulseTimeInterval, TIME_PROGRESS_ADS_INIT);
            // During an ad, its own progress is reported; otherwise the session gets the content
            // position. Both use getCurrentPosition()/1000 truncated.
            if (currentPulseVideoAd != null) {
                long currentPositionSeconds =  (exoplayer.getCurrentPosition() / 1000);
                Logger.info("Ads Progress: "+currentPositionSeconds);
                currentPulseVideoAd.adPositionChanged(currentPositionSeconds);
            } else if (pulseSession != null) {
                long currentPositionInMilliseconds = exoplayer.getCurrentPosition();
                pulseSession.onContentProgress(currentPositionInMilliseconds / 1000);
            }
        }
    };



}
