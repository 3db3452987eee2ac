/*
 * Shows two views that report 0 or 1 to an OnLikeDialogListener and then close. The listener comes
 * from the host context in onAttach or, if that context does not implement it, from the parent
 * fragment in onCreate. The dialog stays cancelable by default, so the back key closes it without
 * any report.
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

import app.databinding.PopupAutologinDialogBinding;

import logging.Logger;

public class LikeDialogFragment extends DialogFragment {


    // Valores del estado de selección de los botones
    private static int cancelButton = 0;
    /**
     * Static but not final. The values are passed to onLikeSelected unchanged: cancel sends 0 and
     * confirm sends 1.
     */
    private static int confirmButton = 1;

    /**
     * Looked up from the host context in onAttach, then from getParentFragment() in g2; creation fails if neither
     * implements the interface.
     */
    private OnLikeDialogListener listener;
    private PopupAutologinDialogBinding binding;

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface OnLikeDialogListener {
        void onLikeSelected(int likeValue);
    }

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void closeWithButton(int selectedButton) {
        // Notifies before dismiss(), so the host receives the value while the dialog is still
        // attached; the listener is whatever onAttach or onCreate stored.
        Logger.d(" ---> closeFragment()");
        Logger.i(" closeFragment :: selectedButton : " + selectedButton);

        listener.onLikeSelected(selectedButton);
        dismiss();
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onConfirmClick(View view){
        closeWithButton(confirmButton);
    }

    private void onCancelClick(View view){
        closeWithButton(cancelButton);
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreateDialog()");
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A non-listener context throws here and is ignored so that g2 can try getParentFragment().
            listener = (OnLikeDialogListener) context;
        } catch (Exception e){
            //do nothing
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreate()");
        super.onCreate(savedInstanceState);
        // A listener found on the host context wins over the parent fragment.
        if (listener != null) {
            return;
        }

        try {
            // This throws only when a parent exists but does not implement the interface; a null
            // parent casts to null without error.
            listener = (OnLikeDialogListener) getParentFragment();
        } catch (Exception e){
            throw new RuntimeException("LikeDialogFragment cannot act without OnLikeDialogListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView()");
        binding = PopupAutologinDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The accept view confirms (1) and the cancel view cancels (0).
        binding.popupAutologinDialogFragmentAccept.setOnClickListener(this::onConfirmClick);
        binding.popupAutologinDialogFragmentCancel.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }

}
