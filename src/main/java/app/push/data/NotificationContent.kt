package app.push.data

/**
 * Mutable holder. Counters default to 0, while badgeCount stays null until set, which separates no
 * count from zero.
 */
internal open class NotificationContent {
    internal var notificationId = 0
    internal var title: String? = null
    var message: String? = null
    var summary: String? = null
    var sound: String? = null
    var image: String? = null
    var tags: ArrayList<String>? = null
    var platform: LayoutType? = null
    var link: String? = null
    var read = false
    var createdAt: String? = null
    var visible = true
    var sender: String? = null
    var channel: String? = null
    var priority = 0
    var duration = 0
    var retries = 0
    var flags = 0
    var expired = false
    var badgeCount: Int? = null

}
