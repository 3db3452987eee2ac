/*
 * A Cast SessionProvider registered under the STB_IP category. Each createSession call returns a
 * new StbRoute, and sessions are reported as not recoverable.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;

/***********************************************************************************************************************
 * Class Description: provides sessions for IPTV set-top boxes.
 **********************************************************************************************************************/
public class StbRouteProvider extends SessionProvider
{
    public StbRouteProvider(Context context)
    {
        super(context, "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
    }

    @Override
    public Session createSession(String routeDescriptor) {
        // The route descriptor is ignored. The provider's category is passed as StbRoute's second
        // argument, and the fixed id it later reports as started is passed as the third.
        return new StbRoute(getContext(), getCategory(), "IPTV.session.id.12345");
    }

    @Override
    public boolean isSessionRecoverable() {
        // false tells the Cast framework that these sessions cannot be resumed after they are
        // lost.
        return false;
    }
}
