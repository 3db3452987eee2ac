/*
 * Mutable holder for the display fields of a push message. Every field starts null except active,
 * which starts false.
 */
package app.push.data

open class MessageData {
    var active = false
    var title: String? = null
    var body: String? = null
    var image: String? = null
    var sound: String? = null
    var icon: String? = null
    var color: String? = null
    var link: String? = null
    var category: String? = null
    var priority: String? = null
    var channel: String? = null
    var group: String? = null
    var ticker: String? = null
    var sender: String? = null
    /**
     * badge is the only numeric field here and stays null when unset.
     */
    var badge: Int? = null
    var tag: String? = null
    var extra: String? = null
}
