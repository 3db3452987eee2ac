/*
 * DiffUtil callback for download list rows.
 */
package app.downloads

import androidx.recyclerview.widget.DiffUtil
import app.model.DownloadListItem

class DownloadDiffCallback : DiffUtil.ItemCallback<DownloadListItem>() {
    override fun areContentsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        // Rows are matched by the spec item's content id, so two rows that both lack a spec item
        // or a content id count as the same row.
        return oldItem.specItem?.contentId == newItem.specItem?.contentId
    }
}
