package com.callarix.android.views.downloads.newArch

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuFragmentBinding
import app.databinding.PopupDeleteDownloadDialogBinding
import app.download.DownloadRepository
import app.repository.ServicePrefix
import app.startup.LoginManager
import app.util.DownloadUtils
import com.callarix.android.App
import com.callarix.android.download.DownloadAssistantService
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.PlayerStart.runUntil
import com.callarix.android.views.menu.MenuFragment
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import es.belbefen.yomvi.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import stubs.backend.Backend

/**
 * The downloads screen: a signed-in user opens the downloads from the side menu's header; a programme served by
 * the backend stand-in is downloaded by the app's download service; the screen lists it while it
 * waits to download, then as done (playable); deleting it (with its confirmation) removes it from
 * the list and from the app's records.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the download manager is one per process, bound to the first App (see
// DownloadProgressTest).
@Config(instrumentedPackages = ["app.downloads"])
class DownloadsJobTest {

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
        DownloadUtils.getDownloadManager().requirements = Requirements(Requirements.NETWORK)
        Backend.stop()
        System.clearProperty(Backend.SD_URL_PROPERTY)
    }

    @Test
    fun aDownloadIsListedWithItsProgressThenDoneAndDeleted() {
        val base = Backend.start()
        signIn()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.home_activity_nav_host)
        runUntil { nav.currentDestination?.id == R.id.homeFragment }
        // The nav bar's menu button, then the downloads button of the menu's header.
        activity.findViewById<View>(R.id.button_menu)!!.performClick()
        runUntil { downloadsButton(activity) != null }
        downloadsButton(activity)!!.performClick()
        runUntil { screen(activity) is DownloadFragment && screen(activity).view != null }
        assertTrue(screen(activity) is DownloadFragment)
        val recycler = screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler)!!
        val empty = screen(activity).requireView().findViewById<View>(R.id.layout_no_results)!!
        assertEquals(View.VISIBLE, empty.visibility)

        // The listener's last step once the licence is stored: the request for the programme's
        // media goes to the app's download service, its record to the app's repository.
        val app = RuntimeEnvironment.getApplication() as App
        val listener = App::class.java.getDeclaredField("downloadsManager").apply { isAccessible = true }.get(app)
        val repository = listener.javaClass.getDeclaredField("downloadRepository")
            .apply { isAccessible = true }.get(listener) as DownloadRepository
        val item = SpecDownloadItem("8001", Download.STATE_QUEUED, "$base/offline/8001/manifest.mpd", "Night Ferry", null, 4, 0, 0, false, "", 0, 0).apply {
            licenseExpirationRemaining = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 20 * 86400
        }
        val request = DownloadRequest.Builder("8001", Uri.parse("$base/offline/8001/low/init.mp4")).build()
        val manager = DownloadUtils.getDownloadManager()
        // The network is not validated under the test host: the download waits for it.
        manager.requirements = Requirements(Requirements.NETWORK_UNMETERED)
        runBlocking(Dispatchers.IO) { repository.startDownload(request, item) }
        runService(app)

        // Listed, not done yet: the download action with its progress.
        runUntil { shows(recycler, "Night Ferry") }
        assertTrue(shows(recycler, "Night Ferry"))
        assertTrue(shows(recycler, activity.getString(R.string.acc_download) + " Night Ferry"))

        // Paused, then resumed through the repository as the screen does (with room on the storage): the pause is lifted.
        DownloadService.sendSetStopReason(app, DownloadAssistantService::class.java, "8001", 100, false)
        runService(app)
        runUntil { manager.downloadIndex.getDownload("8001")?.stopReason == 100 }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        runBlocking(Dispatchers.IO) { repository.resumeDownload("8001", 8000) }
        runService(app)
        runUntil { manager.downloadIndex.getDownload("8001")?.stopReason == 0 }
        assertEquals(0, manager.downloadIndex.getDownload("8001")?.stopReason)

        // The network is there: the service fetches it from the stand-in; the screen shows it done.
        manager.requirements = Requirements(0)
        val done = activity.getString(R.string.acc_play) + " Night Ferry"
        runUntil { runBlocking(Dispatchers.IO) { repository.getInfo("8001") }?.state == Download.STATE_COMPLETED }
        assertEquals("the record; the download manager has state " + manager.downloadIndex.getDownload("8001")?.state,
            Download.STATE_COMPLETED, runBlocking(Dispatchers.IO) { repository.getInfo("8001") }?.state)
        runUntil { shows(recycler, done) }
        assertTrue(shows(recycler, done))

        // Delete, confirmed in the app's dialog.
        recyclerRow(recycler).findViewById<View>(R.id.delete)!!.performClick()
        runUntil { activity.supportFragmentManager.findFragmentByTag("DeleteDownloadDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteDownloadDialogFragment") as DialogFragment
        DataBindingUtil.getBinding<PopupDeleteDownloadDialogBinding>(dialog.requireView())!!.confirmView.performClick()
        runUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertNull(runBlocking(Dispatchers.IO) { repository.getInfo("8001") })
        runService(app)
        runUntil { manager.downloadIndex.getDownload("8001") == null }
        assertNull(manager.downloadIndex.getDownload("8001"))
    }

    private var service: ServiceController<DownloadAssistantService>? = null

    /** Runs the app's download service (one instance) on the commands the app sent it, as the system does. */
    private fun runService(app: App) {
        while (true) {
            val started: Intent = shadowOf(app).nextStartedService ?: break
            if (started.component?.className == DownloadAssistantService::class.java.name && started.action != DownloadService.ACTION_INIT) {
                val running = service ?: Robolectric.buildService(DownloadAssistantService::class.java, started).create().also { service = it }
                running.withIntent(started).startCommand(0, 1)
            }
        }
    }

    private fun recyclerRow(recycler: RecyclerView): View {
        assertNotNull(recycler.getChildAt(0))
        return recycler.getChildAt(0)
    }

    /** Signs the stand-in's account in on the login screen and closes the app: the next start is a returning user's. */
    private fun signIn() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val start = controller.get()
        val nav = Navigation.findNavController(start, R.id.home_activity_nav_host)
        runUntil { nav.currentDestination?.id == R.id.homeFragment }
        nav.navigate(R.id.loginFragment)
        runUntil { screen(start).view?.findViewById<View>(R.id.login_fragment_button_login) != null }
        val login = screen(start).requireView()
        login.findViewById<TextView>(R.id.login_fragment_edittext_user)!!.text = "demo"
        login.findViewById<TextView>(R.id.login_fragment_edittext_password)!!.text = "demo1234"
        login.findViewById<View>(R.id.login_fragment_button_login)!!.performClick()
        runUntil { nav.currentDestination?.id == R.id.profilesFragment }
        controller.pause().stop().destroy()
    }

    /** The side menu's header button for the downloads, or null while the menu is not shown. */
    private fun downloadsButton(activity: HomeActivity): View? {
        val menu = activity.supportFragmentManager.findFragmentById(R.id.home_activity_nav_host_above)!!
            .childFragmentManager.primaryNavigationFragment as? MenuFragment ?: return null
        val buttons = DataBindingUtil.getBinding<MenuFragmentBinding>(menu.view ?: return null)!!.loggedHeader.headerButtons
        return (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .firstOrNull { it.contentDescription == activity.getString(R.string.acc_downloads) }
    }

    private fun screen(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.home_activity_nav_host)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun shows(view: View, text: String): Boolean {
        if (text == view.contentDescription?.toString()) return true
        if (view is TextView && text == view.text.toString()) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        }
        return false
    }
}
