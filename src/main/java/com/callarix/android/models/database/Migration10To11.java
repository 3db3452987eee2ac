/*
 * Room migration from schema 10 to 11. It drops one table, adds nullable TEXT columns to four
 * tables, creates Autologin_table, and rebuilds Detail_Table by copying it into a new table and
 * swapping the names. It finishes by calling onPostMigrate on the spec from MyDatabase, which has
 * an empty body.
 */
package com.callarix.android.models.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * <p>
 * Clase <code>Migration10To11.java</code> es la encargada de gestionar la migración de las tablas
 * de la versión 10 a la 11.
 * </p>
 */

class Migration10To11 extends Migration {

    /**
     * Holds MyDatabase.AutoMigration10To11, whose onPostMigrate body is empty, so the call at the
     * end of migrate currently has no effect.
     */
    private final AutoMigrationSpec callback = new MyDatabase.AutoMigration10To11();

    public Migration10To11() {
        // Room applies this migration only on an upgrade from version 10 to 11.
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // There is no IF EXISTS, so the table must be present; if it is missing, execSQL throws
        // and the migration stops here.
        database.execSQL("DROP TABLE `ResultDataTokenhz_table`");
        // DEFAULT NULL leaves every existing row with null in each column added by the ALTER
        // statements below.
        database.execSQL("ALTER TABLE `InitData_table` ADD COLUMN `legacyAccessToken` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Promocion_table` ADD COLUMN `v` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `signature` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `twp` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `context_table` ADD COLUMN `tcc` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `EndPoint_table` ADD COLUMN `token` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `EndPoint_table` ADD COLUMN `tfau` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `EndPoint_table` ADD COLUMN `v` TEXT DEFAULT NULL");
        // IF NOT EXISTS makes this a no-op when the table is already there; rows are keyed by
        // access_token.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Autologin_table` (`access_token` TEXT NOT NULL, `token_type` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, PRIMARY KEY(`access_token`))");
        // SQLite's ALTER TABLE cannot change constraints or the primary key, so the target layout
        // is declared on a temporary table, with primaryKey as the key and trailers, index, kids
        // and bookmark as NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Detail_Table` (`tag_item` TEXT, `index` INTEGER NOT NULL, `primaryKey` INTEGER, `id` INTEGER, `datosAccesoAnonimo` TEXT, `serialId` INTEGER, `tipoContenido` TEXT, `contenedor` TEXT, `titulo` TEXT, `tituloEpisodio` TEXT, `tituloEpisodioLargo` TEXT, `tituloSerie` TEXT, `seguible` INTEGER, `ordenacionDescendente` INTEGER, `temporada` TEXT, `directo` INTEGER, `serie` TEXT, `idSerie` INTEGER, `nivelMoral` TEXT, `descargable` INTEGER, `genero` TEXT, `imagen` TEXT, `imagenes` TEXT, `descripcion` TEXT, `sinopsis` TEXT, `duracion` INTEGER, `nacionalidad` TEXT, `anno` TEXT, `actores` TEXT, `directores` TEXT, `trailers` TEXT NOT NULL, `episodios` TEXT, `temporadas` TEXT, `productos` TEXT, `packages` TEXT, `opcionesFavoritos` TEXT, `vodItems` TEXT, `pases` TEXT, `links` TEXT, `tituloHorLinea1` TEXT, `tituloHorLinea2` TEXT, `kids` INTEGER NOT NULL, `commercialTypes` TEXT, `audioDescription` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // Columns are matched by name, not position, so the two lists only need to agree with each
        // other. An existing row with null in trailers, index, kids or bookmark breaks the NOT
        // NULL rule and makes this insert fail.
        database.execSQL("INSERT INTO `_new_Detail_Table` (`descargable`,`descripcion`,`anno`,`vodItems`,`pases`,`titulo`,`tituloHorLinea1`,`tituloHorLinea2`,`tituloEpisodioLargo`,`nacionalidad`,`audioDescription`,`serialId`,`temporada`,`genero`,`directores`,`episodios`,`links`,`id`,`commercialTypes`,`productos`,`sinopsis`,`kids`,`tituloEpisodio`,`actores`,`imagenes`,`contenedor`,`nivelMoral`,`index`,`imagen`,`opcionesFavoritos`,`tag_item`,`packages`,`trailers`,`bookmark`,`seguible`,`temporadas`,`tipoContenido`,`idSerie`,`datosAccesoAnonimo`,`ordenacionDescendente`,`directo`,`serie`,`duracion`,`tituloSerie`,`primaryKey`) SELECT `descargable`,`descripcion`,`anno`,`vodItems`,`pases`,`titulo`,`tituloHorLinea1`,`tituloHorLinea2`,`tituloEpisodioLargo`,`nacionalidad`,`audioDescription`,`serialId`,`temporada`,`genero`,`directores`,`episodios`,`links`,`id`,`commercialTypes`,`productos`,`sinopsis`,`kids`,`tituloEpisodio`,`actores`,`imagenes`,`contenedor`,`nivelMoral`,`index`,`imagen`,`opcionesFavoritos`,`tag_item`,`packages`,`trailers`,`bookmark`,`seguible`,`temporadas`,`tipoContenido`,`idSerie`,`datosAccesoAnonimo`,`ordenacionDescendente`,`directo`,`serie`,`duracion`,`tituloSerie`,`primaryKey` FROM `Detail_Table`");
        // The old table must be dropped before the rename, because the new table cannot take the
        // name Detail_Table while it is still in use.
        database.execSQL("DROP TABLE `Detail_Table`");
        database.execSQL("ALTER TABLE `_new_Detail_Table` RENAME TO `Detail_Table`");
        // Runs after the rebuilt table has its final name, so any code placed in the spec sees the
        // version 11 schema.
        callback.onPostMigrate(database);
    }

}
