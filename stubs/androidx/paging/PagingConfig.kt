// Stand-in for androidx.paging.PagingConfig (androidx.paging:paging-common 3.x, not served): the
// page sizes a Pager loads with.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    /** Items from the end of the loaded list at which the next page is asked for. */
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    /** Load size of the first (refresh) page. */
    @JvmField val initialLoadSize: Int = pageSize * 3,
) {
    init {
        require(pageSize > 0) { "Page size must be > 0" }
    }
}
