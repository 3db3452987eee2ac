/*
 * Supplies ForgottenDataViewModel instances through Dagger's Factory interface. One shared factory
 * object is held lazily in a holder class, while get and create build a new view model on every
 * call.
 */
package com.callarix.android.views.login.views.loginForgottenData;

import dagger.internal.Factory;

public final class ForgottenDataViewModelFactory implements Factory<ForgottenDataViewModel> {
    public static ForgottenDataViewModelFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ForgottenDataViewModel create() {
        return new ForgottenDataViewModel();
    }

    @Override
    public ForgottenDataViewModel get() {
        return create();
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches this
     * class, and class initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ForgottenDataViewModelFactory INSTANCE = new ForgottenDataViewModelFactory();
    }
}
