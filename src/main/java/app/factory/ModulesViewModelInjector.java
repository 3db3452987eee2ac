package app.factory;

import app.pixel.PixelTracker.PixelTrackerBuilder;
import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

/**
 * Member injection for the package-visible fields of ModulesViewModel. Each method overwrites its
 * field with no null check.
 */
public final class ModulesViewModelInjector {
    public static void injectFilterRepo(ModulesViewModel modulesViewModel, ContentListRepository value) {
        modulesViewModel.filterRepo = value;
    }

    public static void injectView(ModulesViewModel modulesViewModel, ContentUseCase value) {
        modulesViewModel.view = value;
    }

    public static void injectFilter(ModulesViewModel modulesViewModel, PixelTrackerBuilder value) {
        modulesViewModel.filter = value;
    }
}
