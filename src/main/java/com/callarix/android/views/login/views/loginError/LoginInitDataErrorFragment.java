/*
 * Shows an init-data error screen where all three buttons and the system Back key lead to
 * returnToHome, which clears HomeActivity's menu state and pops the back stack. onCreate resets
 * the menu cache and registers the Back callback. onActivityCreated looks up the activity's
 * NavController, and onCreateView inflates the layout and wires the buttons. Unlike the login
 * error screen, it touches no ViewModel and no credentials.
 */
package com.callarix.android.views.login.views.loginError;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.LoginInitdataErrorBinding;

import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

public class LoginInitDataErrorFragment extends Fragment {

    /**
     * Set in onActivityCreated from the activity's home_activity_nav_host. returnToHome
     * dereferences it, so every exit relies on that lookup having run.
     */
    private NavController navController;

    private void onConfirmClick(View view) {
        returnToHome();
    }

    private void onCancelClick(View view) {
        returnToHome();
    }

    private void onBackToHomeClick(View view) {
        returnToHome();
    }

    private void returnToHome() {
        HomeActivity.clearMenuState();
        // Returns to whatever destination lies underneath. There is no forward navigation or Home
        // refresh here.
        navController.popBackStack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resetea el menu cache de HomeActivity
        HomeActivity.resetMenuCache();

        // Intercepta evento 'Back Button' para volver al home de inicio
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                returnToHome();
            }
        };

        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started, and it is removed on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept as a local rather than a field, so no method outside onCreateView can reach the
        // views.
        LoginInitdataErrorBinding binding = LoginInitdataErrorBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

        // Exit, login and close differ only in handler name. Each one ends in the same
        // returnToHome.
        binding.loginInitdataErrorFragmentButtonExit.setOnClickListener(this::onConfirmClick);
        binding.loginInitdataErrorFragmentButtonLogin.setOnClickListener(this::onCancelClick);
        binding.loginInitdataErrorFragmentButtonClose.setOnClickListener(this::onBackToHomeClick);

        return binding.getRoot();
    }

}
