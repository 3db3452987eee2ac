/*
 * Saves a detail's season list through the detail repository and posts the outcome to the view
 * model's load state: success true once saved, success false when the exception message starts
 * with WITH_ERRORS, otherwise the exception as an error.
 */
package app.viewmodel

import app.auth.startsWithIgnoreCase
import app.util3.DetailUtils
import app.util3.Resource
import com.callarix.android.models.domain.TheDetail

internal class ResumeFragmentCoroutine(
    private val detail: TheDetail,
    private val viewModel: ContentEpisodesViewModel,
) {

    suspend fun run() {
        try {
            val detailId = DetailUtils.getDetailId(detail)
            val seasonId = if (detail.isSeason) detail.id else null

            // Sports details take their seasons from fichaDeporte and others from basicInfo; a
            // null list is saved as an empty one.
            val seasons = if (detail.isFichaDeporte()) {
                detail.fichaDeporte.temporadas ?: emptyList()
            } else {
                detail.basicInfo.seasons ?: emptyList()
            }

            viewModel.detailRepository.saveSeasons(detailId, seasonId, seasons)
            viewModel.mutableLoadState.postValue(Resource<Boolean>().setSuccess(true))
        } catch (exception: Exception) {
            if (exception.message.startsWithIgnoreCase("WITH_ERRORS")) {
                viewModel.mutableLoadState.postValue(Resource<Boolean>().setSuccess(false))
            } else {
                viewModel.mutableLoadState.postValue(Resource<Boolean>().setError(exception))
            }
        }
    }
}
