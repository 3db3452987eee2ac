/*
 * Immutable holder of tab kinds that defaults to an empty list.
 */
package tabs

data class TabsConfig(val tabItems: List<TabItem> = emptyList())
