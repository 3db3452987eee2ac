/*
 * Asks the user to like, dislike or postpone, then reports the option, and whether it differs from
 * the earlier state, through RateListener. The isDislike argument, read in onCreateDialog,
 * supplies that earlier state. The listener comes from the context in onAttach or from u1() in
 * onCreate.
 */
package app.dialogs;

import databinding.RateLayoutBinding;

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

public class RateDialogFragment extends DialogFragment {

    private boolean dislike;

    private RateListener listener;
    public interface RateListener {
        void onRated(int option, boolean changed);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Arguments must be present here. The flag defaults to false when the key is absent.
        dislike = d1().getBoolean("isDislike");
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement RateListener is ignored here, and onCreate then
            // tries u1().
            listener = (RateListener) context;
        } catch (Exception e) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener != null) return;
        try {
            listener = (RateListener) u1();
        } catch (Exception e) {
            throw new RuntimeException("RateDialogFragment cannot act without OnRateDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RateLayoutBinding binding = RateLayoutBinding.inflate(inflater);
        binding.I(O1());
        R3(false);

        binding.laterButton.setOnClickListener(this::onLaterClick);
        binding.likeButton.setOnClickListener(this::onLikeClick);
        binding.dislikeButton.setOnClickListener(this::onDislikeClick);

        return binding.s();
    }

    private void submitRating(int votation) {
        // Like is 0 and dislike is 1. With isDislike true, choosing like (0) gives changed true.
        // With isDislike false, choosing dislike (1) gives true. Repeating the earlier choice, or
        // choosing later (-1), gives false.
        boolean changed = ((votation == 0 && dislike) || (votation == 1 && !dislike));
        listener.onRated(votation, changed);
        I3();
    }

    private void onLaterClick(View v) { submitRating(-1); }
    private void onLikeClick(View v) { submitRating(0); }
    private void onDislikeClick(View v) { submitRating(1); }
}
