/*
 * Shows a title, one or two lines of text and a close button. Each text can be overridden through
 * arguments and otherwise comes from string resources. The close button only dismisses, and the
 * window is styled with info_dialog_style set in onCreate.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.DetailInfoDialogBinding;

import es.belbefen.yomvi.R;

public class InfoDialogFragment extends DialogFragment {

    private DetailInfoDialogBinding binding;

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void dismissDialog(){
        dismiss();
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onCloseClick(View view){
        dismissDialog();
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set before the dialog is created, which happens after onCreate, so
        // the window picks it up.
        setStyle(STYLE_NORMAL, R.style.info_dialog_style);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DetailInfoDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Bundle arguments = getArguments();

        String title = getString(R.string.detail_info_dialog_default_title);
        // text1 defaults to the same resource as the title, both here and in the arguments lookup
        // below.
        String text1 = getString(R.string.detail_info_dialog_default_title);
        String text2 = "";
        String buttonText = getString(R.string.detail_info_dialog_default_close);

        if (arguments != null){
            // A missing key, or a null value under it, falls back to the given default.
            title = arguments.getString("title", getString(R.string.detail_info_dialog_default_title));
            text1 = arguments.getString("text1", getString(R.string.detail_info_dialog_default_title));
            text2 = arguments.getString("text2", "");
            buttonText = arguments.getString("textButton", getString(R.string.detail_info_dialog_default_close));
        }

        binding.cancelText.setText(title);
        binding.infoText.setText(text1);
        binding.actionText.setText(text2);
        // TextUtils.isEmpty treats null and "" alike, so actionText shows only when text2 has
        // characters.
        binding.actionText.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
        binding.closeText.setText(buttonText);

        // closeText is the only view that closes the dialog, through dismissDialog.
        binding.closeText.setOnClickListener(this::onCloseClick);

        return binding.getRoot();
    }

}
