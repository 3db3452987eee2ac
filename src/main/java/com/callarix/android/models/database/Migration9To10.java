/*
 * Room migration from schema 9 to 10. It adds nullable TEXT columns to Menu_table and
 * context_table, then rebuilds stb_metadata as a new table, copies the rows by column name, drops
 * the old table and renames the new one. No post-migrate hook is called.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration9To10.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 9 a la 10.
 * </p>
 */

class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // DEFAULT NULL on each added column leaves existing rows with null.
        database.execSQL("ALTER TABLE `Menu_table` ADD COLUMN `itemList` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `monitorizacion` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `dial` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `bufferMonitorizacion` TEXT DEFAULT NULL");
        // Declares uid as the primary key and makes uid, isLive and isTimeShifting NOT NULL, which
        // ALTER TABLE could not do on the existing table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_stb_metadata` (`uid` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isTimeShifting` INTEGER NOT NULL, `title` TEXT, `Subtitle` TEXT, `urlImage` TEXT, `serviceID` INTEGER, `serviceUID` TEXT, `contentID` INTEGER, `seriesContentID` INTEGER, `seriesID` INTEGER, `productID` INTEGER, `service` TEXT, `audioID` INTEGER, `subtitleID` INTEGER, `duration` INTEGER, `currentTime` INTEGER, `beginTime` INTEGER, `mnemonic` TEXT, `donotdisturb` TEXT, `endTime` INTEGER, `recordingAllowed` INTEGER, `startOver` INTEGER, `episode` INTEGER, `season` INTEGER, `isPreroll` INTEGER, `isMediaContent` INTEGER, `productType` TEXT, `isOTTChannelAvailable` INTEGER, `channelName` TEXT, PRIMARY KEY(`uid`))");
        // The column order differs from the CREATE statement, which is fine because the insert
        // matches columns by name. A row with null in uid, isLive or isTimeShifting fails the NOT
        // NULL rule and stops the migration.
        database.execSQL("INSERT INTO `_new_stb_metadata` (`productID`,`startOver`,`episode`,`title`,`isOTTChannelAvailable`,`duration`,`uid`,`isLive`,`mnemonic`,`season`,`beginTime`,`productType`,`urlImage`,`recordingAllowed`,`audioID`,`contentID`,`serviceUID`,`isTimeShifting`,`seriesID`,`isPreroll`,`seriesContentID`,`currentTime`,`Subtitle`,`service`,`channelName`,`endTime`,`serviceID`,`subtitleID`,`isMediaContent`) SELECT `productID`,`startOver`,`episode`,`title`,`isOTTChannelAvailable`,`duration`,`uid`,`isLive`,`mnemonic`,`season`,`beginTime`,`productType`,`urlImage`,`recordingAllowed`,`audioID`,`contentID`,`serviceUID`,`isTimeShifting`,`seriesID`,`isPreroll`,`seriesContentID`,`currentTime`,`Subtitle`,`service`,`channelName`,`endTime`,`serviceID`,`subtitleID`,`isMediaContent` FROM `stb_metadata`");
        // The drop must come before the rename, because the name stb_metadata stays taken until
        // the old table is gone.
        database.execSQL("DROP TABLE `stb_metadata`");
        database.execSQL("ALTER TABLE `_new_stb_metadata` RENAME TO `stb_metadata`");
    }

}
