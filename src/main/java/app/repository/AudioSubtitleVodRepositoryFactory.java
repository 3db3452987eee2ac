package app.repository;

import app.database.AudioSubtitleDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
/**
 * Builds an AudioSubtitleVodRepository from three providers. newInstance always calls the
 * constructor, so each get() returns a new repository.
 */
public final class AudioSubtitleVodRepositoryFactory implements Factory<AudioSubtitleVodRepository> {
	private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;

	private final Provider<SessionStore> sessionStoreProvider;

	private final Provider<Executor> executorProvider;

	public AudioSubtitleVodRepositoryFactory(Provider<AudioSubtitleDao> audioSubtitleDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
		this.audioSubtitleDaoProvider = audioSubtitleDaoProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.executorProvider = executorProvider;
	}

	public static AudioSubtitleVodRepositoryFactory create(Provider<AudioSubtitleDao> audioSubtitleDaoProvider, Provider<SessionStore> sessionStoreProvider, Provider<Executor> executorProvider) {
		return new AudioSubtitleVodRepositoryFactory(audioSubtitleDaoProvider, sessionStoreProvider, executorProvider);
	}

	public static AudioSubtitleVodRepository newInstance(AudioSubtitleDao audioSubtitleDao, SessionStore sessionStore, Executor executor) {
		return new AudioSubtitleVodRepository(audioSubtitleDao, sessionStore, executor);
	}

	@Override
	public AudioSubtitleVodRepository get() {
		return newInstance(audioSubtitleDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get());
	}
}
