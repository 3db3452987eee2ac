package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration1To2.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 1 a la 2.
 * </p>
 */

class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The column is nullable, so existing InitData_table rows read null for accessToken4P.
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `accessToken4P` TEXT DEFAULT NULL");
    }

}
