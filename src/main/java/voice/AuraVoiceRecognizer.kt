package voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale

/**
 * Listens for one phrase at a time through Android's SpeechRecognizer and hands the listener the
 * partial and final text; errors go to the listener when it is also a VoiceErrorListener.
 */
class AuraVoiceRecognizer(context: Context, private val listener: VoiceResultListener) : RecognitionListener {

    private val recognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
        it.setRecognitionListener(this)
    }

    fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizer.startListening(intent)
    }

    fun destroy() {
        recognizer.destroy()
    }

    override fun onReadyForSpeech(params: Bundle?) {
        listener.onReadyForSpeech()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        listener.onSpeechResult(firstResult(partialResults), true)
    }

    override fun onResults(results: Bundle?) {
        listener.onSpeechResult(firstResult(results), false)
    }

    override fun onError(error: Int) {
        (listener as? VoiceErrorListener)?.onSpeechError(error)
    }

    private fun firstResult(results: Bundle?): String {
        return results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
