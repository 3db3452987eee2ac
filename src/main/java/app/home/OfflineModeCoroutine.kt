/*
 * Suspends until offlineRepo.offlineMode yields a value through awaitValue, then returns that Int.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import app.util3.awaitValue

internal class OfflineModeCoroutine(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): Int {
        return viewModel.offlineRepo.offlineMode.awaitValue()
    }
}
