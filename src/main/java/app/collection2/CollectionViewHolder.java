/*
 * Renders one catalog item as a collection card, while subclasses choose the layout, the title and
 * subtitle lines and the cover image. bind resets per-item state, then classifies the item by its
 * first VOD asset type or first broadcast. That classification sets the inner icon, the channel
 * logo URL and an optional date quote. Texts, progress and the play button are laid out next, and
 * Glide loads the cover while a shimmer runs. Icon sizing and the channel logo are applied in a
 * posted callback after the image view has been laid out.
 */
package app.collection2;

import app.util.AppUtils;
import app.util3.DateTimeUtils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollectionHorizontalItemBinding;
import app.databinding.CollectionVerticalItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

import java.util.List;

import logging.Logger;

import es.belbefen.yomvi.R;

public class CollectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set during bindIconState and read by resizeImages, which is the only place that makes the
     * inner icon visible.
     */
    private boolean hasInnerIcon = false;
    /**
     * Channel logo chosen during classification and loaded later by loadLogo; it is cleared for
     * VOD and LTCU items so they show no logo.
     */
    private String logoUrl = null;

    protected ViewDataBinding binding;
    protected View rootView;

    protected TextView title;
    protected TextView subtitle;
    protected TextView outerTitle;
    protected TextView outerSubtitle;
    protected TextView quote;
    protected ImageView contentImage;
    protected ImageView textsShadow;
    protected ImageView innerIcon;
    protected ImageView channelIcon;
    protected ProgressBar progressBar;
    protected ImageView playButton;

    protected View infoLayout;
    protected View infoLayoutOuter;

    protected ShimmerFrameLayout shimmerLayout;

    /**
     * Counts the card's visible texts: the quote, title and subtitle each add one, so 3 means all
     * three are present.
     */
    protected int textCount = 0;
    protected final int maxLines = 3;
    private enum ItemKind { VOD, U7D, SOON, RECORD, SEASON, LIVE, LTCU, OTHER }

    protected CollectionViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
        bindViews(viewDataBinding.getRoot());
    }

    private void hideProgress() {
        // Progress is zeroed as well as hidden so a recycled card starts from zero.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    private void hideQuote() {
        quote.setText("");
        quote.setVisibility(View.GONE);
    }

    private void hideInnerIcon() {
        // Resource id 0 clears the drawable.
        innerIcon.setImageResource(0);
        innerIcon.setVisibility(View.GONE);
    }

    private void hideTexts() {
        title.setText("");
        title.setVisibility(View.GONE);
        subtitle.setText("");
        subtitle.setVisibility(View.GONE);
        outerTitle.setText("");
        outerTitle.setVisibility(View.GONE);
        outerSubtitle.setText("");
        outerSubtitle.setVisibility(View.GONE);
        infoLayoutOuter.setVisibility(View.GONE);
    }

    private void extractLogoUrl(List<Logo> logos) {
        // Keeps the URI of the first logo whose id is shadowed4. A null list or any failure leaves
        // logoUrl unchanged.
        try {
            for (Logo logo : logos) {
                if (logo.getId() != null && logo.getId().equals("shadowed4")) {
                    logoUrl = logo.getUri();
                    break;
                }
            }
        } catch (Exception ignored) {}
    }

    public static CollectionViewHolder create(ViewGroup parent, String type) {
        CollectionViewHolder holder;
        // Only the exact type coleccion_vertical gives a vertical card; every other value,
        // including an empty one, gives a horizontal card.
        if (type.equals("coleccion_vertical")) {
            holder = new VerticalViewHolder(CollectionVerticalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            holder = new HorizontalViewHolder(CollectionHorizontalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return holder;
    }

    private SpannableStringBuilder buildDateSpan(String date) {
        // The formatted date is expected to contain a pipe: text before it keeps the default
        // colour, and the part from the pipe onward gets the secondary colour. Without a pipe,
        // indexOf returns -1 and substring throws. bindQuote catches and logs that, leaving the
        // quote hidden.
        String dateString = DateTimeUtils.formatRelativeDate(Long.parseLong(date), false);
        int indexOfPipe = dateString.indexOf("|");
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(dateString.substring(0, indexOfPipe));
        spannableBuilder.append(
                dateString.substring(indexOfPipe),
                new ForegroundColorSpan(ContextCompat.getColor(quote.getContext(), R.color.color_modules_collection_secondary)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableBuilder;
    }

    private TextView selectSubtitle(boolean outerLayout) {
        return outerLayout ? outerSubtitle : subtitle;
    }

    private TextView selectTitle(boolean outerLayout) {
        return outerLayout ? outerTitle : title;
    }

    private void resizeImages() {
        // Runs from a posted call after layout, when contentImage has real dimensions to cap the
        // icons with; before layout its width and height would still be 0.
        try {
            if (innerIcon != null && hasInnerIcon) {
                innerIcon.setMaxWidth(contentImage.getWidth());
                innerIcon.setMaxHeight(contentImage.getHeight());
                innerIcon.setVisibility(View.VISIBLE);
            }
            if (channelIcon != null) {
                channelIcon.setMaxWidth(contentImage.getWidth());
                channelIcon.setMaxHeight(contentImage.getHeight());
                loadLogo();
            }
        } catch (Exception e) {
            Logger.logError(e, "Error loading inner icon, activity destroyed");
        }
    }

    private void bindQuote(Contenido item, ItemKind kind, boolean isOuterLayout) {
        // Quote and shadow start hidden so a recycled card keeps nothing from its previous item.
        textsShadow.setVisibility(View.GONE);
        hideQuote();
        // 4 is TEXT_ALIGNMENT_CENTER for the outer layout, and 2 is TEXT_ALIGNMENT_TEXT_START for
        // texts drawn inside the image.
        quote.setTextAlignment(isOuterLayout ? 4 : 2);
        String fechaEmision = null;
        try {
            // Only SOON items take the emission date of their first VOD item, and only LIVE items
            // the start time of their first broadcast. Any missing list or element leaves the date
            // null, so no quote is shown.
            if (kind == ItemKind.SOON) {
                fechaEmision = item.getVodItems().get(0).getFechaEmision();
            } else if (kind == ItemKind.LIVE) {
                fechaEmision = item.getPases().get(0).getHoraInicio();
            }
        } catch (Exception ignored) {}

        if (fechaEmision != null) {
            try {
                SpannableStringBuilder spannable = buildDateSpan(fechaEmision);
                quote.setText(spannable);
                quote.setVisibility(View.VISIBLE);
                textsShadow.setVisibility(View.VISIBLE);
                // This is counted before bindTexts runs, so bindTexts sees the quote when it
                // chooses line limits.
                textCount++;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void loadLogo() {
        // Hidden first so an item without a logo does not keep a previous one. Integer.MIN_VALUE
        // is Glide's original-size marker, so the logo loads unscaled.
        channelIcon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(channelIcon.getContext())
                    .load(logoUrl)
                    .apply(AppUtils.createStorage())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(channelIcon);
            channelIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindIconState(Contenido item, boolean isOuterLayout) {
        ItemKind kind;
        // A first VOD item decides the kind by its asset type; otherwise a first broadcast means
        // LIVE, and an item with neither is treated as SEASON. For example, a VOD item of type U7D
        // becomes U7D and keeps its channel logo, while type VOD drops the logo.
        if (item.getVodItems() != null && item.getVodItems().size() > 0) {
            VodItem vodItem = item.getVodItems().get(0);
            // A null asset type becomes empty so the string switch, which throws on null, falls
            // through to OTHER.
            String assetType = vodItem.getAssetType() != null ? vodItem.getAssetType() : "";
            if (vodItem.getCadena() != null) {
                extractLogoUrl(vodItem.getCadena().getLogos());
            }

            switch (assetType) {
                case "NPVR":
                    kind = ItemKind.RECORD;
                    break;
                case "U7D":
                    kind = ItemKind.U7D;
                    break;
                case "SOON":
                    kind = ItemKind.SOON;
                    break;
                case "VOD":
                    logoUrl = null;
                    kind = ItemKind.VOD;
                    break;
                case "LTCU":
                    logoUrl = null;
                    kind = ItemKind.LTCU;
                    break;
                default:
                    kind = ItemKind.OTHER;
            }
        } else if (item.getPases() != null && item.getPases().size() > 0) {
            Pase pase = item.getPases().get(0);
            if (pase.getCanal() != null) {
                extractLogoUrl(pase.getCanal().getLogos());
            }
            kind = ItemKind.LIVE;
        } else {
            kind = ItemKind.SEASON;
        }

        bindQuote(item, kind, isOuterLayout);
        hideInnerIcon();
        // Only U7D, RECORD, and LIVE with a recording get an inner icon, and the icon stays hidden
        // until resizeImages shows it.
        switch (kind) {
            case U7D:
                innerIcon.setImageResource(R.drawable.ic_u7d_shadowed);
                hasInnerIcon = true;
                break;
            case RECORD:
                innerIcon.setImageResource(R.drawable.ic_record_shadowed);
                hasInnerIcon = true;
                break;
            case LIVE:
                if (item.getRecording() != null) {
                    innerIcon.setImageResource(R.drawable.ic_record_shadowed);
                    hasInnerIcon = true;
                }
                break;
        }
    }

    private void bindProgress(Contenido item, boolean showProgress, boolean showPlayButton) {
        if (progressBar != null) {
            hideProgress();
            if (showProgress) {
                // Progress is the bookmark as a percentage of the duration. For example, a
                // bookmark of 1800 against 3600 seconds gives 50. A zero bookmark or missing
                // editorial data leaves the bar hidden.
                if (item.getBookmark() != 0 && item.getDatosEditoriales() != null) {
                    float progress = ((float) item.getBookmark()) / (float) item.getDatosEditoriales().getDuracionEnSegundos() * 100.0F;
                    progressBar.setProgress((int) progress);
                    progressBar.setVisibility(View.VISIBLE);
                    textsShadow.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        // The play button shows exactly when the caller asks for it, independent of progress.
        if (playButton != null) {
            if (showPlayButton) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
        }
    }

    private void applyTextColors(boolean isEpisode, boolean isOuterLayout) {
        // Episodes swap the colours, with the title in the secondary colour and the subtitle in
        // white; other items use the reverse.
        if (isEpisode) {
            selectTitle(isOuterLayout).setTextColor(itemView.getContext().getColor(R.color.color_modules_collection_secondary));
            selectSubtitle(isOuterLayout).setTextColor(itemView.getContext().getColor(R.color.font_white));
        } else {
            selectTitle(isOuterLayout).setTextColor(itemView.getContext().getColor(R.color.font_white));
            selectSubtitle(isOuterLayout).setTextColor(itemView.getContext().getColor(R.color.color_modules_collection_secondary));
        }
    }

    private void applyImageDim(boolean hasRights) {
        // Items without rights are drawn at quarter opacity.
        float alpha = hasRights ? 1.0F : 0.25F;
        contentImage.setAlpha(alpha);
    }

    private void showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.showShimmer(true);
        }
    }

    private void hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.hideShimmer();
            shimmerLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void bind(Contenido item, boolean showPlayButton, boolean hasRights, boolean showProgress, boolean isOuterLayout, boolean showTexts) {
        // Per-item state is reset first because holders are recycled; leftover values would carry
        // an icon, logo or line count over to another item.
        textCount = 0;
        hasInnerIcon = false;
        logoUrl = null;
        showShimmer();
        int placeholderId = R.drawable.placeholder_ver;
        // A null item is a paging placeholder slot. Everything is hidden, the orientation's
        // placeholder image is shown, and the shimmer stops at once.
        if (item == null) {
            hideTexts();
            hideQuote();
            hideProgress();
            hideInnerIcon();
            channelIcon.setVisibility(View.GONE);
            textsShadow.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            contentImage.setImageResource((itemView.getId() != R.id.root_vertical) ? R.drawable.placeholder_hor : placeholderId);
            hideShimmer();
            return;
        }
        // Order matters: bindIconState sets the quote and logo and adds to textCount before
        // bindTexts reads the count.
        bindIconState(item, isOuterLayout);
        bindTexts(item, isOuterLayout, showTexts);
        bindProgress(item, showProgress, showPlayButton);
        String desc = (item.getDatosEditoriales() != null) ? item.getDatosEditoriales().getTituloAccessible() : null;
        contentImage.setContentDescription(desc);
        // Both listener callbacks stop the shimmer and return false, so Glide still sets the image
        // or placeholder on the view.
        Glide.with(contentImage.getContext())
                .load((item.getDatosEditoriales() != null) ? getImageUrl(item.getDatosEditoriales()) : null)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }
                })
                .placeholder((itemView.getId() != R.id.root_vertical) ? R.drawable.placeholder_hor : placeholderId)
                .into(contentImage);
        applyImageDim(hasRights);
        // Posted so resizeImages runs after the next layout pass, when contentImage has its size.
        contentImage.post(CollectionViewHolder.this::resizeImages);
    }

    /**
     * Base titles are empty, so a plain holder shows no texts; subclasses supply the lines for
     * their orientation.
     */
    protected String getSubtitle(Contenido item) {
        return "";
    }

    protected String getTitle(Contenido item) {
        return "";
    }

    protected String getImageUrl(DatosEditoriales datosEditoriales) {
        Logger.logDebug("normal get image");
        // Prefers the image with id default and otherwise falls back to the single image field.
        // The image list must not be null.
        for (Imagene imagen : datosEditoriales.getImagenes()) {
            if (imagen.getId() != null && imagen.getId().equals("default")) {
                return imagen.getUri();
            }
        }

        return datosEditoriales.getImagen();

    }

    protected void bindTexts(Contenido item, boolean isOuterLayout, boolean showTexts) {
        // Every text view is cleared first, so with showTexts false the card ends up with no
        // titles.
        hideTexts();
        if (!showTexts) {
            return;
        }

        boolean isEpisode;
        try {
            // A missing editorial block or content type counts as not an episode.
            isEpisode = item.getDatosEditoriales().getTipoContenido().equals("Episodio");
        } catch (Exception ignored) {
            isEpisode = false;
        }
        applyTextColors(isEpisode, isOuterLayout);

        String titleText = getTitle(item);
        String subtitleText = getSubtitle(item);
        boolean isTitleEmpty = TextUtils.isEmpty(titleText);
        boolean isSubtitleEmpty = TextUtils.isEmpty(subtitleText);

        if (!isTitleEmpty) {
            textCount++;
        }
        if (!isSubtitleEmpty) {
            textCount++;
        }

        // Non-episodes get a 2-line title unless the quote, title and subtitle are all present.
        // Episodes keep a 1-line title and get a 2-line subtitle unless all three are present. For
        // example, a film with quote, title and subtitle gets 1 and 1, while title and subtitle
        // only gives 2 and 1.
        int titleLines;
        if (isEpisode) {
            titleLines = 1;
        } else {
            titleLines = (textCount == 3) ? 1 : 2;
        }

        int subtitleLines;
        if (textCount == 3) {
            subtitleLines = 1;
        } else {
            subtitleLines = isEpisode ? 2 : 1;
        }
        TextView titleView = selectTitle(isOuterLayout);
        titleView.setMaxLines(titleLines);
        TextView subtitleView = selectSubtitle(isOuterLayout);
        subtitleView.setMaxLines(subtitleLines);

        // setLines fixes both the minimum and the maximum, so in the outer layout these replace
        // the limits above. The title takes 2 lines only when there is no subtitle.
        if (isOuterLayout) {
            outerTitle.setLines(!isSubtitleEmpty ? 1 : 2);
            outerSubtitle.setLines(1);
        }

        if (!isTitleEmpty || !isSubtitleEmpty) {
            if (!isTitleEmpty) {
                titleView.setText(titleText);
                titleView.setVisibility(View.VISIBLE);
            }
            if (!isSubtitleEmpty) {
                subtitleView.setText(subtitleText);
                subtitleView.setVisibility(View.VISIBLE);
            }
            // Outer layouts reveal their info block; inner layouts instead show the shadow behind
            // texts drawn over the image.
            if (isOuterLayout) {
                infoLayoutOuter.setVisibility(View.VISIBLE);
            } else {
                textsShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindViews(View view) {
        // Views absent from a given layout come back null, which the icon, progress, play and
        // shimmer helpers check for.
        rootView = view;
        title = view.findViewById(R.id.collection_title);
        subtitle = view.findViewById(R.id.collection_subtitle);
        outerTitle = view.findViewById(R.id.collection_title_outer);
        outerSubtitle = view.findViewById(R.id.collection_subtitle_outer);
        quote = view.findViewById(R.id.collection_cita);
        contentImage = view.findViewById(R.id.collection_content_image);
        textsShadow = view.findViewById(R.id.collection_texts_shadow);
        innerIcon = view.findViewById(R.id.collection_inner_icon);
        channelIcon = view.findViewById(R.id.collection_channel_inner_icon);
        progressBar = view.findViewById(R.id.collection_progressbar);
        playButton = view.findViewById(R.id.collection_button_play);
        infoLayout = view.findViewById(R.id.collection_info_layout);
        infoLayoutOuter = view.findViewById(R.id.collection_info_layout_outer);
        shimmerLayout = view.findViewById(R.id.layout_shimmer);
    }

    public void reset() {}
}
