package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import app.viewmodel.LoginSharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The credentials the login form keeps between screens and how the password shows while typed. */
@RunWith(RobolectricTestRunner.class)
public class LoginCredentialsTest {

    @Test
    public void endingASignOnKeepsTheUserAndDropsPasswordAccountAndVoucher() {
        LoginSharedViewModel form = new LoginSharedViewModel();
        form.user = "demo";
        form.pass = "demo1234";
        form.voucher = "VOUCHER-0001";
        assertNull(form.accountNumber);
        form.accountNumber = "111";

        form.clearCredentials();

        assertEquals("demo", form.user);
        assertEquals("", form.pass);
        assertEquals("", form.voucher);
        assertEquals("", form.accountNumber);
        // Cleared fields still count as credentials: only null user and pass mean none.
        assertFalse(form.hasNoCredentials());
    }

    @Test
    public void thePasswordShowsAsCirclesOfTheSameLength() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        CharSequence shown = new MaskedPasswordTransformation().getTransformation("demo1234", field);
        CharSequence platform = PasswordTransformationMethod.getInstance().getTransformation("demo1234", field);

        assertEquals(8, shown.length());
        for (int i = 0; i < shown.length(); i++) {
            assertEquals(platform.charAt(i) == '\u2022' ? '\u25CF' : platform.charAt(i), shown.charAt(i));
            assertFalse(shown.charAt(i) == "demo1234".charAt(i));
        }
    }
}
