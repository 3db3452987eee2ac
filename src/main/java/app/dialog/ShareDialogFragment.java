/*
 * Presents share destinations and reports the chosen ShareTarget to an OnShareDialogListener
 * before closing. The "shareType" argument, read in onCreateDialog before the view is built,
 * decides what the third slot offers and whether the email slot appears. The copy slot, the
 * WhatsApp slot and the more button are fixed. The listener comes from the host context in
 * onAttach or, failing that, from the parent fragment in onCreate. The window sits at the top of
 * the screen, pushed down by 60 dp.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.ShareDialogFragmentBinding;

import es.belbefen.yomvi.R;

public class ShareDialogFragment extends DialogFragment {


    private OnShareDialogListener listener;
    /**
     * Starts as DEFAULT and is replaced in onCreateDialog, which runs before onCreateView reads
     * it.
     */
    private ShareType shareType = ShareType.DEFAULT;

    //-------------------------------
    //          ENUMS & CALLBACK INTERFACES
    //-------------------------------

    public enum ShareType{
        DEFAULT,
        PROF,
        INSTA
    }

    /**
     * Values handed to the listener; each slot or button sends exactly one of them.
     */
    public enum ShareTarget {
        SYSTEM,
        PROFILES,
        WHATS_APP,
        EMAIL,
        COPY,
        INSTAGRAM
    }

    public interface OnShareDialogListener {
        void onShareTargetSelected(ShareTarget target);
    }

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------



    private void shareTo(ShareTarget target){
        // listener is non-null here because g2 throws when neither the context nor getParentFragment() provides
        // one.
        listener.onShareTargetSelected(target);
        dismiss();
    }

    //-------------------------------
    //          ACTION HANDLERS
    //-------------------------------

    private void onDefaultShareClick(View view){
        // DEFAULT sends EMAIL, PROF sends PROFILES, and any other type (here INSTA) sends
        // INSTAGRAM. onCreateView picks the third slot's icon and text with the same mapping.
        shareTo(shareType.equals(ShareType.DEFAULT) ? ShareTarget.EMAIL : shareType.equals(ShareType.PROF) ? ShareTarget.PROFILES : ShareTarget.INSTAGRAM);
    }

    private void onWhatsAppClick(View view){
        shareTo(ShareTarget.WHATS_APP);
    }

    private void onEmailClick(View view){
        shareTo(ShareTarget.EMAIL);
    }

    private void onCopyClick(View view){
        shareTo(ShareTarget.COPY);
    }

    private void onSystemShareClick(View view){
        shareTo(ShareTarget.SYSTEM);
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
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            // With no arguments this call throws and is caught, leaving DEFAULT.
            shareType = (ShareType) getArguments().getSerializable("shareType");
        } catch (Exception e){
            shareType = ShareType.DEFAULT;
        }

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Top gravity makes wmlp.y an offset down from the top edge of the screen.
        wmlp.gravity = Gravity.TOP;
        // The cast applies to the scaled product, so density keeps its fraction: 2.75 gives 2.75
        // * 60 = 165 px.
        wmlp.y = (int) (getResources().getDisplayMetrics().density * 60);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement the interface throws here and is ignored; g2 then
            // tries getParentFragment().
            listener = (OnShareDialogListener) context;
        } catch (Exception e){
            //do nothing
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A listener found on the host context wins over the parent fragment.
        if (listener != null) {
            return;
        }

        try {
            // A null parent casts without error; only a parent that does not implement the
            // interface throws.
            listener = (OnShareDialogListener) getParentFragment();
        } catch (Exception e){
            throw new RuntimeException("ShareDialogFragment cannot act without OnShareDialogListener");
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ShareDialogFragmentBinding binding = ShareDialogFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Example: PROF shows ic_account with the profiles text, and a tap sends PROFILES.
        binding.iconThird.setImageResource(shareType.equals(ShareType.DEFAULT) ? R.drawable.ic_email_borderless : shareType.equals(ShareType.PROF) ? R.drawable.ic_account : R.drawable.ic_instagram);
        binding.textThird.setText(shareType.equals(ShareType.DEFAULT) ? R.string.share_dialog_choose_email : shareType.equals(ShareType.PROF) ? R.string.share_dialog_choose_profiles : R.string.share_dialog_choose_instagram);
        binding.iconThird.setOnClickListener(this::onDefaultShareClick);
        // The content description is copied after setText, so it matches the visible label.
        binding.iconThird.setContentDescription(binding.textThird.getText());

        binding.iconFourth.setImageResource(R.drawable.ic_whatsapp_borderless);
        binding.textFourth.setText(R.string.share_dialog_choose_whatsapp);
        binding.iconFourth.setOnClickListener(this::onWhatsAppClick);
        binding.iconFourth.setContentDescription(binding.textFourth.getText());


        // In DEFAULT the third slot already sends EMAIL, so the email group is hidden; the other
        // types show email in the first slot.
        if (shareType.equals(ShareType.DEFAULT)){
            binding.contentGroup.setVisibility(View.GONE);
        } else {
            binding.contentGroup.setVisibility(View.VISIBLE);
            binding.iconFirst.setImageResource(R.drawable.ic_email_borderless);
            binding.textFirst.setText(R.string.share_dialog_choose_email);
            binding.iconFirst.setOnClickListener(this::onEmailClick);
            binding.iconFirst.setContentDescription(binding.textFirst.getText());
        }

        // The second slot always sends COPY, whatever the share type.
        binding.iconSecond.setImageResource(R.drawable.ic_copy_borderless);
        binding.textSecond.setText(R.string.share_dialog_choose_copy);
        binding.iconSecond.setOnClickListener(this::onCopyClick);
        binding.iconSecond.setContentDescription(binding.textSecond.getText());

        // Tapping the more button selects the SYSTEM target.
        binding.shareDialogFragmentButtonMore.setOnClickListener(this::onSystemShareClick);

        return binding.getRoot();
    }

}
