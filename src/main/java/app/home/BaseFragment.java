/*
 * Base for home-screen fragments that wires dependency injection and back handling in onCreate,
 * then looks up the navigation controller of the home nav host in onActivityCreated. System back
 * presses go through a callback to onBackPressed, which pops the navigation back stack unless a
 * subclass overrides it. onAttach only logs, keyed on fragmentName.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.content.MapViewModelFactory;

import es.belbefen.yomvi.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

public class BaseFragment extends Fragment {
    protected NavController navController;
    protected MapViewModelFactory viewModelFactory;
    protected String fragmentName;
    protected OnBackPressedCallback      backPressedCallback;

    /**
     * Relies on navController being assigned in onActivityCreated. Subclasses override this to change back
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
        Timber.d("fragmentName: %s", fragmentName);
        // fragmentName must be set before attach, because a switch on a null String throws
        // NullPointerException.
        switch (fragmentName) {
            case "AuraFragment":
            case "SearcherFragment":
            case "MenuFragment":
                Timber.d("StateFragment");
                break;
            default:
                break;
        }
        // The switch breaks before this line in every case, so this is logged for every fragment,
        // including the three listed.
        Timber.d("OtherFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // Enabled from the start. Registering it with this fragment as lifecycle owner makes it
        // active only while the fragment is started and removes it when the fragment is destroyed.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

}
