/*
 * Stateless list helpers that can be called in any order: choosing a download bitrate, finding
 * channels and chapters, collecting ids, and filtering or de-duplicating lists.
 */
package app.util3

import app.download.ManifestDownloadQuality
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.IdUrlDetail
import episodes.detail.Carousel
import episodes.detail.DetailItem

object CollectionUtils {

    fun <E> MutableList<E>.addIfNotNull(element: E?, position: Int? = null) {
        element?.let { position?.let { idx -> add(idx, it) } ?: add(it) }
    }

    fun selectBitrate(manifestQualities: List<ManifestDownloadQuality>, settingsBitRate: Int): Int {
        val bandwidths = manifestQualities.map { it.bandwidth }
        val selectableBandwidths = bandwidths.filter { it >= settingsBitRate }
        // Takes the lowest bandwidth at or above the setting, else the highest, else 0; bandwidths
        // 500, 1500 and 3000 give 1500 for a setting of 1000 and 3000 for a setting of 4000.
        return selectableBandwidths.minOrNull() ?: bandwidths.maxOrNull() ?: 0
    }

    fun findChannelByCod(channels: List<ChannelModel>, cod: String): ChannelModel? =
        channels.find { it.codCadenaTv == cod }

    fun findChapterPair(
        id: String,
        seasonsAndChapters: List<DetailItem>
    ): Pair<String, String>? =
        seasonsAndChapters.filterIsInstance<Carousel>()
            .flatMap { it.chapters }
            .find { it.id.toString() == id }
            ?.let { Pair(it.number.toString(), id) }

    fun subtractLists(list1: List<String>, list2: List<String>): List<String> =
        mutableListOf<String>().apply {
            val copy1 = list1.toList()
            val remaining = list1.toMutableList().apply { removeAll(list2) }
            // Keeps, in order and with duplicates, the entries of list1 that also appear in list2:
            // list1 a, b, a, c with list2 a leaves b, c as remaining, so the result is a, a.
            addAll(copy1.minus(remaining))
        }

    fun getContentIds(downloads: List<SpecDownloadItem>): List<String> =
        downloads.map { it.contentId }

    fun getChapterIds(seasonsAndChapters: List<DetailItem>): List<String> =
        mutableListOf<String>().apply {
            seasonsAndChapters.forEach { season ->
                if (season is Carousel) {
                    addAll(season.chapters.map { it.id.toString() })
                }
            }
        }

    fun distinctByDetailId(input: List<IdUrlDetail>): List<IdUrlDetail> {
        val seen = HashSet<String?>()
        // The first item for each detailId wins, with null counting as one id; null URLs are
        // dropped only afterwards, so a first item without a URL also hides later items with the
        // same id.
        return input.filterTo(ArrayList()) { seen.add(it.detailId) }
            .toMutableList().filterTo(ArrayList()) { it.detailUrl != null }
    }
}
