/*
 * Interface that maps a DetailModel to a pair of AvailabilityState and RightsInfo.
 */
package app.repository;

import android.util.Pair;

import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.domain.RightsInfo;

import app.model2.AvailabilityState;

public interface RightsResolver {

    Pair<AvailabilityState, RightsInfo> resolveRights(DetailModel detail);
}
