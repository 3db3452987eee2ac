/*
 * A Cast framework Session for an IPTV set-top box that delegates its commands to an StbControl it
 * owns. start reads the device from the bundle and asks the control to start a session. The
 * asynchronous callback then reports either notifySessionStarted or notifyFailedToStartSession.
 * end reports the session ended right away, and resume reports it resumed with false. onStarting
 * and onResuming only log. getControl exposes the same StbControl to other code, so commands go to
 * whatever route MediaRouter currently has selected.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import logging.Logger;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.Session;

/***********************************************************************************************************************
 * Class Description: session with an IPTV set-top box.
 **********************************************************************************************************************/
public class StbRoute extends Session
{
    private final Context context;
    /**
     * One StbControl per session, created in the constructor and returned by getControl.
     */
    private StbControl control;

    protected StbRoute(Context context, String connectionId, String playerId)
    {
        super(context, connectionId, playerId);
        this.context = context;
        control = new StbControl(context);
    }

    @Override
    protected void end(boolean b) {
        Logger.info(" + ");
        notifySessionEnded(0);
        Logger.info(" - ");
    }

    @Override
    protected void onResuming(Bundle bundle) {
        Logger.info(" + bundle: " + bundle);
        Logger.info(" - ");
    }

    @Override
    protected void onStarting(Bundle bundle) {
        Logger.info(" +onStarting   bundle: " + bundle);
        Logger.info(" - ");
    }

    @Override
    protected void resume(Bundle bundle) {
        Logger.info(" + routeInfoExtra: %s ", bundle.toString());
        notifySessionResumed(false);
        Logger.info(" - ");
    }

    @Override
    protected void start(Bundle bundle) {
        // bundle must be non-null here too. The device is read under the same KEY_IPTV_DEVICE key
        // that StbControl uses.
        Logger.info(" +start  bundle: %s",bundle.toString());
        Device deviceSelected = (Device)bundle.getSerializable("KEY_IPTV_DEVICE");
        if (deviceSelected != null)
        {
            //call Start for session creation..
            control.startSession(deviceSelected, new MediaRouter.ControlRequestCallback()
            {
                @Override
                public void onError(String s, Bundle bundle)
                {
                    super.onError(s, bundle);
                    Logger.error("Error Hello. Code: %s, %s", s, bundle);
                    // When there is no error bundle or it carries no CODE, -1 is passed on, which
                    // keeps it apart from the 0 used for a missing device.
                    final int code = bundle != null ? bundle.getInt("CODE", -1) : -1;
                    StbRoute.this.notifyFailedToStartSession(code);
                }

                @Override
                public void onResult(Bundle bundle)
                {
                    super.onResult(bundle);
                    Logger.debug("Success Hello: %s", bundle.toString());
                    // Every started session reports this same fixed id. It matches the third
                    // constructor argument that StbRouteProvider passes.
                    StbRoute.this.notifySessionStarted("IPTV.session.id.12345");
                }
            });
        }
        else
        {
            Logger.error("deviceSelected is null");
            // Reported synchronously, before any request is sent, with code 0.
            notifyFailedToStartSession(0);
        }
        Logger.info(" - ");
    }

    public StbControl getControl() {
        return control;
    }
}
