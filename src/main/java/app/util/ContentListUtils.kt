/*
 * Stateless helpers for content lists: picking a download bandwidth, looking up channels and
 * chapters, collecting ids, intersecting string lists and deduplicating detail links. Chapters
 * come only from ContentGroup entries.
 */
package app.util

import app.content2.BaseEntity
import app.content2.ContentGroup
import app.drm.license.DownloadQuality
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.IdUrlDetail

object ContentListUtils {
    /**
     * Returns a bandwidth value, not a position: the first one at or above the target in list
     * order, else the last one, else 0. For 500, 1200 and 3000 with a target of 1000 it gives
     * 1200; a target of 4000 gives 3000.
     */
    fun selectQualityIndex(manifestQualities: List<DownloadQuality>, targetBandwidth: Int): Int {
        val manifestBandwidth = manifestQualities.map { it.bandwidth }
        return manifestBandwidth.filter { it >= targetBandwidth }.firstOrNull()
                ?: manifestBandwidth.lastOrNull()
                ?: 0
    }

    fun findChannelByCod(channels: List<ChannelModel>, cod: String): ChannelModel? {
        return channels.find { it.codCadenaTv == cod }
    }

    /**
     * For the first chapter whose identifier matches, returns its content id paired with the
     * searched id; otherwise returns null.
     */
    fun findChapterPair(id: String, seasonsAndChapters: List<BaseEntity>): Pair<String, String>? {
        for (seasons in seasonsAndChapters) {
            if (seasons is ContentGroup) {
                for (chapter in seasons.items) {
                    if (chapter.identifier.toString() == id) {
                        return Pair(chapter.contentId.toString(), id)
                    }
                }
            }
        }
        return null
    }

    /**
     * Removing list2 leaves the unshared items, and subtracting those keeps list1's items that
     * appear in list2, in list1's order and with duplicates: [a, b, c, a] and [a, c] give [a, c,
     * a].
     */
    fun subtractLists(list1: List<String>, list2: List<String>): List<String> {
        val resultSet = mutableListOf<String>()
        val originalList = list1.toList() // Copiamos list a la nueva lista
        val remaining = list1.toMutableList().apply { removeAll(list2) }
        // restar listas
        resultSet.addAll(originalList.minus(remaining))

        return resultSet
    }

    fun getContentIds(downloads: List<SpecDownloadItem>): List<String> {
        return downloads.map { it.contentId }
    }

    fun getChapterIds(seasonsAndChapters: List<BaseEntity>): List<String> {
        val chapterIds = mutableListOf<String>()

        for (dataGenericEpisodes in seasonsAndChapters) {
            if (dataGenericEpisodes is ContentGroup) {
                chapterIds.addAll(dataGenericEpisodes.items.map { it.identifier.toString() })
            }
        }

        return chapterIds
    }

    /**
     * Deduplication runs before the null filter, so an id whose first entry has no URL is dropped
     * even if a later entry has one.
     */
    fun distinctDetailsWithUrl(input: List<IdUrlDetail>): List<IdUrlDetail> {
        val distinctList = input.distinctBy { it.detailId }

        return distinctList.filter { it.detailUrl != null }
    }
}
