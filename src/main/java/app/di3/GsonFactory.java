/*
 * Supplies a Gson from AppModule.provideGson. get() holds no instance, so every call goes back to
 * the module.
 */
package app.di3;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final AppModule component;

  public GsonFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Gson get() {
    return provideGson(component);
  }

  public static GsonFactory create(AppModule component) {
    return new GsonFactory(component);
  }

  public static Gson provideGson(AppModule instance) {
    // A null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
