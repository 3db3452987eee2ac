/*
 * Downloads a DASH manifest through an ExoPlayer DataSource, parses it, and turns the
 * representations of the first video adaptation set it finds into a list of DownloadQuality
 * choices. parseManifest reads the manifest from a DataSourceInputStream and hands it to
 * ExoPlayer's own parser. getDownloadValues takes the parsed manifest and walks its periods, then
 * each period's adaptation sets. The two methods share no state, so the caller passes the result
 * of the first into the second.
 */
package app.repository

import android.net.Uri
import app.drm.license.DownloadQuality
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import timber.log.Timber

class DashManifestParser {

    fun parseManifest(dataSource: DataSource, manifestUriString : String) : DashManifest {
        // The class is named in full because this class has the same simple name as ExoPlayer's
        // parser.
        val manifestParser = com.google.android.exoplayer2.source.dash.manifest.DashManifestParser()
        // FLAG_ALLOW_CACHE_FRAGMENTATION lets a cache-backed data source store the manifest as
        // several cache fragments.
        val inputStream = DataSourceInputStream(dataSource, DataSpec(Uri.parse(manifestUriString), DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION))
        // use closes the stream even when parse throws. The URI is passed again so the parser has
        // a base for resolving relative segment URLs.
        return inputStream.use { manifestParser.parse(Uri.parse(manifestUriString), it) }
    }

    /**
     * Only the first video adaptation set in the earliest period that has one contributes. For
     * example, two periods that each hold a video set with 3 representations yield 3 entries. A
     * null manifest, or one with no video set, gives an empty list.
     */
    fun getDownloadValues(dashManifest: DashManifest?): List<DownloadQuality> {
        Timber.d(" ---> getDownloadValues()")
        val downloadValuesList: MutableList<DownloadQuality> = mutableListOf()
        if (dashManifest == null) {
            return emptyList()
        }

        with(dashManifest) {
            this?.let {
                for (periodPosition in 0 until dashManifest.periodCount) {
                    val dashManifestPeriod = dashManifest.getPeriod(periodPosition)

                    // Iterate through each adaptation set in the period
                    for (adaptationSet in dashManifestPeriod.adaptationSets) {
                        // Check if the adaptation set is of video type
                        if (adaptationSet.type == 2) { // 2 corresponds to video type
                            for (representationPosition in 0 until adaptationSet.representations.size) {
                                val representation = adaptationSet.representations.get(index = representationPosition)

                                Timber.i(" representation : id %s , bitrate %d , width %d , height %d ",
                                    representation.format.id, representation.format.bitrate
                                    ,representation.format.width,representation.format.height
                                )
                                // A format without an id gets an empty string. Bitrate, width and
                                // height pass through unchanged, including Format's unset marker
                                // when the manifest omits them.
                                downloadValuesList.add(DownloadQuality(id = representation.format.id?: "",
                                    bandwidth = representation.format.bitrate,
                                    width = representation.format.width,
                                    height = representation.format.height)
                                )
                            }
                            return downloadValuesList  // Return once the video adaptation set is processed
                        }
                    }
                }
            }
        }


        // This is reached when no period holds a video set, for example in an audio-only manifest.
        return emptyList()
    }

}
