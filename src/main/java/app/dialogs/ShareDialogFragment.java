/*
 * Shows share targets that vary with the ShareType argument, reports the chosen ShareTarget to a
 * ShareListener, then calls I3(). onCreateDialog reads the type and anchors the window near the
 * top. onCreateView sets the icons, labels and content descriptions for each slot. Every click
 * goes through shareTo. The listener comes from the context or, failing that, from u1().
 */
package app.dialogs;

import databinding.ShareLayoutBinding;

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

public class ShareDialogFragment extends DialogFragment {

    /**
     * Defaults to DEFAULT and is replaced in onCreateDialog, which runs before onCreateView builds
     * the slots that depend on it.
     */
    private ShareType shareType = ShareType.DEFAULT;

    public enum ShareType { DEFAULT, PROF, INSTA }

    private ShareListener listener;
    public interface ShareListener {
        void onShareTargetChosen(ShareTarget type);
    }

    public enum ShareTarget {
        SYSTEM,
        PROFILES,
        WHATS_APP,
        EMAIL,
        COPY,
        INSTAGRAM,
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            shareType = (ShareType) d1().getSerializable("shareType");
        } catch (Exception ex) {
            shareType = ShareType.DEFAULT;
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // With Gravity.TOP, params.y is an offset from the top edge rather than from the center.
        params.gravity = Gravity.TOP;
        // This places the window 60 dp below the top. The product is truncated, so a density of
        // 2.75 gives 60 * 2.75 = 165 px.
        params.y = (int) (60 * getResources().getDisplayMetrics().density);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (ShareListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener != null) return;

        try {
            listener = (ShareListener) u1();
        } catch (Exception e) {
            throw new RuntimeException("ShareDialogFragment cannot act without OnShareDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ShareLayoutBinding binding = ShareLayoutBinding.inflate(inflater);
        binding.I(O1());

        // The icon and label of the first slot follow the type. DEFAULT, PROF and INSTA each pick
        // their own pair, and the INSTA pair covers every value that is neither DEFAULT nor PROF.
        binding.shareIcon.setImageResource(shareType.equals(ShareType.DEFAULT) ? 2131231264 : shareType.equals(ShareType.PROF) ? 2131231155 : 2131231319);
        binding.shareLabel.setText(shareType.equals(ShareType.DEFAULT) ? 2131952441 : shareType.equals(ShareType.PROF) ? 2131952443 : 2131952442);
        binding.shareIcon.setOnClickListener(this::onShareClick);
        // Each content description copies the visible label text, so each icon is announced with
        // its label.
        binding.shareIcon.setContentDescription(binding.shareLabel.getText());

        binding.whatsAppIcon.setImageResource(2131231571);
        binding.whatsAppLabel.setText(2131952445);
        binding.whatsAppIcon.setOnClickListener(this::onWhatsAppClick);
        binding.whatsAppIcon.setContentDescription(binding.whatsAppLabel.getText());

        // For DEFAULT, the first slot already targets EMAIL with these same icon and label
        // resources, so the email slot is hidden. For PROF and INSTA the email slot is shown and
        // maps to EMAIL.
        if (shareType.equals(ShareType.DEFAULT)) {
            binding.emailContainer.setVisibility(View.GONE);
        } else {
            binding.emailContainer.setVisibility(View.VISIBLE);
            binding.emailIcon.setImageResource(2131231264);
            binding.emailLabel.setText(2131952441);
            binding.emailIcon.setOnClickListener(this::onEmailClick);
            binding.emailIcon.setContentDescription(binding.emailLabel.getText());
        }

        binding.copyIcon.setImageResource(2131231241);
        binding.copyLabel.setText(2131952440);
        binding.copyIcon.setOnClickListener(this::onCopyClick);

        binding.copyIcon.setContentDescription(binding.copyLabel.getText());

        binding.systemButton.setOnClickListener(this::onSystemClick);

        return binding.s();
    }

    private void onShareClick(View v) {
        // Mirrors the icon choice: DEFAULT maps to EMAIL, PROF to PROFILES, and INSTA to
        // INSTAGRAM.
        shareTo(shareType.equals(ShareType.DEFAULT) ? ShareTarget.EMAIL : shareType.equals(ShareType.PROF) ? ShareTarget.PROFILES : ShareTarget.INSTAGRAM);
    }
    private void onWhatsAppClick(View v) { shareTo(ShareTarget.WHATS_APP); }
    private void onEmailClick(View v) { shareTo(ShareTarget.EMAIL); }
    private void onCopyClick(View v) { shareTo(ShareTarget.COPY); }
    private void onSystemClick(View v) { shareTo(ShareTarget.SYSTEM); }

    /**
     * Every slot's click ends here, so the listener is called once per click, before I3().
     */
    private void shareTo(ShareTarget type) {
        listener.onShareTargetChosen(type);
        I3();
    }
}
