package app.di;

import app.profile.ProfileStateHolder;
import app.profilestate.ProfileStateSource;

/**
 * Needs no module instance: the holder comes from a static AppComponent method, so only the source
 * provider is kept.
 */
public final class ProfileStateHolderFactory implements ig.e_2<ProfileStateHolder> {
  private final mg.a_2<ProfileStateSource> provider;

  public ProfileStateHolderFactory(mg.a_2<ProfileStateSource> provider) {
    this.provider = provider;
  }

  @Override
  public ProfileStateHolder get() {
    return provideProfileStateHolder(provider.get());
  }

  public static ProfileStateHolderFactory create(mg.a_2<ProfileStateSource> provider) {
    return new ProfileStateHolderFactory(provider);
  }

  public static ProfileStateHolder provideProfileStateHolder(ProfileStateSource source) {
    return ig.h_2.e(AppComponent.provideCallAdapterFactory(source));
  }
}
