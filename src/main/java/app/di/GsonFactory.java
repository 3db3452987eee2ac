package app.di;

/**
 * Depends on AppModule alone. Every get() calls provideGson again and keeps no instance.
 */
public final class GsonFactory implements ig.e_2<com.google.gson.e_2> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static com.google.gson.e_2 proxyProvide(AppModule module) {
        return ig.h_2.e(module.provideGson());
    }

    @Override
    public com.google.gson.e_2 get() {
        return proxyProvide(module);
    }
}
