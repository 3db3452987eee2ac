/*
 * Resolves six providers on each get() and passes them with SdkModule to createNetworkHelper, so
 * the CastContext and MediaRouter arrive already built, or null. provider2 to provider6 are named
 * by position, not by role.
 */
package app.di;

import app.database.AudioSubtitleDao;
import app.database.BookMarkDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.repository.ContentListRepository;
import com.google.android.gms.cast.framework.CastContext;
import androidx.mediarouter.media.MediaRouter;

/**
 * Builds the ContentListRepository through SdkModule.createNetworkHelper, which returns a
 * CastManager. The module is SdkModule, not AppModule.
 */
public final class SdkRepositoryFactory implements dagger.internal.Factory<ContentListRepository> {
  private final SdkModule module;

  private final javax.inject.Provider<CastContext> sdkProvider;

  private final javax.inject.Provider<MediaRouter> provider2;

  private final javax.inject.Provider<SessionStore> provider3;

  private final javax.inject.Provider<BookMarkDao> provider4;

  private final javax.inject.Provider<AudioSubtitleDao> provider5;

  private final javax.inject.Provider<SdDao> provider6;

  /**
   * Stores the providers only; no cast or media-router object is created until get() runs.
   */
  public SdkRepositoryFactory(SdkModule module, javax.inject.Provider<CastContext> sdkProvider,
      javax.inject.Provider<MediaRouter> provider2, javax.inject.Provider<SessionStore> provider3,
      javax.inject.Provider<BookMarkDao> provider4, javax.inject.Provider<AudioSubtitleDao> provider5,
      javax.inject.Provider<SdDao> provider6) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
  }

  /**
   * sdkProvider supplies the CastContext. provider2 to provider6 supply the cast controller,
   * session store, bookmark DAO, audio-subtitle DAO and SdDao, in createNetworkHelper's order.
   */
  @Override
  public ContentListRepository get() {
    return provideContentListRepository(module, sdkProvider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
  }

  /**
   * Argument order matches the constructor and the fields.
   */
  public static SdkRepositoryFactory create(SdkModule module,
      javax.inject.Provider<CastContext> sdkProvider, javax.inject.Provider<MediaRouter> provider2,
      javax.inject.Provider<SessionStore> provider3, javax.inject.Provider<BookMarkDao> provider4,
      javax.inject.Provider<AudioSubtitleDao> provider5, javax.inject.Provider<SdDao> provider6) {
    return new SdkRepositoryFactory(module, sdkProvider, provider2, provider3, provider4, provider5, provider6);
  }

  /**
   * If sdk and castController come from SdkModule's init methods, they can be null. The null check
   * covers only the repository that createNetworkHelper returns, which is always a new
   * CastManager.
   */
  public static ContentListRepository provideContentListRepository(SdkModule instance, CastContext sdk,
      MediaRouter castController, SessionStore sessionStore, BookMarkDao bookMarkDao,
      AudioSubtitleDao audioSubtitleDao, SdDao sdDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNetworkHelper(sdk, castController, sessionStore, bookMarkDao, audioSubtitleDao, sdDao));
  }
}
