/*
 * Builds Profile entities from profile DTOs, singly or as a list in which null DTOs are dropped
 * and a null list stays null.
 */
package app.mapping

import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.dto.ProfileDto

class ProfileMappers {

    companion object ProfileMapper {
        fun toProfile(dto: ProfileDto?): Profile? {
            if (dto == null) return null
            // Null id, name and lastModified become empty strings, and isForKids is stored as 1 or
            // 0. The fifth, eighth and ninth arguments are fixed at 0, an empty list and null,
            // whatever the DTO holds.
            return Profile(
                dto.id ?: "",
                dto.name ?: "",
                dto.avatarId,
                dto.ageRating,
                0,
                dto.lastModified ?: "",
                if(dto.isForKids) 1 else 0,
                listOf(),
                null
            )
        }

        fun toProfiles(list: List<ProfileDto?>?): List<Profile>? {
            if (list == null) return null

            return list.mapNotNull(this::toProfile)
        }
    }
}
