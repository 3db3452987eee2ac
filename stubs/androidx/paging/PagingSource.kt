// Stand-in for androidx.paging.PagingSource (+ LoadParams, LoadResult) of androidx.paging:paging-common
// 3.x, not served: a source of keyed pages, loaded on demand by the PagingData that a Pager makes.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What one load asks for: [key] null means the first page. */
    sealed class LoadParams<Key : Any>(
        @JvmField val loadSize: Int,
        @JvmField val placeholdersEnabled: Boolean,
    ) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** One page; a null [prevKey] / [nextKey] means there is nothing before / after it. */
        data class Page<Key : Any, Value : Any> @JvmOverloads constructor(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
            val itemsBefore: Int = COUNT_UNDEFINED,
            val itemsAfter: Int = COUNT_UNDEFINED,
        ) : LoadResult<Key, Value>() {
            companion object {
                const val COUNT_UNDEFINED = Int.MIN_VALUE
            }
        }
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key to reload from after the source is replaced; null restarts from the first page. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}
