/*
 * Renders a downloads list in which season rows show only a header title and every other row shows
 * a cover, a title, a duration and an action button driven by the stored item's state. The list
 * diffing is handled by ListAdapter with DownloadsDiffCallback. ItemViewHolder routes each row by
 * its kind to a movie, serie or chapter binder. Movies and chapters then share bindDuration and
 * bindActionButton, while series show a chapter count and a button that expands them. Every tap is
 * forwarded to the onItemClick callback as an ActionType together with the item, and helper is
 * consulted for the current content id and audio/subtitle data.
 */
package com.callarix.android.views.downloads.newArch

import downloads.DownloadsDiffCallback
import downloads.DownloadsListener
import databinding.DownloadItemBinding
import databinding.SeasonItemBinding
import downloadlist.DownloadListItem
import downloadlist.ListItemKind
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt.ActionType
import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt.DownloadIcon
import com.tbuonomo.viewpagerdotsindicator.h_2
import app.util.AppUtils
import app.util3.LicenseDateUtils
import utils.gone
import utils.invisible
import utils.visible

class DownloadsAdapter(
    private val helper: DownloadsListener,
    private val onItemClick: (ActionType, SpecDownloadItem) -> Unit
) : ListAdapter<DownloadListItem, RecyclerView.ViewHolder>(DownloadsDiffCallback()) {
    /**
     * Used both to build a chapter title and to find where its grey prefix ends, so the two uses
     * always agree.
     */
    val separator = ". "

    /**
     * Season rows get type 0 and all other kinds get 1; onCreateViewHolder relies on these same
     * two values, so they must change together.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).kind) {
            ListItemKind.SEASON   -> 0
            else                  -> 1
        }
    }

    /**
     * Season rows receive only the title, while item rows receive the whole list entry so they can
     * read its kind and chapter count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SeasonViewHolder -> holder.setTitle(item.title)
            is ItemViewHolder  -> holder.bind(item)
        }
    }

    /**
     * Type 0 inflates the season layout and any other value inflates the download item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = SeasonItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            SeasonViewHolder(binding)
        } else {
            val binding = DownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    inner class SeasonViewHolder(private val binding: SeasonItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * A null title is shown as empty text, which also clears a title left over from a recycled
         * view.
         */
        fun setTitle(title: String?) {
            binding.title.text = title ?: ""
        }

    }

    inner class ItemViewHolder(private val binding: DownloadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns early when the row carries no item. Otherwise the radius defaults to 4dp and is
         * replaced only for chapters, then it is passed with the bookmark view to h_2.a.
         */
        fun bind(listItem: DownloadListItem) {
            val item = listItem.item ?: return
            var radius = AppUtils.dpToPxInt(binding.root.context, 4)
            when (listItem.kind) {
                ListItemKind.MOVIE   -> bindMovie(item)
                ListItemKind.SERIE   -> bindSerie(item, listItem.numChapters)
                ListItemKind.CHAPTER -> {
                    // Chapter rows use 54dp on a tablet in landscape, 30dp on a tablet in any
                    // other orientation and 12dp on a phone, each converted to pixels.
                    val paddingDp = if (AppUtils.isTablet()) {
                        when (binding.bookmark.context.resources.configuration.orientation) {
                            Configuration.ORIENTATION_LANDSCAPE -> 54
                            else                               -> 30
                        }
                    } else {
                        12
                    }
                    radius = AppUtils.dpToPxInt(binding.root.context, paddingDp)
                    bindChapter(item)
                }
                else -> {}
            }
            h_2.a(binding.bookmark, radius)
        }

        /**
         * Shows delete and hides the serie expander, because recycled views may come from a serie
         * row that had the opposite setup.
         */
        private fun bindChapter(item: SpecDownloadItem) {
            binding.delete.visible()
            binding.showSerie.gone()

            binding.delete.setOnClickListener { onDelete(item) }
            binding.buttonAction.setOnActionItemListener { type ->
                onDownloadActionClick(type, item)
            }

            loadCover(item)

            // For episode 3 titled "Pilot" this builds "03. Pilot". The index of the separator is
            // 2, so the grey span covers characters 0 to 4, which is "03. ".
            val chapter = item.episodeNumber.toString().padStart(2, '0') + separator + item.title
            val spannable = SpannableString(chapter)
            val i =  chapter.indexOf(separator)

            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.title.context, R.color.grey_3)), 0, i + separator.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.title.text = spannable

            // Screen readers hear the delete label followed by the title, so each row's delete
            // button can be told apart.
            binding.delete.getChildAt(0).contentDescription = binding.delete.context.resources.getString(R.string.a11y_downloads_delete) + " " + item.title

            // Duration is bound before the action button, and the action button then sets the
            // status text and the bookmark for the state.
            bindDuration(item)
            bindActionButton(item)
        }

        /**
         * Same wiring as a chapter, except that the title is plain text with no episode number or
         * grey prefix.
         */
        private fun bindMovie(item: SpecDownloadItem) {
            binding.delete.visible()
            binding.showSerie.gone()

            binding.delete.setOnClickListener { onDelete(item) }
            binding.buttonAction.setOnActionItemListener { type ->
                onDownloadActionClick(type, item)
            }

            loadCover(item)

            binding.title.text = item.title
            binding.delete.getChildAt(0).contentDescription = binding.delete.context.resources.getString(R.string.a11y_downloads_delete) + " " + item.title

            bindDuration(item)
            bindActionButton(item)
        }


        /**
         * A serie row has no delete, bookmark or status. The action button is made invisible
         * rather than gone, so it keeps its layout space. The duration field shows the chapter
         * count instead of a running time.
         */
        private fun bindSerie(item: SpecDownloadItem, numChapters: Int) {
            binding.delete.gone()
            binding.showSerie.visible()
            binding.bookmark.gone()
            binding.status.text = ""

            binding.showSerie.setOnClickListener { onShowSerie(item) }

            loadCover(item)
            binding.title.text = item.title
            binding.showSerie.getChildAt(0).contentDescription = binding.delete.context.resources.getString(R.string.a11y_serie_expand_chapters) + " " + item.title
            binding.buttonAction.invisible()
            setCoverAlpha(1f)
            binding.iconLifespan.gone()
            // numChapters is passed twice: once to pick the plural form and once as the format
            // argument, so 1 gives the singular text and 5 the plural.
            binding.duration.text = binding.duration.context.resources.getQuantityString(R.plurals.downloads_serie_chapters, numChapters, numChapters)
            binding.duration.visible()
        }

        private fun setCoverAlpha(alpha: Float) {
            binding.cover.setAlpha(alpha)
        }

        /**
         * Starts by showing the button, clearing the status and hiding the bookmark, so each state
         * branch only has to set what differs from that baseline.
         */
        private fun bindActionButton(item: SpecDownloadItem) {
            binding.buttonAction.visible()
            binding.status.text = ""
            binding.bookmark.gone()
            when (item.state) {
                0 -> {
                    val currentContentId = helper.currentContentId()
                    // A null current content id counts as no match, so the retry path below
                    // applies only to the item helper reports as current.
                    val match = currentContentId?.let { it == item.contentId } ?: false

                    // With no network and a matching item, the row shows the retry icon, the
                    // lifespan icon and a no-connection status. Otherwise it shows the download
                    // icon with the progress so far.
                    if (AppUtils.getNetworkType(App.appContext.applicationContext) == AppUtils.NETWORK_NONE && match) {
                        binding.buttonAction.setIcon(DownloadIcon.DownloadIconRetry())
                        setCoverAlpha(0.25f)
                        binding.iconLifespan.visible()
                        binding.status.text = App.appContext.resources.getString(R.string.items_no_connection_required)
                        binding.status.setTextColor(ContextCompat.getColor(App.appContext, R.color.snackbar))
                        binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_retry) + " " + item.title)
                    } else {
                        binding.buttonAction.setIcon(DownloadIcon.DownloadIconDownload())
                        binding.buttonAction.setProgress(item.percentageDownloaded)
                        binding.iconLifespan.gone()
                        setCoverAlpha(0.25f)
                        binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_download) + " " + item.title)
                    }


                }
                // State 1 shows the same download icon, progress and dimmed cover as the
                // non-matching branch of state 0.
                1 -> {
                    binding.buttonAction.setIcon(DownloadIcon.DownloadIconDownload())
                    binding.buttonAction.setProgress(item.percentageDownloaded)
                    binding.iconLifespan.gone()
                    setCoverAlpha(0.25f)
                    binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_download) + " " + item.title)
                }
                // State 2 shows the pause icon over the current progress.
                2 -> {
                    binding.buttonAction.setIcon(DownloadIcon.DownloadIconPause())
                    binding.buttonAction.setProgress(item.percentageDownloaded)
                    binding.iconLifespan.gone()
                    binding.status.text = ""
                    setCoverAlpha(0.25f)
                    binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_pause) + " " + item.title)
                }

                // State 3 is the only state that shows the cover at full opacity and the play
                // icon.
                3 -> {
                    binding.buttonAction.setIcon(DownloadIcon.DownloadIconPlay())
                    binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_play) + " " + item.title)
                    binding.buttonAction.setProgress(item.percentageDownloaded)
                    binding.iconLifespan.gone()
                    setCoverAlpha(1f)
                    // A positive viewing value shows the expiry date together with a bookmark bar.
                    // Otherwise the expiry date is shown only when the license expires within two
                    // days.
                    if (item.viewing > 0) {
                        val expiration =
                            App.appContext.resources.getString(R.string.downloads_expires_at) + " " + LicenseDateUtils.getExpirationDayMonth( item.licenseExpirationRemaining)
                        binding.status.text = expiration
                        binding.status.setTextColor(
                            ContextCompat.getColor(
                                App.appContext,
                                R.color.alert_offline_buttons_text
                            )
                        )
                        binding.bookmark.visible()
                        binding.bookmark.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.badge))
                        // The bar compares viewing with duration times 60. For example, viewing
                        // 1800 with duration 60 gives 1800 / 3600 * 100 = 50.
                        val progress = (item.viewing.toFloat() / ( item.duration * 60 )) * 100
                        binding.bookmark.setProgress(progress.toInt())
                    } else {
                        if (LicenseDateUtils.isExpiringWithinTwoDays( item.licenseExpirationRemaining)) {
                            val expiration =
                                App.appContext.resources.getString(R.string.downloads_expires_at) + " " + LicenseDateUtils.getExpirationDayMonth( item.licenseExpirationRemaining)
                            binding.status.text = expiration
                            binding.status.setTextColor(
                                ContextCompat.getColor(
                                    App.appContext,
                                    R.color.alert_offline_buttons_text
                                )
                            )
                        }
                        binding.bookmark.gone()
                    }
                }
                4 -> {
                    binding.buttonAction.setIcon(DownloadIcon.DownloadIconRetry())
                    binding.iconLifespan.visible()
                    // When the first value of the pair is true, the expired variant of the
                    // partial-download text is shown instead of the plain one.
                    val drmAudioSub =
                        helper.getAudioSubtitle(item)
                    val string = if (drmAudioSub.first)
                        R.string.parcial_download_description_expired
                    else
                        R.string.parcial_download_description
                    binding.status.text = App.appContext.resources.getString(string)
                    setCoverAlpha(0.25f)
                    binding.status.setTextColor(ContextCompat.getColor(App.appContext, R.color.snackbar))
                    binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_retry) + " " + item.title)

                }
                // States 8 and 9 share one branch, which shows no icon, a license-expired status
                // and a description without the title.
                8, 9 -> {
                    binding.buttonAction.setIcon(DownloadIcon.DownloadIconNone)
                    setCoverAlpha(0.25f)
                    binding.status.text = App.appContext.resources.getString(R.string.my_videos_license_expired)
                    binding.iconLifespan.visible()
                    binding.status.setTextColor(ContextCompat.getColor(App.appContext, R.color.snackbar))
                    binding.buttonAction.setDescription(binding.delete.context.resources.getString(R.string.a11y_downloads_unavailable))
                }
            }
        }

        /**
         * Splits duration by 60 into whole hours and remaining minutes. For example, 135 gives
         * "2h15mins", 60 gives "1h" and 45 gives "45mins". A zero-length part is omitted, so 0
         * yields empty text that is still shown.
         */
        private fun bindDuration(item: SpecDownloadItem) {
            var text = ""
            val hours = (item.duration / 60).toInt()
            val minutes = (item.duration % 60).toInt()
            if (hours > 0) {
                text = hours.toString() + "h"
            }
            if (minutes > 0) {
                text += minutes.toString() + "mins"
            }
            binding.duration.text = text
            binding.duration.visible()
        }

        /**
         * The delete, action and serie handlers all report through the single onItemClick
         * callback. Only the action button passes on the type chosen by the action view.
         */
        private fun onDelete(item: SpecDownloadItem) {
            onItemClick( ActionType.DELETE, item)
        }

        private fun onDownloadActionClick(type: ActionType, item: SpecDownloadItem) {
            onItemClick(  type, item)
        }

        private fun onShowSerie(item: SpecDownloadItem) {
            onItemClick( ActionType.SHOW_SERIE, item)
        }

        /**
         * The cover is loaded through Glide into the image view with an 8-pixel corner rounding.
         * Glide ties the request to the view's context.
         */
        private fun loadCover(item: SpecDownloadItem) {
            Glide.with(binding.cover.context)
                .load(item.coverUrl)
                .transform(RoundedCorners(8))
                .into(binding.cover)
        }
    }


}
