/*
 * Two views each send a boolean to an OnConcurrencyDialogListener and then dismiss the popup. The
 * listener comes from the host context in onAttach or, failing that, from the parent fragment in
 * onCreate, which runs afterwards.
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

import app.databinding.ConcurrencyPopupBinding;

/**
 * Popup that reports whether the user chose to exit. It does not close on outside touches, and
 * setCancelable(false) is applied as well.
 */
public class ConcurrencyErrorDialogFragment extends DialogFragment {


    private OnConcurrencyDialogListener listener;

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface OnConcurrencyDialogListener {
        void onConcurrencyResult(boolean exitApp);
    }

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void closeWithResult(boolean exitApp){
        // The listener can still be null here, because a null parent fragment casts without error;
        // the click then only dismisses.
        if (listener != null) {
            listener.onConcurrencyResult(exitApp);
        }
        dismiss();
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onNegativeClick(View view){
        closeWithResult(false);
    }

    private void onPositiveClick(View view){
        closeWithResult(true);
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The ClassCastException from a host that is not a listener is swallowed; onCreate
            // then looks at the parent fragment.
            listener = (OnConcurrencyDialogListener) context;
        } catch (Exception e){
            //do nothing
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A listener found on the host context takes precedence over the parent fragment.
        if (listener != null){
            return;
        }

        try {
            // Only a parent that exists but does not implement the interface throws; a missing
            // parent leaves listener null.
            listener = (OnConcurrencyDialogListener) getParentFragment();
        } catch (Exception e){
            throw new RuntimeException("ConcurrencyErrorPopUpFragment cannot act without OnConcurrencyDialogListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConcurrencyPopupBinding binding = ConcurrencyPopupBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // titleView sends false and cancelView sends true.
        binding.titleView.setOnClickListener(this::onNegativeClick);
        binding.cancelView.setOnClickListener(this::onPositiveClick);

        return binding.getRoot();
    }

}
