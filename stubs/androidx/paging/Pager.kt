// Stand-in for androidx.paging.Pager (androidx.paging:paging-common 3.x, not served): makes the
// PagingData whose pages a PagingDataAdapter loads from a new PagingSource.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    /** Each collection asks the factory for a new source and emits the PagingData that pages it. */
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData(pagingSourceFactory() as PagingSource<Any, Value>, config, initialKey))
    }
}
