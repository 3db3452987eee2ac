/*
 * Sends control requests to the currently selected MediaRouter route for IPTV set-top boxes. Every
 * request is an Intent in the STB_IP category that carries the target device under
 * KEY_IPTV_DEVICE. Most methods take that device from the selected route's extras at the moment
 * they are called. connectDevice and startSession take it from their argument instead. requestAll
 * only stores a callback, and launchToStb later sends its playback request with that callback, so
 * requestAll should be called before launchToStb.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import java.util.List;

import app.cast3.MediaEntry;
import app.playback.PlaybackIntentFactory;
import logging.Logger;
import androidx.mediarouter.media.MediaRouter;

/***********************************************************************************************************************
 * Class Description: control (commands) for STB Session.
 **********************************************************************************************************************/
public class StbControl extends CastDataSource
{
    /**
     * The MediaRouter for the given context. Each method looks up the selected route on every
     * call, so a route change between calls is picked up.
     */
    private final MediaRouter manager;
    private MediaRouter.ControlRequestCallback pendingCallback;

    public StbControl(Context context)
    {
        manager = MediaRouter.getInstance(context);
    }

    @Override
    public String getSessionId()
    {
        // Returns an empty string, never null, when the bundle from vol.getExtras() is null or holds no
        // device under KEY_IPTV_DEVICE.
        String result = "";
        MediaRouter.RouteInfo vol = manager.getSelectedRoute();
        if (vol.getExtras() != null)
        {
            Device deviceSelected = (Device)vol.getExtras().getSerializable("KEY_IPTV_DEVICE");
            if (deviceSelected != null)
                result = deviceSelected.getFriendlyName();
        }
        return result;
    }

    @Override
    public void requestValue(String data, MediaRouter.ControlRequestCallback licenseCallback)
    {
        MediaRouter.RouteInfo vol = manager.getSelectedRoute();
        Device deviceSelected = (Device)vol.getExtras().getSerializable("KEY_IPTV_DEVICE");
        if (deviceSelected != null)
        {
            //publish data to the STB
            Intent intent = new Intent("com.callarix.android.action.SEND_KEY");
            intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
            intent.putExtra("KEY_IPTV_DEVICE", deviceSelected);
            intent.putExtra("SEND_KEY_METADATA", data);
            manager.getSelectedRoute().sendControlRequest(intent, licenseCallback);
        }
    }

    @Override
    public void requestAll(MediaRouter.ControlRequestCallback releasedCallback) {
        // Only stores the callback. launchToStb later passes it with the playback intent, so it
        // stays null until requestAll has been called at least once.
        pendingCallback = releasedCallback;
    }

    @Override
    public void connectDevice(Object destination, MediaRouter.ControlRequestCallback dispatchCallback)
    {
        Intent intent = new Intent("com.callarix.android.action.WATCHING_NOW");
        intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        intent.putExtra("KEY_IPTV_DEVICE", (Device)destination);
        MediaRouter.RouteInfo vol = manager.getSelectedRoute();
        vol.sendControlRequest(intent, dispatchCallback);
    }

    /**
     * Sends the standard media-router START_SESSION action. StbRoute.start calls this and turns
     * the callback's result into a session start or failure.
     */
    public void startSession(Object value, MediaRouter.ControlRequestCallback callback)
    {
        Intent intent = new Intent("android.media.intent.action.START_SESSION");
        intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        intent.putExtra("KEY_IPTV_DEVICE", (Device) value);
        MediaRouter.RouteInfo vol = manager.getSelectedRoute();
        vol.sendControlRequest(intent, callback);
    }

    public void launchToStb(List<? extends MediaEntry> list)
    {
        Logger.debug("launchToSTB");
        // An empty list sends nothing, and so does a missing device. As in requestValue, the
        // selected route must have extras.
        if (!list.isEmpty())
        {
            MediaRouter.RouteInfo vol = manager.getSelectedRoute();
            Device deviceSelected = (Device)vol.getExtras().getSerializable("KEY_IPTV_DEVICE");
            if (deviceSelected != null)
            {
                String category = "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP";
                // PlaybackIntentFactory builds the playback intent from the entries and the
                // category. The device is added afterwards, so it stays under the same key every
                // other request here uses.
                Intent intent = PlaybackIntentFactory.buildPlaybackIntent(list, category);
                intent.putExtra("KEY_IPTV_DEVICE", deviceSelected);
                manager.getSelectedRoute().sendControlRequest(intent, pendingCallback);
            }
        }
    }
}
