/*
 * Lets the user type an email for recovering forgotten data and hands it to
 * ForgottenDataViewModel. onCreate injects the factory and obtains the fragment-scoped view model.
 * onCreateView inflates the layout and uses a TextWatcher to keep typedEmail in step with the
 * input. The send button is enabled whenever typedEmail is non-null, and each send-result emission
 * shows a toast. Back pops the parent fragment manager's stack instead of going through a
 * NavController.
 */
package com.callarix.android.views.login.views.loginForgottenData;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.content.MapViewModelFactory;

import app.databinding.LoginForgottenDataBinding;

import logging.Logger;

import dagger.android.support.AndroidSupportInjection;

public class ForgottenDataFragment extends Fragment {

    /**
     * Package-private so ForgottenDataFragmentInjector can fill it. It must be set before the
     * ViewModelProvider call in onCreate.
     */
    MapViewModelFactory viewModelFactory;

    private ForgottenDataViewModel viewModel;

    /**
     * Assigned in onCreateView. updateSendEnabled reads it, so that method must not run before the
     * view is inflated.
     */
    private LoginForgottenDataBinding binding;

    /**
     * Null until the first text change, which keeps send disabled. After any edit it holds the
     * input's whole text, even an empty one.
     */
    private String typedEmail = null;

    public ForgottenDataFragment() { }


    // --------------------------------------------------------------
    // Click listeners
    // --------------------------------------------------------------
    private void onBackClick(View view) {
        // Uses the parent fragment manager, so it undoes the last transaction there rather than
        // acting on a navigation graph.
        getParentFragmentManager().popBackStack();
    }

    private void onSendClick(View view) {
        // The button is enabled only once typedEmail is non-null, so a user click passes the text
        // last typed.
        Logger.info("requestActionProcess --->");
        // Request action process
        viewModel.requestSendAction(typedEmail);
        Logger.info("requestActionProcess <---");
    }

    // --------------------------------------------------------------
    // Observers
    // --------------------------------------------------------------
    private void onSendResult(Boolean response) {
        // The response value is ignored: true, false and null all show the same fixed toast.
        Toast.makeText(getContext(), "SignonProcess Update", Toast.LENGTH_LONG).show();
    }

    // --------------------------------------------------------------
    // Helpers
    // --------------------------------------------------------------
    private void updateSendEnabled() {
        // Any non-null value enables the send button, including an empty string.
        binding.loginForgottenDataFragmentButtonSend.setEnabled(typedEmail != null);
    }

    private void observeSendResult() {
        Logger.info("+");
        // Bound to the view lifecycle. If sendResult already holds a value, a recreated view
        // receives it at once and shows the toast again.
        viewModel.getSendResult().observe(getViewLifecycleOwner(), r_ -> onSendResult(r_));
        Logger.info("-");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    // --------------------------------------------------------------
    // Lifecycle callbacks
    // --------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AndroidSupportInjection.inject must fill viewModelFactory before the ViewModelProvider call
        // below.
        super.onCreate(savedInstanceState);

        // Dependency injection
        AndroidSupportInjection.inject(this);

        // Get view model
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForgottenDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding =  LoginForgottenDataBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

        binding.loginForgottenDataFragmentButtonBack.setOnClickListener(this::onBackClick);

        binding.dataInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit replaces typedEmail with the full current text and then refreshes the
                // button state.
                typedEmail = editable.toString();
                updateSendEnabled();
            }
        });

        // On a first view typedEmail is null, so send starts disabled. A recreated view in the
        // same instance keeps the last typed value.
        updateSendEnabled();

        binding.loginForgottenDataFragmentButtonSend.setOnClickListener(this::onSendClick);

        observeSendResult();

        return binding.getRoot();
    }
}
