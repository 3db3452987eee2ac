/*
 * Shows one of five sets of title, message and button texts, chosen by the integer "type"
 * argument. It reports which button was pressed, together with that type, to a RecordListener. The
 * listener is first taken from the context in onAttach, then replaced in onCreate by u1() when
 * that is non-null and implements the interface. Both buttons call I3() after the optional
 * callback.
 */
package app.dialogs;

import databinding.RecordLayoutBinding;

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

public class RecordDialogFragment extends DialogFragment {

    private RecordLayoutBinding binding;
    private RecordListener listener;
    /**
     * Stays -1 without arguments or without the key. Neither -1 nor any value outside 0 to 4
     * matches a case.
     */
    private int type = -1;

    public interface RecordListener {
        void onSecondaryAction(int type);
        void onPrimaryAction(int type);
    }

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
        try {
            listener = (RecordListener) context;
        } catch (Exception e) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A listening target fragment replaces the listener set in onAttach. Without a target,
        // listener may stay null, which the click handlers allow for.
        try {
            if (u1() != null) listener = (RecordListener) u1();
        } catch (Exception e) {
            // A non-null u1() that is not a RecordListener fails the cast. That is tolerated only
            // when onAttach has already set a listener.
            if (listener == null) throw new RuntimeException("RecordDialogFragment cannot act without OnRecordDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecordLayoutBinding.inflate(inflater);
        binding.I(O1());
        Bundle bundle = d1();
        if (bundle != null) type = bundle.getInt("type", -1);

        updateLabels();
        return binding.s();
    }

    private void updateLabels() {

        String title, msg, primaryStr, secondaryStr;
        // Because of these empty defaults, an unmatched type shows blank texts while both buttons
        // keep their click handlers.
        title = msg = primaryStr = secondaryStr = "";
        switch (type) {
            case 0:
                title = getString(2131952397);
                msg = getString(2131952395);
                primaryStr = getString(2131952394);
                secondaryStr = getString(2131952396);
                break;

            // Types 1 and 2 share the title and both button texts and differ only in the message.
            // Type 3 also shares those button texts but has its own title.
            case 1:
                title = getString(2131952386);
                msg = getString(2131952383);
                primaryStr = getString(2131952384);
                secondaryStr = getString(2131952382);
                break;

            case 2:
                title = getString(2131952386);
                msg = getString(2131952385);
                primaryStr = getString(2131952384);
                secondaryStr = getString(2131952382);
                break;

            case 3:
                title = getString(2131952393);
                msg = getString(2131952389);
                primaryStr = getString(2131952384);
                secondaryStr = getString(2131952382);
                break;

            // Type 4 shares the title of type 3 but has its own message and button texts.
            case 4:
                title = getString(2131952393);
                msg = getString(2131952391);
                primaryStr = getString(2131952387);
                secondaryStr = getString(2131952392);
                break;

        }

        binding.titleText.setText(title);
        binding.messageText.setText(msg);
        binding.primaryButton.setText(primaryStr);
        // The handlers are set here, on every label update, so both buttons respond for every
        // type.
        binding.primaryButton.setOnClickListener(this::onPrimaryClick);
        binding.secondaryButton.setText(secondaryStr);
        binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
    }

    private void onPrimaryClick(View v) {
        if(listener != null) listener.onPrimaryAction(type);
        I3();
    }

    private void onSecondaryClick(View v) {
        if(listener != null) listener.onSecondaryAction(type);
        I3();
    }
}
