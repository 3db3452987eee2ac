/*
 * Shows one button that starts incidence-mode playback: a click builds a PlayerDataModel with the
 * stream URL, content type "INCIDENCE_MODE" and no asset type, and navigates through the generated
 * directions to the player activity. Dagger injects the fragment in onCreate, and the
 * NavController is looked up in onActivityCreated, so the click handler relies on that lookup
 * having run first.
 */
package com.callarix.android.views.incidencemode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.FragmentIncidenceModeBinding;

import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import es.belbefen.yomvi.R;

import logging.Logger;

import dagger.android.support.AndroidSupportInjection;

public class IncidenceModeFragment extends Fragment {

    private FragmentIncidenceModeBinding binding;
    private NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIncidenceModeBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerDataModel info = new PlayerDataModel();
                // The setting "contingency.url", when given, replaces the fixed stream address.
                info.setUrl(System.getProperty("contingency.url", "http://cdn.example/Content/DASH_DASH/Live/channel(contingencia)/master.mpd"));
                info.setTypeOfContent("INCIDENCE_MODE");
                // Asset type is set to null explicitly, so only the URL and content type describe
                // this stream.
                info.setAssetType(null);
                // The directions factory throws IllegalArgumentException for a null model, and the
                // model here is always freshly built.
                navController.navigate(IncidenceModeFragmentDirections.actionIncidenceModeFragmentToPlayerActivity(info));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.d("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }
}
