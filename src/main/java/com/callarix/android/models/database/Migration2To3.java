package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration2To3.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 2 a la 3.
 * </p>
 **/
class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Both columns are nullable, so existing rows in both tables read null until written.
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `tituloExterior` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `module_table` ADD COLUMN `isOutSideTitle` INTEGER DEFAULT NULL");
    }
}
