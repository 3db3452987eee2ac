/*
 * Fills one catalog card in a RecyclerView from a CatalogItem. bind sets the image, title,
 * relative date with an optional live or deferred icon, action button, progress, description, and
 * the visibility and state of the details, favorite, subtitles and download buttons. The
 * constructor flags gate the details button and one view looked up by id. recycle releases the
 * image load and action state, and setTags stamps the item id on the root and on each button.
 * IdMatcher marks items as completed when no download state is given.
 */
package app.ui.list;

import episodes.detail.CatalogItem;

import databinding.CardBinding;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.callarix.android.models.database.entities.acommon.Link;

import app.util3.DateTimeUtils;
import tabs.Action2;

public class CardViewHolder extends RecyclerView.ViewHolder {

    private final CardBinding binding;
    /**
     * When true, hides the view looked up by id at the end of bind; together with canShowActions,
     * it gates the details button.
     */
    private final boolean canShowDetails;
    private final boolean canShowActions;


    public CardViewHolder(View itemView, boolean showDetails, boolean showActions) {
        super(itemView);
        this.canShowDetails = showDetails;
        this.canShowActions = showActions;
        this.binding = CardBinding.bind(itemView);
    }

    public void bind(CatalogItem item, IdMatcher idMatcher) {
        // A null URL skips Glide and sets the placeholder drawable directly, replacing any image
        // left from a previous item.
        if (item.imageUrl != null) {
            // Visualización de imágenes por Glide
            Glide.with(binding.image)
                    .load(item.imageUrl)
                    .transform(new RoundedCorners(10))
                    .placeholder(2131231685)
                    .into(binding.image);
        } else {
            binding.image.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), 2131231685));
        }

        // Título
        binding.title.setText(item.title);

        // Fecha
        binding.date.setVisibility(View.VISIBLE);
        // An empty string means no date. It stays empty for items that have a play URL and are
        // neither upcoming nor live, and when startTime cannot be parsed, a null startTime
        // included.
        String customDate = "";
        if (TextUtils.isEmpty(item.playUrl) || item.isUpcoming() || item.isLive()) {
            try {
                customDate = DateTimeUtils.formatRelativeDate(Long.parseLong(item.startTime), true);
            } catch (Exception e) {
                // an unreadable time leaves the date empty
            }
        }
        // GONE rather than INVISIBLE, so a card without a date takes no space for it.
        if (customDate.isEmpty()) {
            binding.date.setText(customDate);
            binding.date.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder();
            // The part before a '|' and the bar itself are drawn grey, and the rest keeps the
            // default color. For example, "X|Y" shows "X|" grey and "Y" plain; text after a second
            // bar is dropped.
            String[] textParts = customDate.split("\\|");
            if (textParts.length > 1) {
                span.append(textParts[0], new ForegroundColorSpan(Color.parseColor("#959595")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append("|", new ForegroundColorSpan(Color.parseColor("#959595")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(textParts[1]);
            } else {
                span.append(textParts[0]);
            }
            binding.date.setText(span);
        }

        // Indicador LIVE o Diferido
        if (item.isLive()) {
            // Live wins over deferred; the null branch clears an icon left from an earlier
            // binding.
            binding.date.setCompoundDrawablesWithIntrinsicBounds(2131231556, 0, 0, 0);
        } else if (item.deferred) {
            binding.date.setCompoundDrawablesWithIntrinsicBounds(2131231512, 0, 0, 0);
        } else {
            binding.date.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        Action2 action = null;
        String contentDesc = "";
        // An action appears only for items in an available state with a non-empty actionUrl that
        // are playable, have a play URL, or are in an anonymous state.
        if (item.state.isAvailableState() && (item.isPlayable() || item.playUrl != null || item.state.isAnonymousState()) && !TextUtils.isEmpty(item.actionUrl)) {
            action = Action2.create();
            contentDesc = itemView.getContext().getResources().getString(2131951674) + " " + item.title;
        }
        // Reset comes first so a reused button never keeps the previous item's action.
        binding.actionButton.reset();
        if (action != null) {

            binding.actionButton.setBaseAction(action);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setContentDescription(contentDesc);
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }

        // Progreso
        float progress = item.getProgress();
        // Progress is truncated to an int; zero or below hides the bar with INVISIBLE, which keeps
        // its space.
        if (progress > 0) {
            binding.progress.setProgress((int) progress);
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.INVISIBLE);
        }

        // Descripción
        binding.description.setText(item.description);

        // Nav detalle
        Link link = item.getLink("details");
        // Shown only when both constructor flags are true and the item has a details link with a
        // non-empty href.
        binding.detailsButton.setVisibility(
                canShowDetails && canShowActions && link != null && !TextUtils.isEmpty(link.getHref())
                        ? View.VISIBLE : View.GONE);

        // Favoritos
        binding.favoriteButton.setVisibility(View.GONE);
        // The button starts hidden and reset, and is shown only if the item can be favorited or
        // followed.
        binding.favoriteButton.reset();
        if (item.canFavorite() || item.canFollow()) {
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.favoriteButton.setContentDescription(itemView.getContext().getResources().getString(2131951676) + " " + item.title);
            // Toggles only when the checked state differs, so the button ends checked exactly when
            // the item is favorite or followed.
            if ((item.favorite || item.followed) && !binding.favoriteButton.isChecked()) {
                binding.favoriteButton.toggle();
            } else if ((!item.favorite && !item.followed) && binding.favoriteButton.isChecked()) {
                binding.favoriteButton.toggle();
            }
        }

        binding.myListButton.setVisibility(View.GONE);

        binding.ratingButton.setVisibility(View.GONE);

        // Subtítulos
        binding.subtitlesButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.subtitles)) {
            binding.subtitlesButton.setVisibility(View.VISIBLE);
            binding.subtitlesButton.setContentDescription(itemView.getContext().getResources().getString(2131951689) + " " + item.title);
        }

        binding.copyLinkButton.setVisibility(View.GONE);

        // Download is offered only for downloadable items in an available, non-anonymous state.
        binding.downloadButton.setVisibility(item.downloadable && !item.state.isAnonymousState() && item.state.isAvailableState() ? View.VISIBLE : View.GONE);
        if (binding.downloadButton.getVisibility() == View.VISIBLE) {
            binding.downloadButton.setContentDescription(itemView.getContext().getResources().getString(2131951652) + " " + item.title);

        }
        // State 4 both blocks the button and, through the switch's default branch, shows progress.
        binding.downloadButton.setBlocked(item.isDownloadBlocked() || item.downloadState == 4);
        // States 2 and 3 show as queued, 5 resets, 7 shows completed, and any other value shows
        // progress. With -1, the IdMatcher decides.
        if (item.downloadState != -1) {
            switch (item.downloadState) {
                case 5:
                    binding.downloadButton.reset();

                    break;
                case 2:
                case 3:
                    binding.downloadButton.showQueued(item.downloadProgress);
                    break;
                case 7:
                    binding.downloadButton.showCompleted();
                    break;
                case 4:
                default:
                    binding.downloadButton.showProgress(item.downloadProgress);
                    break;
            }

        } else {
            if (idMatcher != null) {
                // The long id is turned into a string because the matcher compares string ids.
                if (idMatcher.containsId(String.valueOf(item.id))) {
                    binding.downloadButton.showCompleted();
                } else {
                    binding.downloadButton.reset();
                }
            } else {
                // With no matcher, an item that has no download state always shows the reset
                // button.
                binding.downloadButton.reset();
            }
        }

        itemView.findViewById(2131362269).setVisibility(canShowDetails ? View.GONE : View.VISIBLE);
    }

    /**
     * Clearing the Glide target stops a pending load from landing in a view that now shows another
     * item.
     */
    public void recycle() {
        binding.actionButton.reset();
        Glide.with(binding.image).clear(binding.image);
    }

    /**
     * Every button carries the same id as the row, so a click on any of them can be traced back to
     * the item.
     */
    public void setTags(long id) {
        itemView.setTag(id);
        binding.downloadButton.setTag(id);
        binding.actionButton.setTag(id);
        binding.favoriteButton.setTag(id);
        binding.myListButton.setTag(id);
        binding.ratingButton.setTag(id);
        binding.subtitlesButton.setTag(id);
        binding.copyLinkButton.setTag(id);
        binding.detailsButton.setTag(id);
    }

    /**
     * Tells bind whether an id string counts as already downloaded.
     */
    public interface IdMatcher {
        boolean containsId(String id);
    }

}
