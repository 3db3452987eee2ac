/*
 * Shows a message from the "message" argument with two views: one calls onCancel and the other
 * onConfirm, and either then dismisses. The listener arrives only through the constructor, so it
 * is absent when the no-argument constructor is used.
 */
package app.dialog;

import android.app.Dialog;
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

import app.databinding.PopupCloseLoginDialogBinding;

public class MessageDialogFragment extends DialogFragment {


    private OnMessageDialogListener listener;
    private PopupCloseLoginDialogBinding binding;

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface OnMessageDialogListener {
        void onConfirm();
        void onCancel();
    }

    //-------------------------------
    //          CONSTRUCTORS & METODOS DE INICIALIZACIÓN
    //-------------------------------

    public MessageDialogFragment(){
    }

    /**
     * Kept only in the field and not in the arguments. A copy that the framework recreates through
     * the no-argument constructor therefore has no listener, and its clicks just dismiss.
     */
    public MessageDialogFragment(OnMessageDialogListener _listener){
        listener = _listener;
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onCancelClick(View view) {
        // With no listener the view still dismisses.
        if (listener != null) listener.onCancel();
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) listener.onConfirm();
        dismiss();
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PopupCloseLoginDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        String message = null;
        Bundle arguments = getArguments();
        if (arguments != null){
            // message stays null when there are no arguments or no "message" key.
            message = arguments.getString("message");
        }

        binding.messageView.setText(message);

        // titleView cancels and subtitleView confirms; both notify the listener before dismiss().
        binding.titleView.setOnClickListener(this::onCancelClick);
        binding.subtitleView.setOnClickListener(this::onConfirmClick);

        return binding.getRoot();
    }

}
