/*
 * Fragment whose view is a transparent layout inflated through data binding, with no logic of its
 * own.
 */
package com.callarix.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.TransparentFragmentBinding;

public class TransparentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without the container, so the fragment manager attaches the
        // returned root itself.
        ViewDataBinding binding = TransparentFragmentBinding.inflate(inflater);
        // Ties the binding's LiveData observation to the fragment view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
