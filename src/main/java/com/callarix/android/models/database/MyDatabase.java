/*
 * Abstract Room database that exposes one accessor for each DAO or store; Room's generated
 * subclass implements these accessors. It also holds four nested AutoMigrationSpec classes.
 * Migration10To11, Migration12To13, Migration14To15 and Migration15To16 each create one of these
 * and call its onPostMigrate after their own SQL.
 */
package com.callarix.android.models.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.AudioSubtitleDao;
import app.database.AutologinDao;
import app.database.BookMarkDao;
import app.database.CarouselDao;
import app.database.CdnDao;
import app.database.CfgMenuDao;
import app.database.CommonValuesDao;
import app.database.CommonValuesQueryDao;
import app.database.ConfigRepository;
import app.database.DeviceIdDao;
import app.database.DownloadDao;
import app.database.FavouriteDao;
import app.database.InitDataDao;
import app.database.OfflineDao;
import app.database.ProfileDao;
import app.database.RecordingDao;
import app.database.ScheduledSeasonDao;
import app.database.SdDao;
import app.database.SearcherResultsDao;
import app.database.SeasonDao;
import app.database.SessionIdDao;
import app.database.SessionStore;
import app.database.SettingsDao;
import app.database.StbMetadataDao;
import app.database.TagDao;
import app.database.UserDataDao;
import app.database.UserStore;
import app.database.WatermarkDao;

/**
 * Must stay abstract: each accessor below has no body, and callers get instances only through
 * Room.
 */
public abstract class MyDatabase extends RoomDatabase {

    public abstract InitDataDao initDataDao();

    public abstract DownloadDao downloadDao();

    public abstract ScheduledSeasonDao scheduledSeasonDao();

    public abstract RecordingDao recordingDao();

    public abstract ProfileDao profileDao();

    public abstract UserDataDao userDataDao();

    public abstract TagDao tagDao();

    public abstract StbMetadataDao stbMetadataDao();

    public abstract CarouselDao carouselDao();

    /**
     * Follows the same accessor pattern as the DAO getters, even though its return type is not
     * named as a DAO.
     */
    public abstract SessionStore sessionStore();

    public abstract ConfigRepository configRepository();

    public abstract CfgMenuDao cfgMenuDao();

    public abstract AutologinDao autologinDao();

    public abstract UserStore userStore();

    public abstract WatermarkDao watermarkDao();

    public abstract CommonValuesDao commonValuesDao();

    public abstract OfflineDao offlineDao();

    public abstract SettingsDao settingsDao();

    public abstract FavouriteDao favouriteDao();

    public abstract AudioSubtitleDao audioSubtitleDao();

    public abstract BookMarkDao bookMarkDao();

    public abstract CommonValuesQueryDao commonValuesQueryDao();

    public abstract DeviceIdDao deviceIdDao();

    public abstract CdnDao cdnDao();

    public abstract SdDao sdDao();

    public abstract SeasonDao seasonDao();

    public abstract SearcherResultsDao searcherResultsDao();

    public abstract SessionIdDao sessionIdDao();

    //Empty specs run at the end of the auto migrations
    static class AutoMigration10To11 implements AutoMigrationSpec {
        /**
         * Has an empty body; any code added here would run on the same database right after the 10
         * to 11 statements.
         */
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Created by Migration12To13, which calls this after dropping Promocion_table and creating
     * Carrusel_table.
     */
    static class AutoMigration12To13 implements AutoMigrationSpec {
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Created by Migration14To15 and called once the rebuilt Carrusel_table has been renamed into
     * place.
     */
    static class AutoMigration14To15 implements AutoMigrationSpec {
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Created by Migration15To16 and called after module_table has been rebuilt and renamed.
     */
    static class AutoMigration15To16 implements AutoMigrationSpec {
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }
}
