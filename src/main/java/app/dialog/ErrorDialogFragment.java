/*
 * Shows the text passed under "error" in an untitled dialog that its textOne view closes; nothing
 * is reported back to the caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.PopupAuraNotAvailableFragmentBinding;

public class ErrorDialogFragment extends DialogFragment {


    private PopupAuraNotAvailableFragmentBinding binding;
    /**
     * The initial "error" text is shown only when the fragment has no arguments at all.
     */
    private String errorText = "error";

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PopupAuraNotAvailableFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Bundle arguments = getArguments();
        if (arguments != null){
            // With arguments but no "error" key, or a null value under it, the default given here
            // replaces the field's initial text.
            errorText = arguments.getString("error","");
        }

        binding.textTwo.setText(errorText);

        // Only textOne closes the dialog, and dismissing returns no result.
        binding.textOne.setOnClickListener(this::onCloseClick);

        return binding.getRoot();
    }

    //-------------------------------
    //      ACTION HANDLERS
    //-------------------------------

    //close action
    private void onCloseClick(View view){
        dismiss();
    }

}
