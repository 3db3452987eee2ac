package app.database

/**
 * Single values read from CommonValues_table.
 */
interface CommonValuesQueryDao {

    fun isKid(): Boolean

    suspend fun getUser(): String?

    suspend fun getSelectedProfileId(): Int?

    suspend fun getKidFlag(): Boolean?
}
