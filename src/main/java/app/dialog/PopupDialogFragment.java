/*
 * Shows a title-less dialog with an optional heading and a message taken from the arguments; its
 * accept button dismisses it.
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

import app.databinding.PopupDialogFragmentBinding;

import org.jetbrains.annotations.NotNull;

public class PopupDialogFragment extends DialogFragment {

    private String title = null;
    /**
     * Shown as the message only when no arguments bundle is set.
     */
    private String error = "error";

    private boolean withTitle = true;

    private PopupDialogFragmentBinding binding;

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
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PopupDialogFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            // With a bundle but no "error" key, getString returns null, so the message view ends
            // up empty instead of showing the default.
            error = args.getString("error");
            // "withTitle" controls whether popupDialogFragmentTextviewTitle is visible, and defaults to visible.
            withTitle = args.getBoolean("withTitle", true);
        }
        // Visibility is applied whether or not arguments exist, so with no bundle the heading
        // stays visible.
        binding.popupDialogFragmentTextviewTitle.setVisibility(withTitle ? View.VISIBLE : View.GONE);
        // "title" is used as popupDialogFragmentTextviewTitle's label; null keeps the label from the layout.
        if (title != null)
            binding.popupDialogFragmentTextviewTitle.setText(title);

        binding.messageText.setText(error);
        // Tapping popupDialogFragmentButtonAccept is what closes the dialog.
        binding.popupDialogFragmentButtonAccept.setOnClickListener(v -> onOkClicked(v));

        return binding.getRoot();
    }

    private void onOkClicked(View view) {
        // Closing sends no result; the dialog only dismisses.
        this.dismiss();
    }
}
