/*
 * Decides which playback right applies to detail, catalog content, episode and channel models,
 * returning a RightsState paired with optional playback info. A LiveData observer started in the
 * constructor caches the user's distilled TV rights and purchase items from the init data, and
 * every lookup reads those caches, so results follow the latest emission. Each public getter first
 * checks isInitialized: when it is true only anonymous free access is evaluated, otherwise
 * resolveContentRights picks a container, SOON, VOD or pass path, and resolveState maps commercial
 * types, product overlap and purchases to a state. Exceptions during evaluation fall back to a
 * not-available state.
 */
package app.repository

import android.util.Pair
import app.database.dao.InitDataDao
import app.util3.DetailUtils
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
import app.rights.RightsState
import timber.log.Timber

class RightsResolver(initDataDao: InitDataDao) : RightsProvider {

    /**
     * True until an emission carries a non-null init data model, and set back to true whenever a
     * null model is emitted.
     */
    private var modelMissing = true
    /**
     * Product codes the user holds, matched against channel, pass and VOD product lists to grant
     * subscription viewing.
     */
    private val tvRights = mutableListOf<String>()
    /**
     * Purchases matched by id to grant rented viewing and to supply rental expiry dates.
     */
    private val purchases = mutableListOf<PurchaseItem>()

    /**
     * Returns modelMissing directly, so it reads true while no init data is loaded, and the
     * getters then take the anonymous path.
     */
    val isInitialized: Boolean get() = modelMissing

    init {
        // Both caches are cleared before refilling, so a null model leaves them empty rather than
        // holding data from an earlier emission.
        initDataDao.observeInitData().observeForever { initDataModel ->
            modelMissing = initDataModel == null
            tvRights.clear()
            tvRights.addAll(initDataModel?.distilledTvRights ?: emptyList())

            purchases.clear()
            purchases.addAll(initDataModel?.purchaseItems ?: emptyList())

            Timber.d("distilledProducts: %d", tvRights.size)
            Timber.d("purchasesList: %d", purchases.size)
        }
    }

    override fun getRightsForDetail(detail: DetailModel): Pair<RightsState, RightsInfo?> {

        var rights: Pair<RightsState, RightsInfo?>

        if (isInitialized) {
            val anonymousData = detail.datosAccesoAnonimo
            // Only the first VOD item's asset type is passed on, and the anonymous path ignores
            // any other items.
            val vodItem = detail.vodItems?.firstOrNull()
            rights = anonymousRights(anonymousData, vodItem?.assetType)
        } else {
            // Series or season entries without an emission type count as containers and resolve to
            // free viewing without playback info.
            val isContainer = isEpisodicWithoutBroadcast(detail.datosAccesoAnonimo, detail.tipoContenido)
            rights = resolveContentRights(
                isContainer = isContainer,
                crid = detail.id,
                commercialTypes = detail.commercialTypes,
                vodItems = detail.vodItems,
                passes = detail.pases
            )
        }

        return rights
    }

    /**
     * Follows the same flow as getRightsForDetail for nullable catalog content; a null contenido
     * yields NOT_AVAILABLE_ANONIMO on the anonymous path and, with every input null, NOT_AVAILABLE
     * otherwise.
     */
    fun getContentRights(contenido: Contenido?): Pair<RightsState, RightsInfo?> {

        val rights: Pair<RightsState, RightsInfo?>

        if (isInitialized) {
            val anonymousData = contenido?.datosAccesoAnonimo
            val vodItem = contenido?.vodItems?.firstOrNull()
            rights = anonymousRights(anonymousData, vodItem?.assetType)
        } else {
            val isContainer =
                isEpisodicWithoutBroadcast(contenido?.datosAccesoAnonimo, contenido?.datosEditoriales?.tipoContenido)
            rights = resolveContentRights(
                isContainer = isContainer,
                crid = contenido?.datosEditoriales?.id,
                commercialTypes = contenido?.datosEditoriales?.commercialTypes,
                vodItems = contenido?.vodItems,
                passes = contenido?.pases
            )
        }

        return rights
    }

    fun getEpisodeRights(episode: EpisodeModel): Pair<RightsState, RightsInfo?> {
        val rights: Pair<RightsState, RightsInfo?>
        if (isInitialized) {
            val anonymousData = episode.datosAccesoAnonimo
            val vodItem = episode.vodItems?.firstOrNull()
            rights = anonymousRights(anonymousData, vodItem?.assetType)
        } else {
            // Episodes are never treated as containers, and their commercial types come from the
            // anonymous access data rather than from editorial data.
            rights = resolveContentRights(
                isContainer = false,
                crid = episode.id,
                commercialTypes = episode.datosAccesoAnonimo?.commercialTypes,
                vodItems = episode.vodItems,
                passes = episode.pases
            )
        }
        return rights
    }

    fun getChannelRights(channel: ChannelModel): Pair<RightsState, RightsInfo?> {

        val rights: Pair<RightsState, RightsInfo?>
        if (isInitialized) {
            // No access data is passed here, so this branch always yields NOT_AVAILABLE_ANONIMO.
            rights = anonymousRights(null, null)
        } else {
            // Any overlap between the channel's products and the user's rights grants subscription
            // viewing; a null product list counts as not available.
            rights = channel.tvProducts?.let {
                if (it.containsAny(tvRights)) {
                    Pair(RightsState.VER_SUBSCRIPCION, null)
                } else {
                    Pair(RightsState.NOT_AVAILABLE, null)
                }
            } ?: Pair(RightsState.NOT_AVAILABLE, null)
        }

        return rights
    }

    private fun anonymousRights(anonymousData: DatosAccesoAnonimo?, assetType: String?): Pair<RightsState, RightsInfo?> {
        return try {
            // Only a Gratis commercial type unlocks anonymous playback, which carries the video
            // URL, the publication end and the channel-jump times.
            if (anonymousData != null && anonymousData.commercialTypes.hasFreeType()) {
                val rights = RightsInfo(
                    assetType,
                    anonymousData.urlVideo,
                    anonymousData.fechaFinPublicacion,
                    anonymousData.horaInicioSaltoCanal,
                    anonymousData.horaFinSaltoCanal
                )
                Pair(RightsState.VER_GRATIS_ANONIMO, rights)
            } else {
                Pair(RightsState.NOT_AVAILABLE_ANONIMO, null)
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Error evaluating anonymous rights!!")
            Pair(RightsState.NOT_AVAILABLE_ANONIMO, null)
        }
    }

    private fun resolveContentRights(
        isContainer: Boolean,
        crid: Int?,
        commercialTypes: MutableList<TipoComercial2>?,
        vodItems: List<VodItem>?,
        passes: List<Pase>?
    ): Pair<RightsState, RightsInfo?> {

        var rights: Pair<RightsState, RightsInfo?>

        try {
            // Branch order matters: a container wins over everything, then a first VOD item of
            // asset type SOON, then VOD rights, then pass rights, so a model with both VOD items
            // and passes is judged by its VOD items alone.
            rights = when {
                isContainer -> {
                    Pair(RightsState.VER_GRATIS, null)
                }

                vodItems.isSoon() -> {
                    // vodItems is non-null here because isSoon needs a first item to match.
                    val emissionDate = vodItems?.first()?.fechaEmision
                    val assetType = vodItems?.first()?.assetType

                    Pair(RightsState.SOON, RightsInfo(emissionDate, assetType))
                }
                !vodItems.isNullOrEmpty() -> {
                    resolveVodRights(vodItems, commercialTypes, crid)
                }
                !passes.isNullOrEmpty() -> {
                    resolvePassesRights(passes, commercialTypes)
                }
                else -> {
                    Pair(RightsState.NOT_AVAILABLE, null)
                }
            }
        } catch (ex: Exception) {
            // Any exception from the branches above maps to NOT_AVAILABLE instead of propagating
            // to the caller.
            Timber.e(ex, "Error evaluating rights!!")
            rights = Pair(RightsState.NOT_AVAILABLE, null)
        }

        return rights
    }

    /**
     * passes is non-empty here because resolveContentRights only calls this for a non-empty list,
     * so first() cannot throw.
     */
    private fun resolvePassesRights(
        passes: List<Pase>,
        commercialTypes: List<TipoComercial2>?
    ): Pair<RightsState, RightsInfo?> {

        // Find out first available event, but if it does not return a result, we take the first one of the list
        val pase = passes
            .filter { resolveState(it.tvProducts, commercialTypes, it.showId).isAvailableState }
            .ifEmpty { passes }
            .first()

        // The chosen pass is evaluated again to get its state; if no pass was available this is
        // the first pass's non-viewable state, which gets no RightsInfo.
        val state = resolveState(pase.tvProducts, commercialTypes, pase.showId)

        val rightsInfo: RightsInfo? = when (state) {
            // Only viewable states build playback info; every other state is returned with null
            // info.
            RightsState.VER_SUBSCRIPCION, RightsState.VER_ALQUILADO, RightsState.VER_GRATIS -> {

                with(pase) {
                    RightsInfo(
                        showId = showId,

                        urlVideo = canal?.puntoReproduccion,
                        duration = duracion ?: 0,
                        startReplayTime = horaInicioSaltoCanal,
                        endReplayTime = horaFinSaltoCanal,
                        startContentTime = horaInicio,

                        channelName = canal?.nombre,
                        channelCode = canal?.codCadenaTv,
                        isRecordable = grabable,
                        isChannelSeriesRecordable = temporadaGrabable ?: false,
                        channelCdn = canal?.cDN,

                        channelCas = canal?.casId,
                        channelSid = canal?.serviceUid,
                        programDial = canal?.dial ?: -1,

                        watermarkUrl = canal?.let { DetailUtils.getWatermarksUrl(it.links) },

                        isMulticastPreferential = canal?.preferential ?: false,
                        isQmMarked = canal?.qmWatermark ?: false
                    ).apply {

                        // Rental expiry comes from the purchase whose id equals the pass show id,
                        // and stays null when none matches.
                        if (state == RightsState.VER_ALQUILADO) {
                            val purchaseItem = purchases.find { it.id == pase.showId }
                            this.rentExpirationDate = purchaseItem?.expDate
                        }

                        // A missing or false blackout flag permits U7D playback, while a true flag
                        // leaves u7DPermitted untouched.
                        if (pase.blackOutU7D == null || pase.blackOutU7D == false) {
                            this.u7DPermitted = true
                        }
                    }
                }
            }

            else -> null
        }

        return Pair(state, rightsInfo)
    }

    /**
     * Judges only the first VOD item; the list is non-empty because the caller checks it first.
     */
    private fun resolveVodRights(
        vodItems: List<VodItem>,
        commercialTypes: List<TipoComercial2>?,
        crid: Int?
    ): Pair<RightsState, RightsInfo?> {

        val vodItem = vodItems.first()

        val state = resolveState(vodItem.tvProducts, commercialTypes, crid)

        val rightsInfo: RightsInfo = when (state) {
            RightsState.VER_SUBSCRIPCION, RightsState.VER_ALQUILADO, RightsState.VER_GRATIS -> {

                with(vodItem) {
                    RightsInfo(
                        showId = resolveShowId(vodItem),

                        urlVideo = urlVideo,
                        duration = duracion ?: (duracionMillis?.div(60000) ?: 0),
                        startReplayTime = fechaEmision,
                        endReplayTime = fechaFinPublicacion,
                        deliveryType = assetType,

                        channelName = cadena?.nombre,
                        channelCode = cadena?.codCadenaTv,
                        streamEvents = streamEvents,
                        channelCdn = cadena?.cdn,

                        download2Go = download2Go,
                        thumbnails = thumbnails,

                        catchupEndDate = fechaFinDerechos,
                        channelSid = cadena?.serviceUid,

                        channelCas = casId
                    ).apply {

                        if (state == RightsState.VER_ALQUILADO) {
                            // Unlike passes, rentals here are matched on the content crid, and a
                            // null crid never matches.
                            val purchaseItem = purchases.find { crid != null && it.id == crid }
                            this.rentExpirationDate = purchaseItem?.expDate
                        }
                    }
                }
            }

            else -> {
                // Non-viewable states still return info, so callers keep the show id and delivery
                // type; the channel name goes into cdn and defaults to an empty string.
                with(vodItem) {
                    RightsInfo(
                        showId = resolveShowId(vodItem),
                        deliveryType = assetType,
                        cdn = cadena?.nombre ?: ""
                    )
                }
            }
        }

        return Pair(state, rightsInfo)
    }

    private fun resolveShowId(vodItem: VodItem): Int? {
        // Show ids are kept only for U7D and NPVR asset types; any other type, including null,
        // gives null.
        return if (vodItem.assetType == "U7D" || vodItem.assetType == "NPVR") vodItem.showId
        else null
    }

    private fun resolveState(
        tvProducts: List<String>?,
        commercialTypes: List<TipoComercial2>?,
        id: Int?
    ): RightsState {

        // Holding both Subscripcion and Impulsivo types turns an unmet case into
        // DOUBLE_NOT_AVAILABLE instead of ONLY_TAQUILLA or UPGRADE.
        val hasSubscrImpValues = commercialTypes?.hasSubscriptionAndImpulseType() == true

        // Checks run in order: Gratis always wins, Subscripcion needs a product overlap with
        // tvRights, and Impulsivo needs a purchase with this id. Example: [Subscripcion,
        // Impulsivo] with no overlap and no purchase gives DOUBLE_NOT_AVAILABLE, [Impulsivo] alone
        // gives ONLY_TAQUILLA, and [Subscripcion] alone without overlap falls through to UPGRADE.
        return when {
            commercialTypes.hasFreeType() -> RightsState.VER_GRATIS

            commercialTypes.hasSubscriptionType() && tvProducts?.containsAny(tvRights) == true ->
                RightsState.VER_SUBSCRIPCION

            commercialTypes.hasImpulseType() -> {
                // A null id never matches a purchase, so it ends in DOUBLE_NOT_AVAILABLE or
                // ONLY_TAQUILLA.
                val purchase = purchases.firstOrNull { id != null && it.id == id }
                when {
                    purchase != null -> RightsState.VER_ALQUILADO
                    hasSubscrImpValues -> RightsState.DOUBLE_NOT_AVAILABLE
                    else -> RightsState.ONLY_TAQUILLA
                }
            }

            hasSubscrImpValues -> RightsState.DOUBLE_NOT_AVAILABLE
            else -> RightsState.UPGRADE
        }
    }

    /**
     * Builds a set from the argument unless it already is one, so each element of the receiver is
     * checked with a set lookup.
     */
    private fun <T> Collection<T>.containsAny(elements: Collection<T>): Boolean =
        if (elements is Set<T>) this.any(elements::contains)
        else this.any(elements.toSet()::contains)

    //extension functions

    private fun List<TipoComercial2>?.hasFreeType(): Boolean =
        (this ?: emptyList<TipoComercial2>())
            .map { it.tipo }
            .contains("Gratis")

    /**
     * These commercial-type checks treat a null list as empty and match the tipo string exactly,
     * case included.
     */
    private fun List<TipoComercial2>?.hasImpulseType(): Boolean =
        (this ?: emptyList<TipoComercial2>())
            .map { it.tipo }
            .contains("Impulsivo")

    private fun List<TipoComercial2>?.hasSubscriptionType(): Boolean =
        (this ?: emptyList<TipoComercial2>())
            .map { it.tipo }
            .contains("Subscripcion")

    /**
     * True only when both types appear in the same list.
     */
    private fun List<TipoComercial2>?.hasSubscriptionAndImpulseType(): Boolean =
        this.hasSubscriptionType() && this.hasImpulseType()

    /**
     * Only the first item decides, and an empty or null list is never SOON.
     */
    private fun List<VodItem>?.isSoon(): Boolean {
        return this?.firstOrNull()?.assetType == "SOON"
    }

    /**
     * A non-null emission type rules out container handling even for a series or season.
     */
    private fun isEpisodicWithoutBroadcast(
        datosAccesoAnonimo: DatosAccesoAnonimo?,
        tipoContenido: String?
    ): Boolean = (datosAccesoAnonimo?.tipoEmision == null &&
            (tipoContenido == "Serie" || tipoContenido == "Temporada"))
}
