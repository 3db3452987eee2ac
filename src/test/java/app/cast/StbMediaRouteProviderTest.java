package app.cast;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouter;

import app.api2.IptvApi;
import app.cast3.MediaEntryData;
import app.database.AudioSubtitleDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;
import app.repository.HomeZoneService;
import app.repository.StbDiscovery;
import app.repository.StbRemoteClient;

import com.callarix.android.App;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.stb.StbBox;

/** Control requests on an STB route: which ones the route takes and what reaches the box. */
@RunWith(RobolectricTestRunner.class)
public class StbMediaRouteProviderTest {

    private static final String STB = "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP";

    private StbBox box;
    private StbMediaRouteProvider provider;
    private MediaRouteProvider.RouteController route;
    private Device device;
    private Bundle result;
    private Bundle error;

    private final MediaRouter.ControlRequestCallback callback = new MediaRouter.ControlRequestCallback() {
        @Override
        public void onResult(Bundle data) {
            result = data;
        }

        @Override
        public void onError(String message, Bundle data) {
            error = data;
        }
    };

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Object userData) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getUserData") ? userData : null);
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        App.appContext = app;
        box = new StbBox("STB-1", "Salon", "0ab12cd34ef5").start();

        InitDataModel initData = new InitDataModel();
        initData.setToken("account-token");
        UserDataModel user = new UserDataModel();
        user.setInitDataModel(initData);
        user.setCommonValuesModel(new CommonValuesModel());
        user.setDeviceIdModel(new DeviceIdModel("phone-1"));
        SessionStore session = answering(SessionStore.class, user);

        IptvApi api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1/")
                .client(new OkHttpClient.Builder().addInterceptor(box.route()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IptvApi.class);
        StbRemoteClient client = new StbRemoteClient(null, app, null, api, session,
                answering(StbMetadataDao.class, null), answering(AudioSubtitleDao.class, null), Runnable::run);
        provider = new StbMediaRouteProvider(app,
                new StbDiscovery(null, api, session, null), client, new HomeZoneService(null, null, session, answering(SdDao.class, null)));
        route = provider.onCreateRouteController("STB-1");

        device = new Device();
        device.setDeviceID("STB-1");
        device.setFriendlyName("Salon");
        device.setPrivateIP(box.privateIP());
        device.setAssociationCode("0ab12cd34ef5");
    }

    @After
    public void tearDown() {
        box.stop();
    }

    private void settle() throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (result == null && error == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Intent zapTo(int serviceId) {
        MediaEntryData channel = new MediaEntryData();
        channel.setServiceId(serviceId);
        Intent intent = new Intent("com.callarix.android.action.ZAP_TO");
        intent.addCategory(STB);
        intent.putExtra("ZAP_TO_METADATA", channel);
        intent.putExtra("KEY_IPTV_DEVICE", device);
        return intent;
    }

    @Test
    public void channelSentOnTheRouteIsZappedToOnTheBox() throws Exception {
        assertTrue(route.onControlRequest(zapTo(77), callback));
        settle();

        assertEquals("77", box.playing().get("serviceID"));
        assertEquals("STB-1", ((Device) result.getSerializable("KEY_IPTV_DEVICE")).getDeviceID());
    }

    @Test
    public void requestWithoutTheStbCategoryIsNotTaken() {
        Intent intent = zapTo(77);
        intent.removeCategory(STB);

        assertFalse(route.onControlRequest(intent, callback));
    }

    @Test
    public void declaredGetParamsIsNotHandled() {
        Intent intent = new Intent("com.callarix.android.action.GET_PARAMS");
        intent.addCategory(STB);
        intent.putExtra("KEY_IPTV_DEVICE", device);

        assertFalse(route.onControlRequest(intent, callback));
    }

    @Test
    public void sessionRefusedByTheBoxFailsWhenNoTokenCanBeRenewed() throws Exception {
        // The box refuses the hello (401); the directory has no home-zone token renewal.
        device.setAssociationCode("ffffffffffff");
        Intent intent = new Intent("android.media.intent.action.START_SESSION");
        intent.addCategory(STB);
        intent.putExtra("KEY_IPTV_DEVICE", device);

        assertTrue(route.onControlRequest(intent, callback));
        settle();

        assertEquals(11, error.getInt("USE_CASE"));
    }

    @Test
    public void playThatCannotBeBuiltFailsAsGenericError() throws Exception {
        MediaEntryData noCastType = new MediaEntryData();
        Intent intent = new Intent("com.callarix.android.action.PLAY_TO");
        intent.addCategory(STB);
        intent.putExtra("PLAY_TO_METADATA", noCastType);
        intent.putExtra("KEY_IPTV_DEVICE", device);

        assertTrue(route.onControlRequest(intent, callback));
        settle();

        assertEquals(-1, error.getInt("USE_CASE"));
        assertEquals(700, error.getInt("code"));
    }

    @Test
    public void boxWhoseIdHoldsAnotherBoxsIdStaysListed() {
        Device kitchen = new Device();
        kitchen.setDeviceID("STB-12");
        kitchen.setFriendlyName("Cocina");
        provider.updateConnectionState(kitchen, 1);
        provider.updateConnectionState(device, 1);

        assertEquals(2, provider.getDescriptor().getRoutes().size());
    }

    @Test
    public void boxStillAsleepAtThePollLimitIsWithdrawnWithoutACrash() throws Exception {
        provider.updateConnectionState(device, 1);
        StbMediaRouteProvider.StbRouteController controller = (StbMediaRouteProvider.StbRouteController) route;
        controller.pingAttempts = 24;
        Throwable[] crash = new Throwable[1];
        // The last poll runs on the timer's thread, as java.util.Timer runs it.
        Thread timer = new Thread(new PingPollTask(controller, device, callback));
        timer.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        timer.start();
        timer.join();
        runUntil(() -> error != null || crash[0] != null);

        assertNull(crash[0]);
        assertEquals(8, error.getInt("USE_CASE"));
        assertTrue(provider.getDescriptor().getRoutes().isEmpty());
    }
}
