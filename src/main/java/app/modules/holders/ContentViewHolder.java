/*
 * Binds a catalog content card in a RecyclerView, in horizontal or vertical layout. bind resets
 * per-item state, then bindBadges classifies the content by its first VOD item or pase, sets the
 * date label and badge and may pick a channel logo URL; bindTexts sizes and fills the labels using
 * the lineCount that the date label may have raised; bindProgress shows viewing or live progress.
 * The poster loads through Glide with a listener that hides the shimmer, and updateInnerIcons is
 * posted to run once the poster has a size. showProgress and showLabels come from the
 * four-argument constructor and stay false with the two-argument one.
 */
package app.modules.holders;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Date;
import java.util.List;

import app.util3.DateTimeUtils;
import app.util.AppUtils;

import logging.Logger;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    protected View rootView;
    protected TextView primaryTitle;
    protected TextView secondaryTitle;
    protected TextView primarySubtitle;
    protected TextView secondarySubtitle;
    protected ImageView posterView;
    protected ImageView iconView;
    protected ImageView badgeView;
    protected ImageView innerIconView;
    protected ImageView overlayView;
    protected ProgressBar progressBar;
    protected TextView dateView;
    protected View footerView;

    protected View extraView;
    protected ShimmerFrameLayout shimmerLayout;
    /**
     * Counts visible text lines for the current bind: bind resets it to 0, bindDateLabel adds one
     * for a shown date and bindTexts adds one per non-empty text, then compares the total with
     * defaultLines.
     */
    protected int lineCount = 0;
    protected final int defaultLines = 3;
    /**
     * Records that bindBadges chose a badge image; the badge itself is only made visible later in
     * updateInnerIcons.
     */
    private boolean badgeShown = false;
    /**
     * Channel logo URI found for the current bind, or null; bind clears it before bindBadges may
     * set it.
     */
    private String innerIconUrl = null;
    /**
     * Set only by the four-argument constructor; with the two-argument one both stay false, so
     * labels and progress are never shown.
     */
    private boolean showProgress;
    private boolean showLabels;

    public ContentViewHolder(View view, int bindWidth) {
        super(view);

        bindViews(view, bindWidth);
    }


    /**
     * Used by both Glide callbacks in bind, so the shimmer stops whether the poster loaded or
     * failed.
     */
    static void onPosterLoaded(ContentViewHolder content) {
        content.hideShimmer();
    }


    /**
     * Overridable text sources; the empty defaults make bindTexts treat both texts as absent.
     */
    protected String getPrimaryText(Contenido content) {
        return "";
    }

    protected String getSecondaryText(Contenido content) {
        return "";
    }


    /**
     * Returns null for missing editorial data, else the URI of the first image with id "default",
     * else the single imagen field. Images with a null id are skipped.
     */
    protected String pickPosterUrl(DatosEditoriales ed) {
        if (ed == null) {
            return null;
        }
        for (Imagene item : ed.getImagenes()) {
            if (item.getId() != null && item.getId().equals("default")) {
                return item.getUri();
            }
        }
        return ed.getImagen();
    }

    /**
     * Every label and the footer are emptied and hidden first because holders are reused;
     * bindTexts then shows only what the current content needs.
     */
    private void clearLabels() {
        primaryTitle.setText("");
        primaryTitle.setVisibility(View.GONE);
        primarySubtitle.setText("");
        primarySubtitle.setVisibility(View.GONE);
        secondaryTitle.setText("");
        secondaryTitle.setVisibility(View.GONE);
        secondarySubtitle.setText("");
        secondarySubtitle.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }


    /**
     * With isMeta false only the clearing runs. Otherwise episode styling comes from tipoContenido
     * equal to "Episodio", and any exception while reading it, such as absent editorial data,
     * leaves it false.
     */
    protected void bindTexts(Contenido content, boolean isMeta, boolean horizontal) {
        clearLabels();

        boolean isEpisodeB0 = false;
        boolean hasContent = false;
        boolean hasTitle = false;
        boolean oneRowTrailer;
        if (!isMeta) return;

        try {
            isEpisodeB0 = content.getDatosEditoriales().getTipoContenido().equals("Episodio");
        } catch (Exception ex) {
        }
        String secondaryText = getSecondaryText(content);
        String primaryText = getPrimaryText(content);

        hasContent = !TextUtils.isEmpty(secondaryText);
        hasTitle = !TextUtils.isEmpty(primaryText);

        oneRowTrailer = !hasContent && !hasTitle;
        // A horizontal card with neither text also gets the episode colors.
        if (horizontal && oneRowTrailer) {
            isEpisodeB0 = true;
        }
        applyTextColors(isEpisodeB0, horizontal);

        if (hasContent) lineCount++;
        if (hasTitle) lineCount++;

        // With a date shown plus both texts lineCount is 3, equal to defaultLines, so title and
        // subtitle get one line each. With both texts and no date lineCount is 2: an episode gets
        // title 1 and subtitle 2, other content title 2 and subtitle 1.
        int maxtitle = isEpisodeB0 ? 1 : ((lineCount == defaultLines) ? 1 : 2);
        int maxsubtitle = (lineCount == defaultLines) ? 1 : ((isEpisodeB0) ? 2 : 1);

        pickTitleView(horizontal).setMaxLines(maxtitle);
        pickSubtitleView(horizontal).setMaxLines(maxsubtitle);

        if (horizontal) {
            if ((hasContent && hasTitle)) {
                // Una línea
                primarySubtitle.setLines(1);
            } else if (hasContent) {
                // Título compacto, metadato 2 lineas
                primarySubtitle.setLines(2);
            } else {
                primarySubtitle.setLines(1);
            }

            if (hasContent && !hasTitle) {
                secondarySubtitle.setLines(0);
            } else {
                secondarySubtitle.setLines(1);
            }

            // In horizontal mode both bottom labels and the footer are made visible even when
            // empty, so they keep their space in the layout.
            primarySubtitle.setVisibility(View.VISIBLE);
            secondarySubtitle.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }

        // The secondary text fills the orientation's title view and the primary text its subtitle
        // view; a vertical card also shows iconView when either text exists.
        if (hasContent || hasTitle) {
            if (hasContent) {
                pickTitleView(horizontal).setText(secondaryText);
                pickTitleView(horizontal).setVisibility(View.VISIBLE);
            }

            if (hasTitle) {
                pickSubtitleView(horizontal).setText(primaryText);
                pickSubtitleView(horizontal).setVisibility(View.VISIBLE);
            }

            if (horizontal) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the URI of the first logo with id "shadowed4". A null list throws inside the try and,
     * like no match, leaves innerIconUrl unchanged.
     */
    private void findLogoUrl(List<Logo> logos) {
        try {
            for (Logo item : logos) {
                if (item.getId() != null && item.getId().equals("shadowed4")) {
                    innerIconUrl = item.getUri();
                    return;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the string as a long, formats it with DateTimeUtils without minutes and splits at the
     * first "|": the part before stays plain and the rest, "|" included, is tinted with a color
     * resource. A result without "|" makes substring throw, which bindDateLabel catches and logs,
     * leaving the date hidden.
     */
    private SpannableStringBuilder formatTimeSpan(String input) {
        boolean showMinutes = false;
        String result = DateTimeUtils.formatRelativeDate(Long.parseLong(input), showMinutes);
        int pos_double = result.indexOf("|");
        SpannableStringBuilder generatedText = new SpannableStringBuilder();

        generatedText.append(result.substring(0, pos_double));
        generatedText.append(result.substring(pos_double),
                new ForegroundColorSpan(ContextCompat.getColor(dateView.getContext(),
                        2131099777)), 33);

        return generatedText;
    }

    /**
     * Returns the elapsed fraction, not a percentage: a start 30 minutes ago with duracion 3600
     * seconds gives 1800000 / 3600000 = 0.5. A future start is clamped to 0 elapsed, any parse or
     * null failure returns 0, and the result is not capped at 1.
     */
    private float computeProgress(Pase pase) {
        float pct = 0;
        try {
            Date current = new Date();
            long elapsed = Math.max(current.getTime() - Long.parseLong(pase.getHoraInicio()), 0);
            pct = elapsed / (1f * (pase.getDuracion() * 1000f));
        } catch (Exception ex) {
        }
        return pct;
    }

    /**
     * Resets the icon and date label, then reads a date only for SOON (first VOD item's emission
     * date) and LIVE (first pase's start). A missing list or item leaves the date null and the
     * label hidden. A shown date raises lineCount, which bindTexts reads afterwards.
     */
    private void bindDateLabel(Contenido content, ContentKind kind, boolean horizontal) {
        String date = null;
        iconView.setVisibility(View.GONE);
        dateView.setText("");
        dateView.setVisibility(View.GONE);
        // Horizontal cards center the date; vertical ones align it to the text start.
        int alignment = (horizontal ? TextView.TEXT_ALIGNMENT_CENTER : TextView.TEXT_ALIGNMENT_TEXT_START);
        dateView.setTextAlignment(alignment);
        try {
            if (kind == ContentKind.SOON) {
                date = content.getVodItems().get(0).getFechaEmision();
            } else if (kind == ContentKind.LIVE) {
                Pase pase = content.getPases().get(0);
                date = pase.getHoraInicio();

            }
        } catch (Exception ex) {

        }

        if (date != null) {
            try {
                SpannableStringBuilder timeSpan = formatTimeSpan(date);
                dateView.setText(timeSpan);
                dateView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                lineCount++;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Hidden first so a recycled holder without a logo shows none; the view is made visible as
     * soon as the load is queued, not when the image arrives.
     */
    private void loadInnerIcon() {
        innerIconView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.innerIconUrl)) {
            // Tamaño original de la imagen
            Glide.with(innerIconView.getContext())
                    .load(innerIconUrl)
                    .j0(AppUtils.getStorage())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(innerIconView);

            innerIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * VOD items take priority over pases: the first VOD item's assetType picks the kind, else a
     * non-empty pase list means LIVE, else SEASON. VOD and LTCU clear the channel logo found just
     * before; unknown or null asset types become OTHER.
     */
    private void bindBadges(Contenido content, boolean horizontal) {
        ContentKind kind;

        if (content.getVodItems() != null && content.getVodItems().size() > 0) {
            // Badges VOD/U7D/LTCU
            VodItem asset = content.getVodItems().get(0);
            String assetType = asset.getAssetType() != null ? asset.getAssetType() : "";

            if (asset.getCadena() != null) {
                findLogoUrl(asset.getCadena().getLogos());
            }

            switch (assetType) {
                case "VOD":
                    innerIconUrl = null;
                    kind = ContentKind.VOD;
                    break;
                case "U7D":
                    kind = ContentKind.U7D;
                    break;
                case "SOON":
                    kind = ContentKind.SOON;
                    break;
                case "NPVR":
                    kind = ContentKind.RECORD;
                    break;
                case "LTCU":
                    innerIconUrl = null;
                    kind = ContentKind.LTCU;
                    break;
                default:
                    kind = ContentKind.OTHER;
                    break;
            }
        } else if (content.getPases() != null && content.getPases().size() > 0) {
            // Pases de canal
            Pase pase = content.getPases().get(0);

            if (pase.getCanal() != null) {
                findLogoUrl(pase.getCanal().getLogos());
            }

            kind = ContentKind.LIVE;
        } else {
            kind = ContentKind.SEASON;
        }

        // Configurar la fecha (SOON y LIVE).
        bindDateLabel(content, kind, horizontal);

        // Icono del caso por defecto.
        badgeView.setImageResource(0);
        badgeView.setVisibility(View.GONE);

        switch (kind) {
            case U7D:
                badgeView.setImageResource(2131231557);
                badgeShown = true;
                break;
            case LIVE:
            case RECORD:
                // LIVE shares RECORD's badge only when a recording exists; RECORD always gets it.
                // OTHER and LTCU match no case and get no badge.
                if (kind == ContentKind.LIVE && content.getRecording() == null) {
                    break;
                }

                badgeView.setImageResource(2131231513);
                badgeShown = true;
                break;
            case VOD:
            case SOON:
            case SEASON:
                break;
        }
    }

    /**
     * Progress is drawn only when showProgress is set. A non-zero bookmark with editorial data
     * gives bookmark / duracionEnSegundos * 100, so 600 of 2400 seconds is 25; otherwise the first
     * pase gives live progress. With neither, progress stays -1 and the bar stays hidden.
     */
    private void bindProgress(Contenido content, boolean trailer) {
        // Rellenar progreso de recuperación si existe
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);

            if (showProgress) {
                float progress = -1;

                if (content.getBookmark() != 0 && content.getDatosEditoriales() != null) {
                    progress = (float) content.getBookmark() * 1f / (float) content.getDatosEditoriales().getDuracionEnSegundos() * 100;
                } else if (content.getPases() != null && !content.getPases().isEmpty()) {
                    // Pases en lineal
                    progress = computeProgress(content.getPases().get(0)) * 100;
                }

                if (progress >= 0) {
                    progressBar.setProgress((int) progress);
                    progressBar.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Mostrar el icono de 'preview'
        if (overlayView != null) {
            // The overlay follows the trailer flag on every bind, so recycled cards do not keep
            // it.
            if (trailer) {
                overlayView.setVisibility(View.VISIBLE);
            } else {
                overlayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posted from bind so the poster has been laid out; badge and inner icon are capped to the
     * poster's width and height. Any exception here is logged instead of thrown.
     */
    private void updateInnerIcons() {
        try {
            if (badgeView != null && badgeShown) {
                badgeView.setMaxWidth(posterView.getWidth());
                badgeView.setMaxHeight(posterView.getHeight());
                badgeView.setVisibility(View.VISIBLE);
            }

            if (innerIconView != null) {
                innerIconView.setMaxWidth(posterView.getWidth());
                innerIconView.setMaxHeight(posterView.getHeight());
                loadInnerIcon();
            }
        } catch (Exception ex) {
            Logger.logError(ex, "Error loading inner icon, activity destroyed");
        }
    }

    /**
     * The two color resources swap roles: episode styling puts the first on the title and the
     * second on the subtitle, otherwise the reverse.
     */
    private void applyTextColors(boolean isFavoriteOrDownloadB0, boolean horizontal) {
        if (isFavoriteOrDownloadB0) {
            // Título azul
            pickTitleView(horizontal).setTextColor(this.itemView.getContext().getColor(2131099777));
            pickSubtitleView(horizontal).setTextColor(this.itemView.getContext().getColor(2131099874));
        } else {
            // Título habitual
            pickTitleView(horizontal).setTextColor(this.itemView.getContext().getColor(2131099874));
            pickSubtitleView(horizontal).setTextColor(this.itemView.getContext().getColor(2131099777));
        }
    }

    /**
     * Only the poster is dimmed, to 0.25 without rights; the labels keep full alpha.
     */
    private void setPosterAlpha(boolean hasRights) {
        float alpha = hasRights ? 1f : 0.25f;
        posterView.setAlpha(alpha);
    }

    private TextView pickSubtitleView(boolean horizontal) {
        return horizontal ? secondarySubtitle : secondaryTitle;
    }

    private TextView pickTitleView(boolean horizontal) {
        return horizontal ? primarySubtitle : primaryTitle;
    }

    private void showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.d(true);
        }
    }

    private void hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.f();
            shimmerLayout.a();
            shimmerLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Flags, innerIconUrl and lineCount are reset before bindBadges, which may set a logo and
     * raise lineCount through the date label; bindTexts must follow to read that count. bindBadges
     * also hides iconView, so it must run before bindTexts and bindProgress, which may show it.
     */
    public void bind(Contenido content, boolean trailer, boolean hasRights, boolean horizontal) {
        // Resetear los flags de llenado
        badgeShown = false;
        innerIconUrl = null;
        showShimmer();

        lineCount = 0;

        bindBadges(content, horizontal);
        bindTexts(content, showLabels, horizontal);
        bindProgress(content, trailer);

        // Missing editorial data gives a null description, and pickPosterUrl then also returns
        // null for the load.
        this.posterView.setContentDescription((content.getDatosEditoriales() != null) ? content.getDatosEditoriales().getTituloAccessible() : null);
        Glide.with(posterView.getContext())
                .load(pickPosterUrl(content.getDatosEditoriales()))
                .E0(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable m, Object model, J2.i_2<Drawable> target, s2.a_2 dataSource, boolean isFirstResource) {
                        onPosterLoaded(ContentViewHolder.this);

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, J2.i_2<Drawable> target, boolean isFirstResource) {
                        onPosterLoaded(ContentViewHolder.this);
                        return false;
                    }
                })
                .i(this.itemView.getId() == 2131363691 ? 2131231686 : 2131231685)
                .into(posterView);

        setPosterAlpha(hasRights);

        // Ajustar los iconos interiores cuando el póster tenga tamaño
        posterView.post(this::updateInnerIcons);
    }

    // Init de la view
    public void bindViews(View inflatedView, int bindWidth) {
        // Called from both constructors; only the poster width is set to bindWidth. bind uses the
        // labels, footer, date, icon, badge and poster views without null checks, so the layout
        // must provide them.
        rootView = inflatedView;
        // Asignar manualmente los views.
        primaryTitle = inflatedView.findViewById(2131362392);
        secondaryTitle = inflatedView.findViewById(2131362389);
        primarySubtitle = inflatedView.findViewById(2131362393);
        secondarySubtitle = inflatedView.findViewById(2131362390);
        dateView = inflatedView.findViewById(2131362365);
        posterView = inflatedView.findViewById(2131362379);
        iconView = inflatedView.findViewById(2131362391);
        badgeView = inflatedView.findViewById(2131362382);
        innerIconView = inflatedView.findViewById(2131362364);
        progressBar = inflatedView.findViewById(2131362383);
        overlayView = inflatedView.findViewById(2131362363);
        extraView = inflatedView.findViewById(2131362380);
        footerView = inflatedView.findViewById(2131362381);
        shimmerLayout = inflatedView.findViewById(2131363435);

        if(posterView != null) posterView.getLayoutParams().width = bindWidth;
    }

    /**
     * The flags are stored after the views are bound; they are read only during bind.
     */
    public ContentViewHolder(View itemView, int bindWidth, boolean showProgress, boolean showLabels) {
        super(itemView);

        bindViews(itemView, bindWidth);

        this.showProgress = showProgress;
        this.showLabels = showLabels;

    }

    /**
     * Chosen in bindBadges: SOON and LIVE get a date label, U7D and RECORD a badge, and LIVE a
     * badge only when a recording exists.
     */
    private enum ContentKind {
        VOD,
        U7D,
        SOON,
        RECORD,
        SEASON,
        LIVE,
        LTCU,
        OTHER
    }
}
