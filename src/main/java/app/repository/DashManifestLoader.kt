/*
 * Fetches a manifest from a URI and turns the first adaptation set of type 2 into download quality
 * options. loadManifest builds a request spec for the URI, adds CDN headers when useTcdn is set,
 * opens a stream over dataSource and parses it. getDownloadValues2 then maps each representation
 * in that parsed result to a ManifestDownloadQuality.
 */
package app.repository

import android.net.Uri
import app.download.ManifestDownloadQuality
import logging.Logger
import app.player.PlayerDataFactory
import g0.f_2
import androidx.media3.datasource.a_2

internal class DashManifestLoader {

    fun loadManifest(
        dataSource: a_2,
        manifestUriString: String,
        useTcdn: Boolean,
        token: String?,
    ): o0.c_2 {
        val manifestParser = o0.d_2()
        val predicate = f_2.b_2()
            .i(Uri.parse(manifestUriString))
            .b(4)
            .a()
        var q = predicate
        if (useTcdn) {
            val tokenHeados = PlayerDataFactory.getHttpCdnHeader(token)
            // q is reassigned with the result of g, so the token headers reach the request only
            // when useTcdn is true; otherwise the plain spec is used.
            q = q.g(w8.Q_2.v(tokenHeados))
        }
        val inputStream = g0.d_2(dataSource, q)
        // use closes the stream even when parsing throws.
        return inputStream.use { manifestParser.a(Uri.parse(manifestUriString), it) }
    }
    fun getDownloadValues2(manifest: o0.c_2?): List<ManifestDownloadQuality> {
        Logger.debug(" ---> getDownloadValues()")
        var list = mutableListOf<ManifestDownloadQuality>()
        manifest?.let { mm ->
            for (i in 0 until mm.e()) {
                val period = mm.d(i)
                for (adaptationSet in period.c){
                    // Check if adaptation set is for video (type 2)
                    if (adaptationSet.b == 2) {
                        for (representation in adaptationSet.c) {
                            Logger.debugFormat(" representation : id %s , bitrate %d , width %d , height %d ",
                                representation.b.a, representation.b.h, representation.b.q, representation.b.r)
                            val config = ManifestDownloadQuality(
                                id = representation.b.a ?: "",
                                bandwidth = representation.b.h,
                                width = representation.b.q,
                                height = representation.b.r
                            )
                            list.add(config)
                        }
                        // Returning here ignores later periods and any further type 2 sets; a null
                        // manifest, or one with no type 2 set, yields an empty list.
                        return list
                    }
                }

            }
        }
        return emptyList()
    }
}
