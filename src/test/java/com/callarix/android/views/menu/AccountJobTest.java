package com.callarix.android.views.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.LoginVoucherFragmentBinding;
import app.databinding.LoginVoucherInfoFragmentBinding;
import app.databinding.MenuFragmentBinding;
import app.databinding.PopupCloseLoginDialogBinding;
import app.dialog.MessageDialogFragment;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import app.util.AppPreferences;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.home.HomeFragment;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.login.views.loginError.LoginErrorFragment;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherFragment;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherInfoFragment;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The account jobs from the program's start, each reached as a user does: the start ends on the
 * home screen (anonymous), the nav bar's menu button opens the side menu, and its guest header
 * leads to the sign-in screens; a signed-in menu offers the sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private NavController nav;

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        Backend.start();
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        activity = controller.get();
        nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> current() instanceof HomeFragment && current().getView() != null);
        assertTrue(String.valueOf(current()), current() instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty(Backend.SD_URL_PROPERTY);
    }

    @Test
    public void aWrongPasswordShowsTheAppsOwnError() {
        menu().guestHeader.loginButton.performClick();
        runUntil(() -> current() instanceof LoginFragment && current().getView() != null);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        View login = current().requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("wrong-one");
        login.findViewById(R.id.login_fragment_button_login).performClick();

        runUntil(() -> current() instanceof LoginErrorFragment && current().getView() != null);
        assertEquals(R.id.loginErrorFragment, nav.getCurrentDestination().getId());
        // The error of a refused user or password (not a voucher or service error), with a retry.
        assertTrue(shows(current().requireView(), activity.getString(R.string.login_check_out_user_or_pass)));
        assertTrue(shows(current().requireView(), activity.getString(R.string.login_retry)));
        assertFalse(new AppPreferences(activity).isUserLogged());
    }

    @Test
    public void aVoucherCodeIsCheckedAndItsStayShown() {
        // The guest header's voucher banner shows as the directory's context offers vouchers (colect).
        MenuFragmentBinding menu = menu();
        TextView entry = menu.guestHeader.loginVoucherButton;
        runUntil(entry::isShown);
        assertTrue("the voucher entry is shown", entry.isShown());
        assertEquals(activity.getString(R.string.home_menu_guest_voucher), entry.getText().toString());
        entry.performClick();
        runUntil(() -> current() instanceof LoginVoucherFragment && current().getView() != null);
        LoginVoucherFragmentBinding voucher = DataBindingUtil.getBinding(current().requireView());
        assertFalse("nothing typed yet", voucher.loginVoucherFragmentButtonLogin.isEnabled());
        voucher.inputText.setText("VOUCHER-0001");
        voucher.loginVoucherFragmentButtonLogin.performClick();

        // The code is exchanged for a session and the stay it grants (data/accounts.json) shown,
        // its dates as day/month/year.
        runUntil(() -> current() instanceof LoginVoucherInfoFragment && current().getView() != null);
        assertEquals(R.id.loginVoucherInfoFragment, nav.getCurrentDestination().getId());
        LoginVoucherInfoFragmentBinding info = DataBindingUtil.getBinding(current().requireView());
        String stay = info.textOne.getText().toString();
        assertTrue(stay, stay.contains("Hotel Mirador") && stay.contains("2 dispositivos"));
        assertTrue(stay, stay.contains("del 01/January/2025 al 31/December/2030"));
        assertTrue(new AppPreferences(activity).isUserLogged());
    }

    @Test
    public void aWrongVoucherCodesErrorStaysAfterARotation() {
        TextView entry = menu().guestHeader.loginVoucherButton;
        runUntil(entry::isShown);
        entry.performClick();
        runUntil(() -> current() instanceof LoginVoucherFragment && current().getView() != null);
        LoginVoucherFragmentBinding voucher = DataBindingUtil.getBinding(current().requireView());
        voucher.inputText.setText("VOUCHER-9999");
        voucher.loginVoucherFragmentButtonLogin.performClick();
        runUntil(() -> current() instanceof LoginErrorFragment && current().getView() != null);
        String wrong = activity.getString(R.string.login_voucher_error_wrong_desc);
        assertTrue(shows(current().requireView(), wrong));

        // The device turns: the error screen is made again and still says what went wrong.
        controller.recreate();
        activity = controller.get();
        runUntil(() -> current() instanceof LoginErrorFragment && current().getView() != null);
        assertTrue(shows(current().requireView(), wrong));
    }

    @Test
    public void signingOutLeavesTheAccountAndTheMenuOffersSignInAgain() {
        openSignOutQuestion();
        AppPreferences preferences = new AppPreferences(activity);
        MessageDialogFragment popup = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin");
        assertTrue(shows(popup.requireView(), activity.getString(R.string.body_close_login)));
        PopupCloseLoginDialogBinding confirm = DataBindingUtil.getBinding(popup.requireView());
        // Each button says what it does: titleView cancels, subtitleView signs out.
        assertEquals(activity.getString(R.string.alert_cancel), confirm.titleView.getText().toString());
        assertEquals(activity.getString(R.string.home_menu_logout), confirm.subtitleView.getText().toString());
        confirm.subtitleView.performClick();

        runUntil(() -> !preferences.isUserLogged());
        assertFalse(preferences.isUserLogged());
        // Back on the home screen, anonymous: the menu, shown again, offers to sign in.
        runUntil(() -> current() instanceof HomeFragment && current().getView() != null);
        assertTrue(current() instanceof HomeFragment);
        runUntil(() -> !(overlay() instanceof MenuFragment));
        MenuFragmentBinding again = menu();
        assertEquals(View.VISIBLE, again.guestHeader.guestLayout.getVisibility());
        assertEquals(View.GONE, again.loggedHeader.loggedLayout.getVisibility());
    }

    @Test
    public void theSignOutQuestionComesBackAfterARotation() {
        openSignOutQuestion();

        // The device turns while the question is open: the activity is made again, and the question with it.
        controller.recreate();
        activity = controller.get();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin") instanceof MessageDialogFragment
                && activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin").getView() != null);
        MessageDialogFragment popup = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin");
        assertTrue(shows(popup.requireView(), activity.getString(R.string.body_close_login)));
        PopupCloseLoginDialogBinding question = DataBindingUtil.getBinding(popup.requireView());
        question.titleView.performClick();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin") == null);
        assertTrue(new AppPreferences(activity).isUserLogged());
    }

    /** Signs in as demo, starts the app again on home (signed in) and opens the side menu's sign-out question. */
    private void openSignOutQuestion() {
        menu().guestHeader.loginButton.performClick();
        runUntil(() -> current() instanceof LoginFragment && current().getView() != null);
        View login = current().requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        runUntil(() -> current() instanceof ProfilesFragment);
        // Choosing the main profile asks for the account password (ProfilePasswordFragment, not
        // built yet): the signed-in user starts the app again instead, which opens home.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        activity = controller.get();
        nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> current() instanceof HomeFragment && current().getView() != null);
        assertTrue(new AppPreferences(activity).isUserLogged());

        MenuFragmentBinding menu = menu();
        runUntil(() -> menu.closeLoginButton.getVisibility() == View.VISIBLE);
        menu.closeLoginButton.performClick();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PopUpCloseLogin") != null);
    }

    /** Opens the side menu with the nav bar's menu button and returns its binding. */
    private MenuFragmentBinding menu() {
        activity.findViewById(R.id.button_menu).performClick();
        runUntil(() -> shownMenu() != null);
        assertTrue(String.valueOf(overlay()), shownMenu() != null);
        return shownMenu();
    }

    /** The side menu's binding while the menu is shown, else null. */
    private MenuFragmentBinding shownMenu() {
        Fragment menu = overlay();
        if (!(menu instanceof MenuFragment) || menu.getView() == null) {
            return null;
        }
        Object binding = DataBindingUtil.getBinding(menu.getView());
        return binding instanceof MenuFragmentBinding ? (MenuFragmentBinding) binding : null;
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment overlay() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void runUntil(BooleanSupplier done) {
        try {
            PlayerStart.runUntil(done);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
