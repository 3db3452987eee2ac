/*
 * Supplies DetailRepository2 by resolving a CatalogApi and three DAOs and passing them to
 * RequestModule.provideRequest, which constructs a DetailRepository; the static provide throws
 * NullPointerException on a null result.
 */
package app.di3;

import app.database.dao.LoginDao;
import app.database.dao.SdDao;
import app.database.dao.SeasonDao;
import app.network.CatalogApi;
import app.repository.DetailRepository2;

import dagger.internal.Provider;

public final class RequestFactory implements dagger.internal.Factory<DetailRepository2> {
  private final RequestModule module;

  private final Provider<CatalogApi> dataProvider;

  private final Provider<LoginDao> sessionProvider;

  private final Provider<SeasonDao> tokenProvider;

  private final Provider<SdDao> userProvider;

  public RequestFactory(
      RequestModule module,
      Provider<CatalogApi> dataProvider,
      Provider<LoginDao> sessionProvider,
      Provider<SeasonDao> tokenProvider,
      Provider<SdDao> userProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  @Override
  public DetailRepository2 get() {
    // Wiring follows types, not names: this factory's sessionProvider (LoginDao) fills
    // provideRequest's token parameter, tokenProvider (SeasonDao) its user, and userProvider
    // (SdDao) its session.
    return provide(
        module,
        dataProvider.get(),
        sessionProvider.get(),
        tokenProvider.get(),
        userProvider.get());
  }

  public static RequestFactory create(
      RequestModule module,
      Provider<CatalogApi> dataProvider,
      Provider<LoginDao> sessionProvider,
      Provider<SeasonDao> tokenProvider,
      Provider<SdDao> userProvider) {
    return new RequestFactory(module, dataProvider, sessionProvider, tokenProvider, userProvider);
  }

  public static DetailRepository2 provide(
      RequestModule instance,
      CatalogApi data,
      LoginDao session,
      SeasonDao token,
      SdDao user) {
    // The four types are distinct, so an argument swap here or in get() is a compile error, while
    // the name mismatches with RequestModule have no effect on which value goes where.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequest(data, session, token, user));
  }
}
