package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import driver.SupportConnection
import sqlite.DatabaseConnection

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * Should run the necessary migrations.
     *
     * @param connection The SQLite connection.
     */
    open fun migrate(connection: DatabaseConnection) {
        // Only a SupportConnection exposes a SupportSQLiteDatabase, so any other driver's
        // connection needs this overload overridden.
        if (connection !is SupportConnection) {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                        "migrate(SQLiteConnection) function."
            )
        }
        migrate(connection.db)
    }

    /**
     * Should run the necessary migrations.
     *
     * @param db The connection to the database to migrate using the SQLite APIs.
     */
    open fun migrate(db: SupportSQLiteDatabase) {
        // Reached when a SupportConnection is passed and a subclass overrides neither overload.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                    "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) " +
                    "function."
        )
    }
}
