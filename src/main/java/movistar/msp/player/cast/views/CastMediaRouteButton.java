/*
 * A Cast route button that runs its own device discovery on click and can hide a surrounding
 * container. initCastButton must be called to install the Cast setup, the dialog factory and the
 * click handler. On a click, when CastManager reports state 2 and has a CastDiscovery, the handler
 * starts discovery and deals with errors in one of three ways: it refreshes the set information
 * and retries, ends the current session, or reports error 1001 to CastAvailabilityChecker.
 * listenVisibility separately lets MSPCastManager show or hide the button or its container.
 */
package movistar.msp.player.cast.views;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.model.CastMediaInfo;
import movistar.msp.player.cast.session.CastDiscovery;
import movistar.msp.player.cast.session.PlayerSession;
import movistar.msp.player.cast.utils.CastAvailabilityChecker;
import movistar.msp.player.cast.utils.CastInfoParser;
import movistar.msp.player.cast.views.dialogs.CastDialogFactory;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.msp.MSPCastManager;
import movistar.msp.player.msp.MSPInfoManager;

import org.json.JSONObject;

public class CastMediaRouteButton extends MediaRouteButton {

    private final String logTag = CastMediaRouteButton.class.getSimpleName();
    /**
     * Optional wrapper set by initCastButton; when it is present, visibility changes apply to it
     * instead of to the button.
     */
    private FrameLayout container;

    /**
     * Discovery attempts left in the current round. It is a field so the nested anonymous
     * callbacks can decrement it, and each qualifying click resets it to 3, which also resets the
     * count of a round still running.
     */
    private int retryCount;

    public CastMediaRouteButton(Context context) {
        super(context);
    }

    public CastMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CastMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initCastButton(FrameLayout container) {
        this.container = container;
        // Applies the Cast SDK's route setup to this button; the custom dialog factory is set
        // afterwards.
        CastButtonFactory.setUpMediaRouteButton(getContext(), this);
        setDialogFactory(new CastDialogFactory());
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks do nothing unless the cast state is 2 and a CastDiscovery exists.
                if (CastManager.getInstance().getCastState() == 2) {
                    if (CastManager.getInstance().getCastDiscovery() != null) {
                        // Allows three discovery attempts in all, the first call below plus two
                        // retries, because retryDiscovery decrements before testing. Trace: 3
                        // becomes 2 and retries, 2 becomes 1 and retries, and 1 becomes 0, which
                        // stops and reports the error.
                        retryCount = 3;
                        CastManager.getInstance().getCastDiscovery().discover(new CastDiscovery.CastCallback() {

                            // Refresca la info del set y reintenta mientras queden intentos
                            private void retryDiscovery() {
                                Logger2.d(logTag, "+");
                                retryCount--;
                                if (retryCount > 0) {
                                    Logger2.d(logTag, "updateSetInfo");
                                    // Each retry first refreshes the set information and stores
                                    // the parsed CastMediaInfo in CastManager. Only then does it
                                    // discover again, so the new attempt uses the updated media
                                    // info.
                                    MSPInfoManager.getInstance().updateSetInfo(new MSPInfoManager.SetInfoResult() {
                                        @Override
                                        public void setInfoResult(JSONObject jSONObject) {

                                            CastMediaInfo castMediaInfo = CastInfoParser.parse(jSONObject);
                                            CastManager.getInstance().setMediaInfo(castMediaInfo);

                                            CastManager.getInstance().getCastDiscovery().discover(new CastDiscovery.CastCallback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(final int error, final float resultCode) {

                                                    // The nested handler repeats the outer error rules,
                                                    // so another 401 with result 40101 recurses into
                                                    // retryDiscovery and uses up the next attempt.
                                                    if ((error == 401) && (resultCode == 40101.0F)) {
                                                        retryDiscovery();
                                                    } else if (error == 701) {
                                                        Session castSession = (PlayerSession) CastManager.getInstance().getCurrentSession();
                                                        if ((castSession != null) && castSession.c()) {
                                                            CastContext.getSharedInstance().getSessionManager().endCurrentSession(false);
                                                        }

                                                    } else {

                                                        CastManager.getInstance().requestState(new CastManager.CastStateListener() {
                                                            @Override
                                                            public void onResult(boolean success) {
                                                                if (success) {
                                                                    Logger2.d(logTag, "Solo IPTV. Enviar error a la UI");
                                                                    CastAvailabilityChecker.notifyError(1001, resultCode);
                                                                }
                                                            }
                                                        });

                                                    }
                                                }
                                            });

                                        }
                                    });
                                } else {
                                    // When attempts run out, the error is reported with the fixed
                                    // result 40101 rather than a received one, since this branch
                                    // has no resultCode of its own.
                                    retryCount = 0;
                                    // The error reaches the UI only if requestState reports
                                    // success.
                                    CastManager.getInstance().requestState(new CastManager.CastStateListener() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                Logger2.d(logTag, "Solo IPTV. Enviar error a la UI");
                                                CastAvailabilityChecker.notifyError(1001, 40101.0F);
                                            }
                                        }
                                    });
                                }
                                Logger2.d(logTag, "-");
                            }

                            @Override
                            public void onSuccess() {
                                Logger2.d(logTag, "Discovery Success");
                            }

                            @Override
                            public void onError(int error, final float resultCode) {
                                Logger2.d(logTag, "Discovery error: " + error + " resultCode:" + resultCode);
                                // Only the pair 401 with result 40101 is retried. Error 701 ends
                                // the session, and every other error goes to the state check and,
                                // on success, to CastAvailabilityChecker with the received
                                // resultCode.
                                if ((error == 401) && (resultCode == 40101.0F)) {
                                    retryDiscovery();
                                } else if (error == 701) {
                                    // Ends the session without stopping casting on the receiver;
                                    // this happens only when a current session exists and its c()
                                    // returns true.
                                    Session castSession = (PlayerSession) CastManager.getInstance().getCurrentSession();
                                    if ((castSession != null) && castSession.c()) {
                                        CastContext.getSharedInstance().getSessionManager().endCurrentSession(false);
                                    }

                                } else {

                                    CastManager.getInstance().requestState(new CastManager.CastStateListener() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                Logger2.d(logTag, "Solo IPTV. Enviar error a la UI");
                                                CastAvailabilityChecker.notifyError(1001, resultCode);
                                            }
                                        }
                                    });

                                }
                            }
                        });

                    }
                }
            }
        });
    }

    public void listenVisibility() {
        // Each call passes a new listener to MSPCastManager. The container is read when a callback
        // fires, so it follows the latest initCastButton call; without a container the button
        // itself is hidden or shown, and GONE also frees its layout space.
        MSPCastManager.getMSPCastManager().registerVisibilityListener(new MSPCastManager.VisibilityListener() {
            @Override
            public void hideCastButton() {
                Logger2.d(logTag, "MSPCastManager InVisible");
                if (container != null)
                    container.setVisibility(GONE);
                else
                    setVisibility(GONE);
            }

            @Override
            public void showCastButton() {
                Logger2.d(logTag, "MSPCastManager Visible");
                if (container != null)
                    container.setVisibility(VISIBLE);
                else
                    setVisibility(VISIBLE);
            }
        });
    }
}
