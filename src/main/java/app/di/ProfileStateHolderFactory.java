package app.di;

import app.profile.ProfileStateHolder;
import app.profilestate.ProfileStateSource;

/**
 * Needs no module instance: the holder comes from a static AppModule method, so only the source
 * provider is kept.
 */
public final class ProfileStateHolderFactory implements dagger.internal.Factory<ProfileStateHolder> {
  private final javax.inject.Provider<ProfileStateSource> provider;

  public ProfileStateHolderFactory(javax.inject.Provider<ProfileStateSource> provider) {
    this.provider = provider;
  }

  @Override
  public ProfileStateHolder get() {
    return provideProfileStateHolder(provider.get());
  }

  public static ProfileStateHolderFactory create(javax.inject.Provider<ProfileStateSource> provider) {
    return new ProfileStateHolderFactory(provider);
  }

  public static ProfileStateHolder provideProfileStateHolder(ProfileStateSource source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideCallAdapterFactory(source));
  }
}
