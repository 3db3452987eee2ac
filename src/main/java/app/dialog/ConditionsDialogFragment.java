/*
 * Shows the download conditions, with hour and day counts worked out from the arguments, plus a
 * checkbox icon and an accept control. The listener must be the parent fragment. Accepting reports
 * the inverse of the checkbox state and marks the conditions accepted, and any later dismissal
 * reports that flag through onDismissed.
 */
package app.dialog;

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

import app.databinding.DownloadConditionsPopupBinding;

import com.callarix.android.App;

import es.belbefen.yomvi.R;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public class ConditionsDialogFragment extends DialogFragment {

    public interface OnConditionsOptionListener {
        void onOptionSelected(boolean acceptConditions);

        void onDismissed(boolean acceptedConditions);
    }

    private OnConditionsOptionListener listener;

    private DownloadConditionsPopupBinding binding;

    /**
     * Reset when the dialog is created, set only by the accept path and read in onDismiss.
     */
    private boolean acceptedConditions = false;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        Logger.debug(" ---> onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog parentDialog = super.onCreateDialog(savedInstanceState);
        parentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        acceptedConditions = false;

        return parentDialog;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener == null) {
            try {
                // A parent that does not implement the interface fails the cast and becomes the
                // RuntimeException below; a null parent leaves listener null.
                listener = (OnConditionsOptionListener) getParentFragment();
            } catch (Exception e) {
                throw new RuntimeException("PopUpCondicionesDescargaFragment cannot act without OnCondicionesOptionListener");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Logger.debug(" ---> onCreateView()");
        binding = DownloadConditionsPopupBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        int shortHour = 0;
        int period = 0;
        if (getArguments() != null) {
            String shortDate = getArguments().getString("shortWindow");
            String longDate = getArguments().getString("longWindow");
            // Arguments are seconds as strings. Example: "7200" gives 2 hours and "172800" gives 2
            // days; integer division truncates, so "5400" gives 1. A missing key makes parseInt
            // throw.
            shortHour = Integer.parseInt(shortDate) / 3600;
            period = Integer.parseInt(longDate) / (3600 * 24);
        }

        // Without arguments both placeholders become 0.
        final String conditionsText =
                App.appContext.getString(R.string.info_condiciones)
                        .replace("%dateLong%", String.valueOf(period))
                        .replace("%dateShort%", String.valueOf(shortHour));

        binding.textThird.setText(conditionsText);

        // textFirst acts as the accept control and imageIcon as a toggle checkbox.
        binding.textFirst.setOnClickListener(v -> onAcceptClicked(v));
        binding.imageIcon.setOnClickListener(v -> onCheckboxClicked(v));

        return binding.getRoot();
    }

    private void closeWithResult() {

        Logger.debug(" ---> closeFragment()");

        // An unselected icon reports true and a selected one reports false.
        listener.onOptionSelected(!binding.imageIcon.isSelected());
        // Set before dismiss, so the onDismissed call that follows reports true.
        acceptedConditions = true;
        this.dismiss();
    }


    private void onAcceptClicked(View view) {
        closeWithResult();
    }

    private void onCheckboxClicked(View view) {
        binding.imageIcon.setSelected(!binding.imageIcon.isSelected());
    }

    /**
     * Reached on any dismissal, including back press or outside touch, where acceptedConditions
     * stays false unless accept was tapped.
     */
    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismissed(acceptedConditions);
        }
    }
}
