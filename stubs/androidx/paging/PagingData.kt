// Stand-in for androidx.paging.PagingData (androidx.paging:paging-common 3.x, not served): one
// generation of paged data. It holds the PagingSource and config; a PagingDataAdapter that is given it
// loads the pages from the source as its items are read.
package androidx.paging

class PagingData<T : Any> internal constructor(
    internal val source: PagingSource<Any, T>,
    internal val config: PagingConfig,
    internal val initialKey: Any?,
) {
    companion object {
        /** Static data: one page holding [data], with nothing before or after it. */
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> =
            PagingData(StaticSource(data), PagingConfig(pageSize = maxOf(data.size, 1)), null)
    }

    private class StaticSource<T : Any>(private val data: List<T>) : PagingSource<Any, T>() {
        override suspend fun load(params: LoadParams<Any>): LoadResult<Any, T> =
            LoadResult.Page(data, null, null, 0, 0)

        override fun getRefreshKey(state: PagingState<Any, T>): Any? = null
    }
}

/**
 * The load bookkeeping of one presentation of a [PagingData]: the keys before and after the loaded
 * pages and the state of each kind of load. Called on the presenter's main thread only.
 */
internal class PageFetcher<T : Any>(private val data: PagingData<T>) {
    enum class Type { REFRESH, PREPEND, APPEND }

    private val pages = ArrayList<PagingSource.LoadResult.Page<Any, T>>()
    private var prevKey: Any? = null
    private var nextKey: Any? = null
    var refresh: LoadState = LoadState.NotLoading(false); private set
    var prepend: LoadState = LoadState.NotLoading(false); private set
    var append: LoadState = LoadState.NotLoading(false); private set

    val config: PagingConfig get() = data.config

    fun states() = CombinedLoadStates(refresh, prepend, append)

    /** The params of the next load of [type], or null while that load runs, has ended or waits for the first page. */
    fun paramsFor(type: Type): PagingSource.LoadParams<Any>? {
        val c = data.config
        return when (type) {
            Type.REFRESH -> if (refresh is LoadState.Loading) null
                else PagingSource.LoadParams.Refresh(data.initialKey, c.initialLoadSize, c.enablePlaceholders)
            Type.APPEND -> nextKey?.takeIf { append is LoadState.NotLoading && refresh is LoadState.NotLoading && pages.isNotEmpty() }
                ?.let { PagingSource.LoadParams.Append(it, c.pageSize, c.enablePlaceholders) }
            Type.PREPEND -> prevKey?.takeIf { prepend is LoadState.NotLoading && refresh is LoadState.NotLoading && pages.isNotEmpty() }
                ?.let { PagingSource.LoadParams.Prepend(it, c.pageSize, c.enablePlaceholders) }
        }
    }

    fun setState(type: Type, state: LoadState) {
        when (type) {
            Type.REFRESH -> refresh = state
            Type.PREPEND -> prepend = state
            Type.APPEND -> append = state
        }
    }

    /** Records the result of a load of [type]; returns the page to show, or null after an error. */
    fun onResult(type: Type, result: PagingSource.LoadResult<Any, T>): PagingSource.LoadResult.Page<Any, T>? {
        if (result is PagingSource.LoadResult.Error) {
            setState(type, LoadState.Error(result.throwable))
            return null
        }
        val page = result as PagingSource.LoadResult.Page<Any, T>
        when (type) {
            Type.REFRESH -> {
                pages.clear(); pages.add(page)
                prevKey = page.prevKey; nextKey = page.nextKey
                prepend = LoadState.NotLoading(prevKey == null)
                append = LoadState.NotLoading(nextKey == null)
                refresh = LoadState.NotLoading(false)
            }
            Type.APPEND -> {
                pages.add(page); nextKey = page.nextKey
                append = LoadState.NotLoading(nextKey == null)
            }
            Type.PREPEND -> {
                pages.add(0, page); prevKey = page.prevKey
                prepend = LoadState.NotLoading(prevKey == null)
            }
        }
        return page
    }

    suspend fun load(params: PagingSource.LoadParams<Any>): PagingSource.LoadResult<Any, T> =
        try {
            data.source.load(params)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
}
