package com.callarix.android.views.downloads.newArch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadRepository
import app.repository.ServicePrefix
import app.startup.LoginManager
import com.callarix.android.App
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.PlayerStart.runUntil
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import es.belbefen.yomvi.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.backend.Backend

/**
 * Offline mode: a programme is downloaded and the app is opened with no network. NetworkReceiver
 * records the loss, HomeActivity's offline controller (still on the splash) asks for the offline
 * mode and the app goes to its downloads screen, which lists the download as playable, and one whose
 * stored licence has ended with the app's expiry message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the download manager is one per process, bound to the first App (see
// DownloadProgressTest).
@Config(instrumentedPackages = ["app.download"])
class OfflineDownloadsJobTest {

    @Before
    fun setUp() {
        ServicePrefix.useFrom(LoginManager::class.java, "/initdata_f3")
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000")
                .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build())
        }
    }

    @After
    fun tearDown() {
        Backend.stop()
        System.clearProperty(Backend.SD_URL_PROPERTY)
    }

    @Test
    fun withoutNetworkTheAppOpensOnItsDownloads() {
        // No network: the backend is out of reach (not started), so the splash stays.
        // A programme downloaded earlier: the record the download listener keeps, completed.
        val app = RuntimeEnvironment.getApplication() as App
        val listener = App::class.java.getDeclaredField("downloadsManager").apply { isAccessible = true }.get(app)
        val repository = listener.javaClass.getDeclaredField("downloadRepository")
            .apply { isAccessible = true }.get(listener) as DownloadRepository
        val item = SpecDownloadItem("7001", Download.STATE_QUEUED, "", "The Harbour Lights", null, 95, 0, 0, false, "", 0, 0).apply {
            licenseExpirationRemaining = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 20 * 86400
        }
        // And one whose stored licence ended yesterday (not yet past the app's deletion window).
        val expired = SpecDownloadItem("7003", Download.STATE_QUEUED, "", "Harbour Lights", null, 104, 0, 0, false, "", 0, 0).apply {
            licenseExpirationRemaining = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - 86400
        }
        runBlocking(Dispatchers.IO) {
            repository.startDownload(DownloadRequest.Builder("7001", Uri.parse("http://127.0.0.1/none")).build(), item)
            repository.reportProgress("7001", Download.STATE_COMPLETED, 100f)
            repository.startDownload(DownloadRequest.Builder("7003", Uri.parse("http://127.0.0.1/none")).build(), expired)
            repository.reportProgress("7003", Download.STATE_COMPLETED, 100f)
        }

        // The device has no network when the app is opened; the connectivity change reaches the
        // app's NetworkReceiver, which records the loss after its delay.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.home_activity_nav_host)
        // Delivered as the system does, to the receiver the app registered for it.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        runUntil { nav.currentDestination?.id == R.id.downloadsFragment && rows(activity) > 1 }
        assertEquals(R.id.downloadsFragment, nav.currentDestination?.id)
        assertTrue(screen(activity) is DownloadFragment)
        val recycler = screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(2, recycler.adapter!!.itemCount)
        assertTrue(shows(recycler, "The Harbour Lights"))
        // Completed: its action is play.
        assertTrue(shows(recycler, activity.getString(R.string.acc_play) + " The Harbour Lights"))
        // Expired: the app's expiry message, and nothing to play.
        assertTrue(shows(recycler, "Harbour Lights"))
        assertTrue(shows(recycler, activity.getString(R.string.download_expired)))
        assertFalse(shows(recycler, activity.getString(R.string.acc_play) + " Harbour Lights"))
    }

    private fun screen(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.home_activity_nav_host)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun rows(activity: HomeActivity): Int {
        val view = screen(activity).view ?: return 0
        return view.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0
    }

    private fun shows(view: View, text: String): Boolean {
        if (text == view.contentDescription?.toString()) return true
        if (view is TextView && text == view.text.toString()) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        }
        return false
    }
}
