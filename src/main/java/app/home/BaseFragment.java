package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.content.MapViewModelFactory;

import es.belbefen.yomvi.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import xh.a_2;

public class BaseFragment extends Fragment {
    protected NavController navController;
    protected MapViewModelFactory viewModel;
    protected String fragmentName;
    protected OnBackPressedCallback      backPressedCallback;

    /**
     * Relies on navController being assigned in a2. Subclasses override this to change back
     * handling.
     */
    protected void onBackPressed() {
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
        a_2.d("fragmentName: %s", fragmentName);
        // fragmentName must be set before attach, since a switch on a null String throws
        // NullPointerException.
        switch (fragmentName) {
            case "AuraFragment":
            case "SearcherFragment":
            case "MenuFragment":
                a_2.d("StateFragment");
                break;
            default:
                break;
        }
        a_2.d("OtherFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hg.a_2.b(this);
        // Constructed enabled, so back presses reach onBackPressed while the callback stays
        // registered.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        requireActivity().i().a(this, backPressedCallback);
    }

}
