package com.callarix.android.models.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;
import com.callarix.android.models.database.entities.favouriteModel.Favourite;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.offlineModel.OfflineModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;
import com.callarix.android.models.database.entities.settingsModel.SettingsModel;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DownloadDao;
import app.database.FavouriteDao;
import app.database.SessionStore;
import app.database.SettingsDao;

/**
 * The DAOs of MyDatabase store and read back what the repositories write; plain Room opens the
 * database here because SQLCipher's native library does not load on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    private Context context;

    private MyDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, MyDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void sessionIsStoredAndCleared() {
        AuthenticateByTokenModel auth = new AuthenticateByTokenModel();
        auth.setPrimaryKey(1);
        auth.setCodUsuario("u1");
        auth.setCodUsuarioCifrado("cipher-u1");
        auth.setLogin("login-1");
        SessionStore session = db.sessionStore();

        session.saveAuthToken(auth);
        assertEquals("login-1", session.getAccountId());
        assertEquals("cipher-u1", session.getUserId());

        session.clearSession();
        assertNull(session.getAccountId());
    }

    @Test
    public void initDataIsReadBackAndReplacedByKey() {
        InitDataModel initData = new InitDataModel();
        initData.setAccountNumber("ACC-1");
        initData.setStatusCode(200);
        initData.setEf("ef-1");
        db.initDataDao().insertInitData(initData).blockingAwait();

        InitDataModel second = new InitDataModel();
        second.setAccountNumber("ACC-2");
        second.setStatusCode(200);
        db.initDataDao().insertInitData(second).blockingAwait();

        // Both rows have primaryKey 0, so the second replaces the first.
        assertEquals("ACC-2", db.initDataDao().getInitData().getAccountNumber());
        assertNull(db.initDataDao().getToken());
    }

    @Test
    public void favouritesAreKeptPerProfile() {
        FavouriteDao dao = db.favouriteDao();
        dao.insertFavourite(new Favourite(10, "user", 1));
        dao.insertFavourite(new Favourite(11, "user", 1));
        List<String> ids = Arrays.asList("10", "11", "12");

        assertTrue(dao.hasFavouritesForProfile(ids, 1).blockingGet());
        assertFalse(dao.hasFavouritesForProfile(ids, 2).blockingGet());
        assertEquals(2, dao.getFavouritesForProfile(ids, 1).size());

        dao.deleteFavouritesForProfile(Collections.singletonList("10"), 1);
        assertEquals(11, dao.getFavouritesForProfile(ids, 1).get(0).getContentId());
    }

    @Test
    public void downloadProgressIsStoredAndFinishedItemsLeaveTheQueue() {
        DownloadDao dao = db.downloadDao();
        dao.insert(new SpecDownloadItem("c1", 1, "http://localhost/c1.mpd", "Title 1", "cover", 60L, 0L, 0, false, "cas", 0, 0));
        dao.insert(new SpecDownloadItem("c2", 1, "http://localhost/c2.mpd", "Title 2", "cover", 60L, 0L, 0, true, "cas", 0, 0));

        dao.updateStateAndPercentage("c1", 3, 100f);

        SpecDownloadItem done = dao.getByContentId("c1");
        assertEquals(3, done.getState());
        assertEquals(100f, done.getPercentageDownloaded(), 0f);
        List<SpecDownloadItem> unfinished = dao.getUnfinishedItems();
        assertEquals(1, unfinished.size());
        assertEquals("c2", unfinished.get(0).getContentId());

        dao.deleteByContentId("c2");
        assertNull(dao.getByContentId("c2"));
    }

    @Test
    public void offlineModeIsUpdated() {
        db.offlineDao().insert(new OfflineModel()).blockingAwait();
        db.offlineDao().updateOfflineMode(1).blockingAwait();

        assertEquals(Integer.valueOf(1), db.offlineDao().getOfflineModeSingle().blockingGet());
    }

    @Test
    public void settingsAreWrittenThroughTheConnectionApi() {
        SettingsModel settings = new SettingsModel();
        settings.setId(1);
        settings.setDownloadQuality(2);
        settings.setAllowNotifications(true);
        SettingsDao dao = db.settingsDao();
        dao.insertSettings(settings);

        dao.updateIntPair(3, 1);
        dao.updateBooleanAndInt(false, 1);

        assertEquals(Integer.valueOf(3), dao.getIntValueSingle().blockingGet());
        assertEquals(Boolean.FALSE, dao.getSettings().getAllowNotifications());
    }

    @Test
    public void endpointAddressIsJoinedToItsHost() {
        Host host = new Host();
        host.setId("h1");
        host.setAddress("http://127.0.0.1:8080");
        db.sdDao().insertHost(host);
        Endpoint endpoint = new Endpoint();
        endpoint.setPrimaryKey("k1");
        endpoint.setServiceName("auth");
        endpoint.setName("login");
        endpoint.setRef_host("h1");
        endpoint.setAddress("/api/login");
        db.sdDao().insertEndpoint(endpoint);

        assertEquals("http://127.0.0.1:8080/api/login", db.sdDao().findEndpoint("auth", "login").getAddress());
    }

    @Test
    public void menuIsStoredWithItsSubmenus() {
        Submenu submenu = new Submenu();
        submenu.setId("s1");
        submenu.setNombre("Inicio");
        Menu menu = new Menu();
        menu.setId("m1");
        menu.setSubmenu(Collections.singletonList(submenu));
        db.cfgMenuDao().insertMenus(Collections.singletonList(menu)).blockingAwait();

        Menu stored = db.cfgMenuDao().getMenuById("m1").blockingGet();
        assertEquals("Inicio", stored.getSubmenu().get(0).getNombre());
    }

    @Test(expected = EmptyResultSetException.class)
    public void unknownMenuFailsTheSingle() {
        db.cfgMenuDao().getMenuById("none").blockingGet();
    }

    /**
     * A file left at version 15 (module_table without tabData) is upgraded by Migration15To16 and
     * keeps its rows.
     */
    @Test
    public void version15FileIsMigratedTo16() {
        String name = "migration-test.db";
        context.deleteDatabase(name);
        MyDatabase current = Room.databaseBuilder(context, MyDatabase.class, name).allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = current.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO module_table (primaryKey, category) VALUES ('m1', 'home')");
        // Back to the version 15 shape of module_table.
        sql.execSQL("CREATE TABLE module_v15 AS SELECT primaryKey, category, lastRefresh, indexModule, contenidos, channels, promos,"
                + " hasBookmark, hasDerechos, hasPlayer, hasTitle, isOutSideTitle, name, type, profile, link, profileIDSelected,"
                + " totalCount, heading, NULL AS modules, carruselPromoType FROM module_table");
        sql.execSQL("DROP TABLE module_table");
        sql.execSQL("ALTER TABLE module_v15 RENAME TO module_table");
        sql.setVersion(15);
        current.close();

        MyDatabase migrated = Room.databaseBuilder(context, MyDatabase.class, name).allowMainThreadQueries().build();
        try (Cursor cursor = migrated.query("SELECT category, tabData FROM module_table WHERE primaryKey = ?", new Object[]{"m1"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("home", cursor.getString(0));
            assertTrue(cursor.isNull(1));
        }
        assertEquals(16, migrated.getOpenHelper().getReadableDatabase().getVersion());
        migrated.close();
    }
}
