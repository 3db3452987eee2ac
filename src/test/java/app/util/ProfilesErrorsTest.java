package app.util;

import static org.junit.Assert.assertEquals;

import com.callarix.android.App;
import es.belbefen.yomvi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message a refused profile change shows (create, edit and delete screens): the account
 * service's result codes pick their own text, anything else the general text; the code always
 * follows in brackets.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesErrorsTest {

    private static String text(int id) {
        return App.appContext.getString(id);
    }

    @Test
    public void eachRefusalCodeShowsItsOwnMessageAndTheCode() {
        // a name in use: the plain conflict and the service's own code read the same
        assertEquals(text(R.string.profiles_error_profile_exists) + "(409)", ProfilesErrors.INSTANCE.getErrorMessage(409));
        assertEquals(text(R.string.profiles_error_profile_exists) + "(40980)", ProfilesErrors.INSTANCE.getErrorMessage(40980));
        assertEquals(text(R.string.profiles_error_max_profiles) + "(40381)", ProfilesErrors.INSTANCE.getErrorMessage(40381));
        assertEquals(text(R.string.profiles_error_cant_modify_field) + "(40383)", ProfilesErrors.INSTANCE.getErrorMessage(40383));
        assertEquals(text(R.string.profiles_error_profile_delete) + "(40385)", ProfilesErrors.INSTANCE.getErrorMessage(40385));
        // unlisted codes, a neighbour of a listed one included
        assertEquals(text(R.string.profiles_error_general) + "(40382)", ProfilesErrors.INSTANCE.getErrorMessage(40382));
        assertEquals(text(R.string.profiles_error_general) + "(500)", ProfilesErrors.INSTANCE.getErrorMessage(500));
    }
}
