package com.callarix.android.views.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ErrorDialogBinding;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.views.downloads.newArch.DownloadResult;
import es.belbefen.yomvi.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The error popups as the screens show them: the message each maps from the error's code (with the
 * short error id and code after it), and the button's click reported to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPopupsTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ErrorDialogBinding show(ErrorDialogFragment popup, ErrorResponse error, Integer dismissAction, Bundle args) {
        popup.showErrorWithAction(host.getSupportFragmentManager(), error, dismissAction, args);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorDialogFragment shown = (ErrorDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(popup.getClass().getSimpleName());
        return DataBindingUtil.getBinding(shown.requireView());
    }

    private static ErrorResponse error(int code, String errorId) {
        ErrorResponse error = new ErrorResponse(code, null, null);
        error.setErrorId(errorId);
        return error;
    }

    private void dismiss(String tag) {
        ((ErrorDialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).dismissNow();
    }

    private String text(int res) {
        return host.getString(res);
    }

    /** A flagged download error shows the unknown error also when its arguments went through a parcel (saved state). */
    @Test
    public void aFlaggedDownloadErrorKeepsItsFlagAndErrorThroughAParcel() {
        SpecDownloadItem item = new SpecDownloadItem("7003", 0, "", "Harbour Lights", null, 4, 0, 0, false, "", 0, 0);
        DownloadResult result = new DownloadResult.DownloadResultNoSpace(item, 5, true);
        result.setFlagged(true);
        result.setError(error(403, null));
        Parcel parcel = Parcel.obtain();
        new DownloadErrorDialogFragment(result).getArgumentsBundle().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle args = parcel.readBundle(DownloadResult.class.getClassLoader());
        parcel.recycle();
        DownloadResult read = args.getParcelable("downloadError");
        assertEquals(result, read);
        assertTrue(read.getFlagged());
        assertEquals(Integer.valueOf(403), read.getError().getResultCode());
        ErrorDialogBinding binding = show(new DownloadErrorDialogFragment(), null, null, args);
        assertEquals(text(R.string.error_unknown), binding.messageText.getText().toString());
    }

    @Test
    public void errorCodesShowTheirMessageAndShortId() {
        ErrorDialogBinding binding = show(new ErrorCodeDialogFragment(), error(40304, "E_LOGIN_1"), null, null);
        assertEquals(text(R.string.error_message_check_your_account) + " (LO01_40304)", binding.messageText.getText().toString());
        assertEquals(text(R.string.dialog_generic_header_error), binding.headerText.getText().toString());

        // Without an id, a code gets the generic one.
        dismiss("ErrorCodeDialogFragment");
        binding = show(new ErrorCodeDialogFragment(), error(2003, null), null, null);
        assertEquals(text(R.string.dialog_message_error_connection_with_error) + " (GE01_2003)",
                binding.messageText.getText().toString());
    }

    @Test
    public void aRecordingConflictIsNamedOnlyWhenCreating() {
        Bundle creating = new Bundle();
        creating.putBoolean(RecordingErrorDialogFragment.ARGS_IS_RECORDING_CREATION, true);
        ErrorDialogBinding binding = show(new RecordingErrorDialogFragment(), error(40953, null), null, creating);
        assertEquals(text(R.string.recording_409) + " (GE01_40953)", binding.messageText.getText().toString());

        dismiss("RecordingErrorDialogFragment");
        binding = show(new RecordingErrorDialogFragment(), error(40953, null), null, new Bundle());
        assertEquals(text(R.string.error_recording_generic) + " (GE01_40953)", binding.messageText.getText().toString());
    }

    @Test
    public void theButtonReportsItsActionAndCloses() {
        AtomicReference<Bundle> result = new AtomicReference<>();
        host.getSupportFragmentManager().setFragmentResultListener("onClick", host, (key, bundle) -> result.set(bundle));
        ErrorDialogBinding binding = show(new ErrorCodeDialogFragment(), error(409, null), 7, null);
        binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, result.get().getInt("dismissAction"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ErrorCodeDialogFragment"));
    }

    @Test
    public void aBlockedStartHidesTheButton() {
        Bundle args = new Bundle();
        args.putBoolean("isBlocked", true);
        ErrorDialogBinding binding = show(new BlockedErrorDialogFragment(), null, null, args);
        assertEquals(text(R.string.blocked_popup_error), binding.messageText.getText().toString());
        assertFalse(binding.actionButton.isShown());
    }
}
