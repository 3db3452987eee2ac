/*
 * Starts a tracking session on the first tracked event and passes later events to the registered
 * listeners. The first trackEvent call, gated by sessionFlag, builds the plugin from options and
 * hands it the view transform and a SessionStartRequestFilter. It then opens a shared-preferences
 * session store, saves the context id and fires onSessionStarted. Later calls fire onEventSent
 * while the flag stays set.
 */
package app.analytics3

import android.content.Context

@Suppress("KDocMissingDocumentation")
open class InfinityTracker(private val context: Context, private var viewTransform: qf.e_2, infinityEventListener: InfinityEventListener, private val options: bg.a_2) {

    private var plugin: pf.a_2? = null

    open val sessionFlag = vf.c_2()

    private val listeners = arrayListOf(infinityEventListener)

    private var sessionStore: SessionStore? = null

    /**
     * Returns null until the first trackEvent has started a session, because sessionStore is only
     * created there.
     */
    fun getLastActiveTime(): Long? {
        return sessionStore?.getLastActiveTime()
    }

    fun getContextId(): String = lf.f_2.a_5.g(context)

    private fun startSession(name: String?, dimensions: Map<String, String>) {
        sessionStore = SharedPreferencesSessionStore(context)

        persistContextId()

        listeners.forEach { it.onSessionStarted(name, dimensions) }
    }

    private fun persistContextId() {
        sessionStore?.saveContextId(lf.f_2.a_5.g(context))
    }

    fun getPlugin(): pf.a_2? {
        return plugin
    }

    fun trackEvent(name: String?, dimensions: Map<String, String>) {
        if (!sessionFlag.a()) {
            sessionFlag.c(true)

            plugin = pf.a_2(options)

            plugin?.b(viewTransform)
            plugin?.b(SessionStartRequestFilter(context))

            startSession(name, dimensions)
        } else {
            notifyEventSent(name)
        }
    }

    private fun notifyEventSent(name: String?) {
        listeners.forEach { it.onEventSent(name) }
    }

    /**
     * The plugin is given the transform only when a session starts, so a change made here does not
     * reach a plugin that already exists.
     */
    fun setViewTransform(viewTransform: qf.e_2) {
        this.viewTransform = viewTransform
    }

    interface InfinityEventListener {
        fun onSessionStarted(name: String?, dimensions: Map<String, String>)
        fun onEventSent(name: String?)
    }
}
