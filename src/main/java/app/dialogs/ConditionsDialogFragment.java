/*
 * Shows a conditions text with two time windows filled in, a check image the user can toggle, and
 * an accept button, and reports back through ConditionsListener. onCreate gets the listener by
 * casting u1(). onCreateView converts the shortWindow and longWindow arguments and puts them into
 * the text. Accepting reports the check state and marks the session as changed. The changed flag
 * is cleared in onCreateDialog and passed to onDismissed whenever the dialog is dismissed.
 */
package app.dialogs;

import databinding.ConditionsLayoutBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.callarix.android.App;

import logging.Logger;

public class ConditionsDialogFragment extends DialogFragment {

    private ConditionsLayoutBinding binding;
    /**
     * Reset in onCreateDialog and set only by confirmChange, so onDismissed reports true only if
     * the accept button was used since the dialog was last built.
     */
    private boolean changed = false;

    private ConditionsListener listener;
    public interface ConditionsListener {
        void onOptionToggled(boolean value);
        void onDismissed(boolean changed);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changed = false;
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing listener is kept. Otherwise u1() must be castable to ConditionsListener, or
        // creation fails with a RuntimeException.
        if (listener != null) return;
        try {
            listener = (ConditionsListener) u1();
        } catch (Exception e) {
            throw new RuntimeException("PopUpCondicionesDescargaFragment cannot act without OnCondicionesOptionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView()");
        binding = ConditionsLayoutBinding.inflate(inflater);
        binding.I(O1());

        // Windows arrive in seconds: the short one is shown in hours, the long one in days
        int dateShort = 0, dateLong = 0;
        if (d1() != null) {
            String dS = d1().getString("shortWindow");
            String dL = d1().getString("longWindow");
            // Integer division truncates. A shortWindow of 7200 gives 2 hours and 5400 gives 1,
            // and a longWindow of 259200 gives 3 days. Once arguments exist, both keys must hold
            // decimal integers or parseInt throws.
            dateShort = Integer.parseInt(dS)/3600;
            dateLong = Integer.parseInt(dL)/86400;
        }

        String appText = App.appContext.getString(2131952096);
        // Each placeholder is replaced at every occurrence. Without arguments, both values stay 0.
        appText = appText.replace("%dateLong%", String.valueOf(dateLong));
        appText = appText.replace("%dateShort%", String.valueOf(dateShort));

        binding.conditionsText.setText(appText);

        binding.acceptButton.setOnClickListener(this::onConfirmClick);
        binding.checkImage.setOnClickListener(this::onCheckToggle);

        return binding.s();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onDismissed(changed);
    }

    private void onConfirmClick(View v) { confirmChange(); }

    /**
     * Only flips the selected state; nothing is reported until the accept button is used.
     */
    private void onCheckToggle(View v) {
        binding.checkImage.setSelected(!binding.checkImage.isSelected());
    }

    private void confirmChange() {
        Logger.d(" ---> closeFragment()");
        // The listener receives the inverse of the selected state, so a selected check image
        // reports false.
        listener.onOptionToggled(!binding.checkImage.isSelected());
        changed = true;
        I3();
    }
}
