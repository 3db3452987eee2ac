/*
 * Supplies EpgViewModel instances to Dagger through its Factory interface. Seven providers are
 * stored, including separate ones for EpgCoroutineRepository and EpgRepository. get resolves every
 * provider on each call and builds a new view model from the results. create is a static shortcut
 * to the constructor, and newInstance builds from ready-made instances without touching any
 * provider.
 */
package app.epg;

import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.EpgRepository;
import app.repository.EpgCoroutineRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.ContentListRepository;

import app.pixel.PixelTracker;

public final class EpgViewModelFactory implements Factory<EpgViewModel> {
	/**
	 * Each field keeps a provider rather than a resolved value, so the values handed to a view
	 * model are fetched from the providers at the moment get runs.
	 */
	private final Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider;
	private final Provider<EpgRepository> epgRepositoryProvider;
	private final Provider<RecordingRepository> recordingRepositoryProvider;
	private final Provider<RightsEvaluator> rightsEvaluatorProvider;
	private final Provider<AppPreferences> appPreferencesProvider;
	private final Provider<ContentListRepository> contentListRepositoryProvider;
	private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;


	/**
	 * Order is EpgCoroutineRepository first, then EpgRepository, matching create and get.
	 */
	public EpgViewModelFactory(
			Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider,
			Provider<EpgRepository> epgRepositoryProvider,
			Provider<RecordingRepository> recordingRepositoryProvider,
			Provider<RightsEvaluator> rightsEvaluatorProvider,
			Provider<AppPreferences> appPreferencesProvider,
			Provider<ContentListRepository> contentListRepositoryProvider,
			Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider
	) {
		// Construction only stores the providers; a dependency that cannot be resolved surfaces
		// later, when get calls that provider.
		this.epgCoroutineRepositoryProvider = epgCoroutineRepositoryProvider;
		this.epgRepositoryProvider = epgRepositoryProvider;
		this.recordingRepositoryProvider = recordingRepositoryProvider;
		this.rightsEvaluatorProvider = rightsEvaluatorProvider;
		this.appPreferencesProvider = appPreferencesProvider;
		this.contentListRepositoryProvider = contentListRepositoryProvider;
		this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
	}

	/**
	 * A new EpgViewModel is built on every call. Whether its dependencies are shared between view
	 * models depends on how each provider is bound.
	 */
	@Override public EpgViewModel get() {
		return new EpgViewModel(
				epgCoroutineRepositoryProvider.get(),
				epgRepositoryProvider.get(),
				recordingRepositoryProvider.get(),
				rightsEvaluatorProvider.get(),
				appPreferencesProvider.get(),
				contentListRepositoryProvider.get(),
				pixelTrackerBuilderProvider.get()
		);
	}

	/**
	 * Static shortcut that produces the same factory as calling the constructor with these seven
	 * providers.
	 */
	public static EpgViewModelFactory create(
			Provider<EpgCoroutineRepository> epgCoroutineRepositoryProvider,
			Provider<EpgRepository> epgRepositoryProvider,
			Provider<RecordingRepository> recordingRepositoryProvider,
			Provider<RightsEvaluator> rightsEvaluatorProvider,
			Provider<AppPreferences> appPreferencesProvider,
			Provider<ContentListRepository> contentListRepositoryProvider,
			Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider
	) {
		return new EpgViewModelFactory(epgCoroutineRepositoryProvider, epgRepositoryProvider, recordingRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
	}

	/**
	 * Arguments pass through by position, going by type rather than parameter name. The
	 * EpgCoroutineRepository instance goes first and the EpgRepository second.
	 */
	public static EpgViewModel newInstance(
			EpgCoroutineRepository epgCoroutineRepository,
			EpgRepository epgRepository,
			RecordingRepository recordingRepository,
			RightsEvaluator rightsEvaluator,
			AppPreferences appPreferences,
			ContentListRepository contentListRepository,
			PixelTracker.PixelTrackerBuilder pixelTrackerBuilder
	) {
		// No provider is involved and nothing is checked, so each argument, null included, reaches
		// the EpgViewModel constructor as given.
		return new EpgViewModel(
				epgCoroutineRepository,
				epgRepository,
				recordingRepository,
				rightsEvaluator,
				appPreferences,
				contentListRepository,
				pixelTrackerBuilder
		);
	}
}
