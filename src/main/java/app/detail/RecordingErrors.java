/*
 * Turns a RecordingException into a message taken from string resources, and shows a message in a
 * popup dialog. Recoverable exceptions are matched by error code against specific recording
 * messages. Other exceptions, unknown codes and a null exception fall back to a generic text, with
 * the code formatted in whenever one exists. Both static methods work on their own and read
 * App.appContext, which must be set before they run.
 */
package app.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.callarix.android.App;
import com.callarix.android.models.exceptions.RecordingException;

import es.belbefen.yomvi.R;

import app.dialog.PopupDialogFragment;

public class RecordingErrors {

    /**
     * A null exception yields code -1 and counts as not recoverable, so it gets the plain default
     * text with no code.
     */
    public static String getErrorMessage(RecordingException exception) {
        int errorCode = (exception != null ? exception.getErrorCode() : -1);
        boolean isRecordingException = (exception != null && exception.isRecoverable());
        String result;
        if (isRecordingException) {
            // Error de grabación
            switch (errorCode) {
                case 40351:
                    result = App.appContext.getString(R.string.recordings_Error_MaxRecordingsQuota);
                    break;

                case 40352:
                    result = App.appContext.getString(R.string.recordings_Error_MaxRecordingsLimit);
                    break;

                case 40353:
                    result = App.appContext.getString(R.string.recordings_Error_MaxRecordingsLimitSeries);
                    break;

                case 40355:
                    result = App.appContext.getString(R.string.recordings_Error_ProgramFinished);
                    break;

                case 40951:
                    result = App.appContext.getString(R.string.recordings_Error_ProgramAlreadyScheduled);
                    break;

                case 40953:
                    result = App.appContext.getString(R.string.recordings_Error_SeasonAlreadyScheduled);
                    break;

                case 40954:
                    result = App.appContext.getString(R.string.recordings_Error_SeasonForProgramAlreadyScheduled);
                    break;

                // Shares the already-scheduled message with code 40951.
                case 409:
                    result = App.appContext.getString(R.string.recordings_Error_ProgramAlreadyScheduled);
                    break;

                // A recoverable exception with any other code, e.g. 12345, gets the default text
                // with 12345 formatted into it.
                default:
                    // Error por defecto
                    if (errorCode == -1)
                        result = App.appContext.getString(R.string.error_text_default);
                    else
                        result = String.format(App.appContext.getString(R.string.error_text_default_with_code), errorCode);
                    break;
            }
        } else {
            // Error por defecto
            if (errorCode == -1)
                result = App.appContext.getString(R.string.error_text_default);
            else
                result = String.format(App.appContext.getString(R.string.error_text_default_with_code), errorCode);
        }

        return result;
    }

    /**
     * Passes the message under the key error with withTitle false. It sets the arguments before
     * show, so they are attached before the dialog is added under the tag PopUpDialogFragment.
     */
    public static void showErrorDialog(FragmentManager fragmentManager, String errorMessage) {
        PopupDialogFragment errorDialog = new PopupDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("error", errorMessage);
        extras.putBoolean("withTitle", false);
        errorDialog.setArguments(extras);
        errorDialog.show(fragmentManager, "PopUpDialogFragment");

    }
}
