/*
 * Shows a small cast bar for set-top-box sessions and sends section choices on to full-screen
 * controllers. The host context must implement STBMiniControllerActionListener, which a(Context)
 * checks. The session callbacks ask the host to show or hide the bar and update the bound status
 * TextView. When a CastSession starts, or already exists when Z runs, its StbMonitor is stored and
 * this fragment becomes its listener, so monitor callbacks can restart or reset the status poller.
 * A PIN request opens ControllerActivity with KEY_PIN_REQUIRED set, and section choices open
 * either STBExpandedControlActivity or ControllerActivity. Z registers the session listener, and W
 * removes it and unbinds the views.
 */
package movistar.msp.player.cast.views.stb;

import a.b.g.a.j;
import a.b.h.d.g_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import es.belbefen.yomvi.R;

import movistar.msp.player.Styleables;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.c.e.StbDevice;
import movistar.msp.player.cast.e.d.h.MenuSection;
import movistar.msp.player.cast.f.CastSession;
import movistar.msp.player.cast.f.StbMonitor;
import movistar.msp.player.cast.g.CastAvailabilityChecker;
import movistar.msp.player.cast.views.MiniControllerGestureListener;
import movistar.msp.player.cast.views.stb.remoteControlView.ControllerActivity;
import movistar.msp.player.h.Logger2;

/**
 * Fragment para el MIniController de los dispositivos STB
 */
public class STBMiniControllerFragment extends j implements StbMonitor.Listener, SessionManagerListener<Session>, MiniControllerGestureListener.MiniControllerCallbacks {

    /**
     * Log tag for every Logger2 call in this class, taken from the simple class name.
     */
    static final String TAG = STBMiniControllerFragment.class.getSimpleName();

    /**
     * Both resource ids are read from the theme in a(LayoutInflater, ...). A value of 0 means the
     * attribute gave no resource, and the layout keeps its own look.
     */
    private int backgroundResId;
    private int textAppearanceResId;

    /**
     * Created by ButterKnife.bind in a(LayoutInflater, ...) and released in W, so the view must
     * have been created before W runs.
     */
    private Unbinder unbinder;
    /**
     * Filled by STBMiniControllerFragment_ViewBinding from R.id.stb_txt_view and set back to null
     * on unbind. It stays package-private so that class can assign it.
     */
    TextView txtDeviceConnectedView;

    /**
     * Host callback, set in a(Context) and cleared in U. The session callbacks skip it when it is
     * null, but Z calls it directly, so a(Context) must run before Z.
     */
    private STBMiniControllerActionListener actionListener;

    /**
     * Monitor of the current CastSession, set in Z or onSessionStarted. Nothing here clears it, so
     * it keeps the last session's monitor after that session ends.
     */
    private StbMonitor stbMonitor;
    /**
     * Holds the last extras read by fetchExpandedExtras. launchExpandedController reads this field
     * rather than the method's return value.
     */
    private Bundle launchExtras;

    /**
     * Contract the host context must implement. The fragment only asks it to show or hide the bar
     * and never reads state back.
     */
    public interface STBMiniControllerActionListener {
        void showController();

        void hideController();
    }

    /**
     * Feeds every touch on the given view into a GestureDetector whose
     * MiniControllerGestureListener holds this fragment as its callbacks. A touch counts as
     * handled only when the detector consumes it.
     */
    private void attachGestureListener(View view) {
        final GestureDetector gestureListener = new GestureDetector(k(), new MiniControllerGestureListener(this));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger2.d(TAG,"+");
                return gestureListener.onTouchEvent(event);
            }
        });
    }


    /**
     * Opens ControllerActivity with the flag stored under KEY_PIN_REQUIRED, which its onCreate
     * reads to choose the keypad-only layout. Nothing happens when k() returns null. The
     * slide_up/anim_hold pair here matches the anim_hold/slide_down pair in
     * ControllerActivity.finish.
     */
    private void launchRemoteControl(boolean pinRequired){
        Bundle bundle = new Bundle();

        if(k() == null)
            return;

        Intent newAct = new Intent(k(), ControllerActivity.class);
        bundle.putBoolean("KEY_PIN_REQUIRED",pinRequired);
        newAct.putExtras(bundle);
        a(newAct);
        k().overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);

    }

    /**
     * Only a true flag opens the remote control. False changes nothing here, since
     * onPinRequiredChanged handles that case itself.
     */
    private void handlePinRequired(boolean pinRequired)
    {
        Logger2.d(TAG, "+");
        if (pinRequired)
            launchRemoteControl( pinRequired );
        Logger2.d(TAG,"-");

    }



    /**
     * Reads the current session's monitor extras, stores them in launchExtras and returns them.
     * With no session or no extras it returns null and leaves the stored value unchanged.
     */
    private Bundle fetchExpandedExtras() {
        CastSession castSession = (CastSession) CastManager.getInstance().getCurrentSession();

        if (castSession != null && castSession.getStbMonitor().getLaunchExtras() != null ){
            launchExtras = castSession.getStbMonitor().getLaunchExtras();
            return launchExtras;
        }
        return null;
    }

    /**
     * Opens STBExpandedControlActivity only when fetchExpandedExtras finds extras and k() is not
     * null; otherwise the selection has no visible effect.
     */
    private void launchExpandedController() {

        Logger2.d(TAG,"+onClick Launch Expanded Controller");

        if(fetchExpandedExtras() != null && k() != null)
        {
            // Uses the field that fetchExpandedExtras just filled, so that call in the condition
            // must come before this line.
            Bundle bundle = launchExtras;
            Intent newAct = new Intent(k(), STBExpandedControlActivity.class);
            newAct.putExtras(bundle);
            a(newAct,1);
            k().overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);

        }

    }

    /**
     * Takes no arguments; all state comes later from the host context and the current cast
     * session.
     */
    public static STBMiniControllerFragment newInstance () {
        return new STBMiniControllerFragment ();
    }

    /**
     * Dropping the listener makes later session callbacks skip their hide calls through their null
     * checks.
     */
    @Override
    public void U () {
        super.U();
        Logger2.d(TAG,"+");
        actionListener = null;
    }

    /**
     * Removes the listener that Z registered, so session events stop reaching this fragment once
     * its views are released. unbind then sets txtDeviceConnectedView to null.
     */
    @Override
    public void W() {

        Logger2.d(TAG,"+");

        super.W();
        if(CastContext.getSharedInstance().getSessionManager() != null){
            CastContext.getSharedInstance().getSessionManager().removeSessionManagerListener(this);
        }
        unbinder.unbind();

        Logger2.d(TAG,"-");
    }

    /**
     * Registers for session events and brings the bar in line with any session that already
     * exists, because a session may have started while this fragment was not listening.
     */
    @Override
    public void Z() {

        Logger2.d(TAG,"+");

        if(CastContext.getSharedInstance().getSessionManager() != null){
            CastContext.getSharedInstance().getSessionManager().addSessionManagerListener(this);
        }

        // With no current session the bar is hidden. With one, its monitor is adopted, the bar is
        // shown and the poller is reset.
        CastSession castSession = (CastSession) CastManager.getInstance().getCurrentSession();
        if (castSession == null) {
            actionListener.hideController();
        } else {
            // The stbMonitor field is taken from the current session before the reset below.
            stbMonitor = castSession.getStbMonitor();
            stbMonitor.setListener(this);
            actionListener.showController();

            if (stbMonitor != null && stbMonitor.getStatusPoller() != null)
            {
                stbMonitor.getStatusPoller().reset();
            }


        }


        super.Z();

        Logger2.d(TAG,"-");
    }

    /**
     * Inflates the bar and binds the status TextView. It then applies a background and text
     * appearance from the CastMiniController style, resolved through the castMiniControllerStyle
     * attribute with R.style.CastMiniController as the default.
     */
    @Override
    public View a(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Logger2.d(TAG, "+");
        View view = inflater.inflate( R.layout.fragment_stb_minicontroller, container, false );

        // Binding must happen before the txtDeviceConnectedView check below, which relies on the
        // field being filled.
        unbinder = ButterKnife.bind(this, view);

        Context themedContext = r( );
        TypedArray a = themedContext.obtainStyledAttributes( null, Styleables.CastMiniController, R.attr.castMiniControllerStyle, R.style.CastMiniController );

        // Indices 0 and 19 are positions in Styleables.CastMiniController. A missing attribute
        // yields the default 0, which the checks below treat as unset.
        backgroundResId = a.getResourceId(0, 0);
        textAppearanceResId = a.getResourceId(19, 0);
        // Recycled once both ids have been read; the TypedArray must not be used after this call.
        a.recycle();

        final RelativeLayout layout = (RelativeLayout) view.findViewById( R.id.container_current );
        // Touches are handled on the whole container, not on single child views.
        attachGestureListener(layout);
        if (backgroundResId != 0) {
            layout.setBackgroundResource(backgroundResId);
        }

        if ( txtDeviceConnectedView != null ) {
            if (textAppearanceResId != 0) {
                txtDeviceConnectedView.setTextAppearance(k(), textAppearanceResId);
            }
        }
        Logger2.d(TAG,"-");
        return view;
    }

    /**
     * Only logs; neither code is acted on here.
     */
    @Override
    public void onCastResult(int errorCode, float resultCode) {
        Logger2.d(TAG, "+errorCode: " + errorCode + " resultCode: " + resultCode);
    }

    /**
     * Stores the host context as the action listener. A context that does not implement
     * STBMiniControllerActionListener fails at once with a ClassCastException that names it.
     */
    @Override
    public void a (Context context) {
        Logger2.d(TAG,"+");
        super.a( context );
        try {
            actionListener = (STBMiniControllerActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement STBMiniControllerActionListener");
        }
        Logger2.d(TAG,"-");
    }

    @Override
    public void onStatusUpdate(String status, boolean bShowWatermark, String watermark)
    {
    }

    /**
     * A true flag opens ControllerActivity in PIN mode. A false flag restarts the poller with
     * start(1000), where the other monitor callbacks use start(0). With no monitor or poller yet,
     * the false case only logs and returns.
     */
    @Override
    public void onPinRequiredChanged(StbDevice castDevice, final boolean bPinRequired) {

        Logger2.d(TAG, "+ bPinRequired: " + bPinRequired);

        if (bPinRequired) {
            handlePinRequired(bPinRequired);
        } else {
            if(stbMonitor == null || stbMonitor.getStatusPoller() == null){
                Logger2.d(TAG, "STBMonitor is null");
                return;
            }

            Logger2.d(TAG, "Arranco STBMonitor");
            stbMonitor.getStatusPoller().start(1000);

        }
        Logger2.d(TAG, "-");
    }

    /**
     * Video and TvChannels pause the monitor and open the expanded controller. Any other named
     * section resets the poller and opens the remote control without PIN. Names are compared
     * case-sensitively, and a section with a null name is ignored.
     */
    @Override
    public void onSectionSelected ( MenuSection section )
    {
        Logger2.d(TAG, "+");
        if ( section.getName( ) != null )
        {
            if ( section.getName( ).equals( "Video" ) || section.getName( ).equals( "TvChannels" ) )
            {
                // Relies on stbMonitor having been set by Z or onSessionStarted.
                stbMonitor.pauseMonitor();
                launchExpandedController();
            }
            else
            {
                stbMonitor.getStatusPoller().reset();
                launchRemoteControl( false );
            }
        }
        Logger2.d(TAG, "-");
    }

    @Override
    public void onMonitorLaunched() {

        Logger2.d(TAG,"+");
        if (stbMonitor == null || stbMonitor.getStatusPoller() == null)
            return;

        Logger2.d(TAG,"Lanzo Monitor");
        // Each of these callbacks restarts polling with start(0), and is a no-op until stbMonitor
        // is set.
        stbMonitor.getStatusPoller().start(0);


        Logger2.d(TAG,"+");

    }

    @Override
    public void onCastAction() {
    }

    @Override
    public void onStatusMessage(String message) {
    }

    @Override
    public void onRemoteStopped() {

        Logger2.d(TAG,"+");


        if (stbMonitor == null || stbMonitor.getStatusPoller() == null)
            return;

        stbMonitor.getStatusPoller().start(0);

        Logger2.d(TAG,"-");
    }

    @Override
    public void onPlaybackStopped() {

        Logger2.d(TAG,"+");


        if (stbMonitor == null || stbMonitor.getStatusPoller() == null)
            return;

        stbMonitor.getStatusPoller().start(0);


        Logger2.d(TAG,"-");

    }

    @Override
    public void onPlaybackEnded() {

        Logger2.d(TAG,"+");


        if (stbMonitor == null || stbMonitor.getStatusPoller() == null)
            return;

        stbMonitor.getStatusPoller().start(0);

        Logger2.d(TAG,"-");


    }

    /**
     * Like onControllerHidden and onControllerShown below, this only logs.
     */
    @Override
    public void onCastReady() {

        Logger2.d(TAG,"+");
    }

    @Override
    public void onControllerHidden() {

        Logger2.d(TAG,"+");

        Logger2.d(TAG,"-");
    }

    @Override
    public void onControllerShown() {

        Logger2.d(TAG,"+");

    }

    /*****************************
     * CAST STUFF
     *****************************/
    @Override
    public void onSessionEnded(Session session, int error) {
        Logger2.d(TAG," + ");
        if (session instanceof CastSession && null != actionListener && Q()) {
            actionListener.hideController();
        }
    }

    @Override
    public void onSessionEnding(Session arg0) {
        Logger2.d(TAG, " + ");
    }

    /**
     * Unlike onSessionEnded, this hides the bar for any session type, but still needs a listener
     * and Q().
     */
    @Override
    public void onSessionResumeFailed(Session arg0, int arg1) {
        Logger2.d(TAG, " + ");
        if (null != actionListener && Q()) {
            actionListener.hideController();
        }
    }

    @Override
    public void onSessionResumed(Session session, boolean arg1) {
        Logger2.d(TAG, " + ");

    }

    @Override
    public void onSessionResuming(Session arg0, String arg1) {
        Logger2.d(TAG, " + ");

    }

    /**
     * Only CastSession failures with an attached listener are handled. Error 701 shows
     * start_device_error with the device name and leaves the bar as it is. Error 1002 is passed to
     * CastAvailabilityChecker with -1.0F before hiding, and any other code just hides. Every hide
     * also requires Q().
     */
    @Override
    public void onSessionStartFailed(Session session,
                                     int error) {
        Logger2.d(TAG, " + error: " + error);

        if (session instanceof CastSession && null != actionListener) {

            if ( error == 701 ) {

                g_2 mediaRouter = g_2.a(r());
                String devName = mediaRouter.d().i();

                txtDeviceConnectedView.setText(r().getResources().getString(R.string.start_device_error) + " " + devName);
                return;
            }
            else if ( error == 1002)
            {
                CastAvailabilityChecker.notifyResult(error, -1.0F);
                Logger2.d(TAG, " + Lanzar y ver disable: " + error);

                if (!Q())
                    return;

                actionListener.hideController();
                return;
            }

            if (!Q())
                return;

            actionListener.hideController();

        }
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        Logger2.d(TAG,"+");
        if (session instanceof CastSession) {
            CastSession cs = (CastSession) session;
            // The session id is only logged.
            String stbSessionId = cs.getSessionId();
            Logger2.d(TAG, "stbSessionId: " + stbSessionId);

            // The poller callbacks depend on this field.
            stbMonitor = cs.getStbMonitor();

            stbMonitor.setListener(this);

            // The name and showController need r(), a selected route, the bound view and a listener.
            // Without them the monitor is still wired to this fragment but the controller stays as it was.
            if (r() != null) {
                g_2 mediaRouter = g_2.a(r());

                if (mediaRouter.d() != null && txtDeviceConnectedView != null && null != actionListener) {
                    String devName = mediaRouter.d().i();
                    Logger2.d(TAG, "selectedDevice name: " + devName);

                    txtDeviceConnectedView.startAnimation(AnimationUtils.loadAnimation(r(), R.anim.slide_left));
                    // The text is the conectado_a string, a space and the device name, the same
                    // pattern the 701 error text uses.
                    txtDeviceConnectedView.setText(r().getResources().getString(R.string.conectado_a) + " " + devName);
                    actionListener.showController();
                }
            }

        }
        Logger2.d(TAG,"-");
    }


    /**
     * Shows the connecting text and the bar as soon as a CastSession begins, provided S() is false
     * and a listener is attached. onSessionStarted later replaces the text with the connected
     * device name.
     */
    @Override
    public void onSessionStarting(Session arg0) {
        Logger2.d(TAG, " + ");

        if (arg0 instanceof CastSession && !S() && null != actionListener) {
            txtDeviceConnectedView.setText(r().getResources().getString(R.string.conectando_text));
            actionListener.showController();
        }
    }

    /**
     * Same rule as onSessionResumeFailed: any session type, with a listener present and Q() true.
     */
    @Override
    public void onSessionSuspended(Session arg0, int arg1) {
        Logger2.d(TAG, " + ");
        if (null != actionListener && Q()) {
            actionListener.hideController();
        }
    }
}
