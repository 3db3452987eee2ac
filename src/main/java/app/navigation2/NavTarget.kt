package app.navigation2

/**
 * Destinos de navegación.
 */
enum class NavTarget { Modules, Player, Detail }
