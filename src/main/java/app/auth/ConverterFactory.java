package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

import es.belbefen.yomvi.MockDateConverter;

/**
 * Returns a new SignatureRequestBuilder on each get(), with the converter fetched from its
 * provider each time.
 */
public final class ConverterFactory implements Factory<SignatureRequestBuilder> {
  private final Provider<MockDateConverter> converterProvider;

  public ConverterFactory(Provider<MockDateConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public SignatureRequestBuilder get() {
    return newInstance(converterProvider.get());
  }

  public static ConverterFactory create(Provider<MockDateConverter> converterProvider) {
    return new ConverterFactory(converterProvider);
  }

  public static SignatureRequestBuilder newInstance(MockDateConverter converter) {
    return new SignatureRequestBuilder(converter);
  }
}
