/*
 * Adds one TEXT column each to context_table, Detail_Table and specDownloadItem_table for schema
 * version 18 to 19.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Migration18To19 extends Migration {
  public Migration18To19() {
    super(18, 19);
  }

  @Override
  public void migrate(SQLiteConnection db) {
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `quickmark` TEXT DEFAULT NULL");
    SQLite.execSQL(db, "ALTER TABLE `Detail_Table` ADD COLUMN `ratingLabels` TEXT DEFAULT NULL");
    // Unlike the other two columns, accountNumber defaults to an empty string, so existing
    // download rows read '' rather than NULL.
    SQLite.execSQL(db, "ALTER TABLE `specDownloadItem_table` ADD COLUMN `accountNumber` TEXT DEFAULT ''");
  }
}
