/*
 * Full-screen remote control for content playing on a set-top box through the current CastSession.
 * It reads the remote player's extras bundle (STREAM_TYPE, SERVICE, START_OVER, URL_IMAGE,
 * SERVICE_UID), picks a layout from it and wires the buttons to a ControlsPresenter. Playback
 * updates arrive through the PlaybackEvents.Listener callbacks; they refresh the progress views
 * and rebuild the whole screen when the stream type flips between "Video" and "TvChannels".
 * Session loss, backgrounding, repeated service errors and back/disconnect requests all end in
 * loadWebPage, which stops the status poller and finishes with the current extras as the result.
 * onCreate must have a session and extras before initViews runs, because every setup method reads
 * the extras field.
 */
package movistar.msp.player.cast.views.stb;

import a.b.h.d.g_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.a.a.j;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.cast.framework.u;
import com.google.android.gms.cast.framework.w;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.model.CastDevice;
import movistar.msp.player.cast.model.media.CastMetadata;
import movistar.msp.player.cast.remote.messages.status.PlaybackInfo;
import movistar.msp.player.cast.session.CastSession;
import movistar.msp.player.cast.session.PlaybackEvents;
import movistar.msp.player.cast.session.ServiceRegistry;
import movistar.msp.player.cast.presentation.controls.ControlsPresenter;
import movistar.msp.player.cast.views.CastMediaRouteButton;
import movistar.msp.player.cast.views.MiniControllerGestureListener;
import movistar.msp.player.cast.views.dialogs.STBVolumenDialogFragment;
import movistar.msp.player.cast.views.stb.remoteControlView.ControllerActivity;
import movistar.msp.player.control.PlayerController;
import movistar.msp.player.control.PlayerEvent;
import movistar.msp.player.utils.LifecycleMonitor;
import movistar.msp.player.utils.Logger2;

public class STBExpandedControlActivity extends BaseActivity implements PlaybackEvents.Listener, STBVolumenDialogFragment.VolumenDialogListener, w<u>, MiniControllerGestureListener.MiniControllerCallbacks {

    static final String TAG4 = STBExpandedControlActivity.class.getSimpleName();
    /**
     * The view fields below are filled by the ButterKnife binding made in initViews and nulled
     * again on unbind, so they are usable only after initViews has run.
     */
    ConstraintLayout view;

    ConstraintLayout mid;

    ViewGroup layout_arrow_down;

    View arrowDown;

    TextView title;

    TextView subtitle;

    CastMediaRouteButton btnMediaRouteButton;

    ProgressBar progressBar;

    TextView start_text;

    TextView end_text;

    ImageView btnPlayPause;

    ImageView btnRewind;

    ImageView btnForward;

    TextView status_text;

    View btnVolumen;

    ImageView cover;

    Button btnDirecto;

    View btnMando;

    View btnZapMenos;

    View btnZapMas;

    View btnTimeShifting;

    /**
     * Replaced with a new instance on every initViews call, so listeners set up earlier keep the
     * presenter that existed when they were created.
     */
    ControlsPresenter presenter;

    /**
     * Shared bundle taken from the remote player. It is replaced by sendAccessibilityState,
     * written by loadCoverImage and onContentSelected, and returned to the caller as the result
     * extras in loadWebPage.
     */
    private Bundle extras;
    private Unbinder unbinder;
    private g_2 mediaManager;
    private CastManager castManager;
    private CastSession castSession;
    /**
     * Recomputed from the extras in initViews: false for the live layout, true for the on-demand
     * layout. handlePlaybackInfo compares it with the incoming type to decide whether to rebuild.
     */
    private boolean vodMode = false;
    /**
     * Counts consecutive 503 service messages; it is reset by every playback update and after
     * reaching six.
     */
    private int watchingNowFailCount;

    /**
     * The setupLayout methods cast this to Button, so the view bound to R.id.local_playing must be
     * a Button in both layouts.
     */
    View btnLocalPlaying;

    /**
     * Writes the status only when mediaManager.d().e() returns 4 and f() returns a bundle;
     * otherwise the text is left unchanged. A missing KEY_IPTV_DEVICE becomes a single space, so
     * the format string still gets its argument.
     */
    private void updateStatusText() {
        g_2.h mediaStatus = mediaManager.d();
        if (mediaStatus.e() == 4) {
            if (mediaStatus.f() != null) {
                String iptvDeviceName;
                CastDevice iptvDevice = (CastDevice) mediaStatus.f().getParcelable("KEY_IPTV_DEVICE");
                if (iptvDevice != null) {
                    iptvDeviceName = iptvDevice.getName();
                } else {
                    iptvDeviceName = " ";
                }
                status_text.setText(getString(R.string.status_text, iptvDeviceName));
            }
        }
    }

    private void setupMandoButton() {
        final Activity activity = this;
        btnMandoButton(activity);
    }

    private void btnMandoButton(final Activity activity) {
        btnMando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ControllerActivity without expecting a result, sliding it up over this
                // screen.
                final Intent intent = new Intent(activity, ControllerActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);
            }
        });
    }

    /**
     * The button is shown when the vod flag is set or the content is time-shiftable. When it is
     * shown only because of the vod flag, a click does nothing unless the start-over condition
     * below also holds. a.b.f.w.a is called on the container before either visibility change.
     */
    private void setupTimeShifting(boolean vod, Integer startOver, String service) {
        ViewGroup container = (ViewGroup) findViewById(R.id.container_buttons_volumen_cast);

        if (vod || isTimeShiftable(startOver, service)) {
            a.b.f.w.a(container);
            btnTimeShifting.setVisibility(View.VISIBLE);
        } else {
            a.b.f.w.a(container);
            btnTimeShifting.setVisibility(View.GONE);
        }

        btnTimeShifting.setOnClickListener(new View.OnClickListener() {

            private void buttonTimeShiftingClicked(Integer startOver, String service) {

                // Compares startOver with == 1, which unboxes the Integer, so callers pass a
                // non-null value: initViews passes an int and handlePlaybackInfo maps null to 0.
                if ((startOver == 1) || (getString(R.string.stover).equals(service)) || (getString(R.string.stoverMas).equals(service))) {
                    presenter.startOver();
                }
            }

            @Override
            public void onClick(View v) {
                buttonTimeShiftingClicked(startOver, service);
            }
        });
    }

    /**
     * The dialog is shown under the tag "Volumen Dialog". This activity implements its listener
     * interface, and onVolumeUp, onVolumeDown and onMuteToggled forward to the presenter.
     */
    private void setupVolumenButton() {
        btnVolumen.setOnClickListener(new View.OnClickListener() {

            private void showDialog() {
                STBVolumenDialogFragment datePickerFragment = new STBVolumenDialogFragment();
                datePickerFragment.show(getSupportFragmentManager(), "Volumen Dialog");
            }

            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

    }


    /**
     * The activity itself is the MiniControllerCallbacks target. onTouch returns the detector's
     * verdict, so only the touches the detector handles are consumed.
     */
    private void setupArrowDownTouch() {
        final GestureDetector gestureDetector = new GestureDetector(this, new MiniControllerGestureListener(this));

        layout_arrow_down.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger2.d(TAG4, "+");
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Uses the with-buttons mid layout only when service equals the stover or stoverMas string; a
     * null service takes the without-buttons path. The Directo click always calls
     * presenter.goLive, whichever layout was applied.
     */
    private void setupDirectoButton(final String service) {
        if ((service != null) && (service.equals(getString(R.string.stover)) || service.equals(getString(R.string.stoverMas)))) {
            setupLayoutWithButtons();
        } else {
            setupLayoutWithoutButtons();
        }

        btnDirecto.setOnClickListener(new View.OnClickListener() {

            private void onDirectoClicked() {
                presenter.goLive();
            }

            @Override
            public void onClick(View arg0) {
                onDirectoClicked();
            }
        });
    }

    /**
     * Zap buttons are wired and made VISIBLE only when isVod is true; otherwise both are GONE and
     * keep whatever listener they had. initViews passes STREAM_TYPE here, while handlePlaybackInfo
     * passes true for "TvChannels".
     */
    private void setupZapButtons(boolean isVod, boolean timeShiftable) {
        int visibility =View.GONE;
        if (isVod) {
            visibility = View.VISIBLE;
            presenter.setupZapNext(btnZapMas);
            presenter.setupZapPrevious(btnZapMenos);
        }
        btnZapMas.setVisibility(visibility);
        btnZapMenos.setVisibility(visibility);
    }

    /**
     * A null type is ignored and any type other than "Video" or "TvChannels" leaves through
     * loadWebPage. For example, with vodMode false and type "Video", the flag is set and initViews
     * rebuilds the screen, which then recomputes vodMode from the extras. If the type matches the
     * current mode, the views are refreshed in place instead.
     */
    private void handlePlaybackInfo(PlaybackInfo playbackInfo) {

        Logger2.d(TAG4, "+");
        if (playbackInfo.getType() != null) {
            if ((playbackInfo.getType().equals("Video")) || (playbackInfo.getType().equals("TvChannels"))) {
                if ((vodMode) && (playbackInfo.getType().equals("TvChannels"))) {
                    vodMode = false;
                    initViews();
                } else if ((!vodMode) && (playbackInfo.getType().equals("Video"))) {
                    vodMode = true;
                    initViews();
                } else {

                    boolean tvChannelStreaming = playbackInfo.getType().equals("TvChannels");
                    String service =  playbackInfo.getContent().getService();

                    Integer startOver = playbackInfo.getContent().getStartOver();
                    boolean timeShiftable = isTimeShiftable(startOver, service);

                    // Reloads extras from the session; with no session there is nothing to
                    // refresh, so the method stops before touching any view.
                    if (sendAccessibilityState() == null) {
                        return;
                    }

                    presenter.setupControllers((ViewGroup)findViewById(R.id.controllers), btnForward, tvChannelStreaming);

                    setupDirectoButton(service);
                    setupZapButtons(tvChannelStreaming, timeShiftable);

                    updateStatusText();

                    presenter.bindProgressViews(title, subtitle, progressBar, start_text, end_text);
                    loadCoverImage(extras.getString("URL_IMAGE"));
                    // Maps a null startOver to 0 so that the click handler's == 1 comparison
                    // cannot unbox null.
                    setupTimeShifting(tvChannelStreaming, (startOver == null)? 0: startOver, service);
                }
            } else {
                loadWebPage();
            }
        }
        Logger2.d(TAG4, "-");
    }

    /**
     * Stores the URL back into extras first, so later rebuilds and the result Intent use the
     * latest image. It then loads the image into cover with the placeholder drawable and the
     * transition built from the factory.
     */
    private void loadCoverImage(final String url_image) {
        extras.putString("URL_IMAGE", url_image);
        b.a.a.r.k.a_2.a_3 crossFadeBuilder = new b.a.a.r.k.a_2.a_3();
        crossFadeBuilder.a(true);
        b.a.a.r.k.a_2 crossFadeFactory = crossFadeBuilder.a();
        j backgroundThumbRequest = (j) ((j) b.a.a.c_2
                .a(this)
                .a(url_image)
                .a(R.drawable.placeholder))
                .a(com.bumptech.glide.load.n.j.c);
        backgroundThumbRequest.a(com.bumptech.glide.load.p.e.c_2.b(crossFadeFactory));
        backgroundThumbRequest.a(cover);
        Logger2.d(TAG4, "-");
    }

    /**
     * Only for vod or time-shiftable content does it apply the stb_expanded_mid_with_button
     * constraints to mid and show Directo and forward. The local-playing label becomes the device
     * label when the registry knows SERVICE_UID as a service or start-over service, and the
     * TV-only label otherwise. Either way the button ends up disabled in this branch, even without
     * a session. In the other branch it always gets the device label and is enabled.
     */
    private void setupLayoutWithButtons() {

        boolean vod = extras.getBoolean("STREAM_TYPE");
        final String service = extras.getString("SERVICE");
        int starOver = extras.getInt("START_OVER");

        boolean timeShiftable = isTimeShiftable(starOver, service);

        if (vod || timeShiftable){
            a.b.f.w.a(mid);

            android.support.constraint.c_2 set = new android.support.constraint.c_2();
            set.a(this, R.layout.stb_expanded_mid_with_button);
            set.a(mid);

            btnDirecto.setVisibility(View.VISIBLE);
            btnForward.setVisibility(View.VISIBLE);

            if (castSession != null) {
                final ServiceRegistry serviceRegistry = castSession.getServiceRegistry();

                if (serviceRegistry != null) {

                    int serviceUID = 0;
                    // A missing SERVICE_UID defaults to 0, which is looked up as the string "0".
                    if (extras.containsKey("SERVICE_UID"))
                        serviceUID = extras.getInt("SERVICE_UID");

                    final String tmpString = Integer.toString(serviceUID);
                    Logger2.d(TAG4, "serviceUID: " + serviceUID);

                    if ((tmpString == null) || (serviceRegistry.hasService(tmpString) || (serviceRegistry.hasStartOverService(tmpString)))) {
                        ((Button) btnLocalPlaying).setText(R.string.localPlayingText);
                        ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_device,0,0, 0);
                    }else {
                        ((Button) btnLocalPlaying).setText(R.string.onlyTVText);
                        ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(0,0,0, 0);
                    }
                }
            }
            btnLocalPlaying.setEnabled(false);
        }else {
            ((Button) btnLocalPlaying).setText(R.string.localPlayingText);
            ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_device,0,0, 0);
            btnLocalPlaying.setEnabled(true);
        }
    }

    /**
     * Mirrors setupLayoutWithButtons with the no-button constraints. Directo and forward become
     * INVISIBLE, so they keep their space. Here the enabled state follows the registry match, and
     * it stays unchanged when the session or registry is null.
     */
    private void setupLayoutWithoutButtons() {

        boolean vod = extras.getBoolean("STREAM_TYPE");
        final String service = extras.getString("SERVICE");
        int starOver = extras.getInt("START_OVER");

        boolean timeShiftable = isTimeShiftable(starOver, service);

        if (vod || timeShiftable){
            a.b.f.w.a(mid);
            android.support.constraint.c_2 set = new android.support.constraint.c_2();
            set.a(this, R.layout.stb_expanded_mid_no_button);
            set.a(mid);
            btnDirecto.setVisibility(View.INVISIBLE);
            btnForward.setVisibility(View.INVISIBLE);

            if (castSession != null) {
                final ServiceRegistry serviceRegistry = castSession.getServiceRegistry();

                if (serviceRegistry != null) {

                    int serviceUID = 0;
                    if (extras.containsKey("SERVICE_UID"))
                        serviceUID = extras.getInt("SERVICE_UID");

                    final String tmpString = Integer.toString(serviceUID);
                    Logger2.d(TAG4, "serviceUID: " + serviceUID);

                    if ((tmpString == null) || (serviceRegistry.hasService(tmpString) || (serviceRegistry.hasStartOverService(tmpString)))) {
                        ((Button) btnLocalPlaying).setText(R.string.localPlayingText);
                        btnLocalPlaying.setEnabled(true);
                        ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_device,0,0, 0);
                    }else {
                        ((Button) btnLocalPlaying).setText(R.string.onlyTVText);
                        btnLocalPlaying.setEnabled(false);
                        ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(0,0,0, 0);
                    }
                }
            }
        }else {
            ((Button) btnLocalPlaying).setText(R.string.localPlayingText);
            ((Button) btnLocalPlaying).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_device,0,0, 0);
            btnLocalPlaying.setEnabled(true);
        }
    }

    /**
     * Both arguments must be non-null; then a stover or stoverMas service, or startOver 1, makes
     * the content time-shiftable. For example, (1, "x") gives true, while (null, stover) and (1,
     * null) give false.
     */
    private boolean isTimeShiftable(Integer starOver, String service){

        boolean isTimeShiftable;
        isTimeShiftable = (starOver != null) && (service != null) && (service.equals(getString(R.string.stover)) || service.equals(getString(R.string.stoverMas)) || starOver == 1);
        return isTimeShiftable;
    }

    /**
     * Finishes early when there is no CastManager or session, so initViews never runs with null
     * extras. The lifecycle listener sends the activity back through loadWebPage whenever the app
     * goes to the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.d(TAG4, "+");
        watchingNowFailCount = 0;

        mediaManager = g_2.a(getApplicationContext());

        castManager = CastManager.getInstance();
        if (castManager == null) {
            finish();
            return;
        }

        castSession = (CastSession) castManager.getSession();
        if (castSession == null) {
            finish();
            return;
        }

        extras = castSession.getRemotePlayer().getExtras();
        initViews();
        LifecycleMonitor.getInstance(this).addListener(new LifecycleMonitor.LifecycleListener() {
            @Override
            public void onBackground() {
                loadWebPage();
            }

            @Override
            public void onForeground() {
            }
        });
    }

    /**
     * unbinder is null when onCreate finished before initViews, hence the guard.
     */
    @Override
    protected void onDestroy() {
        Logger2.d(TAG4, "+");
        super.onDestroy();
        com.google.android.gms.cast.framework.c_2.g().c().b(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        Logger2.d(TAG4, "-");
    }

    /**
     * The status poller runs only while the activity is in the foreground; onResume restarts it
     * with start(0) and re-registers this as the remote player's listener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CastSession castSession = (CastSession) CastManager.getInstance().getSession();
        if (castSession != null) {
            castSession.getRemotePlayer().getStatusPoller().stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayerController.getInstance().isActive()) {
            PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.EVENT_SOURCE, PlayerController.EVENT_ACTION, PlayerController.EVENT_TARGET));
        }
        if (com.google.android.gms.cast.framework.c_2.g().c() != null) {
            com.google.android.gms.cast.framework.c_2.g().c().a(this);
        }
        CastSession castSession = (CastSession) CastManager.getInstance().getSession();
        if (castSession != null) {
            castSession.getRemotePlayer().setListener(this);
            castSession.getRemotePlayer().getStatusPoller().start(0);
        }

        btnMediaRouteButton.refreshState();

    }

    /**
     * Order matters here: setContentView, then the ButterKnife bind, then the presenter, then the
     * setup calls that use both. Each call inflates a fresh layout and replaces unbinder and
     * presenter. Which layout is used depends on STREAM_TYPE or time-shiftability, which select
     * stb_expanded_live; otherwise stb_expanded_vod is used.
     */
    private void initViews() {

        boolean vod = extras.getBoolean("STREAM_TYPE");
        final String service = extras.getString("SERVICE");
        int starOver = extras.getInt("START_OVER");

        String url_image = extras.getString("URL_IMAGE");

        boolean timeShiftable = isTimeShiftable(starOver, service);

        if (vod || timeShiftable) {
            vodMode= false;
            setContentView(R.layout.stb_expanded_live);
        } else {
            vodMode = true;
            setContentView(R.layout.stb_expanded_vod);
        }

        unbinder = ButterKnife.a(this, this);

        presenter = new ControlsPresenter(this);

        btnMediaRouteButton.configure(null);

        setupDirectoButton(service);
        setupZapButtons(vod, timeShiftable);
        setupTimeShifting(vod, starOver, service);
        setupVolumenButton();
        setupMandoButton();

        updateStatusText();

        loadCoverImage(url_image);
        setupArrowDownTouch();

        presenter.setupLocalPlayingButton(btnLocalPlaying);

        presenter.bindProgressViews(title, subtitle, progressBar, start_text, end_text);

        presenter.setupPlayPauseButton(btnPlayPause);
        presenter.setupRewindButton(btnRewind);

        presenter.setupControllers((ViewGroup) findViewById(R.id.controllers), btnForward, vod);
    }

    @Override
    public void onServiceMessage(final int id, float value) {

        Logger2.d(TAG4, "+" + " message" + id);
        // 440 and 601 close the session at once; 503 only after six failures in a row
        switch (id) {
            case 440:
            case 601:
                isNetworkAvailable();
                break;
            case 503:
                // Because onPlaybackInfoUpdated resets the count, only uninterrupted 503s add up;
                // for example, five 503s followed by an update start again from zero.
                watchingNowFailCount = watchingNowFailCount + 1;
                Logger2.d(TAG4, "+ icountWatchingNowFailed: " + watchingNowFailCount);
                if (watchingNowFailCount >= 6) {
                    isNetworkAvailable();
                    watchingNowFailCount = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finishes through loadWebPage first. Then, on the UI thread and only while CastManager still
     * reports a session, it calls c_2.g().c().a(false).
     */
    private void isNetworkAvailable() {

        loadWebPage();

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                CastSession castSession = (CastSession) CastManager.getInstance().getSession();
                if (castSession != null)
                    com.google.android.gms.cast.framework.c_2.g().c().a(false);
            }
        });
    }

    @Override
    public void onImageChanged(final String url_image, final boolean vod, String title_content) {
        loadCoverImage(url_image);
    }

    /**
     * Refreshes extras from the session, marks HAS_FICHA false and records SERVICE_ID for type 1
     * or CONTENT_ID for type 0. Other types only get the flag, and with no session nothing is
     * written.
     */
    @Override
    public void onContentSelected(CastMetadata castMetadata, boolean vod) {
        final int type;

        Logger2.d(TAG4, "+");
        extras = sendAccessibilityState();

        if (extras == null)
            return;

        extras.putBoolean("HAS_FICHA", false);
        type = castMetadata.getType();
        switch (type) {
            case 1:
                extras.putInt("SERVICE_ID", castMetadata.getServiceId());
                break;
            case 0:
                extras.putInt("CONTENT_ID", castMetadata.getContentId());
                break;
            default:
                break;
        }

        Logger2.d(TAG4, "+");
    }

    /**
     * Resets the 503 counter and updates the progress views before handlePlaybackInfo, which may
     * rebuild the screen and bind new views.
     */
    @Override
    public void onPlaybackInfoUpdated(PlaybackInfo playbackInfo) {
        watchingNowFailCount = 0;
        presenter.updateProgressViews(title, subtitle, progressBar, start_text, end_text, playbackInfo);
        handlePlaybackInfo(playbackInfo);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingStopped() {
    }

    /**
     * The slide-down exit animation is used only when a local playback exists and has no current
     * media; otherwise the default transition applies.
     */
    @Override
    public void finish() {
        super.finish();
        if ((CastManager.getInstance().getLocalPlayback() != null) && (CastManager.getInstance().getLocalPlayback().getCurrentMedia() == null)) {
            overridePendingTransition(R.anim.anim_hold, R.anim.slide_down);
        }
    }

    @Override
    public void onFinishRequested() {
        loadWebPage();
    }

    @Override
    public void onEndRequested() {
        loadWebPage();
    }

    @Override
    public void onTick2() {
    }

    @Override
    public void onImageUrlChanged(final String url) {
        loadCoverImage(url);
    }

    @Override
    public void onHeartbeat() {
    }

    @Override
    public void onDisconnectRequested() {
        loadWebPage();
    }

    @Override
    public void onBackRequested() {
        loadWebPage();
    }

    /**
     * Without a session it just finishes, with no result set. Otherwise it detaches the
     * local-playing click listener, stops the poller and returns the current extras with
     * RESULT_OK.
     */
    private void loadWebPage() {
        CastSession castSession = (CastSession) CastManager.getInstance().getSession();
        if (castSession == null) {
            finish();
            return;
        }

        if (btnLocalPlaying != null) btnLocalPlaying.setOnClickListener(null);

        castSession.getRemotePlayer().getStatusPoller().stop();

        Intent intent = new Intent();
        intent.putExtras(extras);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onVolumeUp() {
        presenter.volumeUp();

    }

    @Override
    public void onVolumeDown() {
        presenter.volumeDown();
    }

    @Override
    public void onMuteToggled() {
        presenter.toggleMute();
    }

    /**
     * Ending, resume failure and suspension leave through loadWebPage; the other session callbacks
     * only log.
     */
    @Override
    public void onSessionEnded(u u, int i) {
        Logger2.d(TAG4, "+");
        loadWebPage();
    }

    @Override
    public void onSessionEnding(u u) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionResumeFailed(u u, int i) {
        Logger2.d(TAG4, "+");
        loadWebPage();
    }

    @Override
    public void onSessionResumed(u u, boolean b) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionResuming(u u, String s) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionStartFailed(u u, int i) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionStarted(u u, String s) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionStarting(u u) {
        Logger2.d(TAG4, "+");
    }

    @Override
    public void onSessionSuspended(u u, int i) {
        Logger2.d(TAG4, "+");
        loadWebPage();
    }

    /**
     * Returns null without touching extras when there is no session. Otherwise it replaces the
     * extras field with the remote player's bundle and returns it, and callers treat null as a
     * signal to stop.
     */
    public Bundle sendAccessibilityState() {

        final CastSession castSession = (CastSession) CastManager.getInstance().getSession();
        if (castSession == null) {
            return null;
        }
        extras = castSession.getRemotePlayer().getExtras();
        return extras;
    }
}
