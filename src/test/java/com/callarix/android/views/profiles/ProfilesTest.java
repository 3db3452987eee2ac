package com.callarix.android.views.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;

import app.content.MapViewModelFactory;
import app.login.LoginMediatorResult;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import app.viewmodel.MainViewModel;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.profiles.views.profileIdentification.ProfilePinFragment;
import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinItem;
import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout;
import com.callarix.android.views.splash.SplashViewModel;
import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import dagger.android.HasAndroidInjector;
import es.belbefen.yomvi.R;
import stubs.backend.Backend;
import profiles.ProfilesViewModel;
import viewmodel.ProfileModifyViewModel;

/**
 * The profiles screens' view models as the component builds them: the app starts against the
 * backend stand-in and signs in with the account's credentials (the stand-in issues the tokens);
 * then the account's IPTV PIN is accepted and a wrong one refused, also as typed in the PIN items,
 * and the profile list is the account's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {

    private MapViewModelFactory factory;

    @Before
    public void setUp() throws Exception {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        // The app's Firebase project values are not in the build (crash reports on the error paths).
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        Backend.start();
        // A device registered on an earlier run: the app keeps its id in its own database.
        MyDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "MyDatabase.db")
                .allowMainThreadQueries().build();
        db.deviceIdDao().insertDeviceId(new DeviceIdModel("device-profiles-test"));
        db.close();
        // The PIN screen's own injection gives the view model factory the component built.
        ProfilePinFragment pinScreen = new ProfilePinFragment();
        ((HasAndroidInjector) RuntimeEnvironment.getApplication()).androidInjector().inject(pinScreen);
        factory = pinScreen.getViewModelFactory();
        // The splash chain (the start) fills the service directory before it leads anywhere.
        SplashViewModel splash = viewModel(SplashViewModel.class);
        splash.initApp(false);
        assertNotNull("start finished", waitFor(splash.getNavigationState()::getValue));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theAccountsPinIsAcceptedAndAWrongOneRefused() throws Exception {
        signIn();

        assertEquals(Boolean.TRUE, check("1234"));
        assertEquals(Boolean.FALSE, check("0000"));
    }

    @Test
    public void thePinTypedInThePinItemsIsTheOneChecked() throws Exception {
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        activity.setTheme(R.style.AppTheme);
        ProfilesPinLayout pin = new ProfilesPinLayout(activity);
        List<String> typed = new ArrayList<>();
        pin.setPinLayoutListener(new ProfilesPinLayout.PinLayoutListener() {
            @Override public void onPinComplete(String value) { typed.add(value); }
            @Override public void onPinEmpty() { }
            @Override public void onError() { }
        });
        activity.setContentView(pin);
        ViewGroup items = (ViewGroup) pin.getChildAt(0);
        for (int i = 0; i < 4; i++) {
            ((ProfilesPinItem) items.getChildAt(i)).getEditText().requestFocus();
            ((ProfilesPinItem) items.getChildAt(i)).getEditText().setText(String.valueOf(i + 1));
        }

        assertEquals(List.of("1234"), typed);
        assertEquals(Boolean.TRUE, check(typed.get(0)));
    }

    @Test
    public void theProfileListIsTheAccounts() throws Exception {
        signIn();

        LiveData<List<Profile>> profiles = viewModel(ProfilesViewModel.class).getProfiles();
        profiles.observeForever(list -> { });
        List<Profile> loaded = waitFor(() -> {
            List<Profile> list = profiles.getValue();
            return list != null && !list.isEmpty() ? list : null;
        });

        assertNotNull("profiles loaded", loaded);
        List<String> names = new ArrayList<>();
        for (Profile profile : loaded) {
            names.add(profile.getId() + ":" + profile.getName() + ":" + profile.getKidProfile());
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("1:Demo:0", "2:Kids:1"), names);
    }

    private void signIn() throws Exception {
        MainViewModel main = viewModel(MainViewModel.class);
        main.doClassicLogin("demo", "demo1234").subscribe(code -> { }, error -> { });
        LoginMediatorResult result = waitFor(() -> {
            LoginMediatorResult r = main.getUserSettings().getValue();
            return r != null && r.getMsgType() == 1 ? r : null;
        });
        assertNotNull("signed in", result);
    }

    private Boolean check(String pin) throws Exception {
        ProfileModifyViewModel pinCheck = viewModel(ProfileModifyViewModel.class);
        LiveData<Boolean> validated = pinCheck.getPinValidated();
        pinCheck.validatePin(pin);
        return waitFor(validated::getValue);
    }

    private <T extends ViewModel> T viewModel(Class<T> type) {
        return new ViewModelProvider(new ViewModelStore(), factory).get(type);
    }

    /** Runs the main looper beside the app's own threads until the value is there (null after a minute). */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        PlayerStart.runUntil(() -> value.get() != null);
        return value.get();
    }
}
