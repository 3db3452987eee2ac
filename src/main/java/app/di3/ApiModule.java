package app.di3;

import app.auth.HttpConfig;
import app.auth.SignAuthProvider;
import app.repository.AnonymousRepository;
import app.repository.ServiceDirectoryRepository;
import app.util3.SignatureInterceptor;

import dagger.Lazy;

public class ApiModule {
  SignAuthProvider provideHelper(HttpConfig client) {
    return new SignAuthProvider(client);
  }

  /**
   * The repositories arrive as Lazy, so they are not created with the interceptor but only at
   * their first get().
   */
  SignatureInterceptor provideInterceptor(
      SignAuthProvider helper,
      Lazy<ServiceDirectoryRepository> session,
      Lazy<AnonymousRepository> settings) {
    return new SignatureInterceptor(helper, session, settings);
  }
}
