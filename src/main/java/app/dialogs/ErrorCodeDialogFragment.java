/*
 * Shows an error layout whose visible texts depend on a string error code in the arguments. Its
 * close button passes Activity.RESULT_CANCELED to e2 on K1() when K1() returns an object. Without
 * arguments, or with codes other than 2 and 3, the layout keeps the texts it was inflated with.
 */
package app.dialogs;

import databinding.ErrorLayoutBinding;

import android.app.Activity;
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

import com.callarix.android.App;

public class ErrorCodeDialogFragment extends DialogFragment {

    private ErrorLayoutBinding binding;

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
        binding = ErrorLayoutBinding.inflate(inflater);
        binding.I(O1());

        Bundle args = d1();
        if (args != null) {
            // Error codes 2 and 3 replace the default texts of the layout
            String errorResIdStr = args.getString("error");
            // Code 2 replaces the message text and hides the detail text, leaving the title as
            // inflated.
            if (errorResIdStr.equals(Integer.toString(2))) {
                binding.messageText.setText(App.appContext.getString(2131952337));
                binding.detailText.setVisibility(View.GONE);
            } else if (errorResIdStr.equals(Integer.toString(3))) {
                // Code 3 sets a new title and hides both the message and detail texts, so only the
                // title and the close button remain.
                binding.titleText.setText(App.appContext.getString(2131952311));
                binding.messageText.setVisibility(View.GONE);
                binding.detailText.setVisibility(View.GONE);
            }
        }

        binding.closeButton.setOnClickListener(this::onConfirmClick);
        return binding.s();
    }

    private void onConfirmClick(View v) {
        // The call is skipped when K1() returns null; I3() runs either way.
        if (K1() != null)
            K1().e2(
                M1(),
                Activity.RESULT_CANCELED,
                null);

        I3();
    }
}
