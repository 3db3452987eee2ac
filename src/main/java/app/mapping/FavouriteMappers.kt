/*
 * Converts favourite DTOs into Favourite entities, copying only the id as contentId and the
 * catalog item type as family; the list form returns null for a null list and drops null entries.
 */
package app.mapping

import com.callarix.android.models.database.entities.favouriteModel.Favourite
import com.callarix.android.models.dto.FavouriteDto

class FavouriteMappers {

    companion object FavouriteMapper {
        fun toFavourite(dto: FavouriteDto?): Favourite? {
            if (dto == null) return null

            val entity = Favourite()
            entity.contentId = dto.id
            entity.family = dto.catalogItemType

            return entity;
        }

        fun toFavourites(list: List<FavouriteDto?>?): List<Favourite?>? {
            if (list == null) return null

            return list.mapNotNull(this::toFavourite)
        }
    }
}
