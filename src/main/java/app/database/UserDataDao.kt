package app.database

import com.callarix.android.models.database.entities.userDataModel.UserDataModel

/**
 * The signed-in user's data, joined from the init data, common values and device id tables.
 */
interface UserDataDao {

    suspend fun getUserData(): UserDataModel?
}
