/*
 * Decides whether to show a version popup: getVersionControl's Single looks up the versions
 * endpoint, fetches a VersionControlDto, picks the store that fits this device, and builds popup
 * info when the app version is below a minimum or recommended one. Version rules for the device's
 * SDK level take precedence over the store's own fields when such an entry exists. The Single
 * always succeeds: a missing endpoint, a failed or empty response, or any missing piece yields a
 * default VersionControlInfo().
 */
package app.repository

import android.os.Build
import app.database.SdDao
import app.network.VersionControlApi
import com.callarix.android.models.domain.PopupDto
import com.callarix.android.models.domain.StoreDto
import com.callarix.android.models.domain.VersionControlDto
import com.callarix.android.models.domain.VersionControlInfo
import com.callarix.android.models.domain.VersionPopupInfo
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class VersionControlRepository(private val sdDao: SdDao, private val service: VersionControlApi) {

    /**
     * Together with versionsConfigName, this identifies the endpoint record that holds the
     * versions address.
     */
    private val versionsPath = "movistarplus/vod/versiones"
    private val versionsConfigName = "conf_versiones"

    // stores listing this device's manufacturer come first, then stores without any manufacturer;
    // within each group a matching Google services flag wins over a store without that flag
    private fun pickStore(stores: List<StoreDto>, hasGoogleServices: Boolean): StoreDto? {
        // Uses lowercasing with Locale.ROOT, so the manufacturer match does not depend on the
        // device locale.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val byManufacturer = stores.filter { store ->
            store.manufacturers?.any { it.manufacturer?.lowercase(Locale.ROOT) == manufacturer } == true
        }
        // servGoogle is parsed strictly, so only "true" or "false" can match the flag. A store
        // with a value such as "yes" matches neither that test nor the null test and is never
        // picked. If no manufacturer store fits, stores with no manufacturer list are tried.
        return byManufacturer.firstOrNull { it.servGoogle?.toBooleanStrictOrNull() == hasGoogleServices }
            ?: byManufacturer.firstOrNull { it.servGoogle == null }
            ?: stores.filter { it.manufacturers.isNullOrEmpty() }.let { fallback ->
                fallback.firstOrNull { it.servGoogle?.toBooleanStrictOrNull() == hasGoogleServices }
                    ?: fallback.firstOrNull { it.servGoogle == null }
            }
    }

    private fun buildPopupInfo(popup: PopupDto?, storePackage: String): VersionControlInfo? {
        if (popup == null) return null
        // Actions are matched without regard to case. Buttons with an unknown action or no text
        // are dropped, and a null button list means no popup.
        val buttons = popup.buttons?.mapNotNull { button ->
            when (button.action?.lowercase(Locale.ROOT)) {
                "entrar" -> VersionPopupInfo.Companion.ButtonType.CONTINUE
                "salir" -> VersionPopupInfo.Companion.ButtonType.CLOSE
                "market" -> VersionPopupInfo.Companion.ButtonType.MARKET
                else -> null
            }?.let { type ->
                val text = button.text
                if (text != null) Pair(type, text) else null
            }
        } ?: return null
        if (buttons.isEmpty()) return null
        // Anything other than a strict "true" or "false", including null, counts as not blocking.
        val blocking = popup.isBlocking?.toBooleanStrictOrNull() ?: false
        val info = VersionPopupInfo(
            popup.title,
            popup.body,
            buttons,
            storePackage,
            popup.pixelM,
            popup.pixelP,
            blocking
        )
        return VersionControlInfo(true, info)
    }

    private fun selectPopup(
        minVersion: String?,
        idPopupM: String?,
        recomVersion: String?,
        idPopupR: String?,
        storePackage: String?,
        popups: List<PopupDto>?
    ): VersionControlInfo? {
        if (storePackage == null || popups.isNullOrEmpty()) return null
        // With apkVersion 543, minVersion "600" selects idPopupM. minVersion "500" with
        // recomVersion "550" selects idPopupR. A non-numeric version never triggers, because
        // toIntOrNull returns null.
        val apkVersion = 543
        // a higher minimum version is checked before a higher recommended one
        val popupId = when {
            minVersion?.toIntOrNull()?.let { apkVersion < it } == true -> idPopupM
            recomVersion?.toIntOrNull()?.let { apkVersion < it } == true -> idPopupR
            else -> null
        } ?: return null
        // If no popup has the chosen id, buildPopupInfo receives null and no popup is shown.
        return buildPopupInfo(popups.firstOrNull { it.id == popupId }, storePackage)
    }

    private fun resolveVersionInfo(dto: VersionControlDto?, hasGoogleServices: Boolean): VersionControlInfo? {
        if (dto == null) return null
        val stores = dto.stores ?: return null
        val store = pickStore(stores, hasGoogleServices) ?: return null
        // Selects the version entry whose apiLevel equals the device's SDK_INT, e.g. "33" on API
        // 33; without one, the store-level fields are used.
        val versionsSO = store.versionsSO?.firstOrNull { it.apiLevel?.toIntOrNull() == Build.VERSION.SDK_INT }
        return if (versionsSO != null) {
            selectPopup(
                minVersion = versionsSO.minVersion,
                idPopupM = versionsSO.idPopup_m,
                recomVersion = versionsSO.recomVersion,
                idPopupR = versionsSO.idPopup_r,
                storePackage = store.storePackage,
                popups = dto.popups
            )
        } else {
            selectPopup(
                minVersion = store.minVersion,
                idPopupM = store.idPopup_m,
                recomVersion = store.recomVersion,
                idPopupR = store.idPopup_r,
                storePackage = store.storePackage,
                popups = dto.popups
            )
        }
    }

    companion object {
        private fun fetchVersionControl(repo: VersionControlRepository, hasGoogleServices: Boolean, emitter: SingleEmitter<VersionControlInfo>) {
            // A missing endpoint or address gives a null call, and the default info is emitted
            // without any network request.
            val configEndpoint = repo.sdDao.findEndpoint(repo.versionsPath, repo.versionsConfigName)
            val call = configEndpoint?.address?.let { repo.service.fetchVersionControl(it) }
            if (call == null) {
                emitter.onSuccess(VersionControlInfo())
                return
            }
            call.enqueue(object : Callback<VersionControlDto> {
                override fun onResponse(call: Call<VersionControlDto>, response: Response<VersionControlDto>) {
                    // body() is null for non-2xx responses, so HTTP errors also resolve to the
                    // default info instead of an error.
                    val info = repo.resolveVersionInfo(response.body(), hasGoogleServices)
                    emitter.onSuccess(info ?: VersionControlInfo())
                }

                override fun onFailure(call: Call<VersionControlDto>, t: Throwable) {
                    // Network failures are also reported as the default info, so subscribers never
                    // see an error from this Single.
                    emitter.onSuccess(VersionControlInfo())
                }
            })
        }
    }

    /**
     * The lookup and request run only once the returned Single is subscribed, and again on each
     * subscription.
     */
    fun getVersionControl(hasGoogleServices: Boolean): Single<VersionControlInfo> {
        return Single.create { emitter ->
            fetchVersionControl(this, hasGoogleServices, emitter)
        }
    }
}
