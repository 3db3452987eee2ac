package app.di;

import android.app.Application;
import app.cast.CastController;
import app.database.AudioSubtitleDao;
import app.database.BookMarkDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.repository.CastManager;
import app.repository.ContentListRepository;
import castsession.AdsController;

public class SdkModule {
    /**
     * Any exception from AdsController.getInstance yields null instead of failing injection, so
     * consumers must accept a null controller.
     */
    AdsController initAdsSdk(Application application) {
        try {
            return AdsController.getInstance(application);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Either controller may be null here when it comes from the init methods in this class.
     */
    ContentListRepository createNetworkHelper(AdsController adsController,
                                              CastController castController,
                                              SessionStore sessionStore,
                                              BookMarkDao bookMarkDao,
                                              AudioSubtitleDao audioSubtitleDao,
                                              SdDao sdDao) {
        return new CastManager(adsController, castController, sessionStore, bookMarkDao, audioSubtitleDao, sdDao);
    }

    /**
     * Same rule as initAdsSdk: an initialisation failure returns null.
     */
    CastController initSessionSdk(Application application) {
        try {
            return CastController.getInstance(application);
        } catch (Exception e) {
            return null;
        }
    }
}
