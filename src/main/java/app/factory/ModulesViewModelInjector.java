/*
 * Static setters that write ModulesViewModel's contentUseCase, contentListRepository and
 * pixelTrackerBuilder fields directly. ModulesViewModelFactory.get calls all three right after
 * construction.
 */
package app.factory;

import app.pixel.PixelTracker.PixelTrackerBuilder;
import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

public final class ModulesViewModelInjector {
    public static void injectContentListRepository(ModulesViewModel modulesViewModel, ContentListRepository value) {
        // Plain assignment with no null check: a null value leaves the field null, and a second
        // call overwrites the first.
        modulesViewModel.contentListRepository = value;
    }

    public static void injectContentUseCase(ModulesViewModel modulesViewModel, ContentUseCase value) {
        modulesViewModel.contentUseCase = value;
    }

    public static void injectPixelTrackerBuilder(ModulesViewModel modulesViewModel, PixelTrackerBuilder value) {
        modulesViewModel.pixelTrackerBuilder = value;
    }
}
