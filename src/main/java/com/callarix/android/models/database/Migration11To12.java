/*
 * Room migration from schema 11 to 12 that only adds columns: nine to specDownloadItem_table, one
 * to Detail_Table and two to context_table. No table is rebuilt and no post-migrate hook is
 * called.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration11To12.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 11 a la 12.
 * </p>
 */

class Migration11To12 extends Migration {

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite rejects adding a NOT NULL column without a non-null default, so existing rows get
        // 0 here and -1 in the other integer columns below.
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `minBitrate` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `serieId` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `episodeNumber` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `seasonId` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `currentBitrate` INTEGER NOT NULL DEFAULT -1");
        // The TEXT columns are nullable but default to '', so rows that already exist read as
        // empty strings rather than null.
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `seasonName` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `serieName` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `seasonNumber` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `serieCover` TEXT DEFAULT ''");
        // Targets the Detail_Table that the 10 to 11 step rebuilt.
        database.execSQL("ALTER TABLE `Detail_Table` ADD COLUMN `bingeWatchingAction` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `show_binge_watching_default` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `adserver_binge_watching` TEXT DEFAULT NULL");
    }

}
