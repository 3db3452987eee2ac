package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import driver.SupportConnection
import sqlite.DatabaseConnection

interface MigrationCallback {
    /**
     * Both defaults do nothing, so implementers override only the overload their connection
     * reaches.
     */
    fun onPostMigrate(db: SupportSQLiteDatabase) {}

    // Only connections that wrap a SupportSQLiteDatabase are forwarded; others are ignored.
    fun onPostMigrate(connection: DatabaseConnection) {
        if (connection is SupportConnection) {
            onPostMigrate(connection.db)
        }
    }
}
