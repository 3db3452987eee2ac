/*
 * Shows a rating dialog that can only be closed through its three buttons. It reads the
 * "isDislike" flag when the dialog is created and takes its listener from the host context or,
 * failing that, the parent fragment. Each button calls submitRating with -1, 0 or 1, which
 * computes the selected flag, notifies the listener and dismisses.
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

import app.databinding.RateDialogBinding;

import org.jetbrains.annotations.NotNull;

public class RateDialogFragment extends DialogFragment {

    public interface OnRateDialogListener {
        /**
         * @param rating   -1 if the dialog was closed without rating,
         *                 0 for the negative option, 1 for the positive option
         * @param selected True if the rating matches the current isDislike state
         */
        void onRated(int rating, boolean selected);
    }

    /**
     * Taken from arguments in onCreateDialog; a missing key gives false.
     */
    private boolean isDislike;

    private OnRateDialogListener listener;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog parentDialog = super.onCreateDialog(savedInstanceState);
        parentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCancelable(false) below, neither outside touches nor back press close
        // the dialog.
        parentDialog.setCanceledOnTouchOutside(false);

        Bundle args = getArguments();
        // Arguments must be set before showing, because getArguments is used without a null check.
        isDislike = args.getBoolean("isDislike");

        return parentDialog;
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        try {
            // A failed cast is swallowed so onCreate can try the parent fragment next.
            listener = (OnRateDialogListener) context;
        } catch (Exception e) {
            //Let the error throw by the dialog handle it
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity or the parent fragment must implement OnRateDialogListener; a null
        // parent leaves listener null.
        if (listener == null) {
            try {
                listener = (OnRateDialogListener) getParentFragment();
            } catch (Exception e) {
                throw new RuntimeException("RateDialogFragment cannot act without OnRateDialogListener");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        RateDialogBinding binding = RateDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        setCancelable(false);

        // likeDialogFragmentButtonClose acts as the close control and reports rating -1.
        binding.likeDialogFragmentButtonClose.setOnClickListener(v -> onDismissClicked(v));

        binding.likeDialogFragmentButtonLike.setOnClickListener(v -> onNegativeClicked(v));
        binding.likeDialogFragmentButtonDislike.setOnClickListener(v -> onPositiveClicked(v));

        return binding.getRoot();
    }

    private void submitRating(int rating){
        // Example: with isDislike true, rating 0 gives selected true and rating 1 gives false;
        // with isDislike false the reverse holds. Rating -1 always gives false.
        boolean selectedOption = (rating == 0 && isDislike) || (rating == 1 && !isDislike);
        listener.onRated(rating, selectedOption);

        // The listener is notified before dismiss, and every button ends here.
        this.dismiss();
    }
    private void onDismissClicked(View view) {
        submitRating(-1);
    }


    private void onNegativeClicked(View view) {
        submitRating(0);
    }

    private void onPositiveClicked(View view) {
        submitRating(1);
    }

}
