/*
 * Supplies an RxJava CompositeDisposable from AppModule.provideCompositeDisposable, which takes no
 * inputs, so the factory holds only the module.
 */
package app.di;

public final class CompositeDisposableFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {
    private final AppModule module;

    public CompositeDisposableFactory(AppModule module) {
        this.module = module;
    }

    public static CompositeDisposableFactory create(AppModule module) {
        return new CompositeDisposableFactory(module);
    }

    public static io.reactivex.disposables.CompositeDisposable proxyProvide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        // Each get() calls provideCompositeDisposable again; this class keeps no instance between
        // calls.
        return proxyProvide(module);
    }
}
