/*
 * Room migration from schema 14 to 15. It adds nombre to Carrusel_table and three nullable columns
 * to module_table, then rebuilds Carrusel_table with nombre placed between tipo and promocion. It
 * ends with the empty post-migrate spec.
 */
package com.callarix.android.models.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration14To15.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 14 a la 15.
 * </p>
 */

class Migration14To15 extends Migration {
    private final AutoMigrationSpec callback = new MyDatabase.AutoMigration14To15();

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The rebuild below does not copy this column, so its values on existing rows do not
        // survive.
        database.execSQL("ALTER TABLE `Carrusel_table` ADD COLUMN `nombre` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `module_table` ADD COLUMN `modules` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `module_table` ADD COLUMN `carruselPromoType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `module_table` ADD COLUMN `promos` TEXT DEFAULT NULL");
        // The new layout keeps the nombre default of '' and id as the primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Carrusel_table` (`id` TEXT NOT NULL, `tipo` TEXT NOT NULL, `nombre` TEXT NOT NULL DEFAULT '', `promocion` TEXT, `indexModule` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // nombre is left out of the copy, so each copied row gets ''; a row with id 'a' and tipo
        // 't' ends with nombre ''.
        database.execSQL("INSERT INTO `_new_Carrusel_table` (`promocion`,`tipo`,`indexModule`,`id`) SELECT `promocion`,`tipo`,`indexModule`,`id` FROM `Carrusel_table`");
        // The drop must come before the rename to free the name Carrusel_table.
        database.execSQL("DROP TABLE `Carrusel_table`");
        database.execSQL("ALTER TABLE `_new_Carrusel_table` RENAME TO `Carrusel_table`");
        callback.onPostMigrate(database);
    }

}
