/*
 * Stops keep-alive, then allows one token refresh: the first call forwards the session only if the
 * refresh returned null, and later calls always forward it.
 */
package player.viewmodel

import androidx.lifecycle.E_2
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import logging.Logger

internal fun sessionResultSuspend(vm: PlayerViewModel, streamResponseData: E_2<ResultSession>, session: ResultSession) {
    vm.stopKeepAlive()
    if (vm.getDecoderFailureCount() < 1) {
        val initData = vm.getInitDataRepository().getInitData()
        val res = if (initData == null) null else vm.getInitDataRepository().refreshToken(initData.getAccessToken())
        // Counted even when there is no init data, so the next call takes the alert path.
        vm.setDecoderFailureCount(vm.getDecoderFailureCount() + 1)
        if (res == null) streamResponseData.m(session)
    } else {
        Logger.debug("setupStream 401 error, showing error alert")
        streamResponseData.m(session)
    }
}
