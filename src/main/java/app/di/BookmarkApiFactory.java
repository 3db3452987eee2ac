package app.di;

import app.api2.BookmarkApi;

/**
 * Builds BookmarkApi from the retrofit dependency, which is resolved at each get() and passed to
 * the AppModule instance method.
 */
public final class BookmarkApiFactory implements dagger.internal.Factory<BookmarkApi> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public BookmarkApiFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BookmarkApi get() {
    return provideBookmarkApi(module, provider.get());
  }

  public static BookmarkApiFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new BookmarkApiFactory(module, provider);
  }

  public static BookmarkApi provideBookmarkApi(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBookmarkApi(retrofit));
  }
}
