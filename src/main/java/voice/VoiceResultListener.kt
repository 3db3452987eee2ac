package voice

/**
 * Told by AuraVoiceRecognizer when it is ready and what it heard (partial and final text), and by
 * AuraSpeaker when it has finished speaking.
 */
interface VoiceResultListener {
    fun onReadyForSpeech()
    fun onSpeechResult(resultString: String, isPartial: Boolean)
    fun onSpeakingDone()
}
