/*
 * Adjusts which texts show according to the "error" argument and wires a single view, textView1,
 * to report to the target fragment and close. No listener interface is involved; the result
 * travels through onActivityResult with the target request code.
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

import app.databinding.NoVideoPopupBinding;

import com.callarix.android.App;

import es.belbefen.yomvi.R;

/**
 * Popup for missing video. The "error" argument selects which texts show, and confirming calls b2
 * on getTargetFragment() before closing.
 */
public class NoVideoDialogFragment extends DialogFragment {
    private NoVideoPopupBinding binding;

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onConfirmClick(View view) {
        // Sends result code 0 and null data under whatever request code was set along with the
        // target fragment.
        if (getTargetFragment() != null) {
            // Skipped when getTargetFragment() returns null; dismiss() runs either way.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
        }
        dismiss();
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NoVideoPopupBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, the "error" key must be present, because equals is called on
            // its value.
            String error = arguments.getString("error");

            // Values are compared as strings. "2" replaces textView2's text and hides textView3;
            // "3" puts new text in textView4 and hides textView2 and textView3; any other value
            // keeps the layout's texts.
            if (error.equals(Integer.toString(2))) {
                binding.textView2.setText(App.appContext.getString(R.string.novideo_popup_fragment_textview_text3));
                binding.textView3.setVisibility(View.GONE);
            } else if (error.equals(Integer.toString(3))) {
                binding.textView4.setText(App.appContext.getString(R.string.novideo_popup_fragment_textview_text4));
                binding.textView2.setVisibility(View.GONE);
                binding.textView3.setVisibility(View.GONE);
            }
        }


        // textView1 is the only view wired to a click.
        binding.textView1.setOnClickListener(this::onConfirmClick);

        return binding.getRoot();
    }



}
