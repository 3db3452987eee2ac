/*
 * Describes one downloadable quality option by id, bandwidth and pixel dimensions.
 */
package app.download

data class ManifestDownloadQuality(
    val id: String,
    val bandwidth: Int,
    val width: Int,
    val height: Int
)
