/*
 * Builds the cast-related objects. CastContext and MediaRouter are made from the Application, and
 * either one becomes null if its call throws. A CastManager is then built from them plus the
 * session store and three DAOs and returned as a ContentListRepository.
 */
package app.di;

import android.app.Application;
import androidx.mediarouter.media.MediaRouter;
import app.database.AudioSubtitleDao;
import app.database.BookMarkDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.repository.CastManager;
import app.repository.ContentListRepository;
import com.google.android.gms.cast.framework.CastContext;

public class SdkModule {
    /**
     * Any exception from CastContext.getSharedInstance yields null instead of failing injection, so
     * consumers must accept a null controller.
     */
    CastContext initAdsSdk(Application application) {
        try {
            return CastContext.getSharedInstance(application);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns a new CastManager, so the null check applied by SdkRepositoryFactory cannot
     * fail. If adsController and castController come from the init methods here, either may be
     * null.
     */
    ContentListRepository createNetworkHelper(CastContext adsController,
                                              MediaRouter castController,
                                              SessionStore sessionStore,
                                              BookMarkDao bookMarkDao,
                                              AudioSubtitleDao audioSubtitleDao,
                                              SdDao sdDao) {
        return new CastManager(adsController, castController, sessionStore, bookMarkDao, audioSubtitleDao, sdDao);
    }

    /**
     * Works like initAdsSdk: any exception from MediaRouter.getInstance becomes a null return.
     */
    MediaRouter initSessionSdk(Application application) {
        try {
            return MediaRouter.getInstance(application);
        } catch (Exception e) {
            return null;
        }
    }
}
