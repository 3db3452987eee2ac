package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration7To8.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 7 a la 8.
 * </p>
 **/
class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Both columns are nullable. They are discarded with Promocion_table when 12→13 drops it.
        database.execSQL("ALTER TABLE `Promocion_table` ADD COLUMN `version` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Promocion_table` ADD COLUMN `idPartner` TEXT DEFAULT NULL");
    }
}
