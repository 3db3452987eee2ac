package com.callarix.android.views.downloads.newArch

import actions.ActionType
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadConditionsPopupBinding
import app.databinding.DownloadDialogBinding
import app.dialog.DownloadError
import app.dialog.DownloadListener
import app.download.DownloadRepository
import app.drm.license.ShadowMediaDrm
import app.repository.ServicePrefix
import app.startup.LoginManager
import app.util.DetailHelper
import app.util.DownloadUtils
import com.callarix.android.App
import com.callarix.android.download.DownloadAssistantService
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.PlayerStart.runUntil
import com.callarix.android.views.custom.ActionButtonView3
import com.callarix.android.views.detail.DetailFragment
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import es.belbefen.yomvi.R
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend

/**
 * Downloading a film from its detail: the signed-in user taps the detail's download action and
 * accepts the app's download conditions; the app registers the download at the backend, takes a
 * download token, fetches the offline licence from the licence server (through the device's DRM)
 * and has its download service fetch the film's media from the stand-in's CDN; the licence is kept
 * with the download, the download is confirmed, and the downloads screen lists the film as done.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (the download manager is one per process, see DownloadProgressTest); the
// device's DRM is the test's shadow.
@Config(instrumentedPackages = ["app.dialog"], shadows = [ShadowMediaDrm::class])
class DownloadFromDetailJobTest {

    @Before
    fun setUp() {
        ServicePrefix.useFrom(LoginManager::class.java, "/initdata_f3")
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000")
                .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build())
        }
        // The device's network reaches the internet (the download manager waits for that).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    @After
    fun tearDown() {
        Backend.stop()
        System.clearProperty(Backend.SD_URL_PROPERTY)
    }

    @Test
    fun aFilmDownloadedFromItsDetailIsLicensedAndListedDone() {
        Backend.start()
        signIn()
        val app = RuntimeEnvironment.getApplication() as App
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/app/ficha?id=7003"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        runUntil { download(activity) != null }
        download(activity)!!.performClick()

        // The app's download conditions, with the directory's windows (30 days to start, 48 hours to finish), accepted.
        val item = item(activity)!!
        runUntil { item.childFragmentManager.findFragmentByTag("PopUpCondicionesDescargaFragment")?.view != null }
        val conditions = item.childFragmentManager.findFragmentByTag("PopUpCondicionesDescargaFragment")!!
        val popup = DataBindingUtil.getBinding<DownloadConditionsPopupBinding>(conditions.requireView())!!
        val text = popup.textThird.text.toString()
        assertTrue(text, text.contains("30 días") && text.contains("48 horas"))
        popup.textFirst.performClick()

        // Registered, licensed and handed to the download service, which fetches the media.
        val manager = DownloadUtils.getDownloadManager()
        runUntil { runService(app); manager.downloadIndex.getDownload("7003")?.state == Download.STATE_COMPLETED }
        val stored = manager.downloadIndex.getDownload("7003")!!
        assertEquals(Download.STATE_COMPLETED, stored.state)
        assertTrue(stored.request.uri.toString().endsWith("/offline/7003/manifest.mpd"))
        // The offline licence the licence server gave (for the signed-in user) is the download's key set.
        val licence = String(Base64.getDecoder().decode(stored.request.keySetId))
        assertTrue(licence, licence.startsWith("licence:demo:"))

        // The downloads screen: the film is done (its action plays it); the backend has the download confirmed.
        val nav = Navigation.findNavController(activity, R.id.home_activity_nav_host)
        nav.navigate(R.id.downloadsFragment)
        val done = activity.getString(R.string.acc_play) + " Harbour Lights"
        runUntil { screen(activity).view?.let { shows(it, done) } == true && Backend.download("demo", "7003") == "confirmed" }
        assertTrue(shows(screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler)!!, done))
        assertEquals("confirmed", Backend.download("demo", "7003"))

        // The licence's dates as the app keeps them: to be watched within its playback window (48 h),
        // available until its end (30 days from now).
        val record: SpecDownloadItem = runBlocking(Dispatchers.IO) { repository(app).getInfo("7003") }!!
        assertEquals(48 * 3600L, record.shortLicenseExpiration)
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        assertTrue(Math.abs(now + 30 * 86400L - record.longLicenseExpiration) < 120)
    }

    /** An activity that takes the download dialog's choices shows it itself: the dialog opens, and its close on a full storage reaches the activity. */
    @Test
    fun theDownloadDialogOfAnActivityReportsToIt() {
        val activity = Robolectric.buildActivity(ListeningActivity::class.java).setup().get()
        val item = SpecDownloadItem("7003", Download.STATE_QUEUED, "", "Harbour Lights", null, 4, 0, 0, false, "", 0, 0)
        DetailHelper.showDownloadDialog(activity.supportFragmentManager, 0, -1, DownloadError.NO_SPACE, item)
        runUntil { activity.supportFragmentManager.findFragmentByTag("DownloadDialogFragment")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadDialogFragment")!!
        DataBindingUtil.getBinding<DownloadDialogBinding>(dialog.requireView())!!.cancelButton.performClick()
        assertEquals(listOf("cancel"), activity.calls)
    }

    class ListeningActivity : FragmentActivity(), DownloadListener {
        val calls = mutableListOf<String>()
        override fun onDelete(item: SpecDownloadItem?) { calls += "delete" }
        override fun onRetry(item: SpecDownloadItem?) { calls += "retry" }
        override fun onDownloadAgain(item: SpecDownloadItem?) { calls += "again" }
        override fun onPause(id: String?) { calls += "pause" }
        override fun onResume(item: SpecDownloadItem?, resume: Boolean) { calls += "resume" }
        override fun onPlay(item: SpecDownloadItem?) { calls += "play" }
        override fun onLessBitrate(item: SpecDownloadItem?) { calls += "less" }
        override fun onGoToDownloads() { calls += "downloads" }
        override fun onCancel() { calls += "cancel" }
    }

    /** Signs the test account in on the login screen of a first start (its main profile). */
    private fun signIn() {
        val start = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = Navigation.findNavController(start, R.id.home_activity_nav_host)
        runUntil { nav.currentDestination?.id == R.id.homeFragment }
        nav.navigate(R.id.loginFragment)
        runUntil { screen(start).view != null && screen(start).requireView().findViewById<View>(R.id.login_fragment_button_login) != null }
        val login = screen(start).requireView()
        login.findViewById<TextView>(R.id.login_fragment_edittext_user)!!.text = "demo"
        login.findViewById<TextView>(R.id.login_fragment_edittext_password)!!.text = "demo1234"
        login.findViewById<View>(R.id.login_fragment_button_login)!!.performClick()
        runUntil { nav.currentDestination?.id == R.id.profilesFragment }
        assertEquals(R.id.profilesFragment, nav.currentDestination?.id)
    }

    private fun repository(app: App): DownloadRepository {
        val listener = App::class.java.getDeclaredField("downloadsManager").apply { isAccessible = true }.get(app)
        return listener.javaClass.getDeclaredField("downloadRepository").apply { isAccessible = true }.get(listener) as DownloadRepository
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

    private fun item(activity: HomeActivity): ItemDetailFragment? {
        val detail = screen(activity) as? DetailFragment ?: return null
        return detail.childFragmentManager.fragments.firstOrNull { it is ItemDetailFragment && it.view != null } as ItemDetailFragment?
    }

    private fun download(activity: HomeActivity): ActionButtonView3? {
        val actions = item(activity)?.view?.findViewById<ViewGroup>(R.id.item_detail_container_action_buttons) ?: return null
        return (0 until actions.childCount).map { actions.getChildAt(it) }
            .firstOrNull { it is ActionButtonView3 && it.getButtonType() == ActionType.TYPE_DOWNLOAD } as ActionButtonView3?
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
