package com.callarix.android.models.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration6To7.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 6 a la 7.
 * </p>
 **/
class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `timeTcdn` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `queryProfileThumb` TEXT DEFAULT NULL");
        // The table is created empty. key is the INTEGER primary key, and accessToken and
        // expiresIn are NOT NULL, so every insert must supply them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Cdn_table` (`key` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `expiresIn` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`key`))");
    }
}
