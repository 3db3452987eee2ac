/*
 * Subscribes to a watermark stream and patches cast metadata with values taken from the player
 * data or the player. loadWatermark keeps its subscription in disposables, which onCleared
 * disposes of. updatePlayerData must store a non-null model and castRepository must be assigned
 * before refreshCastMetadata does anything. That method fetches the cast items, rewrites the
 * zero-valued information entries, returns them to the repository and clears the watermark
 * trigger.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.g_2
import cast.CastItem
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import io.reactivex.schedulers.Schedulers
import app.util3.SingleEventLiveData
import repository.CastDataProvider
import app.repository.SessionRepositoryImpl
import app.repository.WatermarkRepository
import timber.log.Timber

class WatermarkViewModel(
    private val sessionRepository: SessionRepositoryImpl,
    private val watermarkRepository: WatermarkRepository
) : ViewModel() {

    private val watermarkTrigger = SingleEventLiveData<Void>()
    private val disposables = io.reactivex.disposables.a_2()

    lateinit var castRepository: CastDataProvider
    private var playerData: PlayerDataModel? = null

    /**
     * Each call adds one more subscription. Emissions are only logged, and errors go to
     * logWatermarkError.
     */
    fun loadWatermark(watermarkUrl: String) {
        disposables.b(
            watermarkRepository.observeWatermarks(watermarkUrl)
                .n(Schedulers.b())
                .subscribe(
                    { elapsed ->
                        a_2.a.j("Watermark Interval cycle -> %s", elapsed)
                    },
                    { throwable ->
                        logWatermarkError(throwable)
                    }
                )
        )
    }

    fun getSessionResult(): LiveData<ResultSession> {
        return sessionRepository.sessionLiveData
    }

    fun getWatermarkLiveData(): LiveData<Void> {
        return watermarkTrigger
    }

    fun updatePlayerData(playerDataModel: PlayerDataModel?) {
        playerData = playerDataModel
    }

    private fun logWatermarkError(throwable: Throwable) {
        a_2.a.j("Watermark Fetching error")
        a_2.a.k(throwable)
    }

    fun refreshCastMetadata(exoplayer: g_2?, dataModel: PlayerDataModel?) {
        // playerData acts as a gate: until updatePlayerData stores a model, this returns early
        // even when dataModel is passed.
        if (playerData == null || dataModel == null || exoplayer == null) {
            return
        }
        // Only the exact string "TRAILER" marks the content as a trailer.
        val isTrailer = dataModel.typeOfContent == "TRAILER"
        // On récupère la liste des cast items via le repository
        val items = castRepository.getCastItems(dataModel.castOriginalContent, isTrailer)
        // Application du bookmark si besoin
        val updatedItems = applyBookmarkToMetadata(items!!, exoplayer, dataModel)
        // On envoie les items mis à jour au repository
        castRepository.updateCastItems(updatedItems)
        // The trigger is cleared only after the updated items have been handed back.
        watermarkTrigger.clear()
    }


    /**
     * Rewrites only "information" items whose value is 0: with ads the value becomes bookmarking,
     * otherwise o0() divided by 1000, for example 125000 becomes 125. An exception stops the loop
     * and leaves later items unchanged. The same list is returned, edited in place.
     */
    private fun applyBookmarkToMetadata(
        metadata: List<CastItem>,
        exoplayer: g_2,
        dataModel: PlayerDataModel
    ): List<CastItem> {
        try {
            for (item in metadata) {
                if (item.type != null && item.type == "information") {
                    val metadataValue = item.metadata?.value
                    if (metadataValue != null && metadataValue as Int == 0) {
                        if (dataModel.hasAds) {
                            item.metadata.value = dataModel.bookmarking
                        } else {
                            item.metadata.value = exoplayer.o0().toInt() / 1000
                        }
                    }
                }
            }
        } catch (e: Exception) {
            a_2.a.d(e)
        }
        return metadata
    }

    override fun onCleared() {
        a_2.a.j("Watermark Interval cycle removed")
        // Disposes of every subscription that loadWatermark added.
        disposables.dispose()
    }
}
