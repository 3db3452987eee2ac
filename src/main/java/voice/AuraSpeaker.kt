package voice

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Speaks the assistant's replies through Android's TextToSpeech and tells the listener when an
 * utterance has finished (or could not be spoken).
 */
class AuraSpeaker(context: Context, private val listener: VoiceResultListener) {

    private val tts = TextToSpeech(context) { }.also {
        it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                listener.onSpeakingDone()
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                listener.onSpeakingDone()
            }
        })
    }

    fun speak(text: String) {
        if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) == TextToSpeech.ERROR) {
            listener.onSpeakingDone()
        }
    }

    fun shutdown() {
        tts.shutdown()
    }

    private companion object {
        const val UTTERANCE_ID = "aura"
    }
}
