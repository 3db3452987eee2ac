package app.downloads

import androidx.recyclerview.widget.DiffUtil
import app.model.DownloadListItem

class DownloadDiffCallback : DiffUtil.ItemCallback<DownloadListItem>() {
    /**
     * Full equality, so it depends on how DownloadListItem defines equals.
     */
    override fun a(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Matches on contentId alone, so items whose item or contentId is null all match each other.
     */
    override fun b(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        return oldItem.item?.contentId == newItem.item?.contentId
    }
}
