/*
 * Supplies AudioSubtitleRepository objects to Dagger from an AudioSubtitleDao and a SessionStore.
 * get() pulls one value from each stored provider and passes them, DAO first, to newInstance,
 * which calls the repository constructor, so every get() returns a fresh repository.
 */
package app.repository;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<AudioSubtitleRepository> {
    private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    public ConfigFactory(Provider<AudioSubtitleDao> provider, Provider<SessionStore> provider2) {
        this.audioSubtitleDaoProvider = provider;
        this.sessionStoreProvider = provider2;
    }

    /**
     * Only wraps the two providers; nothing is resolved until get() runs.
     */
    public static ConfigFactory create(Provider<AudioSubtitleDao> scale, Provider<SessionStore> mainModel) {
        return new ConfigFactory(scale, mainModel);
    }

    public static AudioSubtitleRepository newInstance(AudioSubtitleDao audioSubtitleDao, SessionStore modelUserToken) {
        return new AudioSubtitleRepository(audioSubtitleDao, modelUserToken);
    }

    @Override
    public AudioSubtitleRepository get() {
        return newInstance(this.audioSubtitleDaoProvider.get(), this.sessionStoreProvider.get());
    }
}
