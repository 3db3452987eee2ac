// Stand-in for the `Pager.liveData` extension of androidx.paging:paging-runtime 3.x (PagingLiveData.kt),
// not served.
@file:JvmName("PagingLiveData")
package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = flow.asLiveData()
