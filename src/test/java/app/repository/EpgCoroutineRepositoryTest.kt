package app.repository

import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api2.EpgService
import app.database.SessionStore
import app.epg.LiveEventCache
import com.callarix.android.models.database.MyDatabase
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import io.reactivex.Single
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/**
 * The guide's day of one channel as the screens ask for it (the day's midnight plus six hours, one
 * day wide): only that channel's programmes overlapping the day, each show once; a day once fetched
 * is kept for its channel and time.
 */
@RunWith(RobolectricTestRunner::class)
class EpgCoroutineRepositoryTest {

    private val tvService = ServicePrefix.read(EpgCoroutineRepository::class.java, "/TV") + "/TV"
    private lateinit var db: MyDatabase
    private lateinit var repository: EpgCoroutineRepository

    /** Signed out: the guide is read before login too. */
    private val anonymous = object : SessionStore {
        override fun saveAuthToken(tokenModel: AuthenticateByTokenModel?) {}
        override fun clearSession() {}
        override fun observeToken(): LiveData<String>? = null
        override fun getTokenAsync(): Single<String>? = null
        override fun getUserDataAsync(): Single<UserDataModel>? = null
        override fun getToken(): String? = null
        override fun getAccountId(): String? = null
        override fun getUserId(): String? = null
        override fun getUserData(): UserDataModel = UserDataModel()
    }

    @Before
    fun setUp() {
        val base = Backend.start()
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase::class.java)
            .allowMainThreadQueries().build()
        storeGuide(base)
        val service = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("$base/").build().create(EpgService::class.java)
        repository = EpgCoroutineRepository(service, LiveEventCache(), db.sdDao(), anonymous)
    }

    private fun storeGuide(base: String) {
        val endpoint = Endpoint()
        endpoint.name = "rejilla"
        endpoint.address = "$base/TV/rejilla?channel=&from=&span="
        endpoint.serviceName = tvService
        endpoint.primaryKey = tvService + "rejilla"
        db.sdDao().insertEndpoint(endpoint)
    }

    @After
    fun tearDown() {
        db.close()
        Backend.stop()
    }

    private fun dayAtSix(days: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_MONTH, days)
    }.timeInMillis + 6 * 3600_000L

    @Test
    fun aDayOfOneChannelIsFetchedOnceAndKept() = runBlocking {
        val from = dayAtSix(1)
        val to = from + 24 * 3600_000L

        val events = repository.getDayEvents("MOVIES", "1", from)

        assertFalse(events.isEmpty())
        for (event in events) {
            assertEquals("MOVIES", event.canal?.codCadenaTv)
            assertTrue("ends before the day", event.fechaHoraFin.toLong() > from)
            assertTrue("starts after the day", event.fechaHoraInicio.toLong() < to)
        }
        assertEquals(events.size, events.map { it.showId }.toSet().size)

        // Kept for that channel and time: asked again with the backend gone, the same day comes back.
        Backend.stop()
        assertEquals(events, repository.loadDayEvents("MOVIES", "1", from).second)
        // The day is kept under its own time: another day was never fetched and fails now.
        assertTrue(repository.getDayEvents("MOVIES", "1", dayAtSix(2)).isEmpty())
    }
}
