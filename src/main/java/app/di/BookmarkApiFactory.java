package app.di;

import app.api2.BookmarkApi;

/**
 * Builds BookmarkApi from the retrofit dependency, which is resolved at each get() and passed to
 * the AppComponent instance method.
 */
public final class BookmarkApiFactory implements ig.e_2<BookmarkApi> {
  private final AppComponent module;

  private final mg.a_2<th.x_2> provider;

  public BookmarkApiFactory(AppComponent module, mg.a_2<th.x_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BookmarkApi get() {
    return provideBookmarkApi(module, provider.get());
  }

  public static BookmarkApiFactory create(AppComponent module, mg.a_2<th.x_2> provider) {
    return new BookmarkApiFactory(module, provider);
  }

  public static BookmarkApi provideBookmarkApi(AppComponent instance, th.x_2 retrofit) {
    return ig.h_2.e(instance.provideBookmarkApi(retrofit));
  }
}
