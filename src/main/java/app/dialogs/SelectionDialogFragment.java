/*
 * Shows two buttons and reports which one was pressed, as an integer, to a SelectionListener,
 * logging each lifecycle step. The listener comes from the context in onAttach. Otherwise onCreate
 * takes it from u1() and fails with a RuntimeException if the cast fails.
 */
package app.dialogs;

import databinding.SelectionLayoutBinding;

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

import logging.Logger;

public class SelectionDialogFragment extends DialogFragment {

    private SelectionLayoutBinding binding;
    /**
     * These fields are static, so every instance shares them: the first button reports 1 and the
     * second reports 0. Changing either value affects every instance of the dialog.
     */
    private static int firstButton = 1;
    private static int secondButton = 0;

    private SelectionListener listener;
    public interface SelectionListener { void onSelected(int option); }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onViewCreated()");
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.d(" ---> onCreateDialog()");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A failed cast of the context is ignored so that onCreate can fall back to u1().
            listener = (SelectionListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(" ---> onCreate()");
        super.onCreate(savedInstanceState);

        // Skips the fallback when onAttach already found a listener in the context.
        if (listener != null) return;

        try {
            listener = (SelectionListener) u1();
        } catch (Exception e) {
            throw new RuntimeException("LikeDialogFragment cannot act without OnLikeDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView()");
        binding = SelectionLayoutBinding.inflate(inflater);
        binding.I(O1());

        binding.firstButton.setOnClickListener(this::onFirstButtonClick);
        binding.secondButton.setOnClickListener(this::onSecondButtonClick);

        return binding.s();
    }

    private void onFirstButtonClick(View v) {
        closeFragment(firstButton);
    }

    private void onSecondButtonClick(View v) {
        closeFragment(secondButton);
    }

    private void closeFragment(int selectedButton) {

        Logger.d(" ---> closeFragment()");
        Logger.i(" closeFragment :: selectedButton : " + selectedButton);
        // The listener is called before I3(), with the value chosen by the handler of the pressed
        // button.
        listener.onSelected(selectedButton);

        I3();
    }
}
