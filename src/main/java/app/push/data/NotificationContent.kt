/*
 * Mutable holder for the content, images, layout and delivery identifiers of a notification. The
 * Int ids start at 0, while applicationId is nullable and starts null. silent and sendEventAck
 * start false, visible starts true, and the other fields start null.
 */
package app.push.data

open class NotificationContent {
    var notificationId = 0
    var appKey: String? = null
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    var customImageUrl: String? = null
    var gifUrls: ArrayList<String>? = null
    var layoutType: LayoutType? = null
    var data: String? = null
    var silent = false
    var securedData: String? = null
    var visible = true
    var sendingId: String? = null
    var campaignId: String? = null
    var pushId = 0
    var journeyStateId = 0
    var journeyExecution = 0
    var cjCurrentStateId = 0
    var sendEventAck = false
    var applicationId: Int? = null

}
