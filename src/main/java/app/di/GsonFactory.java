/*
 * Supplies a Gson instance from AppModule.provideGson, which needs no inputs, and throws
 * NullPointerException if that returns null.
 */
package app.di;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static com.google.gson.Gson proxyProvide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    @Override
    public com.google.gson.Gson get() {
        // Calls provideGson on every get(); no instance is kept here.
        return proxyProvide(module);
    }
}
