/*
 * Supplies ViewModelHelper from the static ViewModelModule.provideViewModelHelper, which needs no
 * module instance, so create() hands out one shared, stateless factory.
 */
package app.di;

import app.viewmodel.ViewModelHelper;

public final class ApiServiceFactory implements dagger.internal.Factory<ViewModelHelper> {
    public static ApiServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ViewModelHelper proxyProvide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelModule.provideViewModelHelper());
    }

    @Override
    public ViewModelHelper get() {
        return proxyProvide();
    }

    /**
     * Loaded on the first create() call, which builds INSTANCE exactly once.
     */
    private static final class InstanceHolder {
        private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();
    }
}
