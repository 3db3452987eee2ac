/*
 * Enumerates three home screen sections: Modules, Player and Detail.
 */
package app.home.promo

enum class HomeSection {
    Modules,
    Player,
    Detail
}
