/*
 * Supplies EpgGridViewModel instances to Dagger through its Factory interface. The constructor, or
 * the static create shortcut, stores six providers. Each get call asks every provider for a value
 * and passes the results, in a fixed order, to the EpgGridViewModel constructor. newInstance skips
 * the providers and builds the view model directly from instances the caller already holds.
 */
package app.epg;

import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.EpgCoroutineRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.ContentListRepository;

import app.pixel.PixelTracker;

/**
 * A creator of {@link EpgGridViewModel} instances.
 */
public final class EpgGridViewModelFactory implements Factory<EpgGridViewModel> {
    /**
     * Providers are kept rather than their values, so dependencies are resolved on each get call
     * and not when the factory is built.
     */
    private final Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider;
    private final Provider<RecordingRepository> recordingRepositoryProvider;
    private final Provider<RightsEvaluator> rightsEvaluatorProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ContentListRepository> contentListRepositoryProvider;
    private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;


    /**
     * Only stores the providers and calls none of them, so a dependency that cannot be resolved
     * fails on get, not here.
     */
    public EpgGridViewModelFactory(
            Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider,
            Provider<RecordingRepository> recordingRepositoryProvider,
            Provider<RightsEvaluator> rightsEvaluatorProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ContentListRepository> contentListRepositoryProvider,
            Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider
    ) {

        this.epgCoroutineRepositoryProvider = epgCoroutineRepositoryProvider;
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.rightsEvaluatorProvider = rightsEvaluatorProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.contentListRepositoryProvider = contentListRepositoryProvider;
        this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
    }

    @Override
    public EpgGridViewModel get() {
        // Arguments are matched by position and must follow the EpgGridViewModel constructor's
        // parameter order. Each call yields a new view model.
        return new EpgGridViewModel(
                epgCoroutineRepositoryProvider.get(),
                recordingRepositoryProvider.get(),
                rightsEvaluatorProvider.get(),
                appPreferencesProvider.get(),
                contentListRepositoryProvider.get(),
                pixelTrackerBuilderProvider.get()
        );
    }

    /**
     * Gives the same result as calling the constructor with these six providers in the same order.
     */
    public static EpgGridViewModelFactory create(
            Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider,
            Provider<RecordingRepository> recordingRepositoryProvider,
            Provider<RightsEvaluator> rightsEvaluatorProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<ContentListRepository> contentListRepositoryProvider,
            Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider
    ) {
        return new EpgGridViewModelFactory(epgCoroutineRepositoryProvider, recordingRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
    }

    /**
     * Calls no provider and performs no checks, so whatever the caller passes, null included,
     * reaches the EpgGridViewModel constructor unchanged.
     */
    public static EpgGridViewModel newInstance(EpgCoroutineRepository epgCoroutineRepository, RecordingRepository recordingRepository, RightsEvaluator rightsEvaluator,
                                               AppPreferences appPreferences, ContentListRepository contentListRepository, PixelTracker.PixelTrackerBuilder pixelTrackerBuilder
    ) {
        return new EpgGridViewModel(
                epgCoroutineRepository,
                recordingRepository,
                rightsEvaluator,
                appPreferences,
                contentListRepository,
                pixelTrackerBuilder
        );
    }
}
