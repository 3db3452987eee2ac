/*
 * Factory that builds a TabModuleViewModel from one ContentUseCase provider. get() calls that
 * provider and passes the result through newInstance.
 */
package app.factory;

import app.startup.ContentUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabModuleViewModelFactory implements Factory<TabModuleViewModel> {
    private final Provider<ContentUseCase> contentUseCaseProvider;

    public TabModuleViewModelFactory(Provider<ContentUseCase> contentUseCaseProvider) {
        this.contentUseCaseProvider = contentUseCaseProvider;
    }

    public static TabModuleViewModelFactory create(Provider<ContentUseCase> contentUseCaseProvider) {
        return new TabModuleViewModelFactory(contentUseCaseProvider);
    }

    /**
     * The ContentUseCase is passed as the parameter named view.
     */
    public static TabModuleViewModel newInstance(ContentUseCase view) {
        return new TabModuleViewModel(view);
    }

    @Override // javax.inject.Provider
    public TabModuleViewModel get() {
        // Every call asks the provider again and constructs a new TabModuleViewModel.
        return newInstance(this.contentUseCaseProvider.get());
    }
}
