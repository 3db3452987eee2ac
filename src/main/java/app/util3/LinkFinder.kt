/*
 * Finds links on a content container by rel, optionally narrowed by an allow hint such as POST and
 * by a link type, and stores the found links under action keys. findLink searches the first pass,
 * then the first VOD item, then the container's own links, and stops at the first hit.
 * findLinkInList does the matching within one list, and addActionLinks calls findLink for each
 * action and stores every result through addLink.
 */
package app.util3

import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.LinkContainer

object LinkFinder
{
    @JvmStatic
    fun findLink(input : LinkContainer, targetLink: String, targetAllowHints: String?, type: String?) : Link?
    {
        val pases = input.pases
        val vodItems = input.vodItems
        var link: Link? = null
        // Only the first pass and the first VOD item are searched; later entries are ignored.
        if(!pases.isNullOrEmpty()) link = findLinkInList(pases[0].links,targetLink,targetAllowHints,type)
        if(link == null) {
            if(!vodItems.isNullOrEmpty()) link = findLinkInList(vodItems[0].links,targetLink,targetAllowHints,type)
        }
        if(link == null) link = findLinkInList(input.links,targetLink,targetAllowHints,type)
        return link
    }

    @JvmStatic
    fun findLinkInList(links: List<Link>?, targetLink: String, targetAllowHints: String?, type: String?=null) : Link?
    {
        var link: Link? = null

        // With a type, only links whose type matches ignoring case are kept; a null type leaves
        // the list as it is, and a null list stays null.
        val filteredLinks = type?.let { links?.filter { it.type.equals(type, true) } } ?: links

        if(targetAllowHints != null)
        {
            filteredLinks?.forEach {
                // Rel and allow hint both compare ignoring case, and a link without hints or an
                // allow list never matches when a hint is requested.
                if(it.rel.equals(targetLink,true) && it.hints?.allow?.map { s -> s.lowercase() }?.contains(targetAllowHints.lowercase()) == true)
                {
                    link = it
                    // The return leaves findLinkInList itself, so the first match in list order
                    // wins.
                    return link
                }
            }
        }
        else
        {
            filteredLinks?.forEach {
                if(it.rel.equals(targetLink,true))
                {
                    link = it
                    return link
                }
            }
        }
        return link
    }

    @JvmStatic
    fun addActionLinks(input: LinkContainer) {
        findLink(input,"favorite","POST", null)?.let { input.addLink("fav_add", it) }
        findLink(input,"favorite","DELETE", null)?.let { input.addLink("fav_delete", it) }
        findLink(input,"record","POST", "show")?.let { input.addLink("recording_add_show", it) }
        findLink(input,"record","DELETE", "show")?.let { input.addLink("recording_delete_show", it) }
        findLink(input,"record","POST", "season")?.let { input.addLink("recording_add_season", it) }
        findLink(input,"record","DELETE", "season")?.let { input.addLink("recording_delete_season", it) }
        findLink(input,"record","DELETE", "episodes")?.let { input.addLink("recording_full_deletion", it) }
        findLink(input,"bookmark","POST", null)?.let { input.addLink("book_add", it) }
        findLink(input,"bookmark","DELETE", null)?.let { input.addLink("book_delete", it) }
        findLink(input,"catch-up", null, null)?.let { input.addLink("catch-up_get", it) }
        findLink(input,"npvr", null, null)?.let { input.addLink("npvr_get", it) }
        findLink(input,"start-over", null, null)?.let { input.addLink("start-over_get", it) }
        findLink(input,"unfollow2","DELETE", null)?.let { input.addLink("unfollow2", it) }
        // Similars is looked up only among the container's own links, not in its passes or VOD
        // items.
        findLinkInList(input.links,"similars", null, null)?.let { input.addLink("similars_get", it) }
    }
}
