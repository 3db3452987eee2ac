/*
 * Keeps loaded links in a map keyed by string; addLink skips null links and replaces any earlier
 * link under the same key.
 */
package com.callarix.android.models.database.entities.acommon

import java.util.HashMap

interface LinkContainer {
    var links: List<Link>?

    var pases: List<Pase>?

    var vodItems: List<VodItem>?

    var loadedLinks: HashMap<String, Link>

    fun addLink(key: String, link: Link?) {
        link?.let { loadedLinks[key] = it }
    }

    fun getLink(key: String): Link? {
        return loadedLinks[key]
    }
}
