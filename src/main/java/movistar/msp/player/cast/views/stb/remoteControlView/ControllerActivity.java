/*
 * Shows a full-screen remote control for the set-top box and turns each button or
 * MSPControllerView function into a key string. Each key is sent through the current CastSession's
 * StbMonitor. Started with KEY_PIN_REQUIRED true, the screen shows only the numeric keypad, counts
 * the digits the box acknowledges, and closes on an acknowledged OK once four or more digits have
 * been sent. It also closes when a CastSession ends, after STANDBY, when LifecycleMonitor reports
 * exit, or on the down arrow. The session listener lives between onResume and onPause.
 */
package movistar.msp.player.cast.views.stb.remoteControlView;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import es.belbefen.yomvi.R;

import java.util.Objects;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.c.CastDevice;
import movistar.msp.player.cast.d.CastRouter;
import movistar.msp.player.cast.f.CastSession;
import movistar.msp.player.cast.f.StbMonitor;
import movistar.msp.player.f.PlayerController;
import movistar.msp.player.f.PlayerEvent;
import movistar.msp.player.h.LifecycleMonitor;

/**
 * Clase que sirve para mostrar el mando remoto
 */

public class ControllerActivity extends BaseActivity implements View.OnClickListener, MSPControllerView.ControllerFunctionListener, SessionManagerListener<Session> {

    /**
     * Read once in onCreate from KEY_PIN_REQUIRED, and false when the intent has no extras. It
     * decides the starting layout and whether digits are counted.
     */
    private boolean pinRequired;
    /**
     * Counts digits acknowledged by the box while pinRequired is set, and is reset only in
     * onCreate. For example, 1, 2, 3 then OK leaves it at 3 with the screen open; one more digit
     * and OK closes it.
     */
    private int digitCount;
    /*
    Controles que se ocultan con el PIN manual, como botonera y el resto de funciones (todas menos numerico)
    Si se agregan nuevos controles deben establecerse aquí
     */
    private int[] keypadIds = {R.id.layout_teclado_numerico};
    private int[] controllerIds = {R.id.controllerView, R.id.text_view_volume, R.id.text_view_program, R.id.layout_color_buttons};
    /**
     * Every id here gets this activity as its click listener in onCreate, so a new button needs
     * both an entry here and a case in onClick. An id without a case is ignored there.
     */
    private int[] buttonIds = {R.id.button_red, R.id.button_blue, R.id.button_green, R.id.button_yellow,
            R.id.button_record, R.id.button_stop, R.id.controller_arrow_down, R.id.button_fast_forward,
            R.id.button_rewind, R.id.button_play_pause, R.id.textview_0, R.id.textview_1, R.id.textview_2,
            R.id.textview_3, R.id.textview_4, R.id.textview_5, R.id.textview_6, R.id.textview_7,
            R.id.textview_8, R.id.textview_9, R.id.textview_ok, R.id.imageview_botonera};

    /**
     * True shows the keypad and hides the other controls; false does the reverse. Visibility
     * changes at once, and each view then fades over 200 ms.
     */
    private void setControlsVisible(boolean show) {
        // teclado numérico
        for (int id : keypadIds) {
            View v = findViewById(id);
            v.setVisibility(show ? View.VISIBLE : View.GONE);

            ObjectAnimator fade = ObjectAnimator.ofFloat(v, "alpha", show ? 0f : 1f, show ? 1f : 0f);
            fade.setDuration(200);
            fade.start(); // No se olviden de hacer esto, es lo que lo ejecuta.
        }
        // resto de funciones
        for (int id : controllerIds) {
            View v = findViewById(id);
            v.setVisibility(show ? View.GONE : View.VISIBLE);

            ObjectAnimator fade = ObjectAnimator.ofFloat(v, "alpha", show ? 1f : 0f, show ? 0f : 1f);
            fade.setDuration(200);
            fade.start(); // No se olviden de hacer esto, es lo que lo ejecuta.
        }

    }

    /**
     * Only the ten digit strings count; OK and every other key leave digitCount unchanged.
     */
    private void countDigit(String key)
    {
        switch (key) 
        {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                digitCount++;
                break;
        }
    }

    /**
     * Sends one key to the box and does nothing without a manager, a current session or a monitor.
     * STOP, MENU and BACK also go to the router's handleNavigationKey for the session before being
     * sent.
     */
    private void sendKey(final String key) {

        if ( CastManager.getInstance() != null )
        {
            CastSession castSession = (CastSession) CastManager.getInstance().getCurrentSession();
            if ( castSession == null )
            {
                return;
            }
            if ( key == "STOP" || key == "MENU" || key == "BACK" )
            {
                CastRouter router = CastManager.getInstance().getRouter();
                if ( router != null )
                {
                    router.handleNavigationKey( castSession );
                }
            }
            StbMonitor monitor = castSession.getStbMonitor( );
            if ( monitor == null )
            {
                return;
            }
            monitor.sendKey( key, new StbMonitor.Callback()
            {

                @Override
                public void onKeyError ( int errorCode, float resultCode ) {

                }

                @Override
                public void onKeySent( CastDevice dev )
                {
                    if ( pinRequired )
                    {
                        countDigit( key );
                        if (Objects.equals(key, "OK") && digitCount >= 4)
                            finish();
                    }

                    // STANDBY ends the cast session without stopping casting on the receiver, then
                    // closes this screen.
                    if (key == "STANDBY")
                    {
                        CastContext.getSharedInstance().getSessionManager().endCurrentSession(false);
                        finish();
                    }
                }
            } );
        }
    }

    /**
     * Maps controller functions to key strings. ONE_TWO_THREE only switches to the keypad and
     * sends nothing, and a function without a case is ignored.
     */
    @Override
    public void onFunctionActivated( RemoteKey key )
    {
        String keyStr;

        switch ( key )
        {
            case POWER:
                keyStr = "STANDBY";
                break;
            case TV_GUIDE:
                keyStr = "EPG";
                break;
            case V_PLUS:
                keyStr = "VOL+";
                break;
            case V_MINUS:
                keyStr = "VOL-";
                break;
            case BACK:
                keyStr = "BACK";
                break;
            case MENU:
                keyStr = "MENU";
                break;
            case MUTE:
                keyStr = "MUTE";
                break;
            case P_MINUS:
                keyStr = "P-";
                break;
            case P_PLUS:
                keyStr = "P+";
                break;
            case ONE_TWO_THREE:
                setControlsVisible( true );
                return;
            case ARROW_UP:
                keyStr = "UP";
                break;
            case ARROW_RIGHT:
                keyStr = "RIGHT";
                break;
            case ARROW_DOWN:
                keyStr = "DOWN";
                break;
            case ARROW_LEFT:
                keyStr = "LEFT";
                break;
            case OK:
                keyStr = "OK";
                break;
            default:
                return;
        }
        sendKey( keyStr );
    }

    /**
     * Adds the anim_hold/slide_down transition so the screen slides back down, matching the
     * slide_up entry used by the mini controller.
     */
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.slide_down);
    }

    /**
     * Every click gives keyboard-tap haptic feedback, including the two cases that send no key.
     */
    @Override
    public void onClick( View v )
    {
        v.performHapticFeedback( HapticFeedbackConstants.KEYBOARD_TAP );
        String keyStr;
        switch (v.getId())
        {
            case R.id.textview_0:
                keyStr = "0";
                break;
            case R.id.textview_1:
                keyStr = "1";
                break;
            case R.id.textview_2:
                keyStr = "2";
                break;
            case R.id.textview_3:
                keyStr = "3";
                break;
            case R.id.textview_4:
                keyStr = "4";
                break;
            case R.id.textview_5:
                keyStr = "5";
                break;
            case R.id.textview_6:
                keyStr = "6";
                break;
            case R.id.textview_7:
                keyStr = "7";
                break;
            case R.id.textview_8:
                keyStr = "8";
                break;
            case R.id.textview_9:
                keyStr = "9";
                break;
            case R.id.textview_ok:
                keyStr = "OK";
                break;

            case R.id.button_red:
                keyStr = "RED";
                break;
            case R.id.button_green:
                keyStr = "GREEN";
                break;
            case R.id.button_yellow:
                keyStr = "YELLOW";
                break;
            case R.id.button_blue:
                keyStr = "BLUE";
                break;
            case R.id.button_record:
                keyStr = "REC";
                break;
            case R.id.button_stop:
                keyStr = "STOP";
                break;
            case R.id.button_fast_forward:
                keyStr = "FWD";
                break;
            case R.id.button_rewind:
                keyStr = "REW";
                break;
            case R.id.button_play_pause:
                keyStr = "PLPAU";
                break;

            case R.id.controller_arrow_down:
                finish();
                return;

            case R.id.imageview_botonera:
                // imageview_botonera switches from the keypad back to the full controls.
                setControlsVisible( false );
                return;

            default:
                return;
        }
        sendKey( keyStr );
    }

    /**
     * Wires every button and the controller view to this activity and reads the PIN flag. It sends
     * a PIN-controller event when the flag is set and PlayerController is enabled, then sets the
     * starting layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller);

        MSPControllerView controller = (MSPControllerView) findViewById(R.id.controllerView);
        
        for (int id : buttonIds) 
        {
            findViewById(id).setOnClickListener( this );
        }

        controller.setOnControllerFunctionActivatedListener( this );

        // setControlsVisible below then sets the keypad to VISIBLE or GONE, so this INVISIBLE
        // state lasts only until that call.
        findViewById(R.id.layout_teclado_numerico).setVisibility(View.INVISIBLE);

        Bundle bundle = getIntent().getExtras();

        pinRequired = false;
        digitCount = 0;

        if(bundle != null) 
        {
            pinRequired = bundle.getBoolean( "KEY_PIN_REQUIRED" );
        }

        if( pinRequired && PlayerController.getInstance().isEnabled() )
                PlayerController.getInstance().sendEvent(new PlayerEvent( PlayerController.EVENT_CATEGORY, PlayerController.EVENT_ACTION, PlayerController.LABEL_PIN_CONTROLLER));

        setControlsVisible( pinRequired );


        // Closes the screen when LifecycleMonitor reports exit; entering needs no action.
        LifecycleMonitor.from(this).setListener(new LifecycleMonitor.LifecycleListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onEnter() {

            }
        });


    }

    /**
     * Sends a controller event on every resume while PlayerController is enabled, then starts
     * listening to cast sessions.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if ( PlayerController.getInstance().isEnabled())
            PlayerController.getInstance().sendEvent(new PlayerEvent( PlayerController.EVENT_CATEGORY, PlayerController.EVENT_ACTION, PlayerController.LABEL_CONTROLLER ));

        if (CastContext.getSharedInstance().getSessionManager() != null) {
            CastContext.getSharedInstance().getSessionManager().addSessionManagerListener(this);
        }
    }

    /**
     * Mirrors the registration in onResume, so a session that ends while this screen is paused
     * does not close it.
     */
    @Override
    protected void onPause()
    {
        if (CastContext.getSharedInstance().getSessionManager() != null) {
            CastContext.getSharedInstance().getSessionManager().removeSessionManagerListener(this);
        }
        super.onPause();
    }


    @Override
    public void onSessionStarting(Session u) {

    }


    @Override
    public void onSessionStarted(Session u, String s) {

    }

    @Override
    public void onSessionStartFailed(Session u, int i) {

    }

    @Override
    public void onSessionEnding(Session u) {

    }

    /**
     * Closes the remote only when a CastSession ends; every other session callback in this class
     * is empty.
     */
    @Override
    public void onSessionEnded(Session u, int i) {

        if (u instanceof CastSession)
        {
            finish();
        }
    }

    @Override
    public void onSessionResuming(Session u, String s) {

    }

    @Override
    public void onSessionResumed(Session u, boolean b) {

    }

    @Override
    public void onSessionResumeFailed(Session u, int i) {

    }

    @Override
    public void onSessionSuspended(Session u, int i) {

    }
}
