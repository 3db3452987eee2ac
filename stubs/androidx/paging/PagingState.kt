// Stand-in for androidx.paging.PagingState (androidx.paging:paging-common 3.x, not served): the pages
// loaded so far, handed to PagingSource.getRefreshKey.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int,
)
