package com.callarix.android.views.aura;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AuraFragmentBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.views.HomeActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;
import es.belbefen.yomvi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.backend.Backend;

/**
 * The voice assistant from the program's start: the nav bar's aura button opens it over the home
 * screen; a signed-in user gets the bot's opening suggestions, types a phrase and gets the bot's
 * reply with a content card per title found (the bot stand-in looks the phrase up in
 * data/catalogue.json: "harbour" is in two titles); choosing a card opens that title's detail. An
 * unsigned user gets the assistant's unlogged view instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AuraJobTest.ShadowPlayServices.class)
public class AuraJobTest {

    /** A device with Google Play services (the assistant is offered only there). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        // The app's Firebase project values are not in the build (crash reports on the error paths).
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty(Backend.SD_URL_PROPERTY);
        // The support router outlives the test (Robolectric resets the framework router under it).
        MediaRouter.resetGlobalRouter();
    }

    @Test
    public void aTypedPhraseGetsContentCardsAndACardOpensItsDetail() throws Exception {
        signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController main = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> main.getCurrentDestination().getId() == R.id.homeFragment);
        AuraFragmentBinding aura = openAura(activity);

        // The bot's opening message: the catalogue's genres as suggestions.
        RecyclerView suggestions = aura.auraFragmentNormalLayout.auraNormalRecycler;
        runUntil(() -> suggestions.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, aura.auraFragmentNormalLayout.auraNormalRoot.getVisibility());
        assertEquals("What would you like to watch?", aura.auraFragmentNormalLayout.auraNormalTitle.getText().toString());
        assertTrue(shows(suggestions, "Drama"));

        aura.auraFragmentNormalLayout.auraNormalControls.auraControlKeyboard.performClick();
        aura.auraFragmentNormalLayout.auraNormalInput.setText("harbour");
        aura.auraFragmentNormalLayout.auraNormalSendButton.performClick();

        RecyclerView cards = aura.auraFragmentNormalLayout.auraNormalAuraResponseRecycler;
        runUntil(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);
        assertTrue(shows(aura.auraFragmentNormalLayout.auraNormalAuraComText, "I found 2 titles for \"harbour\"."));
        assertTrue(shows(cards, "The Long Harbour"));
        assertTrue(shows(cards, "Harbour Lights"));

        View card = cardShowing(cards, "The Long Harbour");
        card.performClick();
        runUntil(() -> main.getCurrentDestination().getId() == R.id.detailFragment
                && shows(mainScreen(activity).requireView(), "A harbour pilot faces one last storm before the port closes."));

        assertEquals(R.id.detailFragment, main.getCurrentDestination().getId());
        assertTrue(shows(mainScreen(activity).requireView(), "A harbour pilot faces one last storm before the port closes."));
    }

    @Test
    public void aBoxOnTheHomeNetworkGoesToTheBotByNameWithRemotePlayAllowed() throws Exception {
        signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController main = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> main.getCurrentDestination().getId() == R.id.homeFragment);
        Device box = new Device();
        box.setDeviceID("stb-1");
        box.setFriendlyName("Salon");
        box.setAssociationCode("a1b2c3d4");
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_IPTV_DEVICE", box);
        IntentFilter filter = new IntentFilter();
        filter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        MediaRouteProvider provider = new MediaRouteProvider(activity) { };
        provider.setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("salon", "Salon")
                .addControlFilter(filter).setExtras(extras).build()).build());
        MediaRouter.getInstance(activity).addProvider(provider);
        AuraFragmentBinding aura = openAura(activity);
        runUntil(() -> aura.auraFragmentNormalLayout.auraNormalRecycler.getAdapter().getItemCount() > 0);

        aura.auraFragmentNormalLayout.auraNormalControls.auraControlKeyboard.performClick();
        aura.auraFragmentNormalLayout.auraNormalInput.setText("harbour");
        aura.auraFragmentNormalLayout.auraNormalSendButton.performClick();
        runUntil(() -> Backend.botActivity() != null && "harbour".equals(Backend.botActivity().get("text").getAsString()));

        JsonObject sent = Backend.botActivity().getAsJsonObject("channelData").getAsJsonObject("appContext")
                .getAsJsonObject("userContext").getAsJsonArray("userSTBList").get(0).getAsJsonObject();
        assertEquals("Salon", sent.get("friendlyName").getAsString());
        assertEquals("true", sent.get("remote_play_allowed").getAsString());
    }

    @Test
    public void anUnsignedUserSeesTheUnloggedViewThatLeadsToLogin() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController main = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> main.getCurrentDestination().getId() == R.id.homeFragment);
        AuraFragmentBinding aura = openAura(activity);
        runUntil(() -> aura.auraFragmentUnloggedLayout.auraUnloggedRoot.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, aura.auraFragmentUnloggedLayout.auraUnloggedRoot.getVisibility());
        assertEquals(View.GONE, aura.auraFragmentNormalLayout.auraNormalRoot.getVisibility());

        aura.auraFragmentUnloggedLayout.auraUnloggedButton.performClick();
        runUntil(() -> main.getCurrentDestination().getId() == R.id.loginFragment);
        assertEquals(R.id.loginFragment, main.getCurrentDestination().getId());
    }

    /** Signs the stand-in's test account in on the login screen, as LoginSignInTest does. */
    private static void signIn() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() != R.id.splashFragment);
        nav.navigate(R.id.loginFragment);
        runUntil(() -> mainScreen(activity).getView() != null && mainScreen(activity).requireView()
                .findViewById(R.id.login_fragment_button_login) != null);
        View screen = mainScreen(activity).requireView();
        ((TextView) screen.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) screen.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        screen.findViewById(R.id.login_fragment_button_login).performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment);
        assertEquals(R.id.profilesFragment, nav.getCurrentDestination().getId());
    }

    /** Taps the nav bar's aura button once the assistant is offered, and returns the screen it opens. */
    private static AuraFragmentBinding openAura(HomeActivity activity) throws Exception {
        View button = activity.findViewById(R.id.button_aura);
        runUntil(() -> button.getAlpha() == 1f);
        // The check whose answer sets the button's alpha runs in the background: give it time.
        runUntil(() -> false, 20);
        button.performClick();
        runUntil(() -> overlay(activity) instanceof AuraFragment);
        assertTrue(overlay(activity) instanceof AuraFragment);
        return DataBindingUtil.getBinding(overlay(activity).requireView());
    }

    private static Fragment mainScreen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment overlay(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View cardShowing(RecyclerView cards, String text) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (shows(cards.getChildAt(i), text)) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
