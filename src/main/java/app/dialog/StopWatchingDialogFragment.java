/*
 * Asks for confirmation through two views. Only the confirming view calls
 * OnStopWatchingListener.onStopWatching, and both then dismiss. The listener is looked up from the
 * host context in onAttach and otherwise from the parent fragment in onCreate. Touching outside
 * the dialog closes it as well, also without notifying.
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

import app.databinding.StopWatchingDialogFragmentBinding;

public class StopWatchingDialogFragment extends DialogFragment {


    private OnStopWatchingListener listener;

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface OnStopWatchingListener {
        void onStopWatching();
    }

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void closeWithChoice(boolean confirmed){
        // Cancelling skips the listener entirely, so the host hears only about confirmations.
        if (confirmed){
            listener.onStopWatching();
        }
        dismiss();
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onConfirmClick(View view){
        closeWithChoice(true);
    }

    private void onCancelClick(View view){
        closeWithChoice(false);
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside cancels the dialog without going through closeWithChoice.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A non-listener context throws here and is ignored so that g2 can try getParentFragment().
            listener = (OnStopWatchingListener) context;
        } catch (Exception e){
            //do nothing
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A listener found on the host context in onAttach is kept.
        if (listener != null) {
            return;
        }

        try {
            // Fallback to getParentFragment(); with no listener from either source, creation fails.
            listener = (OnStopWatchingListener) getParentFragment();
        } catch (Exception e){
            // A null parent casts without error, so this throws only for a parent that does not
            // implement the interface.
            throw new RuntimeException("StopWatchingDialogFragment cannot act without OnStopWatchingListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is local, because nothing else in the class uses the views after the click
        // listeners are set.
        StopWatchingDialogFragmentBinding binding = StopWatchingDialogFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        // stopWatchingDialogFragmentButtonOk confirms and stopWatchingDialogFragmentButtonKo cancels.
        binding.stopWatchingDialogFragmentButtonOk.setOnClickListener(this::onConfirmClick);
        binding.stopWatchingDialogFragmentButtonKo.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }

}
