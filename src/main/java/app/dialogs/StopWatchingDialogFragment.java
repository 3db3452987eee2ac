/*
 * Asks a yes-or-no question about stopping and calls StopWatchListener.onStopWatching only for
 * yes; either answer then calls I3(). The listener comes from the context in onAttach or from u1()
 * in onCreate. A touch outside the window cancels the dialog without any callback.
 */
package app.dialogs;

import databinding.StopWatchingLayoutBinding;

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

public class StopWatchingDialogFragment extends DialogFragment {

    private StopWatchListener listener;

    public interface StopWatchListener {
        void onStopWatching();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (StopWatchListener) context;
        } catch (Exception ex) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener != null) return;
        try {
            listener = (StopWatchListener) u1();
        } catch (Exception e) {
            // Reached only when the cast of u1() fails; a listener found in onAttach skips this
            // whole block.
            throw new RuntimeException("StopWatchingDialogFragment cannot act without OnStopWatchingListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StopWatchingLayoutBinding binding = StopWatchingLayoutBinding.inflate(inflater);
        binding.I(O1());

        binding.yesButton.setOnClickListener(this::onYesClick);
        binding.noButton.setOnClickListener(this::onNoClick);

        return binding.s();
    }

    private void onYesClick(View v) { fragmentResult(true); }

    private void onNoClick(View v) { fragmentResult(false); }

    private void fragmentResult(boolean confirm) {
        // No is a plain close, and nothing is reported to the listener.
        if (confirm) listener.onStopWatching();
        I3();
    }
}
