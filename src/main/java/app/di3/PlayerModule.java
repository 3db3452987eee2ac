/*
 * Builds the playback-side objects. The b_2 instance and a MediaRouterManager are each obtained
 * from an Application, with null returned when the lookup throws. A ContentListRepository is made
 * as a new CastPresenter from both of them plus four stores.
 */
package app.di3;

import android.app.Application;
import app.database.dao.AudioSubtitleDao;
import app.database.dao.BookMarkDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.repository.CastPresenter;
import app.repository.ContentListRepository;
import i3.b_2;
import router.MediaRouterManager;

public class PlayerModule {
    // Returns null when the instance cannot be obtained on this device.
    b_2 provideMediaPlayer(Application application) {
        try {
            return b_2.g(application);
        } catch (Exception ignored) {
            return null;
        }
    }

    ContentListRepository provideEventBridge(b_2 player, MediaRouterManager analytics,
                                      SessionStore channel, BookMarkDao device,
                                      AudioSubtitleDao listener, EndpointStore session) {
        // Arguments go to CastPresenter in the order received, so it gets player and analytics
        // even when they are null.
        return new CastPresenter(player, analytics, channel, device, listener, session);
    }

    // Returns null when the instance cannot be obtained on this device.
    MediaRouterManager provideAnalytics(Application application) {
        try {
            return MediaRouterManager.getInstance(application);
        } catch (Exception ignored) {
            return null;
        }
    }
}
