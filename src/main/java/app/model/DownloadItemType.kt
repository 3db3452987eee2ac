package app.model

/** The kind of a row of the downloads list. */
enum class DownloadItemType {
    MOVIE, SERIE, CHAPTER, SEASON
}
