/*
 * Fetches title and season detail and extra catalog content over the network, and stores seasons
 * locally. Except for fetchDetailInfo, which calls the service directly, each method runs its call
 * through tryCall or tryCallRoom and branches on the Either result. On failure these methods log
 * and return null, nothing, or an empty list instead of throwing. SeasonsFlow wraps an upstream
 * flow of stored seasons. For each non-empty list it runs a season fetch on the IO dispatcher,
 * passes the fetched and stored lists to applyEpisodeStateToSeasons, and emits the fetched list.
 */
package app.repository

import auth.resolveAuthorization
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.seasonModel.SeasonModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.ErrorResponse
import app.database.dao.LoginDao
import app.database.dao.SeasonDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.Logger
import app.network.CatalogApi
import app.util3.Either
import app.util.UrlCreator
import util.tryCall
import util.tryCallRoom

class DetailRepository(
    private val detailService: CatalogApi,
    private val loginDao: LoginDao,
    private val seasonDao: SeasonDao
) {

    /** Recupera detalle por id. */
    suspend fun fetchDetailInfo(id: String, flag: Boolean, extra: String): DetailModel? =
        detailService.fetchDetail(
            "20000", "20000", "20000",
            id, firstLoad = flag, lcc = true,
            authorization = extra
        )

    /** Recupera el detalle y, si hay error, devuelve null. */
    suspend fun fetchSeasonDetail(
        seasonId: String,
        seasonUrl: String,
        flag: Boolean,
        token: String,
        pair: Pair<Link, String>
    ): DetailModel? {
        // The call runs inside tryCall, and its Either result decides the outcome: the fetched
        // model on Success, null on Error.
        return when (val result = tryCall {
            // seasonId fills the first three positions, where fetchDetailInfo passes a fixed
            // string, and seasonUrl takes the position that the id takes there.
            detailService.fetchDetail(
                seasonId, seasonId, seasonId, seasonUrl,
                flag, lcc = true, token
            )
        }) {
            is Either.Success -> {
                //guarda titulo de temporada
                val model: DetailModel = result.value
                // The title from the response is replaced by the string half of pair before the
                // model is returned.
                model.titulo = pair.second
                model
            }
            is Either.Error -> {
                // The wrapped error may be null, in which case the log line shows null as the
                // message.
                val err: ErrorResponse? = result.error.error
                Logger.instance.info("Error fetching season detail: ${err?.errorMessage}")
                null
            }
        }
    }

    /** Inserta la temporada y loguea el resultado. */
    suspend fun insertSeason(model: SeasonModel) {
        // Failures are only logged, so callers cannot tell whether the insert succeeded.
        val res = tryCallRoom { seasonDao.insertSeason(model) }
        when (res) {
            is Either.Success -> Logger.instance.info("Season: ${model.temporada} inserted successfully")
            is Either.Error -> {
                val e = res.error.error
                Logger.instance.error("Error inserting season: ${model.temporada} with episodes: ${e?.errorMessage}")
            }
        }
    }

    /** Obtiene y devuelve el contenido “extra”. */
    suspend fun loadExtraContent(link: Link?): List<Contenido> {
        // Any exception in the steps below ends in the generic catch and yields an empty list.
        // This covers the ones thrown on purpose for a null link, an empty href, missing user
        // data, an empty URL or an Error result.
        return try {
            // 1) Validar precondiciones
            val safeLink = link ?: throw IllegalArgumentException("Extra link is null")
            // An empty href fails the same way as a null one.
            val rawUrl = safeLink.href?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("Extra link href is null or empty")

            // 2) Obtener modelo de usuario
            val userModel: UserDataModel = loginDao.getPlaybackToken()
                .takeIf { it?.initDataModel != null }
                ?: throw RuntimeException("No user data available to fetch extra content")

            // 3) Construir URL y headers de auth
            val url = UrlCreator(rawUrl, null).buildUrl()
            if (url.isEmpty()) {
                throw RuntimeException("Invalid URL for extra content")
            }
            // resolveAuthorization returns the header key first, but fetchCatalogByUrl takes the
            // value before the key, hence the order of the arguments below.
            val (headerKey, headerVal) = resolveAuthorization(
                link = safeLink, initDataModel = userModel.initDataModel
            )

            // 4) Llamada de red
            when (val result = tryCall {
                detailService.fetchCatalogByUrl(
                    headerVal,
                    headerKey,
                    url
                )
            }) {
                is Either.Success -> {
                    // 5) Extraer contenidos de la respuesta
                    val catalog: CatalogModel = result.value
                    // A response without contenidos yields an empty list, the same result a
                    // failure gives.
                    catalog.contenidos ?: emptyList()
                }

                is Either.Error -> {
                    val e: ErrorResponse? = result.error.error
                    throw RuntimeException(e?.errorMessage ?: "Get extra content unknown error")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, because CancellationException is
            // an Exception subclass and swallowing it would break coroutine cancellation.
            throw e
        } catch (e: Exception) {
            Logger.instance.error("Error retrieving extra content: ${e.message}")
            emptyList()
        }
    }

}

/**
 * A cold flow: nothing runs until collect is called, and each collector starts its own upstream
 * collection and its own fetches.
 */
class SeasonsFlow(
    private val upstream: Flow<List<SeasonModel>>,
    private val repo: DetailRepository,
    private val seasonId: Int
) : Flow<List<SeasonModel>> {

    override suspend fun collect(collector: FlowCollector<List<SeasonModel>>) {
        upstream.collect { seasonsList: List<SeasonModel> ->
            val emit: List<SeasonModel> =
                if (seasonsList.isEmpty())
                    // An empty upstream list skips the fetch entirely.
                    emptyList<SeasonModel>()
                else {
                    val seasonFetch: List<SeasonModel> =
                        withContext(Dispatchers.IO) {
                            // Only the fetch runs on the IO dispatcher; emission still happens in
                            // the collector's context.
                            SeasonsByIdSeasonFetch(repo, seasonId)
                        }
                    if (seasonFetch.isEmpty()) {
                        emptyList<SeasonModel>()
                    } else {
                        // This is reached only with a non-empty fetched list, and the stored
                        // upstream list is the second argument. The fetched list, not the upstream
                        // one, is what gets emitted.
                        repo.applyEpisodeStateToSeasons(seasonFetch, seasonsList)
                        seasonFetch
                    }
                }
            // There is exactly one emission per upstream list. It is empty when upstream is empty
            // or the fetch returns nothing.
            collector.emit(value = emit)
        }
    }
}
