/*
 * Renders one catalogue card: cover, channel logo, type icon, air date, up to two title lines,
 * progress bar and overlay icon. bindContent resets per-bind state, then classifies the item from
 * its first VOD item or first pass, binds date, texts and progress, and starts the Glide cover
 * load. It also posts overlay-icon sizing until the cover is laid out. lineCount is shared by the
 * date and text steps to cap title lines, while logoUrl and hasTypeIcon carry classification
 * results to the posted sizing step. Subclasses pick the title fields and cover image id for their
 * layout.
 */
package app.collection.view;

import app.databinding.HorizontalContentItemBinding;
import app.databinding.VerticalContentItemBinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.R;
import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

import java.util.List;

import logging.Logger;
import app.util.AppUtils;
import app.util3.DateTimeUtils;

/**
 * View holder for Content items. Subclasses complete the behavior by overriding "{@link ContentViewHolder#getCoverUrl(DatosEditoriales)}",
 * "{@link ContentViewHolder#getTitleLine1(Contenido)}" and "{@link ContentViewHolder#getTitleLine2(Contenido)}"
 */

public class ContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Upper bound on date plus title lines; once lineCount reaches it both title views drop to one
     * line.
     */
    protected final int maxLineCount = 3;
    protected View rootView;
    protected ImageView coverImage;
    protected TextView dateText;
    protected ImageView channelLogo;
    protected ImageView typeIcon;
    protected View topSeparator;
    protected TextView primaryTextHorizontal;
    protected TextView secondaryTextHorizontal;
    protected TextView primaryTextVertical;
    protected TextView secondaryTextVertical;
    protected ImageView infoIcon;
    protected View bottomSeparator;
    protected ProgressBar progressBar;
    protected ImageView overlayIcon;
    protected ViewDataBinding binding;
    protected ShimmerFrameLayout loadingShimmer;
    /**
     * Lines in use on this card: the air date adds one in bindAirDate and each non-empty title
     * adds one in bindTexts; reset to 0 at the start of bindContent.
     */
    protected int lineCount = 0;
    /**
     * Set by bindContentType when it chose a type icon; sizeOverlayIcons shows the icon only then.
     */
    private boolean hasTypeIcon = false;
    /**
     * Logo URL found during classification; reset in bindContent, cleared for VOD and LTCU items,
     * read by loadChannelLogo.
     */
    private String logoUrl = null;

    protected ContentViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.bindViews(binding.getRoot());
    }

    /**
     * Called from both Glide callbacks, so the shimmer stops whether the cover loaded or failed.
     */
    static void onImageLoaded(ContentViewHolder holder) {
        holder.hideShimmer();
    }

    private void hideProgress() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    private void hideDateText() {
        dateText.setText("");
        dateText.setVisibility(View.GONE);
    }

    private void hideTypeIcon() {
        typeIcon.setImageResource(0);
        typeIcon.setVisibility(View.GONE);
    }

    private void hideTexts() {
        primaryTextHorizontal.setText("");
        primaryTextHorizontal.setVisibility(View.GONE);

        secondaryTextHorizontal.setText("");
        secondaryTextHorizontal.setVisibility(View.GONE);

        primaryTextVertical.setText("");
        primaryTextVertical.setVisibility(View.GONE);

        secondaryTextVertical.setText("");
        secondaryTextVertical.setVisibility(View.GONE);
        bottomSeparator.setVisibility(View.GONE);

    }

    /**
     * Keeps the URI of the first logo with id "shadowed4"; a null list or null entry throws and is
     * swallowed, leaving logoUrl unchanged.
     */
    private void findChannelLogo(List<Logo> logos) {
        try {
            for (Logo logo : logos) {
                if (logo.getId() != null && logo.getId().equals("shadowed4")) {
                    logoUrl = logo.getUri();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * "coleccion_vertical" yields a vertical card and any other value a horizontal one; layoutType
     * must be non-null because equals is called on it.
     */
    public static ContentViewHolder createViewHolder(ViewGroup parent, String layoutType) {

        if (layoutType.equals("coleccion_vertical")) {
            return new VerticalViewHolder(VerticalContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        return new HorizontalViewHolder(HorizontalContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The base returns empty strings, so bindTexts counts no line and shows no title.
     */
    protected String getTitleLine2(Contenido item) {
        return "";
    }

    protected String getTitleLine1(Contenido item) {
        return "";
    }

    /**
     * The first image with id "default" wins; without one the single image field is returned.
     * getImagenes() must be non-null for the loop.
     */
    protected String getCoverUrl(DatosEditoriales datosEditoriales) {
        Logger.d("normal get image");
        for (Imagene imagene : datosEditoriales.getImagenes()) {
            if (imagene.getId() != null && imagene.getId().equals("default")) {
                return imagene.getUri();
            }
        }
        return datosEditoriales.getImagen();
    }

    /**
     * Formats the timestamp and colors the text from the "|" separator on.
     */
    private SpannableStringBuilder formatDateSpan(String dateString) {
        // The string must parse as a long; otherwise NumberFormatException reaches bindAirDate,
        // which logs it.
        String fechaCompleta = DateTimeUtils.formatDate(Long.parseLong(dateString), false);
        // Without a "|" indexOf gives -1 and substring throws, caught in bindAirDate. For "A | B"
        // the text "A " stays plain and "| B" turns brand blue.
        int pos = fechaCompleta.indexOf("|");
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(fechaCompleta.substring(0, pos));
        str.append(fechaCompleta.substring(pos), new ForegroundColorSpan(ContextCompat.getColor(this.dateText.getContext(), R.color.brand_blue)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * internal true picks the vertical-layout views, false the horizontal ones.
     */
    private TextView getSecondaryText(boolean internal) {
        return internal ? secondaryTextVertical : secondaryTextHorizontal;
    }

    private TextView getPrimaryText(boolean internal) {
        return internal ? primaryTextVertical : primaryTextHorizontal;
    }

    /**
     * Runs posted on the cover so its width and height are laid out; caps both overlays to the
     * cover size, shows the type icon only when hasTypeIcon is set, then loads the logo. Any
     * exception is logged.
     */
    private void sizeOverlayIcons() {
        try {
            if (typeIcon != null && hasTypeIcon) {
                typeIcon.setMaxWidth(coverImage.getWidth());
                typeIcon.setMaxHeight(coverImage.getHeight());
                typeIcon.setVisibility(View.VISIBLE);
            }
            if (channelLogo != null) {
                channelLogo.setMaxWidth(coverImage.getWidth());
                channelLogo.setMaxHeight(coverImage.getHeight());
                loadChannelLogo();
            }
        } catch (Exception e) {
            Logger.logError(e, "Error loading inner icon, activity destroyed");

        }
    }

    /**
     * SOON items take the first VOD item's emission date and LIVE items the first pass's start
     * time; other kinds show no date. A missing list or entry throws and is ignored, leaving the
     * date and info icon hidden.
     */
    private void bindAirDate(Contenido item, ContentKind type, boolean internal) {
        infoIcon.setVisibility(View.GONE);
        hideDateText();

        // Vertical cards center the date, horizontal ones align it to the text start.
        dateText.setTextAlignment(internal ? TextView.TEXT_ALIGNMENT_CENTER : TextView.TEXT_ALIGNMENT_TEXT_START);
        String pubDate = null;

        try {
            if (type == ContentKind.SOON) {
                pubDate = item.getVodItems().get(0).getFechaEmision();
            } else if (type == ContentKind.LIVE) {
                pubDate = item.getPases().get(0).getHoraInicio();
            }
        } catch (Exception ignored) {
        }

        // Only a successfully formatted date is shown; it also shows the info icon and uses one of
        // the maxLineCount lines.
        if (pubDate != null) {
            try {
                SpannableStringBuilder spanDate = this.formatDateSpan(pubDate);
                dateText.setText(spanDate);
                dateText.setVisibility(View.VISIBLE);
                infoIcon.setVisibility(View.VISIBLE);
                lineCount++;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * The logo stays hidden unless classification left a non-empty URL.
     */
    private void loadChannelLogo() {
        channelLogo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(logoUrl)) {
            // Integer.MIN_VALUE for both sides is Glide's original-size value, so the display size
            // is bounded by the max width and height set in sizeOverlayIcons.
            Glide.with(channelLogo.getContext()).load(logoUrl).j0(AppUtils.getImageRequestOptions()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(channelLogo);
            channelLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty VOD list decides by its first item's asset type, otherwise a non-empty pass list
     * makes it LIVE, otherwise SEASON. Example: asset "U7D" with channel logos gives U7D, keeps
     * the logo and picks the U7D icon; "VOD" gives VOD and drops any logo found. A null asset type
     * becomes OTHER.
     */
    private void bindContentType(Contenido item, boolean internal) {
        ContentKind contentKind;
        if (item.getVodItems() != null && item.getVodItems().size() > 0) {
            VodItem vodItem = item.getVodItems().get(0);
            String kind = (vodItem.getAssetType() != null ? vodItem.getAssetType() : "");

            if (vodItem.getCadena() != null) {
                findChannelLogo(vodItem.getCadena().getLogos());
            }

            switch (kind) {
                case "SOON":
                    contentKind = ContentKind.SOON;
                    break;
                case "NPVR":
                    contentKind = ContentKind.RECORD;
                    break;
                case "U7D":
                    contentKind = ContentKind.U7D;
                    break;
                case "VOD":
                    logoUrl = null;
                    contentKind = ContentKind.VOD;
                    break;
                case "LTCU":
                    logoUrl = null;
                    contentKind = ContentKind.LTCU;
                    break;
                default:
                    contentKind = ContentKind.OTHER;
            }
        } else if (item.getPases() != null && item.getPases().size() > 0) {
            Pase pase = item.getPases().get(0);
            if (pase.getCanal() != null) {
                findChannelLogo(pase.getCanal().getLogos());
            }
            contentKind = ContentKind.LIVE;

        } else {
            contentKind = ContentKind.SEASON;
        }

        // Runs before bindTexts in bindContent, because the date line it adds to lineCount limits
        // the title lines there.
        bindAirDate(item, contentKind, internal);

        // The icon is cleared first so a recycled holder never keeps the previous item's icon.
        hideTypeIcon();
        switch (contentKind) {
            // RECORD always gets the recording icon; LIVE falls through to it only when the item
            // has a recording.
            case RECORD:
            case LIVE:
                // live items only show the recording icon when they have a recording
                if (contentKind == ContentKind.LIVE && item.getRecording() == null) {
                    break;
                }
                typeIcon.setImageResource(R.drawable.icn_recording_item_selector);
                hasTypeIcon = true;
                break;

            case U7D:
                typeIcon.setImageResource(R.drawable.u7d_icon_selector);
                hasTypeIcon = true;
                break;
        }
    }

    /**
     * The bar is always reset first. With showProgress it shows bookmark over duration seconds as
     * a percentage: 600 of 1800 gives 33.3, truncated to 33. A zero bookmark or missing editorial
     * data keeps it hidden. isTag alone decides the overlay icon.
     */
    private void bindProgress(Contenido item, boolean showProgress, boolean isTag) {
        if ((progressBar != null)) {
            hideProgress();
            if (showProgress) {
                if (item.getBookmark() != 0 && item.getDatosEditoriales() != null) {
                    float p = ((float) item.getBookmark() / item.getDatosEditoriales().getDuracionEnSegundos().intValue()) * 100;
                    progressBar.setProgress((int) p);
                    progressBar.setVisibility(View.VISIBLE);
                    infoIcon.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }


        if (overlayIcon != null) {
            if (isTag) {
                overlayIcon.setVisibility(View.VISIBLE);
            } else {
                overlayIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Episodes show the primary line in brand blue and the secondary in white-gray; other items
     * swap the two colors.
     */
    private void applyTextColors(boolean isEpisode, boolean internal) {
        if (isEpisode) {
            getPrimaryText(internal).setTextColor(itemView.getContext().getColor(R.color.brand_blue));
            getSecondaryText(internal).setTextColor(itemView.getContext().getColor(R.color.white_gray));
        } else {
            getPrimaryText(internal).setTextColor(itemView.getContext().getColor(R.color.white_gray));
            getSecondaryText(internal).setTextColor(itemView.getContext().getColor(R.color.brand_blue));
        }
    }

    /**
     * Unavailable items are drawn at 25% opacity.
     */
    private void setCoverAlpha(boolean available) {
        float alphaLevel = available ? 1 : 0.25f;
        coverImage.setAlpha(alphaLevel);
    }

    /**
     * Null-checked because a layout without the shimmer view leaves the field null.
     */
    private void showShimmer() {
        if (loadingShimmer != null) {
            loadingShimmer.setVisibility(View.VISIBLE);
            loadingShimmer.showShimmer(true);
        }
    }

    private void hideShimmer() {
        if (loadingShimmer != null) {
            loadingShimmer.f();
            loadingShimmer.a();
            loadingShimmer.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * All four title views are cleared first, then the method returns early when
     * showAlternativeTitle is false. Otherwise it colors by episode type, counts non-empty titles
     * into lineCount and shows them.
     */
    protected void bindTexts(Contenido item, boolean internal, boolean showAlternativeTitle) {
        this.hideTexts();
        if (!showAlternativeTitle) {
            return;
        }

        boolean isEpisode = false;

        try {
            // Only an editorial content type of "Episodio" marks an episode; missing data counts
            // as not an episode.
            isEpisode = item.getDatosEditoriales().getTipoContenido().equals("Episodio");
        } catch (Exception ignored) {
        }
        applyTextColors(isEpisode, internal);

        String title1 = this.getTitleLine1(item);
        String title2 = this.getTitleLine2(item);
        boolean emptyTitle1 = TextUtils.isEmpty(title1);
        boolean emptyTitle2 = TextUtils.isEmpty(title2);

        if (!emptyTitle1) {
            lineCount++;
        }
        if (!emptyTitle2) {
            lineCount++;
        }

        // With maxLineCount 3, a date plus both titles gives lineCount 3 and one line each. Both
        // titles without a date give a non-episode 2 primary and 1 secondary lines, and an episode
        // 1 and 2.
        int max1 = (isEpisode ? 1 : (lineCount == maxLineCount ? 1 : 2));
        int max2 = (lineCount == maxLineCount ? 1 : (isEpisode ? 2 : 1));

        getPrimaryText(internal).setMaxLines(max1);
        getSecondaryText(internal).setMaxLines(max2);

        if (internal) {
            // Vertical cards fix the heights: the primary view takes two lines when there is no
            // second title, else one, and the secondary always one.
            primaryTextVertical.setLines(!emptyTitle2 ? 1 : 2);
            secondaryTextVertical.setLines(1);
        }

        if (!emptyTitle1 || !emptyTitle2) {
            if (!emptyTitle1) {
                getPrimaryText(internal).setText(title1);
                getPrimaryText(internal).setVisibility(View.VISIBLE);
            }

            if (!emptyTitle2) {
                getSecondaryText(internal).setText(title2);
                getSecondaryText(internal).setVisibility(View.VISIBLE);
            }
            // Vertical cards show the bottom separator under the titles, horizontal ones the info
            // icon.
            if (internal) {
                bottomSeparator.setVisibility(View.VISIBLE);
            } else {
                this.infoIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holders are reused, so per-bind state is reset first. The flags are passed on by position:
     * showTexts is the internal flag of bindContentType and bindTexts, and showEpisodeIcons
     * decides whether titles show. internal decides whether progress is drawn, and showProgress
     * decides the overlay icon.
     */
    public void bindContent(Contenido item, boolean showProgress, boolean available, boolean internal, boolean showTexts, boolean showEpisodeIcons) {
        lineCount = 0;
        hasTypeIcon = false;
        logoUrl = null;
        showShimmer();

        // A null item hides every extra and gets the default cover; a card whose view id is
        // secondary_header_dispatcher uses the alternate default cover.
        if (item == null) {
            this.hideTexts();
            hideDateText();
            hideProgress();
            hideTypeIcon();

            channelLogo.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            overlayIcon.setVisibility(View.GONE);

            coverImage.setImageResource(itemView.getId() == R.id.secondary_header_dispatcher ? R.drawable.cover2_default : R.drawable.cover_default);
            hideShimmer();
            return;
        }

        this.bindContentType(item, showTexts);
        this.bindTexts(item, showTexts, showEpisodeIcons);
        this.bindProgress(item, internal, showProgress);


        String title = null;
        if (item.getDatosEditoriales() != null) {
            title = item.getDatosEditoriales().getTituloAccessible();
        }


        coverImage.setContentDescription(title);
        // Both callbacks return false so Glide still finishes updating the target itself; they
        // only stop the shimmer. Missing editorial data loads a null model.
        Glide.with(coverImage.getContext()).load(item.getDatosEditoriales() != null ? this.getCoverUrl(item.getDatosEditoriales()) : null).E0(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, J2.i_2<Drawable> target, s2.a_2 dataSource, boolean isFirstResource) {
                ContentViewHolder.onImageLoaded(ContentViewHolder.this);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, J2.i_2<Drawable> target, boolean isFirstResource) {
                ContentViewHolder.onImageLoaded(ContentViewHolder.this);
                return false;
            }
        }).i(itemView.getId() == R.id.secondary_header_dispatcher ? R.drawable.cover2_default : R.drawable.cover_default).into(coverImage);
        // Alpha is applied at once, independent of the image load.
        setCoverAlpha(available);
        // Posted so sizing reads the cover's laid-out size.
        coverImage.post(this::sizeOverlayIcons);
    }

    /**
     * Fields for ids a layout lacks stay null; progressBar, overlayIcon, loadingShimmer, typeIcon
     * and channelLogo are null-checked at some uses.
     */
    public void bindViews(View v) {
        rootView = v;
        primaryTextHorizontal = v.findViewById(R.id.primaryTextHorizontal);
        secondaryTextHorizontal = v.findViewById(R.id.secondaryTextHorizontal);
        primaryTextVertical = v.findViewById(R.id.primaryTextVertical);
        secondaryTextVertical = v.findViewById(R.id.secondaryTextVertical);
        dateText = v.findViewById(R.id.dateText);


        coverImage = v.findViewById(R.id.coverImage);
        infoIcon = v.findViewById(R.id.infoIcon);
        typeIcon = v.findViewById(R.id.typeIcon);
        channelLogo = v.findViewById(R.id.channelLogo);

        progressBar = v.findViewById(R.id.progressBar);
        overlayIcon = v.findViewById(R.id.overlayIcon);
        topSeparator = v.findViewById(R.id.topSeparator);
        bottomSeparator = v.findViewById(R.id.bottomSeparator);

        loadingShimmer = v.findViewById(R.id.shimmer_view);
    }

    public void onRecycled() {

    }

    /**
     * Card kind set in bindContentType; it chooses the date source and the type icon. SEASON means
     * neither VOD items nor passes, OTHER an unrecognized asset type.
     */
    private enum ContentKind {
        VOD,
        U7D,
        SOON,
        RECORD,
        SEASON,
        LIVE,
        LTCU,
        OTHER,
    }

}
