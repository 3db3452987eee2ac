package voice

/** Told the SpeechRecognizer error code when recognition fails. */
interface VoiceErrorListener {
    fun onSpeechError(errorCode: Int)
}
