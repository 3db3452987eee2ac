/*
 * Holds a tab's fixed name and position, plus a mutable label and tag.
 */
package app.tabs

class TabItem(val id: String?, val tabName: String, val position: Int, val iconUrl: String?) {
    var label: String? = null
    var tag: String? = null
}
