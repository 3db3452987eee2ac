/*
 * Holds an id with bandwidth, width and height for one download quality.
 */
package app.drm.license

data class DownloadQuality(
    val id: String,
    val bandwidth: Int,
    val width: Int,
    val height: Int
)
