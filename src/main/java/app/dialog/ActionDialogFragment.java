/*
 * Shows a title-less dialog on a transparent window, filled with three strings from its arguments.
 * Tapping titleText posts an empty "onClick" fragment result to the parent fragment manager and
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.PopupTitleTextButtonBinding;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public class ActionDialogFragment extends DialogFragment {


    private PopupTitleTextButtonBinding binding;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        Logger.debug(" ---> onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog parentDialog = super.onCreateDialog(savedInstanceState);
        parentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window paints nothing itself, so only the inflated layout is visible.
        parentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return parentDialog;
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PopupTitleTextButtonBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        // The empty defaults apply only when no arguments bundle is set; with a bundle, a missing
        // key yields null from getString.
        String title = "";
        String text = "";
        String field = "";
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            text = args.getString("button_text");
            field = args.getString("field_text");
        }

        // Keys map to views as: "title" to subtitleText, "field_text" to buttonText, "button_text"
        // to titleText.
        binding.subtitleText.setText(title);
        binding.buttonText.setText(field);
        binding.titleText.setText(text);

        // titleText is the only view with a click handler here.
        binding.titleText.setOnClickListener(v -> onButtonClicked(v));

        return binding.getRoot();
    }

    private void onButtonClicked(View view) {
        // The result bundle is empty: a listener registered for "onClick" learns only that the
        // click happened.
        getParentFragmentManager().setFragmentResult("onClick", new Bundle());
        this.dismiss();
    }
}
