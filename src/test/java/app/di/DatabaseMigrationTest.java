package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The migration the database registers (AppModule.provideDatabase) on a version-1 init data table. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {

    @Test
    public void versionOneInitDataGainsTheFourPlayAccessTokenAndKeepsItsRows() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE InitData_table (primaryKey INTEGER PRIMARY KEY, accessToken TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO InitData_table (primaryKey, accessToken) VALUES (?, ?)", new Object[]{1, "t1"});

        AppModule.MIGRATION_1_2.migrate(db);

        db.execSQL("UPDATE InitData_table SET accessToken4P = ? WHERE primaryKey = ?", new Object[]{"p4", 1});
        try (Cursor c = db.query("SELECT accessToken, accessToken4P FROM InitData_table")) {
            assertTrue(c.moveToFirst());
            assertEquals("t1", c.getString(0));
            assertEquals("p4", c.getString(1));
        }
        helper.close();
    }
}
