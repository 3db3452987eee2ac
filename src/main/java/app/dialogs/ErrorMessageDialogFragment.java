/*
 * Shows one message taken directly from the "error" argument, with a close button that only calls
 * I3().
 */
package app.dialogs;

import databinding.ErrorMessageLayoutBinding;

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

public class ErrorMessageDialogFragment extends DialogFragment {

    private ErrorMessageLayoutBinding binding;
    /**
     * Starts as the literal "error" and is shown unchanged when there are no arguments. With
     * arguments, an absent key yields the default passed to getString instead.
     */
    private String errorKey = "error";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ErrorMessageLayoutBinding.inflate(inflater);
        binding.I(O1());

        Bundle args = d1();
        // The argument's value itself is displayed; it is not used as a key or a resource lookup.
        if (args != null) errorKey = args.getString("error", "");

        binding.messageText.setText(errorKey);

        binding.closeButton.setOnClickListener(this::onOkClick);
        return binding.s();
    }


    private void onOkClick(View v) {
        I3();
    }
}
