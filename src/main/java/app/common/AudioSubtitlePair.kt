package app.common

/**
 * The audio and subtitle languages chosen for one cast command; an empty value means no choice.
 */
data class AudioSubtitlePair<A, S>(val audio: A?, val subtitles: S?)
