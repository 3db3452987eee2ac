package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.os.Looper;

import app.api2.IptvApi;
import app.cast3.CastData;
import app.cast3.MediaEntryData;
import app.database.AudioSubtitleDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;

import com.callarix.android.App;
import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.exceptions.PlayToException;
import com.callarix.android.cast.exceptions.SendKeyException;
import com.callarix.android.cast.exceptions.ZapToException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.models.database.entities.acommon.Audio;
import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.stb.StbBox;

/** Sending to the set-top box through StbRemoteClient, against the box's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StbRemoteClientTest {

    private StbBox box;
    private StbRemoteClient client;
    private Device device;
    /** When set, every request is answered 503 with an empty body, as a busy box may answer. */
    private boolean busy;

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Object userData) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getUserData") ? userData
                        : method.getReturnType() == int.class ? (Object) 0 : null);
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

        IptvApi api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> !busy ? chain.proceed(chain.request())
                        : new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(503).message("Busy").body(ResponseBody.create("", (MediaType) null)).build())
                        .addInterceptor(box.route()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IptvApi.class);
        SessionStore session = answering(SessionStore.class, user);
        StbMetadataDao metadataStore = answering(StbMetadataDao.class, null);
        ContentRepository channels = new ContentRepository(app, metadataStore, answering(SdDao.class, null), session, api, Runnable::run);
        client = new StbRemoteClient(null, app, channels, api, session, metadataStore,
                answering(AudioSubtitleDao.class, null), Runnable::run);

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

    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.await(10, TimeUnit.MILLISECONDS);
        }
        return observer;
    }

    private static MediaEntryData media(String castType, Integer contentId, Integer serviceId, Integer currentTime) {
        CastData cast = new CastData();
        cast.setCastType(castType);
        cast.setContentId(contentId);
        MediaEntryData media = new MediaEntryData();
        media.setCast(cast);
        media.setServiceId(serviceId);
        media.setCurrentTime(currentTime);
        return media;
    }

    @Test
    public void channelIsZappedToOnTheBox() throws Exception {
        await(client.zapTo(device, media(null, null, 1234, null), null)).assertNoErrors().assertValueCount(1);

        assertEquals("TvChannels", box.mnemonic());
        assertEquals("1234", box.playing().get("serviceID"));
    }

    @Test
    public void watchingNowShowsTheChannelTheBoxWasZappedTo() throws Exception {
        await(client.zapTo(device, media(null, null, 1234, null), null)).assertNoErrors();

        STBMetadata playing = await(client.watchingNow(device)).assertNoErrors().values().get(0);

        assertEquals("TvChannels", playing.getMnemonic());
        assertEquals(Integer.valueOf(1234), playing.getServiceID());
        assertTrue(playing.isLive());
    }

    @Test
    public void vodIsPlayedOnTheBoxFromWhereItWas() throws Exception {
        await(client.playTo(device, media("vod", 4321, null, 120), null)).assertNoErrors().assertValueCount(1);

        assertEquals("Video", box.mnemonic());
        assertEquals("vod", box.playing().get("service"));
        assertEquals("4321", box.playing().get("contentID"));
        assertEquals("120", box.playing().get("resumeTime"));
        assertEquals("0", box.playing().get("audioID"));
    }

    @Test
    public void keysReachTheBoxSigned() throws Exception {
        await(client.sendKey("VOL+", device)).assertNoErrors();
        await(client.sendKey("MUTE", device)).assertNoErrors();

        assertEquals(6, box.volume());
        assertTrue(box.muted());
    }

    @Test
    public void helloIsAnsweredByTheBox() throws Exception {
        await(client.hello(device)).assertNoErrors().assertValueCount(1);
    }

    @Test
    public void aRefusalWithoutAnErrorBodyFailsTheCommand() throws Exception {
        busy = true;

        await(client.hello(device)).assertError(e -> e instanceof HelloException && ((HelloException) e).getCode() == 503);
        await(client.playTo(device, media("vod", 4321, null, 120), null)).assertError(e -> e instanceof PlayToException);
        await(client.zapTo(device, media(null, null, 1234, null), null)).assertError(e -> e instanceof ZapToException);
        await(client.sendKey("VOL+", device)).assertError(e -> e instanceof SendKeyException);
    }

    @Test
    public void helloWithAWrongCodeFailsAs401() throws Exception {
        device.setAssociationCode("ffffffffffff");

        TestObserver<?> hello = await(client.hello(device));

        hello.assertError(e -> e instanceof HelloException && ((HelloException) e).getCode() == 401);
        assertNull(box.mnemonic());
    }

    @Test
    public void withTalkBackTheDescribedTrackIsPlayedWhenOtherTracksNameNoSource() throws Exception {
        shadowOf((AccessibilityManager) App.appContext.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setTouchExplorationEnabled(true);
        Audio described = new Audio();
        described.setSource("ADS");
        AudioDescription audios = new AudioDescription();
        audios.setAudios(List.of(new Audio(), described));
        MediaEntryData title = media("vod", 4321, null, 120);
        title.setAudioDescription(audios);

        await(client.playTo(device, title, title)).assertNoErrors().assertValueCount(1);

        assertEquals("1", box.playing().get("audioID"));
    }
}
