/*
 * Collects a flow in a Fragment only while its view lifecycle is at least STARTED, stopping when
 * the lifecycle falls below STARTED and restarting on each new start.
 */
package app.util3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Fragment.collectLifecycleFlow(
    flow: Flow<T>,
    collect: suspend (T) -> Unit
) {
    // Tied to the view lifecycle, so it needs an existing view and ends when the view is
    // destroyed.
    this.viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                flow.collectLatest(collect)
            }
        }
    }
}
