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
public final class ServiceFactory implements Factory<AudioSubtitleVodRepository> {
	/**
	 * Field names do not match their types: sessionProvider supplies the AudioSubtitleDao and
	 * tokenProvider supplies the SessionStore.
	 */
	private final Provider<AudioSubtitleDao> sessionProvider;

	private final Provider<SessionStore> tokenProvider;

	private final Provider<Executor> executorProvider;

	public ServiceFactory(Provider<AudioSubtitleDao> sessionProvider, Provider<SessionStore> tokenProvider, Provider<Executor> executorProvider) {
		this.sessionProvider = sessionProvider;
		this.tokenProvider = tokenProvider;
		this.executorProvider = executorProvider;
	}

	public static ServiceFactory create(Provider<AudioSubtitleDao> sessionProvider, Provider<SessionStore> tokenProvider, Provider<Executor> executorProvider) {
		return new ServiceFactory(sessionProvider, tokenProvider, executorProvider);
	}

	public static AudioSubtitleVodRepository newInstance(AudioSubtitleDao audioSubtitleDao, SessionStore sessionStore, Executor executor) {
		return new AudioSubtitleVodRepository(audioSubtitleDao, sessionStore, executor);
	}

	@Override
	public AudioSubtitleVodRepository get() {
		return newInstance(sessionProvider.get(), tokenProvider.get(), executorProvider.get());
	}
}
