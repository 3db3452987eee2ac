/*
 * Routes a tapped promotion to a destination chosen by its type: an in-app screen, an external
 * viewer, a secure web view with fetched parameters, the player, a section or content playback. It
 * then records the tap through an optional pixel tracker. The four lateinit properties must be
 * assigned before handlePromoClick runs. bindArgs fills the tracking labels; without it, the pixel
 * uses default constants. Any exception during routing or tracking is logged and swallowed, so the
 * caller never sees a failure.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.util.Pair
import androidx.navigation.NavController
import app.home.PartnerLinksViewModel
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import app.player.media.PlayerUtils
import app.util.AppUtils
import com.callarix.android.App
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.WebViewParam
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.home.HomeViewModel
import es.belbefen.yomvi.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import logging.Logger
import routing.ModulesFragmentArgs

/**
 * When tracker is null, taps are still routed but no tracking event is built.
 */
class PromoActionHandler(private val tracker: PixelTracker.PixelTrackerBuilder?) {

    lateinit var partnerViewModel: PartnerLinksViewModel
    lateinit var navController: NavController
    lateinit var activity: Activity
    lateinit var sharedViewModel: HomeViewModel

    /**
     * Product name reported in the pixel; it stays null until bindArgs runs.
     */
    private var fallbackPosition: String? = null

    /**
     * Submenu labels taken from the navigation arguments; null values fall back to the home
     * constants when tracking.
     */
    private var submenuP: String? = null
    private var submenuM: String? = null

    fun bindArgs(
        args: ModulesFragmentArgs,
        fallbackKey: String?,
        position: Int
    ) {

        // An empty or null key falls back to the position. For example, ("", 3) gives "3", (null,
        // 3) gives "3" and ("top", 3) gives "top".
        fallbackPosition = fallbackKey?.takeIf { it.isNotEmpty() } ?: position.toString()

        submenuM = args.submenu?.m
        submenuP = args.submenu?.p

    }

    fun handlePromoClick(
        promos: List<Promocion>,
        position: Int
    ) {

        try {

            // This fragment type is passed to every navigation call below.
            val fragmentType = sharedViewModel.getFragmentType()

            // A position outside the list throws here, which is caught below, so neither
            // navigation nor tracking happens.
            val promo = promos[position]

            Logger.info("Type : %s", promo.tipo)

            // Each branch sets the name used as the pixel value; it stays null for unmatched
            // types, which suppresses tracking.
            var mPixelName: String? = null

            when (promo.typeFromName()) {

                Promocion.Tipo.Ficha -> {

                    Logger.info("Promo Contenidos: %s", promo.toString())

                    mPixelName = promo.idContenido.toString()

                    sharedViewModel.setModuleName("")

                    val bundle = buildPromoBundle(promos, promo)

                    // Ficha navigates only when the list holds at least one promo of type "Ficha"
                    // and this promo has a content URL; otherwise only tracking runs.
                    if (bundle != null && promo.urlContenido != null) {

                        val list = bundle.let {

                            // API 33 and above use the typed getSerializable overload, while older
                            // versions use the untyped one with a safe cast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                it.getSerializable(
                                    App.appContext.getString(R.string.key_list_url),
                                    ArrayList::class.java
                                )

                            } else {

                                it.getSerializable(
                                    App.appContext.getString(R.string.key_list_url)
                                ) as? ArrayList<*>
                            }
                        }

                        // getInt returns 0 when the key is absent, which happens when this promo
                        // has no content id.
                        val contentId =
                            bundle.getInt(App.appContext.getString(R.string.content_id))

                        navController.navigateToModuleList(
                            contentId,
                            list as ArrayList<IdUrlDetail>?,
                            fragmentType
                        )
                    }

                }

                Promocion.Tipo.Estatico -> {

                    Logger.info("Promo Estatico: %s", promo.toString())

                    // The fanart image is preferred and the overlay image is the fallback; static
                    // promos only track and never navigate.
                    val imageUrl =
                        promo.imgFanart ?: promo.imgOver

                    mPixelName = imageUrl
                }

                Promocion.Tipo.Contenidos,
                Promocion.Tipo.Busqueda -> {

                    Logger.info("Promo Contenidos: %s", promo.toString())

                    mPixelName = promo.titulo

                    navController.navigateToPromo(
                        promo,
                        fragmentType
                    )
                }

                Promocion.Tipo.AbrirPagina -> {

                    mPixelName = promo.urlPagina

                    // If no app can handle the intent, startActivity throws, and the outer catch
                    // also skips tracking for this tap.
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(promo.urlPagina)
                        }
                    )
                }

                Promocion.Tipo.EnlaceWeb -> {

                    Logger.info("Promo Webview segura: %s", promo.toString())

                    mPixelName = promo.urlPagina

                    // Web-view parameters are fetched on the IO thread, paired with the page URL
                    // and delivered on the main thread. The subscription is not kept; the observer
                    // disposes itself after its single event.
                    partnerViewModel
                        .getWebViewParams()
                        .subscribeOn(Schedulers.io())
                        .zipWith(Single.just(promo.urlPagina)) { params, link ->
                            toUrlPair(params, link)
                        }
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : DisposableSingleObserver<Pair<String, List<WebViewParam>>>() {

                            override fun onSuccess(tokenUrlPair: Pair<String, List<WebViewParam>>) {

                                AppUtils.openSecureWebViewWithParams(
                                    activity,
                                    tokenUrlPair.first,
                                    tokenUrlPair.second
                                )

                                if (!isDisposed) dispose()
                            }

                            override fun onError(e: Throwable) {

                                Logger.error(
                                    e,
                                    "Cannot open Secure WebView with tokens"
                                )

                                // On failure, the page still opens, just without parameters.
                                AppUtils.openSecureWebViewWithParams(
                                    activity,
                                    promo.urlPagina,
                                    null
                                )

                                if (!isDisposed) dispose()
                            }
                        })
                }

                Promocion.Tipo.Iframe -> {

                    Logger.info("Promo Iframe: %s", promo.toString())

                    mPixelName = promo.urlContenido

                    navController.navigateToFragmentByType(
                        promo.urlContenido,
                        fragmentType
                    )
                }

                Promocion.Tipo.Publicidad -> {

                    Logger.info("Promo Publicidad: %s", promo.toString())

                    mPixelName = promo.urlContenido

                    val playerData =
                        PlayerUtils.promoAdModel(promo.urlContenido)

                    navController.navigateToPlayer(
                        playerData,
                        fragmentType
                    )
                }

                Promocion.Tipo.Deeplink -> {

                    Logger.info("Promo Deeplink : %s", promo.toString())

                    mPixelName = promo.urlContenido

                    openDeeplink(activity, promo.urlContenido)
                }

                Promocion.Tipo.Seccion -> {

                    mPixelName = promo.idSeccion

                    openSection(promo.idSeccion)
                }

                Promocion.Tipo.VOD -> {

                    mPixelName = promo.urlContenido

                    openContentById(promo.idContenido)
                }

                else -> {}
            }

            // Tracking needs a pixel name, except for static promos, which are tracked even when
            // both image URLs are null. The value list lines up with the key list by index:
            // position, type, then name.
            tracker?.takeIf {

                promo.tipo == Promocion.Tipo.Estatico.value ||
                        mPixelName != null

            }?.setTypeCode(13)
                ?.setPageTitle(PixelConstants.MARKED_TYPE)
                ?.setPixelHost(PixelConstants.CK_PRODUCT_EVENT)
                ?.setFeatureName(submenuM ?: PixelConstants.HOME_SECTION)
                ?.setSourceName(submenuP ?: PixelConstants.HOME_PAGE)
                ?.setProductName(fallbackPosition ?: PixelConstants.FEATURED_SECTION)
                ?.setKeyList(
                    arrayOf(
                        PixelConstants.CODE_PROMO_POSITION,
                        PixelConstants.CODE_PROMO_TYPE,
                        PixelConstants.CODE_PROMO_NAME
                    )
                )
                ?.setValueList(
                    arrayOf(
                        position.toString(),
                        promo.tipo,
                        mPixelName
                    )
                )
                ?.build()

        } catch (e: Exception) {

            // The exception is logged and not rethrown, so a failed tap leaves the screen
            // unchanged.
            Logger.error(e)
        }
    }

    /**
     * Gathers every promo whose raw type string is exactly "Ficha" into the list for the module
     * screen. Promos with no content id get id 0. For example, [Ficha id 5, Estatico, Ficha id
     * null] yields [(5, url), (0, url)]. It returns null when the input is null or no Ficha promo
     * exists.
     */
    private fun buildPromoBundle(
        promos: List<Promocion>?,
        promo: Promocion
    ): Bundle? {

        val bundle = Bundle()

        val modulesList =
            ArrayList<IdUrlDetail>()

        if (promos == null) return null

        for (p in promos) {

            if (
                p.tipo != null &&
                "Ficha" == p.tipo
            ) {

                Logger.info(
                    "Destacado tipo ficha, urlContenido ${p.urlContenido}"
                )

                modulesList.add(
                    IdUrlDetail(
                        p.idContenido?.toInt() ?: 0,
                        p.urlContenido
                    )
                )
            }
        }

        if (modulesList.isEmpty()) return null

        bundle.putSerializable(
            App.appContext.getString(R.string.key_list_url),
            modulesList
        )

        // The content id key is written only when the clicked promo has an id, so the reader's
        // getInt defaults to 0 otherwise.
        promo.idContenido?.let {

            val intValue = it.toInt()

            bundle.putInt(
                App.appContext.getString(R.string.content_id),
                intValue
            )
        }

        return bundle
    }

    /**
     * Reverses the zip order so the URL is first and the parameters second, which is the layout
     * onSuccess reads.
     */
    private fun toUrlPair(
        params: List<WebViewParam>,
        sUrl: String
    ): Pair<String, List<WebViewParam>> {

        return Pair(sUrl, params)
    }

    /**
     * Does nothing when the id is null or the hosting activity is not a HomeActivity.
     */
    private fun openSection(sectionId: String?) {

        if (sectionId != null &&
            activity is HomeActivity
        ) {

            (activity as HomeActivity)
                .navigateToSection(sectionId, false)
        }
    }

    /**
     * Opens the URL with a generic view intent and does nothing when no context is given.
     */
    private fun openDeeplink(ctx: Context?, url: String?) {

        if (ctx != null) {

            ctx.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    /**
     * The id is passed as a string and is ignored when null or when the activity is not a
     * HomeActivity.
     */
    private fun openContentById(contentId: Int?) {

        if (contentId != null) {

            (activity as? HomeActivity)
                ?.playContent(contentId.toString())
        }
    }

}
