package app.repository

import app.database.dao.DeviceIdStore
import app.database.dao.EndpointStore
import app.network.TokenApi
import app.player.usecase.ErrorManager
import app.util3.ApiClient
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.repositories.AnonymousException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/** The anonymous token asked of the local server through ApiClient. */
@RunWith(RobolectricTestRunner::class)
class AnonymousRepositoryTest {

    @After
    fun stopBackend() = Backend.stop()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun refusedGrantEndsInAnonymousExceptionCarryingTheServersErrorBody() {
        val base = Backend.start()
        val api = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create())
            .build().create(TokenApi::class.java)
        val endpoint = Endpoint().apply { address = "$base/autenticacion/token" }
        val repository = AnonymousRepository(
            api,
            fake<EndpointStore> { if (it == "getEndpoint") endpoint else null },
            fake<DeviceIdStore> { if (it == "getDeviceId") "device-1" else null },
            ApiClient(ErrorManager()),
        )

        // The local server refuses this grant with 400 and a JSON body.
        val e = assertThrows(AnonymousException::class.java) { runBlocking { repository.getAnonymousToken() } }

        // The body was read (not absent, and not the 700 fallback of a failed call).
        assertFalse(e.error!!.emptyBody)
        assertNotEquals(700, e.error!!.code)
    }
}
