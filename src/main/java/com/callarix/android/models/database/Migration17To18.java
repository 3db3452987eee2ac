/*
 * Adds four nullable TEXT columns to context_table for schema version 17 to 18, leaving existing
 * rows untouched.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Migration17To18 extends Migration {
  public Migration17To18() {
    super(17, 18);
  }

  @Override
  public void migrate(SQLiteConnection db) {
    // Each ALTER adds one column, and existing rows read NULL in each new column.
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `inAppReview` TEXT DEFAULT NULL");
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `inAppReviewNoLiveMinutes` TEXT DEFAULT NULL");
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `inAppReviewRate` TEXT DEFAULT NULL");
    SQLite.execSQL(db, "ALTER TABLE `context_table` ADD COLUMN `inAppReviewContent` TEXT DEFAULT NULL");
  }
}
