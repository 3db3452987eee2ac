/*
 * Player fragment that replaces the inherited view with the transparent player layout, bound to
 * the view lifecycle so its bindings stop with the view; everything else comes from
 * VideoViewFragment.
 */
package com.callarix.android.views.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.TransparentPlayerFragmentBinding;

public class TransparentFragmentPlayer extends VideoViewFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransparentPlayerFragmentBinding binding;
        binding = TransparentPlayerFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

}
