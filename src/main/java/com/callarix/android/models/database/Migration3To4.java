package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration3To4.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 3 a la 4.
 * </p>
 **/
class Migration3To4 extends Migration {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The column is nullable, so existing context_table rows read null for cacheLogos until
        // set.
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `cacheLogos` TEXT DEFAULT NULL");
    }
}
