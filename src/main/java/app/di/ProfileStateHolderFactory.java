/*
 * Supplies Glide DrawableTransitionOptions that the static
 * AppModule.provideDrawableTransitionOptions builds from a DrawableCrossFadeFactory.
 */
package app.di;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Needs no module instance: the holder comes from a static AppModule method, so only the source
 * provider is kept.
 */
public final class ProfileStateHolderFactory implements dagger.internal.Factory<DrawableTransitionOptions> {
  private final javax.inject.Provider<DrawableCrossFadeFactory> provider;

  public ProfileStateHolderFactory(javax.inject.Provider<DrawableCrossFadeFactory> provider) {
    this.provider = provider;
  }

  @Override
  public DrawableTransitionOptions get() {
    return provideProfileStateHolder(provider.get());
  }

  public static ProfileStateHolderFactory create(javax.inject.Provider<DrawableCrossFadeFactory> provider) {
    return new ProfileStateHolderFactory(provider);
  }

  /**
   * get() resolves the cross-fade factory before this call; a null result from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static DrawableTransitionOptions provideProfileStateHolder(DrawableCrossFadeFactory source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDrawableTransitionOptions(source));
  }
}
