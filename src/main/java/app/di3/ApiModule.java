/*
 * Holds the construction rules for the auth path: a SignatureRequestBuilder becomes an
 * AuthorizationBuilder, which in turn feeds the SignatureInterceptor together with two
 * repositories.
 */
package app.di3;

import app.auth.SignatureRequestBuilder;
import app.auth.AuthorizationBuilder;
import app.repository.AnonymousRepository;
import app.repository.ServiceDirectoryRepository;
import app.util3.SignatureInterceptor;

import dagger.Lazy;

public class ApiModule {
  AuthorizationBuilder provideHelper(SignatureRequestBuilder client) {
    return new AuthorizationBuilder(client);
  }

  /**
   * The repositories arrive as Lazy handles and are passed through unresolved.
   */
  SignatureInterceptor provideInterceptor(
      AuthorizationBuilder helper,
      Lazy<ServiceDirectoryRepository> session,
      Lazy<AnonymousRepository> settings) {
    return new SignatureInterceptor(helper, session, settings);
  }
}
