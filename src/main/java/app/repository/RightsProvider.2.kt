/*
 * Declares the single lookup that turns a detail model into a rights state plus optional playback
 * info.
 */
package app.repository

import android.util.Pair
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.domain.RightsInfo
import app.rights.RightsState

interface RightsProvider {

    fun getRightsForDetail(detail: DetailModel): Pair<RightsState, RightsInfo?>
}
