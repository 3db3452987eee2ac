/*
 * Startup stages, each paired with a fixed integer id.
 */
package app.dialogs

enum class StartupStep(val id: Int) {
    LOGIN(0),
    INIT_DATA(1)
}
