/*
 * Converts bookmark DTOs into Viewing database entities, one at a time or as a list, and wraps a
 * converted list in a BookMarkingModel. A null input gives null, and the list path drops null
 * entries because the single-item conversion returns null for them.
 */
package app.mapping

import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing
import com.callarix.android.models.dto.BookmarkDto

class BookmarkMappers {

    companion object BookmarkMapper {
        fun toViewing(dto: BookmarkDto?): Viewing? {
            if (dto == null) return null

            val entity = Viewing()
            entity.contentId = dto.id
            // The DTO id is written to both contentId and id, so the two fields match on every
            // entity built here.
            entity.id = dto.id
            entity.family = dto.catalogItemType
            entity.duration = dto.duration
            entity.offset = dto.timeElapsed
            entity.seen = dto.isCompleted

            return entity;
        }

        fun toViewings(list: List<BookmarkDto?>?): List<Viewing?>? {
            if (list == null) return null

            return list.mapNotNull(this::toViewing)
        }

        fun toBookmarkingModel(list: List<BookmarkDto?>?): BookMarkingModel? {
            val result = BookMarkingModel()
            // The model is created even for a null list; only its viewings field is then null.
            result.viewings = BookmarkMapper.toViewings(list)

            return result
        }

    }
}
