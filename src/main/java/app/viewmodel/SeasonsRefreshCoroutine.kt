/*
 * Waits one second, saves the view model's updated episodes, then increments loadedCount after the
 * save returns.
 */
package app.viewmodel

import kotlinx.coroutines.delay

internal class SeasonsRefreshCoroutine(
    private val viewModel: ContentEpisodesViewModel,
) {

    suspend fun run() {
        delay(1000L)
        viewModel.detailRepository.saveEpisodes(viewModel.updatedEpisodes)
        viewModel.loadedCount++
    }
}
