package com.callarix.android.models.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration12To13.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 12 a la 13.
 * </p>
 */

class Migration12To13 extends Migration {
    private final AutoMigrationSpec callback = new MyDatabase.AutoMigration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // This discards every Promocion_table row. Without IF EXISTS, a missing table makes the
        // upgrade throw.
        database.execSQL("DROP TABLE `Promocion_table`");
        // The table starts empty, since nothing is copied over from Promocion_table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Carrusel_table` (`id` TEXT NOT NULL, `tipo` TEXT NOT NULL, `promocion` TEXT, `indexModule` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        callback.onPostMigrate(database);
    }

}
