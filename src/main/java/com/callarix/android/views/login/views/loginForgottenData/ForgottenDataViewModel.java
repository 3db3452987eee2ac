/*
 * Holds the Boolean send-result LiveData that ForgottenDataFragment observes, and receives the
 * typed email through requestSendAction, which logs it.
 */
package com.callarix.android.views.login.views.loginForgottenData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import logging.Logger;

public class ForgottenDataViewModel extends ViewModel {

    /**
     * Package-private, so only code in this package, such as ForgottenDataViewModelFactory.create,
     * can construct it.
     */
    ForgottenDataViewModel() {
    }

    // Result properties
    private final MutableLiveData<Boolean> sendResult = new MutableLiveData<>();

    /**
     * Returns the mutable instance itself, so callers can set values as well as observe them.
     */
    public MutableLiveData<Boolean> getSendResult() {
        return sendResult;
    }

    // --------------------------------------------------------------
    // Helpers
    // --------------------------------------------------------------
    public void requestSendAction(String email) {
        Logger.info("---> requestSendAction() : %s", email);
    }
}
