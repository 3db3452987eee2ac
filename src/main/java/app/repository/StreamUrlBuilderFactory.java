/*
 * Dagger factory for StreamUrlBuilder. It holds a single SessionApi provider, and every get call
 * resolves it and constructs a new StreamUrlBuilder through provide. provide also accepts a ready
 * SessionApi.
 */
package app.repository;

import app.api2.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamUrlBuilderFactory implements Factory<StreamUrlBuilder> {
  private final Provider<SessionApi> sessionApiProvider;

  public StreamUrlBuilderFactory(Provider<SessionApi> sessionApiProvider) {
    this.sessionApiProvider = sessionApiProvider;
  }

  public static StreamUrlBuilderFactory create(Provider<SessionApi> sessionApiProvider) {
    return new StreamUrlBuilderFactory(sessionApiProvider);
  }

  public static StreamUrlBuilder provide(SessionApi sessionApi) {
    return new StreamUrlBuilder(sessionApi);
  }

  @Override
  public StreamUrlBuilder get() {
    return provide(sessionApiProvider.get());
  }
}
