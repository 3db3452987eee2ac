/*
 * Supplies SignatureRequestBuilder objects for dependency injection. get() pulls a
 * MockDateConverter from the provider on each call and passes it to newInstance, which builds a
 * new builder. The static create and newInstance methods let callers build the factory or a
 * builder directly.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

import es.belbefen.yomvi.MockDateConverter;

public final class SignatureRequestBuilderFactory implements Factory<SignatureRequestBuilder> {
  private final Provider<MockDateConverter> converterProvider;

  public SignatureRequestBuilderFactory(Provider<MockDateConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public SignatureRequestBuilder get() {
    return newInstance(converterProvider.get());
  }

  public static SignatureRequestBuilderFactory create(Provider<MockDateConverter> converterProvider) {
    return new SignatureRequestBuilderFactory(converterProvider);
  }

  public static SignatureRequestBuilder newInstance(MockDateConverter converter) {
    return new SignatureRequestBuilder(converter);
  }
}
