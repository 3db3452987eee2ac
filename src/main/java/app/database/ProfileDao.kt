package app.database

import androidx.lifecycle.LiveData
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar

/**
 * Profiles of the account with their avatars and series avatars. The upsert*Transaction methods
 * replace a whole table in one transaction: the stored rows are deleted and the given list written.
 */
interface ProfileDao {

    fun upsertProfileAvatarsTransaction(profileAvatars: List<ProfileAvatar>) {
        deleteAllProfileAvatars()
        insertProfileAvatars(profileAvatars)
    }

    fun upsertProfilesTransaction(profiles: List<Profile>) {
        deleteAllProfiles()
        insertProfiles(profiles)
    }

    fun upsertProfileSerieAvatarsTransaction(items: List<ProfileSerieAvatar>) {
        deleteAllProfileSeriesAvatars()
        insertProfileSerieAvatars(items)
    }

    fun insertProfiles(profile: List<Profile>)

    fun insertProfileAvatars(profileAvatars: List<ProfileAvatar>)

    fun insertProfileSerieAvatars(items: List<ProfileSerieAvatar>)

    fun deleteAllProfiles()

    fun deleteAllProfileAvatars()

    fun deleteAllProfileSeriesAvatars()

    suspend fun deleteProfilesByIds(ids: List<String>)

    fun countProfiles(): LiveData<Int>

    suspend fun getAllProfiles(): List<Profile>

    fun observeAllProfiles(): LiveData<List<Profile>>

    fun getAllProfileAvatars(): List<ProfileAvatar>

    suspend fun getAllProfileSeriesAvatars(): List<ProfileSerieAvatar>

    suspend fun getProfileAvatarById(avatarId: Int): ProfileAvatar?

    fun getProfileAvatarLive(avatarId: Int): LiveData<ProfileAvatar?>

    fun getProfileLive(id: String): LiveData<Profile?>

    suspend fun getProfileSerieAvatarByType(type: String?): ProfileSerieAvatar?

    fun observeSelectedProfileAvatar(): LiveData<SelectedProfileAvatar?>
}
