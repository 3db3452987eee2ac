/*
 * Room migration from schema 15 to 16. It adds tabData to module_table, then rebuilds module_table
 * as a new table, copies the rows across and swaps the names. It ends by calling the empty
 * onPostMigrate of MyDatabase.AutoMigration15To16.
 */
package com.callarix.android.models.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Clase <code>Migration15To16.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 15 a la 16.
 */

class Migration15To16 extends Migration {

    /**
     * The spec's onPostMigrate body is empty, so the final call in migrate has no effect.
     */
    private final AutoMigrationSpec callback = new MyDatabase.AutoMigration15To16();

    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The rebuild below does not copy tabData, so it ends up null in every migrated row either
        // way.
        database.execSQL("ALTER TABLE `module_table` ADD COLUMN `tabData` TEXT DEFAULT NULL");

        // The new layout has no modules column, which the 14 to 15 step added, so its values are
        // discarded when the old table is dropped. Only primaryKey is NOT NULL here.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_module_table` ("
                +"`primaryKey` TEXT NOT NULL, "
                +"`category` TEXT, "
                +"`lastRefresh` INTEGER, "
                +"`indexModule` INTEGER, "
                +"`contenidos` TEXT, "
                +"`channels` TEXT, "
                +"`promos` TEXT, "
                +"`tabData` TEXT, "
                +"`hasBookmark` INTEGER, "
                +"`hasDerechos` INTEGER, "
                +"`hasPlayer` INTEGER, "
                +"`hasTitle` INTEGER, "
                +"`isOutSideTitle` INTEGER, "
                +"`name` TEXT, "
                +"`type` TEXT, "
                +"`profile` TEXT, "
                +"`link` TEXT, "
                +"`profileIDSelected` TEXT, "
                +"`totalCount` INTEGER, "
                +"`heading` TEXT, "
                +"`carruselPromoType` TEXT, "
                +"PRIMARY KEY(`primaryKey`))");

        // Copies by name every column of the new table except tabData; each column listed must
        // exist in the old module_table, or the statement fails.
        database.execSQL("INSERT INTO `_new_module_table` ("
                +"`lastRefresh`,"
                +"`contenidos`,"
                +"`heading`,"
                +"`profile`,"
                +"`link`,"
                +"`isOutSideTitle`,"
                +"`hasBookmark`,"
                +"`type`,"
                +"`totalCount`,"
                +"`profileIDSelected`,"
                +"`hasDerechos`,"
                +"`carruselPromoType`,"
                +"`indexModule`,"
                +"`channels`,"
                +"`hasPlayer`,"
                +"`name`,"
                +"`hasTitle`,"
                +"`category`,"
                +"`promos`,"
                +"`primaryKey`)"
                +" SELECT "
                +"`lastRefresh`,"
                +"`contenidos`,"
                +"`heading`,"
                +"`profile`,"
                +"`link`,"
                +"`isOutSideTitle`,"
                +"`hasBookmark`,"
                +"`type`,"
                +"`totalCount`,"
                +"`profileIDSelected`,"
                +"`hasDerechos`,"
                +"`carruselPromoType`,"
                +"`indexModule`,"
                +"`channels`,"
                +"`hasPlayer`,"
                +"`name`,"
                +"`hasTitle`,"
                +"`category`,"
                +"`promos`,"
                +"`primaryKey`"
                +" FROM `module_table`");

        // The drop must come before the rename, since the name module_table is still taken until
        // then.
        database.execSQL("DROP TABLE `module_table`");
        database.execSQL("ALTER TABLE `_new_module_table` RENAME TO `module_table`");

        // Runs once module_table has its final name and layout.
        callback.onPostMigrate(database);
    }
}
