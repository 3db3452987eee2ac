package app.detail;

import static org.junit.Assert.assertEquals;

import com.callarix.android.App;
import com.callarix.android.models.exceptions.RecordingException;
import es.belbefen.yomvi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message a refused recording shows (the grid's and the detail's record actions): the server's
 * result codes of a recoverable refusal pick their own text, anything else the generic text with
 * its code.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingErrorsTest {

    private static String text(int id) {
        return App.appContext.getString(id);
    }

    @Test
    public void eachRefusalCodeShowsItsOwnMessage() {
        // a programme recorded twice: the plain conflict and its own code read the same
        assertEquals(text(R.string.recordings_Error_ProgramAlreadyScheduled),
                RecordingErrors.getErrorMessage(new RecordingException("conflict", 409, true)));
        assertEquals(text(R.string.recordings_Error_ProgramAlreadyScheduled),
                RecordingErrors.getErrorMessage(new RecordingException("conflict", 40951, true)));
        assertEquals(text(R.string.recordings_Error_ProgramFinished),
                RecordingErrors.getErrorMessage(new RecordingException("finished", 40355, true)));
        assertEquals(text(R.string.recordings_Error_MaxRecordingsQuota),
                RecordingErrors.getErrorMessage(new RecordingException("quota", 40351, true)));
        assertEquals(text(R.string.recordings_Error_SeasonForProgramAlreadyScheduled),
                RecordingErrors.getErrorMessage(new RecordingException("season", 40954, true)));
    }

    @Test
    public void otherFailuresShowTheGenericMessageWithTheirCode() {
        String withCode = text(R.string.error_text_default_with_code);
        assertEquals(String.format(withCode, 40354),
                RecordingErrors.getErrorMessage(new RecordingException("unlisted", 40354, true)));
        // not recoverable: its code is not looked up, even a known one
        assertEquals(String.format(withCode, 409),
                RecordingErrors.getErrorMessage(new RecordingException("network", 409, false)));
        assertEquals(text(R.string.error_text_default), RecordingErrors.getErrorMessage(null));
    }
}
