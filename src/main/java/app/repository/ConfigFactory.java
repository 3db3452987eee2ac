package app.repository;

import app.database.dao.AudioSubtitleDao;
import app.database.dao.SessionStore;

import providers.e_2;
import providers.i_2;

/**
 * Creates a new AudioSubtitleRepository per get(), with the DAO and session store resolved at call
 * time.
 */
public final class ConfigFactory implements e_2<AudioSubtitleRepository> {
    private final i_2<AudioSubtitleDao> audioSubtitleDaoProvider;
    private final i_2<SessionStore> sessionStoreProvider;

    public ConfigFactory(i_2<AudioSubtitleDao> provider, i_2<SessionStore> provider2) {
        this.audioSubtitleDaoProvider = provider;
        this.sessionStoreProvider = provider2;
    }

    public static ConfigFactory create(i_2<AudioSubtitleDao> scale, i_2<SessionStore> mainModel) {
        return new ConfigFactory(scale, mainModel);
    }

    /**
     * Direct path for callers that already hold both dependencies. The argument order matches the
     * repository constructor.
     */
    public static AudioSubtitleRepository newInstance(AudioSubtitleDao audioSubtitleDao, SessionStore modelUserToken) {
        return new AudioSubtitleRepository(audioSubtitleDao, modelUserToken);
    }

    @Override
    public AudioSubtitleRepository get() {
        return newInstance(this.audioSubtitleDaoProvider.get(), this.sessionStoreProvider.get());
    }
}
