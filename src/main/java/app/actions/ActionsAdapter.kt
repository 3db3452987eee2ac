/*
 * Shows a list of CatalogItem entries as cards built by CardViewHolder, and uses each item's id as
 * its stable RecyclerView id. Every bound card registers this adapter as the click listener of its
 * eight ActionButtonView3 buttons. A click comes back through onActionClick, which finds the item
 * whose id matches the button's tag and forwards that position to the ItemListener according to
 * the action type. When isFichaDeporte is set, taps on the cover image and on the progress
 * background become clicks on the download button.
 */
package app.actions

import app.ui.list.CardViewHolder
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callarix.android.R
import com.callarix.android.views.custom.ActionButtonView3
import episodes.detail.CatalogItem
import episodes.detail.ItemListener
import tabs.ProfileEditViewModel

class ActionsAdapter(
    private val displayedData: ArrayList<CatalogItem>,
    private val listener: ItemListener?,
    private val waitingListener: CardViewHolder.IdMatcher?,
    private val isFichaDeporte: Boolean,
    private val isJornada: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ActionButtonView3.OnActionClickListener {

    /**
     * Stable ids come from getItemId, so item ids should be unique within displayedData.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The safe cast leaves any holder that is not a CardViewHolder untouched.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? CardViewHolder)?.recycle()
    }

    /**
     * Maps the button back to its row by scanning displayedData for the id in the view's tag. A
     * missing or non-Long tag throws inside the try, so position stays -1 and no callback fires.
     * With ids [7, 42, 42] and tag 42, the first match wins and gives position 1.
     */
    override fun onActionClick(view: ActionButtonView3, type: ProfileEditViewModel, isSecondState: Boolean, shouldOpenDialog: Boolean) {
        var position = -1
        try {
            val id = view.tag as Long
            for ((i, catalogItem) in displayedData.withIndex()) {
                if (catalogItem.id == id) {
                    position = i
                    break
                }
            }
        } catch (ignore: Exception) {
        }
        if (position >= 0) {
            // Six action types go to onActionSelected with isSecondState, play goes to
            // onPlaySelected, both download types call onDownloadSelected with false and
            // shouldOpenDialog, and any other type is ignored.
            when (type) {
                ProfileEditViewModel.TYPE_STOP_WATCHING,
                ProfileEditViewModel.TYPE_RECORD,
                ProfileEditViewModel.TYPE_SHARE,
                ProfileEditViewModel.TYPE_LIKE,
                ProfileEditViewModel.TYPE_RESTART,
                ProfileEditViewModel.TYPE_INFO -> {
                    listener?.onActionSelected(view, isSecondState, position)
                }
                ProfileEditViewModel.TYPE_PLAY -> {
                    listener?.onPlaySelected(view, position)
                }
                ProfileEditViewModel.TYPE_DOWNLOAD -> {
                    listener?.onDownloadSelected(view, position, false, shouldOpenDialog)
                }
                ProfileEditViewModel.TYPE_DOWNLOAD_EPISODES -> {
                    listener?.onDownloadSelected(view, position, false, shouldOpenDialog)
                }
                else -> {
                }
            }
        }
    }

    private fun clickPrimaryAction(holder: RecyclerView.ViewHolder, view: View) {
        holder.itemView.findViewById<View>(R.id.actionItemDownload).performClick()
    }

    /**
     * Redirects the tap only while the info button is GONE.
     */
    private fun clickIfHidden(holder: RecyclerView.ViewHolder, view: View) {
        if (holder.itemView.findViewById<View>(R.id.actionItemInfo).visibility == View.GONE) {
            holder.itemView.findViewById<View>(R.id.actionItemDownload).performClick()
        }
    }

    override fun getItemCount(): Int {
        return displayedData.size
    }

    override fun getItemId(position: Int): Long {
        return displayedData[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.card_list_item, parent, false)
        return CardViewHolder(cardView, isFichaDeporte, isJornada)
    }

    /**
     * The cast holds because onCreateViewHolder only creates CardViewHolder instances; the
     * listeners are set again on every bind because holders are reused across items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayedData[position]
        holder as CardViewHolder
        holder.bind(item, waitingListener)
        holder.setItemId(item.id)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemInfo).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemLike).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemRecord).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemRemoveFromList).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemRestart).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemShare).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemPlay).setActionListener(this)
        holder.itemView.findViewById<ActionButtonView3>(R.id.actionItemDownload).setActionListener(this)
        if (isFichaDeporte) {
            holder.itemView.findViewById<View>(R.id.sdrCoverImageView).setOnClickListener { view -> clickPrimaryAction(holder, view) }
            holder.itemView.findViewById<View>(R.id.progressBackground).setOnClickListener { view -> clickIfHidden(holder, view) }
        }
    }
}
