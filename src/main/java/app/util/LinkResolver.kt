/*
 * Finds links in a LinkContainer by relation, optional type and optional allowed method, and
 * registers the ones found under fixed keys. findLink tries the first entry of pases, then the
 * first entry of vodItems, then the container's own links, stopping at the first hit;
 * findLinkInList does the matching inside one list.
 */
package app.util

import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.LinkContainer

object LinkResolver {
    @JvmStatic
    fun findLink(input: LinkContainer, targetLink: String, method: String?, type: String?): Link? {
        val pases = input.pases
        val vodItems = input.vodItems
        var link: Link? = null

        // Only index 0 of pases is searched; any further entries are ignored.
        if (!pases.isNullOrEmpty()) {
            link = findLinkInList(pases[0].links, targetLink, method, type)
        }

        // vodItems are consulted only when pases gave nothing, so a pases hit wins even if
        // vodItems also match.
        if (link == null) {
            if (!vodItems.isNullOrEmpty()) {
                link = findLinkInList(vodItems[0].links, targetLink, method, type)
            }
        }

        // Container-level links are the last fallback; the result is null when none of the three
        // sources match.
        return link ?: findLinkInList(input.links, targetLink, method, type)
    }

    @JvmStatic
    fun findLinkInList(list: List<Link>?, targetLink: String, method: String?, type: String? = null): Link? = when (type) {
        null -> list
        else -> list?.filter { it.type.equals(type, ignoreCase = true) }
    }.let { typedList ->
        when (method) {
            null -> typedList?.firstOrNull { it.rel.equals(targetLink, ignoreCase = true) }
            else -> typedList?.firstOrNull {
                it.rel.equals(targetLink, ignoreCase = true) &&
                        it.hints?.allow?.map { it.lowercase() }?.contains(method.lowercase()) == true
            }
        }
    }

    @JvmStatic
    fun addStandardLinks(input: LinkContainer) {
        // Each lookup runs on its own: a missing link just skips its key and does not stop the
        // others.
        run {
            val additionalLink = findLink(input, "favorite", "POST", null)
            if (additionalLink != null) {
                input.addLink("fav_add", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "favorite", "DELETE", null)
            if (additionalLink != null) {
                input.addLink("fav_delete", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "record", "POST", "show")
            if (additionalLink != null) {
                input.addLink("recording_add_show", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "record", "DELETE", "show")
            if (additionalLink != null) {
                input.addLink("recording_delete_show", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "record", "POST", "season")
            if (additionalLink != null) {
                input.addLink("recording_add_season", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "record", "DELETE", "season")
            if (additionalLink != null) {
                input.addLink("recording_delete_season", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "record", "DELETE", "episodes")
            if (additionalLink != null) {
                input.addLink("recording_full_deletion", additionalLink)
            }
        }
        run {
            val additionalLink = findLink(input, "bookmark", "POST", null)
            if (additionalLink != null) {
                input.addLink("book_add", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "bookmark", "DELETE", null)
            if (additionalLink != null) {
                input.addLink("book_delete", additionalLink)
            }
        }

        run {
            // The catch-up and npvr lookups pass no method or type, so they take the first link
            // with that rel.
            val additionalLink = findLink(input, "catch-up", null, null)
            if (additionalLink != null) {
                input.addLink("catch-up_get", additionalLink)
            }
        }

        run {
            val additionalLink = findLink(input, "npvr", null, null)
            if (additionalLink != null) {
                input.addLink("npvr_get", additionalLink)
            }
        }
        run {
            val additionalLink = findLink(input, "unfollow2", "DELETE", null)
            if (additionalLink != null) {
                input.addLink("unfollow2", additionalLink)
            }
        }
    }
}
