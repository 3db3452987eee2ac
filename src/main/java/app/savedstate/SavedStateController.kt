/*
 * Drives a SavedStateRegistry for a SavedStateOwner. performAttach binds the registry to the
 * owner's lifecycle while that lifecycle is still INITIALIZED. performRestore attaches first if
 * needed and hands the saved Bundle to the registry before the owner reaches STARTED, and
 * performSave writes the registry state into an out Bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(private val owner: SavedStateOwner) {

    companion object Factory {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }

    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    private var isRestored = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        isRestored = true
    }

    /**
     * Attaches on demand, so callers may restore without calling performAttach first.
     */
    fun performRestore(savedState: Bundle?) {
        if (!isRestored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.f(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }
}
