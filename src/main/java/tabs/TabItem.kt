/*
 * Enum naming five tab kinds; TabsConfig holds a list of them.
 */
package tabs

enum class TabItem {
    ITEM_DETAILS,
    ITEM_SIMILAR,
    ITEM_SEASONS,
    ITEM_SPORT_EXTRAS,
    ITEM_SPORT_GAME_DAYS
}
