/*
 * Shows a confirmation dialog for recording actions, where the integer "type" argument selects the
 * title, message and two button labels. The confirm and cancel views pass that type back to
 * OnRecordDialogListener and then dismiss. The listener comes from the host activity unless a
 * parent fragment exists, which replaces it.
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

import app.databinding.RecordDialogFragmentBinding;

import es.belbefen.yomvi.R;

import org.jetbrains.annotations.NotNull;

public class RecordDialogFragment extends DialogFragment {

    public interface OnRecordDialogListener {
        void onConfirmRecord(int type);

        void onCancelRecord(int type);
    }

    /**
     * Stays -1 when no type is given, which leaves every text empty and passes -1 to the listener.
     */
    private int type = -1;

    private RecordDialogFragmentBinding binding;

    private OnRecordDialogListener listener;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog parentDialog = super.onCreateDialog(savedInstanceState);
        parentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return parentDialog;
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface leaves listener unset here without
            // failing.
            listener = (OnRecordDialogListener) context;
        } catch (Exception e) {
            //Let the error be thrown by the dialog handle it
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A parent fragment, when present, replaces whatever onAttach found. With no parent
        // fragment the listener from onAttach is kept.
        try {
            if (getParentFragment() != null) {
                listener = (OnRecordDialogListener) getParentFragment();
            }
        } catch (Exception e) {
            // Thrown only when a parent fragment exists but does not implement the interface.
            throw new RuntimeException("RecordDialogFragment cannot act without OnRecordDialogListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = RecordDialogFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Bundle args = getArguments();
        if (args != null) {
            // Read when the view is created, so the type exists only once the view has been built.
            type = args.getInt("type", -1);
        }

        configureTexts();

        return binding.getRoot();
    }

    private void configureTexts(){

        String titlePrimary = "";
        String titleSecondary = "";
        String buttonPrimary = "";
        String buttonSecondary = "";

        // Types 1 and 2 share title and buttons and differ only in message; type 3 reuses the
        // cancel buttons with delete texts; type 4 has its own all or single buttons. Any other
        // value leaves all four strings empty.
        switch(type){
            case 0: // record
                titlePrimary = getString(R.string.record_dialog_record_title);
                titleSecondary = getString(R.string.record_dialog_record_message);
                buttonPrimary = getString(R.string.record_dialog_record_all);
                buttonSecondary = getString(R.string.record_dialog_record_single);
                break;
            case 1: // cancel
                titlePrimary = getString(R.string.record_dialog_cancel_title);
                titleSecondary = getString(R.string.record_dialog_cancel_message);
                buttonPrimary = getString(R.string.record_dialog_cancel_ok);
                buttonSecondary = getString(R.string.record_dialog_cancel_ko);
                break;
            case 2: // cancel series
                titlePrimary = getString(R.string.record_dialog_cancel_title);
                titleSecondary = getString(R.string.record_dialog_cancel_serie_message);
                buttonPrimary = getString(R.string.record_dialog_cancel_ok);
                buttonSecondary = getString(R.string.record_dialog_cancel_ko);
                break;
            case 3: // delete
                titlePrimary = getString(R.string.record_dialog_delete_title);
                titleSecondary = getString(R.string.record_dialog_delete_message);
                buttonPrimary = getString(R.string.record_dialog_cancel_ok);
                buttonSecondary = getString(R.string.record_dialog_cancel_ko);
                break;
            case 4: // delete series
                titlePrimary = getString(R.string.record_dialog_delete_title);
                titleSecondary = getString(R.string.record_dialog_delete_serie_message);
                buttonPrimary = getString(R.string.record_dialog_delete_all);
                buttonSecondary = getString(R.string.record_dialog_delete_single);
                break;
        }

        // View roles: textAction4 holds the title, textAction3 the message, textAction2 confirms
        // and textAction1 cancels.
        binding.textAction4.setText(titlePrimary);

        binding.textAction3.setText(titleSecondary);

        binding.textAction2.setText(buttonPrimary);
        // Click handlers are attached here, so they exist only after configureTexts runs from
        // onCreateView.
        binding.textAction2.setOnClickListener(v -> onConfirmClicked(v));

        binding.textAction1.setText(buttonSecondary);
        binding.textAction1.setOnClickListener(v -> onCancelClicked(v));
    }

    private void onConfirmClicked(View view) {
        // A missing listener is tolerated: the dialog still dismisses, but nothing is reported.
        if(listener != null){
            listener.onConfirmRecord(type);
        }

        this.dismiss();
    }

    private void onCancelClicked(View view) {
        // Cancel reports the same type value that confirm would.
        if(listener != null){
            listener.onCancelRecord(type);
        }

        this.dismiss();
    }

}
