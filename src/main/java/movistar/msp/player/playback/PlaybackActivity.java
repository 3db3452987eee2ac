/*
 * Hosts the playback fragment in a landscape, edge-to-edge screen and hands playback to a Cast
 * receiver when a Cast session starts or resumes. onCreate reads the stream, start position and
 * Base64 watermark from the launching intent, builds the fragment from them and adds it.
 * onNewIntent later applies control toggles or seeks on that same fragment. onSessionStarted and
 * onSessionResumed both run requestLoadRemoteAsset, which closes local playback, sends the media
 * to the receiver and finishes the activity. A PlayerErrorEvent closes the screen through
 * onBackPressed.
 */
package movistar.msp.player.playback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Base64;
import android.view.WindowManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.u;

import es.belbefen.yomvi.R;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import movistar.msp.player.preferences.PlaybackPreferences;
import movistar.msp.player.events.PlayerErrorEvent;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.session.PlaybackManager;
import movistar.msp.player.utils.ActivityUtils;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.utils.StreamData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.state.StateManager;

/**
 * Actividad que muestra el fragment de reproduccion y, al iniciarse o reanudarse
 * una sesion de Cast, envia el contenido a remoto.
 */
public class PlaybackActivity extends AppCompatActivity
                                implements SessionManagerListener<u>
{
    /**
     * Null until onCreate sets it. requestLoadRemoteAsset does nothing while it is null, and
     * loadRemoteAsset is reached only through that check.
     */
    private PlaybackFragment mVideoViewCompanionFragment= null;

    /* TAG */
    private static final String TAG = "StreamApp " + PlaybackActivity.class.getSimpleName();

    /**
     * Stream description taken from the STREAM_OBJECT extra; it stays null if the intent lacks
     * that extra and is passed to the fragment either way.
     */
    StreamData videoSource;
    StateManager _mStateManager;


    /**
     * Closes the local session before sending media to the receiver and finishing. With an active
     * playback session the load waits for the close result: on success the media is loaded, and on
     * failure the activity finishes without loading. Without an active session the close is
     * requested with no listener, and the load and finish follow at once.
     */
    private void requestLoadRemoteAsset()
    {
        if (mVideoViewCompanionFragment != null) {

            //Existe una conexion con el cast ?
            if(PlaybackManager.getInstance().hasActiveSession())
            {

                Logger2.info(TAG," Lanzo a remoto. CurrentContent CON session activa ");
                //Cerramos la session:
                mVideoViewCompanionFragment.closeSession( new PlaybackManager.SessionCloseListener() {
                    @Override
                    public void onFailure() {
                        Logger2.info(TAG, "onFailure(). Cierre de session KO");
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        Logger2.info(TAG, "onSuccess(). Cierre de session OK");
                        loadRemoteAsset();
                        finish();
                    }
                },true);
            }
            else
            {
                Logger2.info(TAG, " Lanzo a remoto. CurrentContent SIN session activa ");
                mVideoViewCompanionFragment.closeSession(null, true);
                loadRemoteAsset();
                finish();
            }
            Logger2.verbose(TAG,"-");
        }
    }

    /**
     * Sends the current content to the receiver only when the intent carries a WATERMARK extra
     * that is neither null nor the text "null"; otherwise nothing is loaded. The extra is
     * Base64-decoded and read as UTF-8 text.
     */
    private void loadRemoteAsset()
    {
        Logger2.verbose(TAG,"+");
        Intent intent = this.getIntent();

        if (intent == null)
            return;
        //Si tiene watermark
        if(intent.hasExtra("WATERMARK"))
        {
            String watErase64 = (String) intent.getSerializableExtra("WATERMARK");
            if(watErase64 != null && !watErase64.equals("null")) {

                byte[] data = Base64.decode(watErase64, Base64.DEFAULT);
                String watermark = null;
                try {

                    watermark = new String(data, "UTF-8");
                    Logger2.info(TAG,"watermark: "+watermark);
                    String bookMarking = "";
                    //miramos si es directo, tiene sentido el bookmarking
                    if(!mVideoViewCompanionFragment.isLive())
                    {
                        //Recuperamos el bookmarking de la instancia del reproductor
                        bookMarking = Integer.toString(PlaybackFragment.currentBookmark);

                        //Obtenemos la instancia de CastManager
                        CastManager.getInstance().loadRemoteMedia(bookMarking, watermark);
                    }
                    else
                    {
                        if(!intent.hasExtra("BOOKMARKING"))
                        {
                            CastManager.getInstance().loadRemoteMedia("0",watermark);
                        }
                        else
                        {
                            Object bookmarkExtra = intent.getSerializableExtra("BOOKMARKING");
                            // The extra may hold any serializable value, and String.valueOf turns
                            // it into text. A null value also ends up as "0", the same start used
                            // when the extra is absent.
                            bookMarking = bookmarkExtra != null ? String.valueOf(bookmarkExtra) : null;
                            if(bookMarking == null)
                            {
                                bookMarking = "0";
                            }
                            //Obtenemos la instancia de CastManager
                            CastManager.getInstance().loadRemoteMedia(bookMarking, watermark);
                        }

                    }

                } catch (UnsupportedEncodingException e) {
                    Logger2.error(TAG,Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                }
            }
        }

        Logger2.verbose(TAG,"-");
    }

    @Override
    public void onBackPressed()
    {

        Logger2.verbose(TAG,"+");
        super.onBackPressed();
        // The fragment learns of the back press after the activity has handled it; onMessageEvent
        // also comes through here to close the screen on a player error.
        mVideoViewCompanionFragment.handleBackPressed();
        Logger2.verbose(TAG,"-");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Logger2.verbose(TAG,"+");

        super.onCreate(savedInstanceState);

        //Pedimos permiso para statusbar overlap
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        EventBus.b().b(this);
        this.setContentView(R.layout.activity_playback);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityUtils.configure(this);
        Intent intent = getIntent();
        PlaybackFragment _currentContentVideoViewCompanionFragment = null;
        videoSource = null;

        if(intent.hasExtra("STREAM_OBJECT"))
        {
            videoSource = (StreamData) intent.getSerializableExtra("STREAM_OBJECT");
        }
        // An absent extra gives "", which becomes start 0 further down, and a present but null
        // extra becomes "0". A value such as "120" reaches the fragment as 120, while non-numeric
        // text makes Integer.valueOf throw NumberFormatException.
        String _bookmarking = (intent.hasExtra("BOOKMARKING"))? (String) intent.getSerializableExtra("BOOKMARKING"): "";
        if(_bookmarking == null)
        {
            _bookmarking = "0";
        }

        String watermark = "";
        //Si tiene watermark
        if(intent.hasExtra("WATERMARK"))
        {
            String watErase64 = (String) intent.getSerializableExtra("WATERMARK");

            // The literal text "null" is treated like a missing watermark, so watermark stays
            // empty.
            if(watErase64!=null && !watErase64.equals("null"))
            {

                byte[] data = Base64.decode(watErase64, Base64.DEFAULT);

                try
                {
                    watermark = new String(data, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    Logger2.error(TAG,Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                    // If UTF-8 decoding fails, the raw Base64 text is passed on as the watermark
                    // instead.
                    watermark = watErase64;
                }
            }
        }

        boolean borrarEstaLineaAddiction = PlaybackPreferences.getInstance().isClosedCaptionsEnabled();
        PlaybackPreferences.getInstance().setClosedCaptionsEnabled(!borrarEstaLineaAddiction);


        PlaybackPreferences.getInstance().load(getApplicationContext());
        PlaybackPreferences.getInstance().save(getApplicationContext());

        //La instancia del frag tiene sentido por si hay que lanzarlo a Cast !
        _currentContentVideoViewCompanionFragment = new PlaybackFragment();
        // The fragment created just above serves only to call newInstance; the returned fragment
        // is the one kept in the field and added to the layout.
        mVideoViewCompanionFragment = _currentContentVideoViewCompanionFragment.newInstance(
                videoSource,
                !_bookmarking.isEmpty() ? Integer.valueOf(_bookmarking) : 0,
                watermark
        );

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().a();
        fragmentTransaction.a(  R.id.fragment_videoview_companion, mVideoViewCompanionFragment, PlaybackFragment.class.getSimpleName() );

        fragmentTransaction.d();
        fragmentTransaction.c();

    }

    /**
     * Delivered on the main thread, so onBackPressed runs where UI work is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerErrorEvent event)
    {
        Logger2.error(TAG, "Eliminamos el playbackActivity con onbackpressed al recibir el error:" + event.getError());
        onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        Logger2.verbose(TAG,"+");
        EventBus.b().c(this);
        Logger2.debug(TAG, "Pila de fragments"+ getSupportFragmentManager().b());

        super.onDestroy();

        Logger2.verbose(TAG,"-");
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Logger2.verbose(TAG,"+");
        // Storing the new intent means a later loadRemoteAsset reads this intent's extras, not the
        // launching one's.
        setIntent(intent);

        // CONTROLS takes precedence: when both extras are present, BOOKMARKING is ignored.
        if(intent.hasExtra("CONTROLS"))
        {
            Logger2.info(TAG,"Found extra value is associated with the given name: CONTROLS");
            if(mVideoViewCompanionFragment != null)
            {
                // setControlsEnabled is static, so the null check only gates the call; a missing
                // boolean reads as false.
                PlaybackFragment.setControlsEnabled(intent.getExtras().getBoolean("CONTROLS"));
            }
        }
        else if (intent.hasExtra("BOOKMARKING"))
        {
            // The log shows the value multiplied by 1000 while seekTo gets it unchanged, so an
            // extra of 90 logs 90000 and seeks with 90.
            Logger2.info(TAG,"Found extra value is associated with the given name: BOOKMARKING "+
                    "value : "+(Integer.valueOf(intent.getExtras().getInt("BOOKMARKING"))*1000));
            if(mVideoViewCompanionFragment != null)
            {
                mVideoViewCompanionFragment.seekTo(intent.getExtras().getInt("BOOKMARKING"));
            }
        }
        Logger2.verbose(TAG,"-");
    }

    @Override
    protected void onPause()
    {
        Logger2.verbose(TAG,"+");
        super.onPause();

        // The Cast context is used here only when CastManager.getInstance() returns an instance;
        // onResume applies the same condition.
        if (CastManager.getInstance() != null)
            CastContext.g().c().b(this);
    }

    @Override
    protected void onResume()
    {
        Logger2.verbose(TAG,"+");
        super.onResume();

        if (CastManager.getInstance() != null)
            CastContext.g().c().a(this);
    }


    @Override
    public void onSessionEnded(u session, int error)
    {
    }

    @Override
    public void onSessionEnding(u session)
    {
    }

    @Override
    public void onSessionResumeFailed(u session, int error)
    {
    }

    /**
     * Starting and resuming a session both hand playback to the receiver; all the other session
     * callbacks are left empty.
     */
    @Override
    public void onSessionResumed(u session, boolean wasSuspended)
    {
        requestLoadRemoteAsset();
    }

    @Override
    public void onSessionResuming(u session, String sessionId)
    {
    }

    @Override
    public void onSessionStartFailed(u session, int error)
    {
    }

    @Override
    public void onSessionStarted(u session, String sessionId)
    {
        requestLoadRemoteAsset();
    }

    @Override
    public void onSessionStarting(u session)
    {
    }

    @Override
    public void onSessionSuspended(u session, int reason)
    {
    }
}
