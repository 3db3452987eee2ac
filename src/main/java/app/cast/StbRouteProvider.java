package app.cast;

import android.content.Context;

import castsession.r_2;
import castsession.u_2;

/***********************************************************************************************************************
 * Class Description: provides sessions for IPTV set-top boxes.
 **********************************************************************************************************************/
public class StbRouteProvider extends u_2
{
    public StbRouteProvider(Context context)
    {
        // This category matches the one StbControl adds to every intent it sends.
        super(context, "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
    }

    @Override
    public r_2 a(String routeDescriptor) {
        // routeDescriptor is ignored. Every route gets the same fixed player id and a fresh
        // StbControl.
        return new StbRoute(c(), b(), "IPTV.session.id.12345");
    }

    @Override
    public boolean d() {
        return false;
    }
}
