package app.di;

/**
 * Depends on AppModule alone. Every get() calls provideCompositeDisposable again and keeps no
 * instance.
 */
public final class CompositeDisposableFactory implements ig.e_2<io.reactivex.disposables.a_2> {
    private final AppModule module;

    public CompositeDisposableFactory(AppModule module) {
        this.module = module;
    }

    public static CompositeDisposableFactory create(AppModule module) {
        return new CompositeDisposableFactory(module);
    }

    public static io.reactivex.disposables.a_2 proxyProvide(AppModule module) {
        return ig.h_2.e(module.provideCompositeDisposable());
    }

    @Override
    public io.reactivex.disposables.a_2 get() {
        return proxyProvide(module);
    }
}
