/*
 * Binds one ContentItem to an episode row: the thumbnail, title, availability text with an icon, a
 * progress bar and a set of action buttons. Because RecyclerView reuses holders, bind sets or
 * resets every view state it touches on each call, so no state from a previous item is left
 * behind. recycle cancels the image load and resets the play button, and setItemId tags the row
 * and each action button with the same id.
 */
package app.ui.holder;

import app.util3.DateTimeUtils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeChapterItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.callarix.android.models.database.entities.acommon.Link;

import actions.ActionItem;

import es.belbefen.yomvi.R;

import app.content2.ContentItem;

/**
 * showActions and allowDetails are fixed for the holder's lifetime and control the details button
 * and the description line.
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {
    private final EpisodeChapterItemBinding binding;
    private final boolean showActions;
    private final boolean allowDetails;

    public interface DownloadChecker {
        boolean isDownloaded(String contentId);
    }

    public ContentViewHolder(View view, boolean showActions, boolean allowDetails) {
        super(view);
        this.showActions = showActions;
        this.allowDetails = allowDetails;
        this.binding = EpisodeChapterItemBinding.bind(view);
    }

    public void bind(ContentItem item, DownloadChecker checker) {
        // channelName is used as the image source; Glide applies 10 px rounded corners and shows
        // the placeholder while it loads.
        if (item.channelName != null) {
            ((RequestBuilder)((RequestBuilder)Glide.with(this.binding.imageIcon)
                    .load(item.channelName)
                    .transform(new RoundedCorners(10)))
                    .placeholder(R.drawable.placeholder_hor))
                    .into(this.binding.imageIcon);
        } else {
            // Without a source, the placeholder is set directly, which replaces the image shown by
            // this reused row's previous item.
            this.binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.placeholder_hor));
        }

        this.binding.chapterTitle.setText(item.title);
        this.binding.chapterAvailability.setVisibility(View.VISIBLE);

        String timeText = "";
        // A relative date is shown only for items with no status, or items that are soon or u7d. A
        // null or non-numeric startTime makes parseLong throw, and the text stays empty.
        if (TextUtils.isEmpty(item.status) || item.isSoon() || item.isU7d()) {
            try {
                timeText = DateTimeUtils.formatRelativeDate(Long.parseLong(item.startTime), true);
            } catch (Exception e) {
                timeText = "";
            }
        }

        // An empty text hides the availability line completely instead of leaving a blank gap.
        if (timeText.isEmpty()) {
            this.binding.chapterAvailability.setText(timeText);
            this.binding.chapterAvailability.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The formatted text may carry a bar separator. For "A|B", the part "A|" is drawn gray
            // and "B" in the default colour; for "A|B|C", only "A|B" is shown. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            String[] parts = timeText.split("\\|");
            if (parts.length > 1) {
                builder.append(parts[0],
                                new ForegroundColorSpan(Color.parseColor("#959595")),
                                33)
                        .append("|",
                                new ForegroundColorSpan(Color.parseColor("#959595")),
                                33)
                        .append(parts[1]);
            } else {
                builder.append(parts[0]);
            }
            this.binding.chapterAvailability.setText(builder);
        }

        // The u7d icon takes priority over the rented icon.
        if (item.isU7d()) {
            this.binding.chapterAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_u7d, 0, 0, 0);
        } else if (item.isRented) {
            this.binding.chapterAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_record_modules, 0, 0, 0);
        } else {
            // Clear any previously set icon
            this.binding.chapterAvailability.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        ActionItem watchItem = null;
        String accessibilityText = "";
        // The play button needs an available item, a non-empty logoUrl, and one of: being in the
        // airing window, having a status, or being anonymous. item.type must be non-null here.
        if (item.type.isAvailableState() &&
                (item.isInAiringWindow() || item.status != null || item.type.isAnonymousState()) &&
                !TextUtils.isEmpty(item.logoUrl)) {
            watchItem = ActionItem.createPlay();
            accessibilityText = this.itemView.getContext().getResources().getString(R.string.acc_play) + " " + item.title;
        }

        // Reset the play button before applying the new action.
        this.binding.actionButton4.showNormalState();
        if (watchItem != null) {
            this.binding.actionButton4.setBaseAction(watchItem);
            this.binding.actionButton4.setVisibility(View.VISIBLE);
            this.binding.actionButton4.setContentDescription(accessibilityText);
        } else {
            this.binding.actionButton4.setVisibility(View.GONE);
        }

        // The percentage is truncated, so 42.7 shows as 42. INVISIBLE keeps the bar's space in the
        // layout, so rows keep the same height.
        if (item.getProgressPercentage() > 0f) {
            this.binding.progressBar.setProgress((int) item.getProgressPercentage());
            this.binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.binding.progressBar.setVisibility(View.INVISIBLE);
        }

        this.binding.chapterDescription.setText(item.genre);

        // Details are offered only when the holder allows both actions and details and the item
        // has a "details" link with a non-empty href.
        Link detailsLink = item.getLink("details");
        this.binding.actionButton2.setVisibility(
                (!this.showActions || !this.allowDetails || detailsLink == null ||
                        TextUtils.isEmpty(detailsLink.getHref())) ? View.GONE : View.VISIBLE);

        this.binding.actionButton5.setVisibility(View.GONE);
        // Reset the record button before applying the new state.
        this.binding.actionButton5.showNormalState();
        // The record button is shown only for upcoming or on-air items. The toggle brings its
        // selection in line with favorite-or-purchased: for example, a favorite item whose button
        // is unselected is toggled once, and an item that matches already is left alone.
        if (item.isUpcoming() || item.isOnAir()) {
            this.binding.actionButton5.setVisibility(View.VISIBLE);
            this.binding.actionButton5.setContentDescription(
                    this.itemView.getContext().getResources().getString(R.string.acc_rec) + " " + item.title);
            if (((item.isFavorite || item.isPurchased) && !this.binding.actionButton5.isItemSelected()) ||
                    (!item.isFavorite && !item.isPurchased && this.binding.actionButton5.isItemSelected())) {
                this.binding.actionButton5.toggle();
            }
        }

        // Buttons 6 and 8 are always hidden; the share button, 7, appears only when the item has a
        // rating.
        this.binding.actionButton6.setVisibility(View.GONE);
        this.binding.actionButton8.setVisibility(View.GONE);
        this.binding.actionButton7.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.rating)) {
            this.binding.actionButton7.setVisibility(View.VISIBLE);
            this.binding.actionButton7.setContentDescription(
                    this.itemView.getContext().getResources().getString(R.string.acc_share) + " " + item.title);
        }

        this.binding.actionButton3.setVisibility(View.GONE);
        // The download button is shown only for adult items that are available and not anonymous.
        this.binding.actionButton1.setVisibility(
                (!item.isAdult || item.type.isAnonymousState() || !item.type.isAvailableState())
                        ? View.GONE : View.VISIBLE);

        if (this.binding.actionButton1.getVisibility() == View.VISIBLE) {
            this.binding.actionButton1.setContentDescription(
                    this.itemView.getContext().getResources().getString(R.string.acc_download) + " " + item.title);
        }

        // The progress indicator also appears when bookmarkSeconds is 4, which the switch below
        // then draws as a white overlay.
        this.binding.actionButton1.setShowProgress(item.isInWatchlist() || item.bookmarkSeconds == 4);

        // Download button
        switch (item.bookmarkSeconds) {
            case 2:
            case 3:
                this.binding.actionButton1.showBlueOverlay(item.seasonNumber);
                break;
            case 5:
                this.binding.actionButton1.showNormalState();
                break;
            case 7:
                this.binding.actionButton1.showBlueOverlay(100);
                break;
            case -1:
                // A null checker means the download state can't be known, so the button falls back
                // to its normal state.
                if (checker != null) {
                    if (checker.isDownloaded(String.valueOf(item.identifier))) {
                        this.binding.actionButton1.showBlueOverlay(100);
                    } else {
                        this.binding.actionButton1.showNormalState();
                    }
                } else {
                    this.binding.actionButton1.showNormalState();
                }
                break;
            default:
                this.binding.actionButton1.showWhiteOverlay(item.seasonNumber);
                break;
        }

        // With actions shown, the description line is hidden, so the genre text only appears in
        // rows without actions.
        this.itemView.findViewById(R.id.chapter_description)
                .setVisibility(this.showActions ? View.GONE : View.VISIBLE);
    }

    /**
     * Clearing the Glide target cancels a pending load, so a late image can't land on the row
     * after it has been reused for another item.
     */
    public void recycle() {
        this.binding.actionButton4.showNormalState();
        Glide.with(this.binding.imageIcon).clear(this.binding.imageIcon);
    }

    /**
     * Every action button carries the same id, so reading the tag from any of them gives the
     * item's id.
     */
    public void setItemId(long itemId) {
        this.itemView.setTag(itemId);
        this.binding.actionButton1.setTag(itemId);
        this.binding.actionButton4.setTag(itemId);
        this.binding.actionButton5.setTag(itemId);
        this.binding.actionButton6.setTag(itemId);
        this.binding.actionButton8.setTag(itemId);
        this.binding.actionButton7.setTag(itemId);
        this.binding.actionButton3.setTag(itemId);
        this.binding.actionButton2.setTag(itemId);
    }
}
