/*
 * Relays search box events from SearcherSearchView to the fragment's SearcherViewModel: focus and
 * text clearing send tracking calls, activation and clearing reset the search term, and query
 * changes update the search state and schedule a delayed runnable. Each view model access goes
 * through fragment.viewModel with safe calls, so events arriving while it is null are dropped.
 */
package com.callarix.android.views.searcher

import android.os.Handler
import com.callarix.android.views.searcher.customViews.SearcherSearchView
import databinding.SearcherFragmentBinding
import logging.Logger

class SearcherFragment {
    var viewModel: SearcherViewModel? = null
    var binding: SearcherFragmentBinding? = null

    private class SearcherSearchListener(
        private val handler: Handler,
        private val runnable: Runnable,
        private val fragment: SearcherFragment
    ) : SearcherSearchView.SearcherSearchViewListener {
        override fun onSearchFocused() {
            val viewModel: SearcherViewModel? = fragment.viewModel
            viewModel?.trackSearchCleared()
        }

        override fun onTextCleared() {
            val viewModel: SearcherViewModel? = fragment.viewModel
            viewModel?.trackSearchDismissed()
        }

        /**
         * Removing pending callbacks first debounces the runnable: typing "a", "ab", "abc" less
         * than 300 ms apart leaves a single run, 300 ms after "abc". An empty query cancels the
         * pending run and returns the state to COLD without rescheduling.
         */
        override fun onQueryChanged(query: String) {
            handler.removeCallbacks(runnable)
            if (query.length == 0) {
                val viewModel: SearcherViewModel? = fragment.viewModel
                viewModel?.setSearchState(SearcherViewModel.SearchState.COLD)
            } else {
                val viewModel: SearcherViewModel? = fragment.viewModel
                if (viewModel?.getSearchState()?.getValue() !== SearcherViewModel.SearchState.SEARCHING
                ) {
                    val stateViewModel: SearcherViewModel? = fragment.viewModel
                    stateViewModel?.setSearchState(SearcherViewModel.SearchState.SEARCHING)
                }
                val termViewModel: SearcherViewModel? = fragment.viewModel
                termViewModel?.searchTerm = query
                handler.postDelayed(runnable, 300)
            }
        }

        override fun onSearchActivated() {
            Logger.debug("onEditTextEmptyButtonClicked")
            val viewModel: SearcherViewModel? = fragment.viewModel
            viewModel?.searchTerm = null
        }

        override fun onMicClicked() {
            Logger.debug("onMicIconClicked")
        }

        /**
         * Besides clearing the term, focus is moved back to the search input.
         */
        override fun onSearchCleared() {
            Logger.debug("onBackIconClicked")
            val viewModel: SearcherViewModel? = fragment.viewModel
            viewModel?.searchTerm = null
            val binding: SearcherFragmentBinding? = fragment.binding
            binding?.searchInput?.requestFocus()
        }
    }
}
