/*
 * Shows downloads in a RecyclerView, with a season-header row or a download row for each
 * DownloadListItem, chosen by its type. ListAdapter diffs submitted lists with
 * DownloadDiffCallback, and getItemViewType and onCreateViewHolder share the view-type numbers 0
 * and 1. DownloadItemViewHolder.bind sends each item to the movie, serie or chapter binder. The
 * movie and chapter binders then fill in duration and download state, and the state step reads the
 * state code, the helper's current content id, free space and network type. Every user action on a
 * row goes back through onItemClick together with the row's SpecDownloadItem.
 */
package app.downloads

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.callarix.android.App
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt.DownloadIcon
import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt.ItemAction
import app.databinding.DownloadSeasonItemBinding
import app.databinding.DownloadsListItemBinding
import es.belbefen.yomvi.R
import app.model.DownloadItemType
import app.model.DownloadListItem
import app.util.AppUtils
import app.util.LicenseDateUtils
import app.util.setGone as gone
import app.util.setInvisible as invisible
import app.util.setVisible as visible

/**
 * Class that implements an adapter to show downloaded items.
 */
internal class DownloadsAdapter(
    private val helper: DownloadChecker,
    private val onItemClick: (ItemAction, SpecDownloadItem) -> Unit) : ListAdapter<DownloadListItem, RecyclerView.ViewHolder>(DownloadDiffCallback()) {

    /**
     * Two characters long; bindChapter places it between the padded episode number and the title,
     * and colours the text up to its end with positionSeparator + 2.
     */
    val separator = ". "

    /**
     * SEASON rows get type 0 and all other types get 1; onCreateViewHolder relies on the same two
     * numbers, so they must change together.
     */
    override fun getItemViewType(position: Int): Int {

        return when (currentList[position].type) {

            DownloadItemType.SEASON -> 0

            else -> 1
        }
    }

    /**
     * Binds the item at the given position to its holder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides the binding: season holders take only the title, while item
        // holders get the whole DownloadListItem.
        currentList[position].also { item ->
            when (holder) {
                is DownloadSeasonViewHolder -> holder.setTitle(item.title)

                is DownloadItemViewHolder -> holder.bind(item)
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; any view type
     * other than 0 falls back to the download row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {

        0 -> DownloadSeasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                DownloadSeasonViewHolder(this)
            }

        else -> DownloadsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                DownloadItemViewHolder(this)
            }
    }

    /**
     * Holder to send bindings to UI. The purpose is to set visibility,text, icon behaviour and more actions.
     */
    inner class DownloadItemViewHolder(private val binding: DownloadsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Manage chapter binding visibility
         *
         * @param item Item to bind to UI
         */
        @SuppressLint("SetTextI18n", "ResourceAsColor", "ContentDescription")
        private fun bindChapter(item: SpecDownloadItem) = with(binding) {
            // Chapters show the delete button and hide the show-serie control, which undoes what
            // bindSerie may have left on a recycled holder.
            delete.visible()
            showSerie.gone()

            // The click reports ItemAction.DELETE together with this chapter to the adapter's
            // callback.
            delete.setOnClickListener { onItemClick(ItemAction.DELETE, item) }

            // Forwards the action button's actions with this item
            buttonAction.setOnActionItemListener{
                // it is the ItemAction that the button reports, such as play or retry, and it is
                // sent with this chapter.
                onItemClick(it,item)
            }
            loadCover(item)

            // The episode number is zero-padded to two digits: episode 5 titled Pilot gives 05.
            // Pilot, while numbers of three or more digits stay as they are.
            val title =
                item.episodeNumber.toString().padStart(2, '0') + separator + item.title

            SpannableString(title).run {
                // The first occurrence falls right after the digits: for 05. Pilot it is 2, so the
                // grey span ends at 4 and covers 05. with its trailing space.
                val positionSeparator = title.indexOf(separator)

                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            sizeText.context,
                            R.color.chapter_grey
                        )
                    ),
                    0, positionSeparator + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                sizeText.text = this
            }

            // The accessibility text goes on the first child of the delete container: the delete
            // label, a space, then the title.
            delete.getChildAt(0).contentDescription =
                delete.context.resources.getString(R.string.acc_delete) + " " + item.title

            // Duration and state are bound last; bindState resets the action button, subtitle and
            // bookmark before applying the state.
            bindDuration(item)
            bindState(item)
        }

        /**
         * Manage movie binding visibility
         *
         */
        @SuppressLint("ResourceAsColor", "ContentDescription")
        private fun bindMovie(item: SpecDownloadItem) = with(binding) {
            // Same visibility and listeners as a chapter; a movie differs only in showing its
            // plain title without the episode prefix.
            delete.visible()
            showSerie.gone()

            delete.setOnClickListener { onItemClick(ItemAction.DELETE, item) }

            // Forwards the action button's actions with this item
            buttonAction.setOnActionItemListener {
                onItemClick(it, item)
            }

            loadCover(item)

            sizeText.text = item.title

            delete.getChildAt(0).contentDescription =
                delete.context.resources.getString(R.string.acc_delete) + " " + item.title

            bindDuration(item)
            bindState(item)
        }

        /**
         * Manage serie binding visibility
         *
         * @param item Item to bind to UI
         * @param chapters Number of chapters of the serie
         */
        @SuppressLint("SetTextI18n", "ResourceAsColor", "ContentDescription")
        private fun bindSerie(item: SpecDownloadItem, chapters: Int) = with(binding) {
            // A series row opens its chapters instead of acting on a download, so delete, bookmark
            // and subtitle are cleared and the show-serie control is shown.
            delete.gone()
            showSerie.visible()
            bookmark.gone()
            subtitleText.text = ""

            showSerie.setOnClickListener { onItemClick(ItemAction.SHOW_SERIE, item) }

            loadCover(item)

            sizeText.text = item.title

            showSerie.getChildAt(0).contentDescription =
                delete.context.resources.getString(R.string.acc_show_serie) + " " + item.title

            // Invisible rather than gone, so the button keeps its space in the layout; bindSerie
            // never calls bindState, so the cover stays at full alpha and the lifespan icon is
            // hidden.
            buttonAction.invisible()
            setIconAlpha(1f)
            iconLifespan.gone()

            // The duration field is reused for the chapter count; chapters both selects the plural
            // form and fills in the number.
            duration.text =
                duration.context.resources.getQuantityString(
                    R.plurals.download_season_num_chapters,
                    chapters,
                    chapters
                )

            duration.visible()

        }

        /**
         * Only the cover image is dimmed: bindState uses 0.25 for every handled state except 3,
         * which uses 1, and series rows use 1.
         */
        private fun setIconAlpha(alpha: Float) {
            binding.statusIcon.alpha = alpha
        }

        /**
         * Checking item download status
         *
         * @param item Item to bind to UI
         */
        @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
        private fun bindState(item: SpecDownloadItem) = with(binding) {

            // Holders are recycled and bindSerie makes the action button invisible, so every state
            // binding first makes it visible, clears the subtitle and hides the bookmark.
            buttonAction.visible()
            subtitleText.text = ""
            bookmark.gone()

            // Icon, texts and alpha depend on the item's download state
            when (item.state) {
                // Decides between a connection error and a plain pending download by comparing
                // helper.getContentId() with this item's contentId; a null id counts as a
                // different item.
                0 -> {

                    val isNothing = helper.getContentId()
                    var isSameItem = false
                    if (isNothing != null) isSameItem = isNothing == item.contentId

                    // Only the item the helper reports, with no network, gets the retry icon and
                    // the red connection error; any other item in this state shows the download
                    // icon with its progress.
                    if ((AppUtils.getNetworkType(App.appContext.applicationContext) == AppUtils.noneType) && isSameItem) {
                        buttonAction.setIcon(DownloadIcon.RetryIcon())
                        setIconAlpha(0.25f)
                        iconLifespan.visible()
                        subtitleText.text =
                            App.appContext.resources.getString(R.string.download_error_connection)
                        subtitleText.setTextColor(
                            ContextCompat.getColor(
                                App.appContext,
                                R.color.color_red
                            )
                        )
                        buttonAction.setDescription(delete.context.resources.getString(R.string.acc_retry_download) + " " + item.title)
                    } else {
                        buttonAction.setIcon(DownloadIcon.DownloadButtonIcon())
                        buttonAction.setProgress(item.percentageDownloaded)
                        iconLifespan.gone()
                        setIconAlpha(0.25f)
                        buttonAction.setDescription(delete.context.resources.getString(R.string.acc_download) + " " + item.title)
                    }
                }

                // Shows the download icon with its progress, the same as the non-matching branch
                // of state 0.
                1 -> {
                    buttonAction.setIcon(DownloadIcon.DownloadButtonIcon())
                    buttonAction.setProgress(item.percentageDownloaded)
                    iconLifespan.gone()
                    setIconAlpha(0.25f)
                    buttonAction.setDescription(delete.context.resources.getString(R.string.acc_download) + " " + item.title)
                }
                // Shows the pause icon and the current progress, with the cover dimmed like the
                // other unfinished states.
                2 -> {
                    buttonAction.setIcon(DownloadIcon.PauseIcon())
                    buttonAction.setProgress(item.percentageDownloaded)
                    iconLifespan.gone()
                    subtitleText.text = ""
                    setIconAlpha(0.25f)
                    buttonAction.setDescription(delete.context.resources.getString(R.string.acc_pause_download) + " " + item.title)
                }
                4 ->
                    {
                        buttonAction.setIcon(DownloadIcon.RetryIcon())
                        setIconAlpha(0.25f)
                        iconLifespan.visible()

                        // checkSpace returns a pair, and only its first value is read: true shows
                        // the generic download error, false the out-of-space error.
                        val spaceAvailable = helper.checkSpace(item)

                        subtitleText.text = App.appContext.resources.getString(
                            if (spaceAvailable.first) R.string.download_error
                            else R.string.download_error_space
                        )

                        subtitleText.setTextColor(
                            ContextCompat.getColor(
                                App.appContext,
                                R.color.color_red
                            )
                        )
                        buttonAction.setDescription(delete.context.resources.getString(R.string.acc_retry_download) + " " + item.title)
                    }

                // The only state that shows the play icon and a full-alpha cover.
                3 -> {
                    buttonAction.setIcon(DownloadIcon.PlayIcon())
                    buttonAction.setDescription(
                        "${delete.context.resources.getString(R.string.acc_play)} ${item.title}"
                    )

                    buttonAction.setProgress(item.percentageDownloaded)
                    iconLifespan.gone()

                    setIconAlpha(1f)

                    val isViewing = item.viewing

                    // A positive viewing value shows the availability text with the formatted
                    // expiry in the available colour, plus a blue progress bookmark.
                    if (isViewing.toInt() > 0) {
                        subtitleText.text =
                            App.appContext.resources.getString(R.string.download_available) + " " + LicenseDateUtils.formatExpirationDay(
                                item.licenseExpirationRemaining
                            )
                        subtitleText.setTextColor(
                            ContextCompat.getColor(
                                App.appContext,
                                R.color.color_available_download
                            )
                        )
                        bookmark.visible()
                        bookmark.progressTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_blue
                            )
                        )
                        // Percent of viewing measured against duration times 60: viewing 1800 with
                        // duration 60 gives 1800 / 3600 * 100 = 50, so the bookmark shows 50.
                        val expression =
                            (item.viewing.toInt().toFloat() / (item.duration * 60)) * (100)
                        bookmark.progress = expression.toInt()
                    } else {

                        // Without viewing progress, the expiry text appears only when the license
                        // ends within two days; otherwise the subtitle stays empty from the reset
                        // at the top.
                        if (LicenseDateUtils.isExpiringWithinTwoDays(item.licenseExpirationRemaining)) {
                            subtitleText.text =
                                App.appContext.resources.getString(R.string.download_available) + " " + LicenseDateUtils.formatExpirationDay(
                                    item.licenseExpirationRemaining
                                )
                            subtitleText.setTextColor(
                                ContextCompat.getColor(
                                    App.appContext,
                                    R.color.color_available_download
                                )
                            )
                        }
                        bookmark.gone()
                    }
                }

                // Both codes show the expired text in red, with no icon and an empty accessibility
                // description.
                8, 9 -> {

                    buttonAction.setIcon(DownloadIcon.NoIcon.NONE_ICON)
                    setIconAlpha(0.25f)
                    subtitleText.text =
                        App.appContext.resources.getString(R.string.download_expired)
                    iconLifespan.visible()
                    subtitleText.setTextColor(
                        ContextCompat.getColor(
                            App.appContext,
                            R.color.color_red
                        )
                    )
                    buttonAction.setDescription(delete.context.resources.getString(R.string.acc_empty))
                }

                else -> {}
            }
        }

        /**
         * Checking and set the item time duration
         *
         * @param item Item to bind to UI
         */
        @SuppressLint("SetTextI18n")
        private fun bindDuration(item: SpecDownloadItem) {

            // Duration is split into hours and minutes: 135 gives 2 and 15, shown as 2h15mins; 60
            // gives 1h only; 0 leaves the text empty, but the view is still made visible.
            val hours = (item.duration / 60).toInt()
            val mins = (item.duration % 60).toInt()
            var duration = ""
            if (hours > 0) duration += "$hours" + "h"
            if (mins > 0) duration += "$mins" + "mins"

            binding.duration.text = duration

            binding.duration.visible()
        }

        /**
         * Load the item cover
         *
         * @param item Item to bind to UI
         */
        private fun loadCover(item: SpecDownloadItem) = with(binding) {
            // Glide loads coverUrl into the status icon with corners rounded by 8 pixels, using
            // the icon's context.
            Glide.with(statusIcon.context)
                .load(item.coverUrl)
                .transform(RoundedCorners(8))
                .into(statusIcon)
        }

        /**
         * Start binding
         *
         * @param item Item to bind to UI
         */
        fun bind(item: DownloadListItem) {
            // Rows without a specItem bind nothing, so a recycled holder keeps its previous
            // content; types other than movie, serie and chapter bind no content but still get the
            // bookmark padding.
            item.specItem?.also { specItem ->
                var cornerRadiusInDp = AppUtils.dpToPxInt(binding.root.context, 4)

                when (item.type) {

                    DownloadItemType.MOVIE -> bindMovie(specItem)

                    DownloadItemType.SERIE -> bindSerie(specItem, item.chapterCount)

                    DownloadItemType.CHAPTER -> {

                        // Chapter rows pad the bookmark more: 54 on landscape tablets, 30 on
                        // portrait tablets and 12 on phones, converted with dpToPxInt, while
                        // movies and series keep 4.
                        val sizeValue = if (AppUtils.isTablet()) {
                            if (binding.bookmark.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 54 else 30
                        } else {
                            12
                        }

                        cornerRadiusInDp = AppUtils.dpToPxInt(binding.root.context, sizeValue)
                        bindChapter(specItem)
                    }

                    else -> {}
                }

                // Only the left and right padding of the bookmark change; its top and bottom
                // padding stay as they were.
                binding.bookmark.run { setPadding(cornerRadiusInDp, paddingTop, cornerRadiusInDp, paddingBottom) }
            }
        }
    }

    /**
     * Holder to send bindings to UI. The purpose is to set season name
     */
    inner class DownloadSeasonViewHolder(private val binding: DownloadSeasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set season binding
         *
         * @param title Season title
         */
        fun setTitle(title: String?) {
            // A null title shows as empty text, so a recycled season row never keeps an old title.
            binding.seasonTitle.text = title ?: ""
        }
    }
}
