package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration13To14.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 13 a la 14.
 * </p>
 */

class Migration13To14 extends Migration {

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The column is nullable, so existing context_table rows read null for tcdnVod.
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `tcdnVod` TEXT DEFAULT NULL");
    }

}
