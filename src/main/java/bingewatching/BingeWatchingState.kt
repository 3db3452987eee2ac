package bingewatching

/**
 * States of the skip / next-episode card. BingeWatchingView treats every state from VISIBLE_SKIP
 * to VISIBLE_NEXT_EPISODE as visible, so the order matters.
 */
enum class BingeWatchingState {
    SKIP_INIT,
    HIDE_SKIP,
    VISIBLE_SKIP,
    VISIBLE_NEXT_EPISODE,
    HIDE_NEXT_EPISODE
}
