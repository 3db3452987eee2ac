/*
 * Declares how a detail yields its availability state and optional rights info, returned together
 * as an Android Pair.
 */
package app.repository

import android.util.Pair
import app.model2.AvailabilityState
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.domain.RightsInfo

interface RightsProvider {
    fun getRightsForDetail(detail: DetailModel): Pair<AvailabilityState, RightsInfo?>
}
