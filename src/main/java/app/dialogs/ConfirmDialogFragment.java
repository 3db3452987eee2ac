/*
 * Shows the message from the "message" argument with confirm and cancel buttons on an untitled,
 * transparent window. It forwards the choice to an optional ConfirmListener passed to the
 * constructor.
 */
package app.dialogs;

import databinding.ConfirmLayoutBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment {

    private ConfirmLayoutBinding binding;

    private ConfirmListener listener;
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Leaves listener null, and both button handlers then skip the callback.
     */
    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmLayoutBinding.inflate(inflater);
        binding.I(O1());

        Bundle bundle = d1();
        // Without arguments msg stays null, and the message text is set to null.
        String msg = null;
        if (bundle != null) msg = bundle.getString("message");

        binding.messageText.setText(msg);

        // The cancel button runs onPositiveClick, which reports onCancel. The confirm button runs
        // onNegativeClick, which reports onConfirm.
        binding.cancelButton.setOnClickListener(this::onPositiveClick);
        binding.confirmButton.setOnClickListener(this::onNegativeClick);

        return binding.s();
    }

    private void onPositiveClick(View view) {
        if (listener != null) listener.onCancel();
        I3();
    }

    private void onNegativeClick(View view) {
        if (listener != null) listener.onConfirm();
        I3();
    }

}
