/*
 * Turns a tap on one promotion in a list into navigation or an external action chosen by its type,
 * then reports the tap through an optional pixel builder. The lateinit fields must be assigned
 * before handlePromo runs. applyArgs may run first to supply the menu codes and name used by the
 * pixel and by the Ficha target section; without it these fall back to Constants defaults. Any
 * exception during a tap is logged and swallowed, so that tap goes no further and sends no pixel.
 */
package app.home.promo

import io.reactivex.schedulers.Schedulers

import E.d_2
import app.auth.isAccessToken
import app.device3.Constants
import app.pixel.PixelTracker
import app.home.PartnerViewModel
import app.player.PlayerDataFactory
import app.util.AppUtils
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.WebViewParam
import com.callarix.android.views.HomeActivity
import com.callarix.android.views.home.HomeViewModel
import com.callarix.android.views.modules.showIdUrlContent
import com.callarix.android.views.modules.showPlayer
import com.callarix.android.views.modules.showPromotion
import com.callarix.android.views.modules.showUrlContent
import r1.j_2
import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

class PromoClickHandler(
    private var pixelBuilder: PixelTracker.PixelTrackerBuilder?
) {

    /**
     * Reading any of these before assignment throws, and in handlePromo that failure is caught and
     * logged, leaving the tap with no effect.
     */
    lateinit var sharedViewModel: HomeViewModel
      lateinit var activity: Activity
   lateinit var navController: j_2
    lateinit var partnerViewModel: PartnerViewModel

    /**
     * These stay null until applyArgs runs, and each null falls back to a Constants default
     * wherever it is read.
     */
    private var submenuCode: String? = null
    private var menuCode: String? = null
    private var menuName: String? = null

    /**
     * Collects every promo whose raw tipo is Ficha and whose urlContenido is not blank, with a
     * missing id becoming 0, so two such promos among three give a two-entry list. Returns null
     * when none qualify, and the caller then skips navigation.
     */
    private fun buildFichaBundle(promos: List<Promocion>?, promocion: Promocion): Bundle? {
        val bundle = Bundle()
        val urlsIds = ArrayList<IdUrlDetail>()

        promos?.forEach {
            val urlContenido = it.urlContenido ?: ""
            if (it.tipo != null && "Ficha" == it.tipo) {
                if (urlContenido.isNotBlank()) {
                    Timber.d("Destacado tipo ficha, urlContenido $urlContenido")
                    urlsIds.add(
                        IdUrlDetail(
                            it.idContenido?.toInt() ?: 0,
                            urlContenido,
                            isAccessToken(it.tokenType)
                        )
                    )
                }
            }
        }

        if (urlsIds.isEmpty()) {
            return null
        }

        bundle.putSerializable(
            App.appContext.getString(R.string.EXTRA_LIST_DATA),
            urlsIds
        )
        // Only the tapped promo's id is stored; without one the key is absent and the later getInt
        // reads 0.
        promocion.idContenido?.let {
            bundle.putInt(
                App.appContext.getString(R.string.EXTRA_DETAIL_ID),
                it.toInt()
            )
        }

        return bundle
    }

    /**
     * The URL goes first and the params second, the reverse of the parameter order, and the
     * success callback passes the pair's a and b on in that order.
     */
    private fun newTokenPair(
        params: List<WebViewParam>,
        sUrl: String
    ): d_2<String, List<WebViewParam>> = d_2(sUrl, params)

    private fun openSection(idSeccion: String?) {
        if (idSeccion != null) {
            (activity as? HomeActivity)?.openSection(idSeccion, false)
        }
    }

    private fun openUrl(context: Context?, urlContenido: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlContenido)))
    }

    private fun openContent(idContenido: Int?) {
        if (idContenido != null) {
            (activity as? HomeActivity)?.openContent(idContenido.toString())
        }
    }

    /**
     * position must index promos; an out-of-range index throws and is swallowed by the catch
     * below.
     */
    fun handlePromo(promos: List<Promocion>, position: Int) {
        try {
            val fragmentType = sharedViewModel.fragmentType

            val promocion = promos[position]

            Timber.d("Type : %s", promocion.tipo)

            val action = promocion.typeFromName()

            // The value sent in the pixel; it stays null for types without a branch, so those taps
            // send no pixel.
            var codigo: String? = null

            when (action) {
                Promocion.Tipo.Estatico -> {
                    Timber.d("Promo Estatico: %s", promocion.toString())
                    // Static promos navigate nowhere and are only reported, using the fanart image
                    // or else the over image as their code.
                    codigo = promocion.imgFanart ?: promocion.imgOver
                }

                Promocion.Tipo.Ficha -> {
                    Timber.d("Promo Contenidos: %s", promocion.toString())

                    codigo = promocion.idContenido.toString()
                    sharedViewModel.moduleName = ""

                    // If no Ficha promo has a URL, or the tapped promo has none, nothing opens,
                    // though codigo is already set and the pixel still goes out.
                    buildFichaBundle(promos, promocion)?.let { bundle ->
                        promocion.urlContenido?.let {

                            // Both lookups yield the list or null: API 33 and later use the typed
                            // call, and older versions keep the result only if it is an ArrayList.
                            val urlIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getSerializable(App.appContext.getString(R.string.EXTRA_LIST_DATA), ArrayList::class.java)
                            } else run {
                                @Suppress("DEPRECATION")
                                val obj = bundle.getSerializable(App.appContext.getString(R.string.EXTRA_LIST_DATA))
                                if (obj is ArrayList<*>) obj else null
                            }

                            val id = bundle.getInt(App.appContext.getString(R.string.EXTRA_DETAIL_ID))

                            // The target section is recorded before navigating, with the home
                            // defaults when applyArgs never ran.
                            sharedViewModel.setTargetSection(
                                menuCode ?: Constants.frontPage,
                                submenuCode ?: Constants.homeScreen
                            )
                            showIdUrlContent(navController, id, urlIds, fragmentType)
                        }
                    }
                }

                Promocion.Tipo.Contenidos, Promocion.Tipo.Busqueda -> {
                    Timber.d("Promo Contenidos: %s", promocion.toString())

                    codigo = promocion.titulo
                    showPromotion(navController, promocion, fragmentType)
                }

                Promocion.Tipo.AbrirPagina -> {
                    codigo = promocion.urlPagina
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(promocion.urlPagina)
                    }
                    activity?.startActivity(intent)
                }

                Promocion.Tipo.EnlaceWeb -> {
                    Timber.d("Promo Webview segura: %s", promocion.toString())
                    codigo = promocion.urlPagina

                    // newTokenPair combines the params source and the page URL into one pair, with
                    // Schedulers.io() given to the params and the main-thread scheduler to the
                    // result.
                    val single1 = partnerViewModel.webViewParams.t(Schedulers.io())
                    val single2 = io.reactivex.s_2.l(promocion.urlPagina)

                    single1.z(single2,
                        { params, url -> newTokenPair(params, url) }
                    )
                        ?.n(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        ?.subscribe(object : io.reactivex.observers.c_2<d_2<String, List<WebViewParam>>>() {
                            override fun onSuccess(tokenUrlPair: d_2<String, List<WebViewParam>>) {
                                AppUtils.openSecureWebViewWithParams(
                                    activity,
                                    tokenUrlPair.a,
                                    tokenUrlPair.b
                                )
                                if (!b()) dispose()
                            }

                            override fun onError(e: Throwable) {
                                Timber.e(e, "Cannot open Secure WebView with tokens")
                                // On failure the page still opens, with the URL alone and null
                                // params.
                                AppUtils.openSecureWebViewWithParams(activity, promocion.urlPagina, null)
                                if (!b()) dispose()
                            }
                        })
                }

                Promocion.Tipo.Iframe -> {
                    Timber.d("Promo Iframe: %s", promocion.toString())
                    codigo = promocion.urlContenido
                    val url = promocion.urlContenido
                    // A null fragmentType throws here, which the outer catch logs, so neither the
                    // page nor the pixel follows.
                    showUrlContent(navController, url, fragmentType!!)
                }

                Promocion.Tipo.Publicidad -> {
                    Timber.d("Promo Publicidad: %s", promocion.toString())
                    codigo = promocion.urlContenido
                    val model = PlayerDataFactory.fromPromoAd (promocion.urlContenido)
                    showPlayer(navController, model, fragmentType)
                }

                Promocion.Tipo.Deeplink -> {
                    Timber.d("Promo Deeplink : %s", promocion.toString())
                    codigo = promocion.urlContenido
                    openUrl(activity, promocion.urlContenido)
                }

                Promocion.Tipo.Seccion -> {
                    codigo = promocion.idSeccion
                    openSection(promocion.idSeccion)
                }

                Promocion.Tipo.VOD -> {
                    codigo = promocion.urlContenido
                    openContent(promocion.idContenido)
                }

                else -> {
                    // do nothing
                }
            }

            // Estatico is tested on the raw tipo, so static promos are reported even with no image
            // code; any other type needs a non-null codigo. Keys and values pair by index, so
            // position 2 on a Seccion promo with idSeccion 45 sends 2, its tipo and 45.
            pixelBuilder?.let {
                if (promocion.tipo == Promocion.Tipo.Estatico.value || codigo != null) {
                    it.setTypeCode(13)
                        .setPageTitle(Constants.markedKey)
                        .setPixelHost(Constants.ckProduct)
                        .setFeatureName(menuCode ?: Constants.frontPage)
                        .setSourceName(submenuCode ?: Constants.homeScreen)
                        .setProductName(menuName ?: Constants.featuredScreen)
                        .setKeyList(arrayOf(Constants.positionKey, Constants.typeKey, Constants.nameKey))
                        .setValueList(arrayOf(position.toString(), promocion.tipo, codigo))
                        .build()
                }
            }
        } catch (exception: Exception) {
            // Errors are only logged at debug level and never reach the caller.
            Timber.d(exception)
        }
    }

    /*
     * Stores the menu codes and name sent with promo pixels
     */
    fun applyArgs(args: SectionArgs, name: String?, indexSelected: Int) {
        // A null or empty name is replaced by the index, so an empty name with indexSelected 3
        // gives 3; a null submenu leaves both codes null and their defaults in use.
        menuName = if (name?.isNotEmpty() == true) name else indexSelected.toString()
        menuCode = args.submenu?.m
        submenuCode = args.submenu?.p
    }
}
