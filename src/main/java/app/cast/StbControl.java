package app.cast;

import android.content.Context;
import android.content.Intent;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import java.util.List;

import app.cast3.MediaEntry;
import app.playback.ContentRequestHandler;
import app.playback.PlaybackIntentFactory;
import logging.Logger;
import s0.j0_2;

/***********************************************************************************************************************
 * Class Description: control (commands) for STB Session.
 **********************************************************************************************************************/
public class StbControl extends ContentRequestHandler
{
    private final j0_2 manager;
    private j0_2.c_2 pendingCallback;

    /**
     * The manager is looked up once here and kept for every command this instance sends.
     */
    public StbControl(Context context)
    {
        manager = j0_2.k(context);
    }

    @Override
    public String getKey()
    {
        // Returns an empty string, never null, when the bundle from vol.i() is null or holds no
        // device under KEY_IPTV_DEVICE.
        String result = "";
        j0_2.h_2 vol = manager.p();
        if (vol.i() != null)
        {
            Device deviceSelected = (Device)vol.i().getSerializable("KEY_IPTV_DEVICE");
            if (deviceSelected != null)
                result = deviceSelected.getFriendlyName();
        }
        return result;
    }

    @Override
    public void load(String data, j0_2.c_2 licenseCallback)
    {
        j0_2.h_2 vol = manager.p();
        Device deviceSelected = (Device)vol.i().getSerializable("KEY_IPTV_DEVICE");
        // Without a stored device nothing is sent, and licenseCallback is never invoked.
        if (deviceSelected != null)
        {
            //publish data to the STB
            Intent intent = new Intent("com.callarix.android.action.SEND_KEY");
            intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
            intent.putExtra("KEY_IPTV_DEVICE", deviceSelected);
            intent.putExtra("SEND_KEY_METADATA", data);
            manager.p().J(intent, licenseCallback);
        }
    }

    @Override
    public void release(j0_2.c_2 releasedCallback) {
        // Only stores the callback. launchToStb later passes it with the playback intent, so it
        // stays null until release has been called at least once.
        pendingCallback = releasedCallback;
    }

    @Override
    public void dispatchResult(Object destination, j0_2.c_2 dispatchCallback)
    {
        Intent intent = new Intent("com.callarix.android.action.WATCHING_NOW");
        intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        // A destination that is not a Device throws ClassCastException here, before anything is
        // sent.
        intent.putExtra("KEY_IPTV_DEVICE", (Device)destination);
        j0_2.h_2 vol = manager.p();
        vol.J(intent, dispatchCallback);
    }

    public void startSession(Object value, j0_2.c_2 callback)
    {
        Intent intent = new Intent("android.media.intent.action.START_SESSION");
        intent.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        intent.putExtra("KEY_IPTV_DEVICE", (Device) value);
        j0_2.h_2 vol = manager.p();
        vol.J(intent, callback);
    }

    public void launchToStb(List<? extends MediaEntry> list)
    {
        Logger.debug("launchToSTB");
        // An empty list, or no stored device, sends nothing and leaves pendingCallback unused.
        if (!list.isEmpty())
        {
            j0_2.h_2 vol = manager.p();
            Device deviceSelected = (Device)vol.i().getSerializable("KEY_IPTV_DEVICE");
            if (deviceSelected != null)
            {
                String category = "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP";
                // The factory gets the STB category, and the selected device is added to its
                // intent afterwards.
                Intent intent = PlaybackIntentFactory.buildPlaybackIntent(list, category);
                intent.putExtra("KEY_IPTV_DEVICE", deviceSelected);
                manager.p().J(intent, pendingCallback);
            }
        }
    }
}
