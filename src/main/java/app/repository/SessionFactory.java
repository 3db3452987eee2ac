/*
 * Dagger factory that builds a CastCommandClient from eight providers. The constructor and create
 * only store the providers. get() resolves every provider on each call and passes the values to
 * newInstance in the order the CastCommandClient constructor expects.
 */
package app.repository;

import android.app.Application;

import app.api2.CastApi;
import app.database.AudioSubtitleDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;

import com.google.gson.Gson;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
public final class SessionFactory implements Factory<CastCommandClient> {
	/**
	 * Supplies the CastApi, the first constructor argument.
	 */
	private final Provider<CastApi> storeProvider;

	/**
	 * Supplies the SessionStore.
	 */
	private final Provider<SessionStore> tokenProvider;

	/**
	 * Supplies the AudioSubtitleDao.
	 */
	private final Provider<AudioSubtitleDao> sessionProvider;

	/**
	 * Supplies the StbMetadataDao.
	 */
	private final Provider<StbMetadataDao> endpointProvider;

	private final Provider<Executor> executorProvider;

	private final Provider<Gson> gsonProvider;

	/**
	 * Supplies the ContentRepository, passed seventh.
	 */
	private final Provider<ContentRepository> mapperProvider;

	/**
	 * Supplies the Application, the last argument.
	 */
	private final Provider<Application> applicationProvider;

	public SessionFactory(Provider<CastApi> storeProvider, Provider<SessionStore> tokenProvider, Provider<AudioSubtitleDao> sessionProvider, Provider<StbMetadataDao> endpointProvider, Provider<Executor> executorProvider, Provider<Gson> gsonProvider, Provider<ContentRepository> mapperProvider, Provider<Application> applicationProvider) {
		this.storeProvider = storeProvider;
		this.tokenProvider = tokenProvider;
		this.sessionProvider = sessionProvider;
		this.endpointProvider = endpointProvider;
		this.executorProvider = executorProvider;
		this.gsonProvider = gsonProvider;
		this.mapperProvider = mapperProvider;
		this.applicationProvider = applicationProvider;
	}

	public static SessionFactory create(Provider<CastApi> storeProvider, Provider<SessionStore> tokenProvider, Provider<AudioSubtitleDao> sessionProvider, Provider<StbMetadataDao> endpointProvider, Provider<Executor> executorProvider, Provider<Gson> gsonProvider, Provider<ContentRepository> mapperProvider, Provider<Application> applicationProvider) {
		return new SessionFactory(storeProvider, tokenProvider, sessionProvider, endpointProvider, executorProvider, gsonProvider, mapperProvider, applicationProvider);
	}

	/**
	 * Builds directly from resolved values, with no providers involved.
	 */
	public static CastCommandClient newInstance(CastApi castApi, SessionStore sessionStore, AudioSubtitleDao audioSubtitleDao, StbMetadataDao stbMetadataDao, Executor executor, Gson gson, ContentRepository contentRepository, Application application) {
		return new CastCommandClient(castApi, sessionStore, audioSubtitleDao, stbMetadataDao, executor, gson, contentRepository, application);
	}

	@Override
	public CastCommandClient get() {
		// Providers are paired with arguments by their type parameter, not by their field names.
		// When adding or reordering a dependency, keep this call in the same order as the
		// parameters of newInstance.
		return newInstance(storeProvider.get(), tokenProvider.get(), sessionProvider.get(), endpointProvider.get(), executorProvider.get(), gsonProvider.get(), mapperProvider.get(), applicationProvider.get());
	}
}
