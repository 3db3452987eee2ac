/*
 * Decides what the user may do with a detail, channel, catalog item or episode, and returns an
 * AvailabilityState paired with optional playback RightsInfo. A forever-observer on the init data
 * keeps the held TV product list, the purchase list and an incomplete flag up to date. Every
 * public entry point checks that flag first: while init data is missing, it falls back to
 * anonymous evaluation, which only looks for a "Gratis" commercial type. Otherwise evaluateRights
 * tries, in order, the series, coming-soon, VOD and pass cases, and commercialRightType maps
 * commercial types, held products and purchases to a state. Exceptions during evaluation are
 * logged and become a not-available state.
 */
package app.repository

import android.util.Pair
import app.database.InitDataDao
import app.model2.AvailabilityState
import app.util.DetailHelper
import logging.Logger
import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo
import com.callarix.android.models.database.entities.acommon.Pase
import com.callarix.android.models.database.entities.acommon.TipoComercial2
import com.callarix.android.models.database.entities.acommon.VodItem
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel
import com.callarix.android.models.database.entities.initDataModel.PurchaseItem
import com.callarix.android.models.domain.RightsInfo

class RightsEvaluator (
    initDataDao: InitDataDao
) : RightsResolver {


    /**
     * Product codes the user holds, replaced on each init data emission and compared against the
     * tvProducts of channels, passes and VOD items.
     */
    private val distilledTvRights = mutableListOf<String>()
    /**
     * Purchases are matched by id against a show id to detect a rental and find its expiry date.
     */
    private val purchases = mutableListOf<PurchaseItem>()
    /**
     * Starts true, so calls made before the first emission, or after a null emission, take the
     * anonymous path.
     */
    private var isInitDataIncomplete = true


    init {
        // Both lists are cleared before being refilled, so nothing from an earlier emission
        // survives. A null emission leaves them empty.
        initDataDao.observeInitData().observeForever {
            isInitDataIncomplete = it == null

            distilledTvRights.clear()
            distilledTvRights += it?.getDistilledTvRights() ?: emptyList()

            purchases.clear()
            purchases += it?.purchaseItems ?: emptyList()

            Logger.i("distilledProducts: %d", distilledTvRights.size)
            Logger.i("purchasesList: %d", purchases.size)
        }
    }

    /**
     * Converts the other collection to a set only when it is not one already, so each lookup is a
     * set check. Returns false when either side is empty.
     */
    private fun <T> Collection<T>.containsAny(other: Collection<T>): Boolean {
        val set = other as? Set<T> ?: other.toSet()
        return any { set.contains(it) }
    }

    override fun resolveRights(detail: DetailModel): Pair<AvailabilityState, RightsInfo?> {
        return if (isInitDataIncomplete) {
            anonymousRights(detail.datosAccesoAnonimo, detail.vodItems?.firstOrNull()?.assetType)
        } else {
            evaluateRights(
                isSeries(detail.datosAccesoAnonimo, detail.tipoContenido),
                detail.id,
                detail.commercialTypes,
                detail.vodItems,
                detail.pases
            )
        }
    }

    /**
     * A channel has no commercial types, so with init data it is either subscription-viewable,
     * when any channel product is held, or not available. Without init data, the nulls passed in
     * always give NOT_AVAILABLE_ANONIMO.
     */
    fun rightsForChannel(channel: ChannelModel): Pair<AvailabilityState, RightsInfo?> {
        return if (isInitDataIncomplete) {
            anonymousRights(null, null)
        } else {
            if (channel.tvProducts?.containsAny(distilledTvRights) == true) {
                Pair(AvailabilityState.VER_SUBSCRIPCION, null)
            } else {
                Pair(AvailabilityState.NOT_AVAILABLE, null)
            }
        }
    }

    /**
     * A null contenido gives NOT_AVAILABLE_ANONIMO without init data. With init data it gives
     * NOT_AVAILABLE, because every argument is null and no branch before the else matches.
     */
    fun rightsForContent(contenido: Contenido?): Pair<AvailabilityState, RightsInfo?> {
        return if (isInitDataIncomplete) {
            anonymousRights(
                contenido?.datosAccesoAnonimo,
                contenido?.vodItems?.firstOrNull()?.assetType
            )
        } else {
            evaluateRights(
                isSeries(
                    contenido?.datosAccesoAnonimo,
                    contenido?.datosEditoriales?.tipoContenido
                ),
                contenido?.datosEditoriales?.id,
                contenido?.datosEditoriales?.commercialTypes,
                contenido?.vodItems,
                contenido?.pases
            )
        }
    }

    fun rightsForEpisode(episode: EpisodeModel): Pair<AvailabilityState, RightsInfo?> {
        return if (isInitDataIncomplete) {
            anonymousRights(episode.datosAccesoAnonimo, episode.vodItems?.firstOrNull()?.assetType)
        } else {
            // Episodes are never treated as series. They take commercial types from the anonymous
            // access data rather than from editorial data.
            evaluateRights(
                isSerie = false,
                idShow = episode.id,
                commercialTypes = episode.datosAccesoAnonimo?.commercialTypes,
                vodItems = episode.vodItems,
                pases = episode.pases
            )
        }
    }

    fun isInitDataMissing() = isInitDataIncomplete

    private fun anonymousRights(
        anonimoData: DatosAccesoAnonimo?,
        assetType: String?
    ): Pair<AvailabilityState, RightsInfo?> {
        return try {
            // Only a "Gratis" entry allows anonymous playback. The info carries the asset type,
            // the anonymous video URL, the end of publication and the channel jump times.
            if (anonimoData?.commercialTypes.hasFreeType()) {
                val rightsInfo = RightsInfo(
                    assetType,
                    anonimoData?.urlVideo,
                    anonimoData?.fechaFinPublicacion,
                    anonimoData?.horaInicioSaltoCanal,
                    anonimoData?.horaFinSaltoCanal
                )
                Pair(AvailabilityState.VER_GRATIS_ANONIMO, rightsInfo)
            } else Pair(AvailabilityState.NOT_AVAILABLE_ANONIMO, null)
        } catch (e: Exception) {
            Logger.e(e, "Error evaluating anonymous rights!!")
            Pair(AvailabilityState.NOT_AVAILABLE_ANONIMO, null)
        }
    }

    private fun evaluateRights(
        isSerie: Boolean,
        idShow: Int?,
        commercialTypes: List<TipoComercial2>?,
        vodItems: List<VodItem>?,
        pases: List<Pase>?
    ): Pair<AvailabilityState, RightsInfo?> {
        return try {
            // Order matters: a series is reported free with no info before any other check, SOON
            // wins over real rights, and VOD items take precedence over passes when both exist.
            when {
                isSerie -> Pair(AvailabilityState.VER_GRATIS, null)
                // When isSoon is true the first VOD item exists, so the first() calls below cannot
                // throw.
                isSoon(vodItems) -> Pair(
                    AvailabilityState.SOON,
                    RightsInfo(
                        vodItems?.first()?.fechaEmision,
                        vodItems?.first()?.assetType
                    )
                )
                // The non-empty check makes the !! and vodItems[0] in vodRights safe.
                vodItems.isNullOrEmpty().not() -> vodRights(vodItems!!, commercialTypes, idShow)
                pases.isNullOrEmpty().not() -> passRights(pases!!, commercialTypes)
                else -> Pair(AvailabilityState.NOT_AVAILABLE, null)
            }
        } catch (e: Exception) {
            Logger.e(e, "Error evaluating rights!!")
            Pair(AvailabilityState.NOT_AVAILABLE, null)
        }
    }

    private fun passRights(
        pases: List<Pase>,
        commercialTypes: List<TipoComercial2>?
    ): Pair<AvailabilityState, RightsInfo?> {
        // Earliest pass among the available ones, or among all passes if none is available
        val earliestPase =
            pases.filter { commercialRightType(it.tvProducts, commercialTypes, it.showId).isAvailableState() }
                .let { it.ifEmpty { pases } }
                .minByOrNull { it.horaInicio }!!

        // The state is recomputed for the chosen pass rather than kept from the filter. If no pass
        // passed the filter, this may be a non-viewable state.
        val rightType = commercialRightType(
            tvProducts = earliestPase.tvProducts,
            commercialTypes = commercialTypes,
            mShowId = earliestPase.showId
        )

        // Only the rental, free and subscription states get full channel playback info; every
        // other state returns null info.
        val rightsInfo = when (rightType) {

            AvailabilityState.VER_ALQUILADO,
            AvailabilityState.VER_GRATIS,
            AvailabilityState.VER_SUBSCRIPCION -> {

                val pase = earliestPase
                val canal = pase.canal
                val mShowId = pase.showId

                // Missing values fall back to defaults: duration 0, seasonal recording false, dial
                // -1 and preferential false when there is no channel.
                RightsInfo(
                    mShowId,
                    canal?.puntoReproduccion,
                    pase.duracion ?: 0,
                    pase.horaInicioSaltoCanal,
                    pase.horaFinSaltoCanal,
                    pase.horaInicio,
                    canal?.nombre,
                    canal?.codCadenaTv,
                    pase.grabable,
                    pase.temporadaGrabable ?: false,
                    canal?.getcDN(),
                    canal?.casId,
                    canal?.serviceUid,
                    canal?.dial ?: -1,
                    canal?.let { DetailHelper.getWatermarksUrl(it.links) },
                    canal?.preferential ?: false
                ).also {

                    // A rental state means commercialRightType found a purchase with this pass's
                    // showId, so the lookup succeeds, though its expDate may still be null.
                    if (rightType == AvailabilityState.VER_ALQUILADO) {
                        it.setRentExpirationDate(purchases.find { p -> p.id == mShowId }?.expDate)
                    }
                }

            }

            else -> {
                null
            }

        }

        return Pair(rightType, rightsInfo)
    }

    private fun vodRights(
        vodItems: List<VodItem>,
        commercialTypes: List<TipoComercial2>?,
        mShowId: Int?
    ): Pair<AvailabilityState, RightsInfo?> {

        // Only the first VOD item is evaluated; the caller guarantees the list is not empty.
        val vodItem = vodItems[0]
        val rightType = commercialRightType(
            tvProducts = vodItem.tvProducts,
            commercialTypes = commercialTypes,
            mShowId = mShowId
        )

        val rightsInfo = when (rightType) {

            AvailabilityState.VER_ALQUILADO,
            AvailabilityState.VER_GRATIS,
            AvailabilityState.VER_SUBSCRIPCION -> {

                RightsInfo(
                    recordableShowId(vodItem),
                    vodItem.urlVideo,
                    vodItem.duracion ?: 0,
                    vodItem.fechaEmision,
                    vodItem.fechaFinPublicacion,
                    vodItem.assetType,
                    vodItem.cadena?.nombre,
                    vodItem.cadena?.codCadenaTv,
                    vodItem.streamEvents,
                    vodItem.cadena?.cDN,
                    vodItem.download2Go,
                    vodItem.thumbnails,
                    vodItem.fechaFinDerechos,
                    vodItem.cadena?.serviceUid,
                    vodItem.casId
                ).also {

                    if (rightType == AvailabilityState.VER_ALQUILADO) {
                        // The lookup uses the content id here, the same id commercialRightType
                        // used to decide the rental.
                        it.setRentExpirationDate(purchases.find { p -> p.id == mShowId }?.expDate)
                    }
                }

            }
            else -> {

                // Non-viewable states still get minimal info: the recordable show id, the asset
                // type, and the channel name, or an empty string when there is no channel.
                RightsInfo(
                    recordableShowId(vodItem),
                    vodItem.assetType,
                    (vodItem.cadena?.nombre ?: "")
                )

            }

        }

        return Pair(rightType, rightsInfo)

    }

    private fun commercialRightType(
        tvProducts: List<String>?,
        commercialTypes: List<TipoComercial2>?,
        mShowId: Int?
    ): AvailabilityState {

        // Example: types [Subscripcion, Impulsivo] with no matching product and no purchase give
        // DOUBLE_NOT_AVAILABLE, and with a matching purchase they give VER_ALQUILADO. Subscripcion
        // alone without a held product gives UPGRADE.
        val isDouble = isDoubleCommercial(commercialTypes)

        when {
            // Free wins over everything else, even when a subscription product or a purchase also
            // applies.
            commercialTypes.hasFreeType() -> {
                return AvailabilityState.VER_GRATIS
            }

            // A subscription type counts only if the user holds at least one of the item's
            // products. Otherwise evaluation falls through to the impulse and double checks.
            commercialTypes.hasSubscriptionType() && tvProducts?.containsAny(distilledTvRights) == true -> {
                return AvailabilityState.VER_SUBSCRIPCION
            }

            commercialTypes.hasImpulseType() -> {

                // A rental is recognised only by a purchase whose id equals the show id. A null
                // show id matches only a purchase with a null id.
                val isRented = purchases.find { it.id == mShowId } != null

                return when {
                    isRented -> AvailabilityState.VER_ALQUILADO
                    isDouble -> AvailabilityState.DOUBLE_NOT_AVAILABLE
                    else -> AvailabilityState.ONLY_TAQUILLA
                }
            }

            isDouble -> return AvailabilityState.DOUBLE_NOT_AVAILABLE

            else -> return AvailabilityState.UPGRADE
        }
    }

    private fun recordableShowId(vodItem: VodItem): Int? {
        // Only the "U7D" and "NPVR" asset types expose the show id; every other type yields null.
        return if (vodItem.assetType == "U7D" ||
            vodItem.assetType == "NPVR"
        ) {
            vodItem.showId
        } else null
    }

    /**
     * Each of these helpers treats a null list as empty and compares the tipo string exactly.
     */
    private fun List<TipoComercial2>?.hasFreeType() =
        (this ?: emptyList()).map { it.tipo }.contains("Gratis")

    private fun List<TipoComercial2>?.hasImpulseType() =
        (this ?: emptyList()).map { it.tipo }.contains("Impulsivo")

    private fun List<TipoComercial2>?.hasSubscriptionType() =
        (this ?: emptyList()).map { it.tipo }.contains("Subscripcion")

    private fun isSeries(
        anonimoData: DatosAccesoAnonimo?,
        tipoContenido: String?
    ) = anonimoData?.tipoEmision == null &&
            (tipoContenido == "Serie" ||
                    tipoContenido == "Temporada")

    private fun isDoubleCommercial(commercialTypes: List<TipoComercial2>?): Boolean {
        // Double requires both a subscription type and an impulse type on the same item.
        return commercialTypes.hasSubscriptionType() && commercialTypes.hasImpulseType()
    }

    private fun isSoon(vodItems: List<VodItem>?) =
        vodItems?.firstOrNull()?.assetType == "SOON"
}
