/*
 * Pairs a name with a nullable array of topic strings; both are null until set.
 */
package app.push.data

open class TopicSet {

    var name: String? = null
    var topics: Array<String?>? = null
}
