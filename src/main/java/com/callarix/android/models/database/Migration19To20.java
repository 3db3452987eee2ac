/*
 * Adds a freemiumPricing column to context_table, then rebuilds both audio/subtitle tables with
 * the same copy, drop and rename sequence so that each gets its new column definitions and primary
 * key.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Migration19To20 extends Migration {
  public Migration19To20() {
    super(19, 20);
  }

  @Override
  public void migrate(SQLiteConnection db) {
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `freemiumPricing` TEXT DEFAULT NULL");
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_AudioSubtitleVod_table` (`profileId` INTEGER, `audioLang` TEXT, `subtitleLang` TEXT, PRIMARY KEY(`profileId`))");
    // If the old table holds two rows with the same profileId, this insert breaks the new primary
    // key and the migration fails.
    SQLite.execSQL(db, "INSERT INTO `_new_AudioSubtitleVod_table` (`profileId`,`audioLang`,`subtitleLang`) SELECT `profileId`,`audioLang`,`subtitleLang` FROM `AudioSubtitleVod_table`");
    // The old table must be dropped before the rename, because the target name has to be free.
    SQLite.execSQL(db, "DROP TABLE `AudioSubtitleVod_table`");
    SQLite.execSQL(db, "ALTER TABLE `_new_AudioSubtitleVod_table` RENAME TO `AudioSubtitleVod_table`");
    // uniqueId is NOT NULL here, so any old row with a NULL uniqueId would make the copy below
    // fail.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_AudioSubtitleLive_table` (`uniqueId` TEXT NOT NULL, `profileId` INTEGER, `codCadena` TEXT, `audioLang` TEXT, `subtitleLang` TEXT, PRIMARY KEY(`uniqueId`))");
    SQLite.execSQL(db, "INSERT INTO `_new_AudioSubtitleLive_table` (`uniqueId`,`profileId`,`codCadena`,`audioLang`,`subtitleLang`) SELECT `uniqueId`,`profileId`,`codCadena`,`audioLang`,`subtitleLang` FROM `AudioSubtitleLive_table`");
    SQLite.execSQL(db, "DROP TABLE `AudioSubtitleLive_table`");
    SQLite.execSQL(db, "ALTER TABLE `_new_AudioSubtitleLive_table` RENAME TO `AudioSubtitleLive_table`");
  }
}
