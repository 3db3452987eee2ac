/*
 * Rebuilds Episodes_Table to add a showId column with default 0 by copying rows into a new table,
 * dropping the old one and renaming the copy, then recreates its indexes and verifies that foreign
 * keys still hold.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Migration16To17 extends Migration {
  public Migration16To17() {
    super(16, 17);
  }

  @Override
  public void migrate(SQLiteConnection db) {
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_Episodes_Table` (`id` INTEGER NOT NULL, `idSeason` INTEGER NOT NULL, `idSerie` INTEGER NOT NULL, `showId` INTEGER NOT NULL DEFAULT 0, `episodeNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idSeason`) REFERENCES `Seasons_Table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // showId is left out of the column list, so every copied row takes the column default of 0.
    SQLite.execSQL(db, "INSERT INTO `_new_Episodes_Table` (`id`,`idSeason`,`idSerie`,`episodeNumber`) SELECT `id`,`idSeason`,`idSerie`,`episodeNumber` FROM `Episodes_Table`");
    SQLite.execSQL(db, "DROP TABLE `Episodes_Table`");
    SQLite.execSQL(db, "ALTER TABLE `_new_Episodes_Table` RENAME TO `Episodes_Table`");
    // Dropping the old table removed its indexes, so all three are created again on the renamed
    // table.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Episodes_Table_idSeason` ON `Episodes_Table` (`idSeason`)");
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Episodes_Table_idSerie` ON `Episodes_Table` (`idSerie`)");
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Episodes_Table_showId` ON `Episodes_Table` (`showId`)");
    // Fails the migration if any copied row has an idSeason with no matching Seasons_Table id.
    DBUtil.foreignKeyCheck(db, "Episodes_Table");
  }
}
