package player.viewmodel

/**
 * This is a no-op entry point that takes nothing and changes no state.
 */
internal fun retrieveInitDataLiveSuspend() {
    // Intentionally does nothing.
}
