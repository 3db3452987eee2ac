/*
 * Room migration from schema 8 to 9 that adds nullable TEXT columns to specDownloadItem_table,
 * InitData_table and Detail_Table. Existing rows read null in each new column.
 */
package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration8To9.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 8 a la 9.
 * </p>
 **/
class Migration8To9 extends Migration {

    public Migration8To9() {
        // Room uses this migration only on an upgrade from version 8 to 9.
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `specDownloadItem_table` ADD COLUMN `casId` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `sspToken` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `purchaseItems` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `tvRights` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `distilledTvRights` TEXT DEFAULT NULL");
        // This column is carried over by name when the 10 to 11 step rebuilds Detail_Table.
        database.execSQL("ALTER TABLE `Detail_Table` ADD COLUMN `commercialTypes` TEXT DEFAULT NULL");
    }
}
