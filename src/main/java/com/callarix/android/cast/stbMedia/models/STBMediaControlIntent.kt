package com.callarix.android.cast.stbMedia.models

/**
 * A set of constants for Live and VoD control
 */
object STBMediaControlIntent  {
    /**
     * The ACTION_ strings all share the com.callarix.android.action prefix. Changing a value
     * breaks matching with any intent built or filtered on the old string.
     */
    const val ACTION_LIVE_PARAMS = "com.callarix.android.action.LIVE_PARAMS"

    const val ACTION_GET_PARAMS = "com.callarix.android.action.GET_PARAMS"

    const val ACTION_PLAY_PARAMS = "com.callarix.android.action.PLAY_PARAMS"

    const val ACTION_WATCHING_NOW = "com.callarix.android.action.WATCHING_NOW"

    const val ACTION_ZAP_TO = "com.callarix.android.action.ZAP_TO"

    const val ACTION_PLAY_TO = "com.callarix.android.action.PLAY_TO"

    const val ACTION_SEND_KEY = "com.callarix.android.action.SEND_KEY"

    /**
     * KEY_ constants are bare extra names. Each ACTION_ has a matching *_METADATA key, so rename
     * both sides together.
     */
    const val KEY_AUDIOS_METADATA = "AUDIOS_METADATA"

    const val KEY_SEND_KEY_METADATA = "SEND_KEY_METADATA"

    const val KEY_PLAY_TO_METADATA = "PLAY_TO_METADATA"

    const val KEY_WATCHING_NOW_METADATA = "WATCHING_NOW_METADATA"

    const val KEY_ZAP_TO_METADATA = "ZAP_TO_METADATA"

    const val KEY_LIVE_PARAMS_SUBTITLE = "LIVE_PARAMS_SUBTITLE"

    const val KEY_LIVE_PARAMS_AUDIO = "LIVE_PARAMS_AUDIO"

    const val KEY_LIVE_PARAMS_METADATA = "LIVE_PARAMS_METADATA"

    const val KEY_GET_PARAMS_METADATA = "GET_PARAMS_METADATA"

    const val KEY_PLAY_PARAMS_SUBTITLE = "PLAY_PARAMS_SUBTITLE"

    const val KEY_PLAY_PARAMS_AUDIO = "PLAY_PARAMS_AUDIO"

    const val KEY_PLAY_PARAMS_METADATA = "PLAY_PARAMS_METADATA"
}
