package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration4To5.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 4 a la 5.
 * </p>
 **/
class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // These go to two separate tables and both are nullable. Promocion_table is later dropped
        // by 12→13.
        database.execSQL("ALTER TABLE `Promocion_table` ADD COLUMN `tituloContenido` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `controlVersiones` TEXT DEFAULT NULL");
    }
}
