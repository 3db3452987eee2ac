/*
 * Factory for ProfileEditViewModel: get asks the stored provider for an ErrorManager on every call
 * and passes it to newInstance, so each get builds a new view model; create and newInstance allow
 * construction without a factory instance.
 */
package app.util3;

import app.player.usecase.ErrorManager;
import providers.Factory;
import providers.Provider;

public final class AuraSpeaker implements Factory<ProfileEditViewModel> {
    private final Provider<ErrorManager> provider;

    public AuraSpeaker(Provider<ErrorManager> provider) {
        this.provider = provider;
    }

    public static AuraSpeaker create(Provider<ErrorManager> provider) {
        return new AuraSpeaker(provider);
    }

    public static ProfileEditViewModel newInstance(ErrorManager errorManager) {
        return new ProfileEditViewModel(errorManager);
    }

    @Override
    public ProfileEditViewModel get() {
        return newInstance(provider.get());
    }
}
