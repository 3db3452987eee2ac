/*
 * Prepares a PlayerDataModel for playback and reports the outcome through vm.streamingPaused.
 * Outside incidence mode it starts a session and reads user, license, bitrate and ad settings. It
 * then rewrites the URL from U7D and DVR links before resolving the real video URL. Without ads it
 * posts START_CONTENT_PLAYBACK; with ads it starts a Pulse session and posts nothing here.
 */
package player.viewmodel

import app.player.PlaybackLinks
import app.player.PlayerDataFactory
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.exceptions.UrlMediaException
import logging.Logger
import playback.PlaybackState

internal suspend fun preparePlayerDataSuspend(vm: PlayerViewModel, playerData: PlayerDataModel) {
    // Incidence mode posts START_CONTENT_PLAYBACK without starting a session or resolving any URL.
    if (PlayerDataFactory.isIncidenceMode(playerData)) {
        vm.streamingPaused.m(PlaybackState.START_CONTENT_PLAYBACK)
    } else {
        vm.getPlayerManager().setDataPlayer(playerData)
        vm.startSessionUseCase.log("preparePlayerData")
        val isBlockingError = vm.startSessionSuspend()
        // When the session start reports a blocking error, nothing is posted to streamingPaused.
        if (isBlockingError) {
            vm.startSessionUseCase.log("isBlockingError")
        } else {
            val user = vm.getInitDataRepository().getInitData()
            // Without init data the account number falls back to "anonimo" and the user token is
            // set from null.
            vm.accountNumber = user?.getAccountNumber() ?: "anonimo"
            vm.setUserToken(user?.getIdPerfil())
            vm.setLicenseServer(vm.getServiceDirectory().getEndpoint("movistarplus/license", "serverWVF3"))
            val deviceInfo = vm.getServiceDirectory().getContext()
            vm.setQueryProfileThumb(deviceInfo?.getQueryProfileThumb())
            vm.bingeWatchingFlag = PlayerDataFactory.isAdserverBingeWatching(deviceInfo)
            vm.maxBitrate = PlayerDataFactory.parseBingeWatchingPercent(deviceInfo)
            // Ads need the videos server enabled, a content type other than TRAILER and
            // vm.isAdsAllowed(); the && order skips the later checks once one fails.
            var flagAds = PlayerDataFactory.isVideosServerEnabled(deviceInfo) &&
                    PlayerDataFactory.getTypeOfContentOrDefault(playerData) != "TRAILER" &&
                    vm.isAdsAllowed()
            Logger.debug("flagAds: %b", flagAds)
            playerData.setMaxBitRate(vm.calculateMaxBitRate(deviceInfo))
            if (playerData.getAssetType() == "U7D") {
                val videoLink = PlaybackLinks.findLink(playerData, "catch-up_get")
                val videoLinkStartOver = PlaybackLinks.findLink(playerData, "start-over_get")
                val urlAndType = vm.getPlaybackRepository().fetchProperUrlForSafeTimeU7D(videoLink, videoLinkStartOver)
                val url = urlAndType.first
                val type = urlAndType.second
                // An empty URL keeps the current one, and an empty type clears the subtype to
                // null.
                playerData.setUrl(if (url.isNotEmpty()) url else playerData.getUrl())
                playerData.setSubType(if (type.isNotEmpty()) type else null)
            }
            val link = PlayerDataFactory.resolveDvrLink(playerData)
            // Runs after the U7D step, so a DVR link overrides any catch-up or start-over URL;
            // with no DVR link the URL stays.
            playerData.setUrl(if (link != null) PlayerDataFactory.getLinkHref(link) else playerData.getUrl())
            try {
                if (PlaybackLinks.getPlayerType(playerData) == PlayerDataModel.Type.Live) {
                    val token = vm.getPlaybackRepository().getSspToken()
                    if (token != null) vm.sspToken = token
                }
                val realUrl = vm.getPlaybackRepository().getRealVideoUrl(playerData.getUrl(), PlayerDataFactory.isSignatureRequired(link))
                vm.setRealUrl(realUrl)
                Logger.info("RRB -----> realUrl: %s", realUrl)
                if (!flagAds) {
                    vm.streamingPaused.m(PlaybackState.START_CONTENT_PLAYBACK)
                } else {
                    val contentKey = PlayerDataFactory.resolveContentKey(
                        playerData.getAssetType(), playerData.getLiveType(), playerData.getId(), playerData.getCodCadenaTv()
                    )
                    val pulseAttributes = vm.getPulseManager().initPulse(contentKey, playerData.getMaxBitRate()?.toInt() ?: 0,
                        PlayerDataFactory.getScreenWidth(), PlayerDataFactory.getScreenHeight(), playerData.getStreamEvents())
                    vm.getPlayerManager().startPulseSession(pulseAttributes, user)
                }
            } catch (ex: Exception) {
                // A UrlMediaException posts GENERIC_ERROR, while any other failure, including in
                // token or Pulse setup, still starts content playback.
                if (ex is UrlMediaException) vm.streamingPaused.m(PlaybackState.GENERIC_ERROR)
                else vm.streamingPaused.m(PlaybackState.START_CONTENT_PLAYBACK)
            }
        }
    }
}
