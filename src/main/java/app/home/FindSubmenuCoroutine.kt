package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine to retrieve the menu asynchronously.
 * @property showLoading indicates whether the logic is notified by means of a loading observable.
 * @property id of the menu
 * @property viewModel instance.
 */
internal class FindSubmenuCoroutine(
    private val showLoading: Boolean,
    private val viewModel: HomeViewModel,
    private val id: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            // Set only on request, but both outcomes below reset it to false.
            viewModel.initialLoadingEvent.value = true
        }
        try {
            // The repository call runs on the IO dispatcher, and the event updates below happen
            // after it returns.
            val submenu = withContext(Dispatchers.IO) {
                viewModel.cfgAppRepository.getSubmenuCoroutine(id)
            }
            // A true first element marks success; the second holds whatever the repository
            // returned.
            viewModel.submenuEvent.value = Pair(true, submenu)
            viewModel.initialLoadingEvent.value = false
        } catch (exception: Exception) {
            // Any exception is turned into a false flag with no submenu.
            viewModel.submenuEvent.value = Pair(false, null)
            viewModel.initialLoadingEvent.value = false
        }
    }
}
