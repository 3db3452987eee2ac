/*
 * Assigns the three package-private dependencies of SearcherViewModel that its constructor leaves
 * unset. Each setter just assigns its field, so a later call replaces the earlier value.
 */
package com.callarix.android.views.searcher;

import app.pixel.PixelTracker;
import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

public final class SearcherViewModelInjector {

    public static void setTracker(SearcherViewModel viewModel, PixelTracker.PixelTrackerBuilder tracker) {
        viewModel.tracker = tracker;
    }

    public static void setContentRules(SearcherViewModel viewModel, ContentListRepository contentRules) {
        viewModel.contentRules = contentRules;
    }

    public static void setContentUseCase(SearcherViewModel viewModel, ContentUseCase contentUseCase) {
        viewModel.contentUseCase = contentUseCase;
    }
}
