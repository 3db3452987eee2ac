/*
 * Shows a list of ContentItem rows, each inflated from item_episodes_chapter and held by a
 * ContentViewHolder, and turns taps on a row's action buttons into ContentListener calls by list
 * position. On every bind the adapter registers itself as the listener of the row's eight action
 * buttons. onActionClick reads the clicked button's tag as an item identifier, finds that item's
 * index in displayedData and dispatches on the ActionType. Row ids come from each item's
 * identifier. When titleClickEnabled is set, taps on the title or image are passed on as clicks on
 * the info button.
 */
package app.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import actions.ActionType
import app.content2.ContentItem
import app.content2.ContentListener
import app.ui.holder.ContentViewHolder
import app.ui.holder.ContentViewHolder.DownloadChecker
import com.callarix.android.views.custom.ActionButtonView3
import com.callarix.android.views.custom.ActionButtonView3.ActionClickListener
import es.belbefen.yomvi.R

@Suppress("MemberVisibilityCanBePrivate")
class ChapterListAdapter(
    private val displayedData: ArrayList<ContentItem>,
    private val actionListener: ContentListener?,
    private val displayOptions: DownloadChecker?,
    private val titleClickEnabled: Boolean,
    private val isFirstColumn: Boolean
) : RecyclerView.Adapter<ViewHolder>(), ActionClickListener {

    init {
        // Stable ids let RecyclerView keep rows matched to items across data changes, with
        // getItemId supplying the ids. This must run before the adapter is attached.
        setHasStableIds(true)
    }

    private fun onTitleClick(
        holder: ViewHolder,
        v: View
    ) {
        // The title tap reuses the info button's own click handling by simulating a click on it.
        holder.itemView.findViewById<View>(R.id.chapter_btn_info)!!.performClick()
    }

    private fun onImageClick(
        holder: ViewHolder,
        v: View
    ) {
        // The image tap opens info only when the play button is GONE. If play is visible or
        // invisible, the tap does nothing here.
        if (holder.itemView.findViewById<View>(R.id.chapter_btn_play)!!.visibility == View.GONE) {
            holder.itemView.findViewById<View>(R.id.chapter_btn_info)!!.performClick()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is ContentViewHolder) {
            // This lets the holder drop its per-item state. Other holder types are left alone.
            holder.recycle()
        }
    }

    override fun onActionClick(
        view: ActionButtonView3,
        type: ActionType,
        isFocused: Boolean,
        isImageFocused: Boolean
    ) {
        // Any exception, such as a tag that is null or not a Long, gives -1 and the click is
        // dropped. indexOfFirst also gives -1 when no item has that identifier.
        val pos = try {
            val identifier = view.tag as Long
            displayedData.indexOfFirst { it.identifier == identifier }
        } catch (ignored: Exception) {
            -1
        }
        if (pos < 0) {
            return
        }
        when (type) {
            ActionType.TYPE_DOWNLOAD,
            ActionType.TYPE_DOWNLOAD_EPISODES -> {
                // Download actions are reported as a focus change, and the focus flag is always
                // passed as false.
                actionListener?.onItemFocusChanged(view, pos, false, isImageFocused)
            }

            ActionType.TYPE_STOP_WATCHING,
            ActionType.TYPE_RECORD,
            ActionType.TYPE_SHARE,
            ActionType.TYPE_LIKE,
            ActionType.TYPE_RESTART,
            ActionType.TYPE_INFO -> {
                actionListener?.onActionButtonClick(view, isFocused, pos)
            }

            ActionType.TYPE_PLAY -> {
                actionListener?.onItemClick(view, pos)
            }

            else -> Unit
        }
    }

    override fun getItemCount(): Int = displayedData.size

    override fun getItemId(position: Int): Long {
        // Identifiers should be unique. Duplicate ids would break stable-id matching.
        return displayedData[position].identifier
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = displayedData[position]
        // The cast holds because onCreateViewHolder only ever creates ContentViewHolder.
        val newHolder = holder as ContentViewHolder
        newHolder.bind(item, displayOptions)
        holder.setItemId(item.identifier)
        // Each bind reattaches this adapter to all eight buttons. The !! asserts that the layout
        // contains each of those ids.
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_play)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_downloads)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_record)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_restart)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_stop_watching)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_share)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_like)!!.setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.chapter_btn_info)!!.setActionListener(this)
        // The flag is fixed per adapter, so recycled rows never carry title or image listeners
        // when it is off.
        if (titleClickEnabled) {
            holder.itemView.findViewById<View>(R.id.chapter_title)!!.setOnClickListener { onTitleClick(holder, it) }
            holder.itemView.findViewById<View>(R.id.chapter_image)!!.setOnClickListener { onImageClick(holder, it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // viewType is ignored because every row shares one layout. Both flags are passed to each
        // holder when it is created.
        return ContentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_episodes_chapter,
                parent,
                false
            ),
            titleClickEnabled,
            isFirstColumn
        )
    }
}
