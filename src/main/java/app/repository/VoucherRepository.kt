/*
 * Fetches version-control settings from an endpoint address stored in the local DAO and turns them
 * into a VersionControlInfo that says whether to show an update popup. getVersionControl makes the
 * call and passes the body to buildVersionInfo. That method picks a store with selectStore,
 * prefers the settings for the device's API level, and passes the thresholds to checkVersion.
 * checkVersion compares them with APP_VERSION_CODE and builds the popup through buildPopupInfo. A
 * missing endpoint, a network failure or unusable data each emit an empty VersionControlInfo
 * rather than an error.
 */
package app.repository

import android.os.Build

import com.callarix.android.models.domain.PopupDto
import com.callarix.android.models.domain.StoreDto
import com.callarix.android.models.domain.VersionControlDto
import com.callarix.android.models.domain.VersionControlInfo
import com.callarix.android.models.domain.VersionPopupInfo

import app.api2.AuthApi
import app.database.SdDao

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherRepository(
    private val sdDao: SdDao,
    private val service: AuthApi
) {

    companion object {
        private const val versionsPath = "movistarplus/vod/versiones"
        private const val endpointName = "conf_versiones"

        // Versión de la app con la que se comparan las versiones mínima y recomendada
        private const val APP_VERSION_CODE = 461
        /**
         * Stores whose manufacturer list contains the device maker (case-insensitive) are tried
         * first, then stores with no manufacturer list. Within each group, a servGoogle that
         * parses strictly to isGoogleEnabled beats a null servGoogle. A value other than exactly
         * "true" or "false" is never chosen. Example: with Google enabled, a maker-matched store
         * with "false" is skipped and a generic store with "true" is returned.
         */
        private fun selectStore(stores: List<StoreDto>, isGoogleEnabled: Boolean): StoreDto? {
            val currentManufacturer = Build.MANUFACTURER.lowercase()

            val storesWithManufacturer = stores.filter {
                it.manufacturers?.map { man -> man.manufacturer?.lowercase() }
                    ?.contains(currentManufacturer) ?: false
            }

            val storesWithoutManufacturer = stores.filter {
                it.manufacturers.isNullOrEmpty()
            }

            return storesWithManufacturer.firstOrNull {
                it.servGoogle?.toBooleanStrictOrNull() == isGoogleEnabled
            } ?: storesWithManufacturer.firstOrNull {
                it.servGoogle == null
            } ?: storesWithoutManufacturer.firstOrNull {
                it.servGoogle?.toBooleanStrictOrNull() == isGoogleEnabled
            } ?: storesWithoutManufacturer.firstOrNull {
                it.servGoogle == null
            }
        }

        private fun buildPopupInfo(
            popup: PopupDto?,
            appId: String?
        ): VersionControlInfo? {
            if (popup == null) return null

            // Buttons whose action is not one of the three known words (case-insensitive), or
            // whose text is null, are dropped.
            val popupButtons = popup.buttons?.mapNotNull {
                val buttonType = when (it.action?.lowercase()) {
                    "entrar" -> VersionPopupInfo.Companion.ButtonType.CONTINUE
                    "market" -> VersionPopupInfo.Companion.ButtonType.MARKET
                    "salir" -> VersionPopupInfo.Companion.ButtonType.CLOSE
                    else -> null
                } ?: return@mapNotNull null

                if (it.text == null) return@mapNotNull null

                buttonType to (it.text ?: "")
            } ?: emptyList()

            // With no usable buttons, no popup is built, and the caller falls back to an empty
            // info.
            if (popupButtons.isEmpty()) return null

            // isBlocking is true only for the exact string "true". Null or any other text gives a
            // non-blocking popup.
            return VersionPopupInfo(
                title = popup.title,
                body = popup.body,
                buttons = popupButtons,
                storeAppId = appId,
                pixelM = popup.pixelM,
                pixelP = popup.pixelP,
                isBlocking = popup.isBlocking?.toBooleanStrictOrNull() ?: false
            ).let { VersionControlInfo(showVersionPopup = true, versionPopupInfo = it) }
        }

        private fun buildVersionInfo(
            versionControlDto: VersionControlDto?,
            isGoogleEnabled: Boolean
        ): VersionControlInfo? {
            if (versionControlDto == null) return null

            val storeDto = versionControlDto.stores?.let { stores ->
                selectStore(stores, isGoogleEnabled)
            } ?: return null // No hay tienda válida

            // Buscar la versión correspondiente al apiLevel del dispositivo
            val versionSoDto = storeDto.versionsSO?.find {
                // An apiLevel that does not parse as an integer never matches the device.
                it.apiLevel?.toIntOrNull() == Build.VERSION.SDK_INT
            }

            // When an API-level entry exists, its thresholds replace the store-wide ones entirely,
            // even where its fields are null. There is no per-field fallback.
            return if (versionSoDto != null) {
                checkVersion(
                    minVersion = versionSoDto.minVersion,
                    minPopupId = versionSoDto.idPopup_m,
                    recVersion = versionSoDto.recomVersion,
                    recPopupId = versionSoDto.idPopup_r,
                    storePackage = storeDto.storePackage,
                    popups = versionControlDto.popups
                )
            } else {
                checkVersion(
                    minVersion = storeDto.minVersion,
                    minPopupId = storeDto.idPopup_m,
                    recVersion = storeDto.recomVersion,
                    recPopupId = storeDto.idPopup_r,
                    storePackage = storeDto.storePackage,
                    popups = versionControlDto.popups
                )
            }
        }

        private fun checkVersion(
            minVersion: String?,
            minPopupId: String?,
            recVersion: String?,
            recPopupId: String?,
            storePackage: String?,
            popups: List<PopupDto>?
        ): VersionControlInfo? {
            // Without a store package or any popups, nothing is shown, even if the app is below
            // the minimum.
            if (storePackage == null || popups.isNullOrEmpty()) return null

            val minVersionInt = minVersion?.toIntOrNull()
            val recVersionInt = recVersion?.toIntOrNull()

            // The minimum check runs first, so it outranks the recommendation. If the minimum
            // popup id is missing or unmatched, the result is null and the recommended popup is
            // not tried.
            if (minVersionInt != null && APP_VERSION_CODE < minVersionInt) {
                val minPopup = minPopupId?.let { id ->
                    popups.find { it.id == id }
                }
                return buildPopupInfo(
                    popup = minPopup,
                    appId = storePackage
                )
            }

            // Example: with min "450" and rec "470", 461 passes the minimum but is below 470, so
            // the recommended popup is built. Non-numeric versions skip their check.
            if (recVersionInt != null && APP_VERSION_CODE < recVersionInt) {
                val recPopup = recPopupId?.let { id ->
                    popups.find { it.id == id }
                }
                return buildPopupInfo(
                    popup = recPopup,
                    appId = storePackage
                )
            }

            return null
        }
    }

    fun getVersionControl(isGoogleEnabled: Boolean): Single<VersionControlInfo> {
        return Single.create { emitter ->
            val endpoint = sdDao.findEndpoint(versionsPath, endpointName)
            val call = endpoint?.address?.let { service.getVersionControlByUrl(it) }

            // enqueue returns Unit, so the elvis branch fires only when there is no call, that is,
            // when the endpoint or its address is null.
            call?.enqueue(object : Callback<VersionControlDto> {
                override fun onFailure(call: Call<VersionControlDto>, t: Throwable) {
                    // Si falla, no se muestra ningún popup de versión
                    emitter.onSuccess(VersionControlInfo())
                }

                override fun onResponse(
                    call: Call<VersionControlDto>,
                    response: Response<VersionControlDto>
                ) {
                    // Retrofit gives a null body for non-2xx responses, which leads to an empty
                    // info.
                    val data = response.body()
                    val resultInfo = buildVersionInfo(data, isGoogleEnabled)
                    emitter.onSuccess(resultInfo ?: VersionControlInfo())
                }
            }) ?: emitter.onSuccess(VersionControlInfo())
        }
    }

}
