package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration5To6.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 5 a la 6.
 * </p>
 **/
class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The same column name, partners, is added to two tables. Each is nullable, so existing
        // rows read null.
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `partners` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `partners` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `EndPoint_table` ADD COLUMN `version` TEXT DEFAULT NULL");
    }
}
