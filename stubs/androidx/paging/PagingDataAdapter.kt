// Stand-in for androidx.paging.PagingDataAdapter (androidx.paging:paging-runtime 3.x, not served): a
// RecyclerView adapter that shows a PagingData. It loads the first page when the data is submitted and
// the next (or previous) page when an item within prefetchDistance of the loaded end is read; a new
// generation replaces the old items through the DiffUtil callback once its first page is in.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineContext = Dispatchers.Main,
    private val workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var fetcher: PageFetcher<T>? = null
    private var loadScope: CoroutineScope? = null
    private var collectJob: Job? = null
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    /** Shows [pagingData] until the next submission or until [lifecycle] is destroyed. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Shows [pagingData]; suspends until the next submission replaces it. */
    suspend fun submitData(pagingData: PagingData<T>) {
        withContext(mainDispatcher) {
            collectJob?.cancel()
            collectJob = coroutineContext.job
            fetcher = PageFetcher(pagingData)
            loadScope = this
            launchLoad(PageFetcher.Type.REFRESH)
            awaitCancellation()
        }
    }

    /** The item at [position]; reading it may start the load of the next or previous page. */
    protected fun getItem(position: Int): T? {
        val f = fetcher
        if (f != null) {
            val distance = f.config.prefetchDistance
            if (position >= items.size - 1 - distance) launchLoad(PageFetcher.Type.APPEND)
            if (position <= distance) launchLoad(PageFetcher.Type.PREPEND)
        }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    /** [listener] gets the current load states at once (if data was submitted) and on every change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        fetcher?.let { listener(it.states()) }
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    private fun launchLoad(type: PageFetcher.Type) {
        val f = fetcher ?: return
        val scope = loadScope ?: return
        val params = f.paramsFor(type) ?: return
        f.setState(type, LoadState.Loading)
        dispatchStates(f)
        scope.launch {
            val result = withContext(workerDispatcher) { f.load(params) }
            if (fetcher !== f) return@launch
            val page = f.onResult(type, result)
            if (page != null) show(type, page.data)
            dispatchStates(f)
        }
    }

    private fun show(type: PageFetcher.Type, data: List<T>) {
        val old = items
        when (type) {
            PageFetcher.Type.REFRESH -> {
                items = ArrayList(data)
                if (old.isEmpty()) {
                    notifyItemRangeInserted(0, data.size)
                } else {
                    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        override fun getOldListSize() = old.size
                        override fun getNewListSize() = data.size
                        override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], data[n])
                        override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], data[n])
                        override fun getChangePayload(o: Int, n: Int) = diffCallback.getChangePayload(old[o], data[n])
                    }).dispatchUpdatesTo(this)
                }
            }
            PageFetcher.Type.APPEND -> {
                items = old + data
                notifyItemRangeInserted(old.size, data.size)
            }
            PageFetcher.Type.PREPEND -> {
                items = data + old
                notifyItemRangeInserted(0, data.size)
            }
        }
    }

    private fun dispatchStates(f: PageFetcher<T>) {
        val states = f.states()
        for (l in ArrayList(listeners)) l(states)
    }
}
