package app.di;

import app.api2.BookmarkApi;

/**
 * Builds BookmarkApi from the retrofit dependency, which is resolved at each get() and passed to
 * the AppComponent instance method.
 */
public final class BookmarkApiFactory implements ig.e_2<BookmarkApi> {
  private final AppComponent module;

  private final mg.a_2<retrofit2.Retrofit> provider;

  public BookmarkApiFactory(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BookmarkApi get() {
    return provideBookmarkApi(module, provider.get());
  }

  public static BookmarkApiFactory create(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    return new BookmarkApiFactory(module, provider);
  }

  public static BookmarkApi provideBookmarkApi(AppComponent instance, retrofit2.Retrofit retrofit) {
    return ig.h_2.e(instance.provideBookmarkApi(retrofit));
  }
}
